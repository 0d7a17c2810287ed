/*
 * Start-pay response with a cashier number, a message and a can-pay flag. Gson fills CashierNo
 * from either a CashierNo or a CashierUrl key, so it can hold a bare number or a full URL.
 */
package com.soldelio.melvelinLive.data;

import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

public class PayStartResult {

    @SerializedName(value = "CashierNo", alternate = {"CashierUrl"})
    private String CashierNo;
    private String Message;
    private boolean IsCanPay;

    /**
     * When the value contains "orderNo", returns what StringUtils.getQueryParam extracts for that
     * name; otherwise returns the raw value, which may be null or empty.
     */
    public String getCashierNo() {
        // 如果返回的是完整的url则处理其中的参数
        if (StringUtils.isNotEmpty(CashierNo) && CashierNo.contains("orderNo")) {
            return StringUtils.getQueryParam(CashierNo, "orderNo");
        }
        return CashierNo;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isCanPay() {
        return IsCanPay;
    }

    public void setCanPay(boolean canPay) {
        IsCanPay = canPay;
    }

    public void setCashierNo(String cashierNo) {
        CashierNo = cashierNo;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
