/*
 * Serializable set of flags telling which order actions are allowed, filled by setters or by one
 * of three constructors. isOperation answers whether any action should show. The no-argument form
 * checks cancel or pay, and the business-type form widens or narrows that check. IsCanPayNew backs
 * two getter and setter pairs, so allowPay and canPayNew always read and write the same value.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.model.entity.car.CarButtonInfoEntity;

import com.base.hs.configlayer.options.BusinessOptions;
import java.io.Serializable;

public class ButtonInfoEntity implements Serializable {
    private boolean IsAllowCancel;//允许取消
    private boolean IsCanPayNew;//允许支付
    private boolean IsAllowPayEnterprise;//允许企业支付
    private boolean IsAllowRefund;//允许申请退票
    private boolean IsAllowReserveSeat;//允许预定座位
    private boolean IsAllowSubmit;//允许提交
    private boolean IsAllowInvoice;//是否允许开票
    private boolean IsAllowInvoiceByOrder;//是否允许按订单开票
    private boolean IsSendConfirmInfo;//允许发送确认码

    private boolean CanLookConfirmation;//查看确认单
    private boolean CanLookReimbursementVoucher;//查看报销凭证
    private boolean CanChange;//改签
    private boolean CanRefund;//退票
    private boolean CanCheckInOnline;//允许在线选座/值机

    /**
     * All flags start false.
     */
    public ButtonInfoEntity() {
    }

    public boolean isAllowCancel() {
        return IsAllowCancel;
    }

    public boolean isAllowInvoice() {
        return IsAllowInvoice;
    }

    public boolean isAllowInvoiceByOrder() {
        return IsAllowInvoiceByOrder;
    }

    public boolean isAllowPay() {
        return IsCanPayNew;
    }

    public boolean isAllowPayEnterprise() {
        return IsAllowPayEnterprise;
    }

    public boolean isAllowRefund() {
        return IsAllowRefund;
    }

    public boolean isAllowReserveSeat() {
        return IsAllowReserveSeat;
    }

    public boolean isAllowSubmit() {
        return IsAllowSubmit;
    }

    public boolean isCanChange() {
        return CanChange;
    }

    public boolean isCanCheckInOnline() {
        return CanCheckInOnline;
    }

    public boolean isCanLookConfirmation() {
        return CanLookConfirmation;
    }

    public boolean isCanLookReimbursementVoucher() {
        return CanLookReimbursementVoucher;
    }

    public boolean isCanPayNew() {
        return IsCanPayNew;
    }

    public boolean isCanRefund() {
        return CanRefund;
    }

    /**
     * True when cancel or pay is allowed; submit, refund and the other flags are not consulted
     * here.
     */
    public boolean isOperation() {
        return IsAllowCancel || IsCanPayNew;
    }

    public boolean isSendConfirmInfo() {
        return IsSendConfirmInfo;
    }

    public void setAllowCancel(boolean allowCancel) {
        IsAllowCancel = allowCancel;
    }

    public void setAllowInvoice(boolean allowInvoice) {
        IsAllowInvoice = allowInvoice;
    }

    public void setAllowInvoiceByOrder(boolean allowInvoiceByOrder) {
        IsAllowInvoiceByOrder = allowInvoiceByOrder;
    }

    public void setAllowPay(boolean allowPay) {
        IsCanPayNew = allowPay;
    }

    public void setAllowPayEnterprise(boolean allowPayEnterprise) {
        IsAllowPayEnterprise = allowPayEnterprise;
    }

    public void setAllowRefund(boolean allowRefund) {
        IsAllowRefund = allowRefund;
    }

    public void setAllowReserveSeat(boolean allowReserveSeat) {
        IsAllowReserveSeat = allowReserveSeat;
    }

    public void setAllowSubmit(boolean allowSubmit) {
        IsAllowSubmit = allowSubmit;
    }

    public void setCanChange(boolean canChange) {
        CanChange = canChange;
    }

    public void setCanCheckInOnline(boolean canCheckInOnline) {
        CanCheckInOnline = canCheckInOnline;
    }

    public void setCanLookConfirmation(boolean canLookConfirmation) {
        CanLookConfirmation = canLookConfirmation;
    }

    public void setCanLookReimbursementVoucher(boolean canLookReimbursementVoucher) {
        CanLookReimbursementVoucher = canLookReimbursementVoucher;
    }

    public void setCanPayNew(boolean canPayNew) {
        IsCanPayNew = canPayNew;
    }

    public void setCanRefund(boolean canRefund) {
        CanRefund = canRefund;
    }

    public void setSendConfirmInfo(boolean sendConfirmInfo) {
        IsSendConfirmInfo = sendConfirmInfo;
    }

    /**
     * Sets only the cancel flag, so isOperation() then returns exactly the argument and every
     * other flag stays false.
     */
    public ButtonInfoEntity(boolean isOperationVisible) {
        this.IsAllowCancel = isOperationVisible;
    }

    /**
     * IntlFlight also counts submit. Meals drops cancel and counts submit or pay. Any other type
     * falls back to cancel or pay. For example, with only cancel allowed, IntlFlight gives true
     * and Meals gives false.
     */
    public boolean isOperation(int businessType) {
        if (businessType == BusinessOptions.IntlFlight) return IsAllowCancel || IsAllowSubmit || IsCanPayNew;
        else if (businessType == BusinessOptions.Meals) return IsAllowSubmit || IsCanPayNew;
        return IsAllowCancel || IsCanPayNew;
    }

    /**
     * A null source leaves every flag false; otherwise only cancel and pay are copied, from the
     * car entity's show flags.
     */
    public ButtonInfoEntity(CarButtonInfoEntity buttonInfoEntity){
        if(buttonInfoEntity != null) {
            this.IsAllowCancel = buttonInfoEntity.isShowCancel();
            this.IsCanPayNew = buttonInfoEntity.isShowPay();
        }
    }

}
