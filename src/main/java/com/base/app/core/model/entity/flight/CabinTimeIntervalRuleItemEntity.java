/*
 * Refund and change terms for one advance-time interval: whether each is allowed, the message
 * shown when not, the fee for each, and whether the interval is the current one. getRuleFee picks
 * one of the two fees by a numeric type.
 */
package com.base.app.core.model.entity.flight;

public class CabinTimeIntervalRuleItemEntity {
    /**
     * Interval label kept as text; nothing here parses it.
     */
    private String TimeInterval;

    private boolean CanRefund; // 	是否可退废，true=可退废，false=不可退废
    private String UnRefundDesc; // 不可退废时的提示语

    private boolean CanChange; // 	是否可改，true=可改，false=不可改
    private String UnChangeDesc;  //不可改时的提示语

    private double RefundFee;  //退票费
    private double ChangeFee;  //改签费

    private boolean IsCurrent;//是否当前时间段


    /**
     * Type 1 returns RefundFee; every other value, such as 0 or 2, returns ChangeFee. Neither
     * CanRefund nor CanChange is checked, so a fee comes back even when the action is not allowed.
     */
    public double getRuleFee(int refundType) {
        return refundType == 1 ? RefundFee : ChangeFee;
    }

    public boolean isCanChange() {
        return CanChange;
    }

    public void setCanChange(boolean canChange) {
        CanChange = canChange;
    }

    public String getUnChangeDesc() {
        return UnChangeDesc;
    }

    public void setUnChangeDesc(String unChangeDesc) {
        UnChangeDesc = unChangeDesc;
    }


    public String getTimeInterval() {
        return TimeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        TimeInterval = timeInterval;
    }

    public double getRefundFee() {
        return RefundFee;
    }

    public void setRefundFee(double refundFee) {
        RefundFee = refundFee;
    }

    public double getChangeFee() {
        return ChangeFee;
    }

    public void setChangeFee(double changeFee) {
        ChangeFee = changeFee;
    }

    public boolean isCurrent() {
        return IsCurrent;
    }

    public void setCurrent(boolean current) {
        IsCurrent = current;
    }


    public boolean isCanRefund() {
        return CanRefund;
    }

    public void setCanRefund(boolean canRefund) {
        CanRefund = canRefund;
    }

    public String getUnRefundDesc() {
        return UnRefundDesc;
    }

    public void setUnRefundDesc(String unRefundDesc) {
        UnRefundDesc = unRefundDesc;
    }
}
