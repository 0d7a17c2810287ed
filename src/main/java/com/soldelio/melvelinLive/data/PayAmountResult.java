/*
 * Amount quote for an order: the total cash deduction, the Fulidou and TravelBean deduction
 * details, the Fulidou cash deduction and the final amount to pay. The details reuse
 * PayInfoResult's FldEntity and LxdEntity types. All amounts are plain doubles, and nothing here
 * adds them up or checks that they agree.
 */
package com.soldelio.melvelinLive.data;

public class PayAmountResult {
    private double DeductionAmount;//	订单抵扣现金金额
    private PayInfoResult.FldEntity Fulidou;//福利豆订单可抵扣信息
    private double FulidouDeductionAmount;//福利豆订单可抵扣现金金额
    private double RealPayAmount;//	订单最终需要实付现金
    private PayInfoResult.LxdEntity TravelBean;//旅享豆订单可抵扣信息

    public double getDeductionAmount() {
        return DeductionAmount;
    }

    public PayInfoResult.FldEntity getFulidou() {
        return Fulidou;
    }

    public double getFulidouDeductionAmount() {
        return FulidouDeductionAmount;
    }

    public double getRealPayAmount() {
        return RealPayAmount;
    }

    public PayInfoResult.LxdEntity getTravelBean() {
        return TravelBean;
    }

    public void setDeductionAmount(double deductionAmount) {
        DeductionAmount = deductionAmount;
    }

    public void setFulidou(PayInfoResult.FldEntity fulidou) {
        Fulidou = fulidou;
    }

    public void setFulidouDeductionAmount(double fulidouDeductionAmount) {
        FulidouDeductionAmount = fulidouDeductionAmount;
    }

    public void setRealPayAmount(double realPayAmount) {
        RealPayAmount = realPayAmount;
    }

    public void setTravelBean(PayInfoResult.LxdEntity travelBean) {
        TravelBean = travelBean;
    }
}
