/*
 * Holds the fields that start a payment: app id, partner id, prepay id, package, nonce, timestamp
 * and signature as strings. It also carries a can-pay flag, a message, a web URL and an int
 * MyProperty. There is no logic beyond getters and setters.
 */
package com.soldelio.melvelinLive.data;

public class WXPayEntity {

    private String AppId;
    private String NonceStr;
    private String Message;
    private String PaySign;
    private String Package;
    private boolean IsCanPay;
    /**
     * The timestamp is a String, not a number.
     */
    private String Timestamp;
    private String PrepayId;

    /**
     * This is the only constructor and it sets only the can-pay flag; every other field starts as
     * null or 0 until a setter runs.
     */
    public WXPayEntity(boolean canPay) {
        IsCanPay = canPay;
    }

    private int MyProperty;
    private String PartnerId;
    private String WebUrl;

    public String getAppId() {
        return AppId;
    }

    public String getMessage() {
        return Message;
    }

    public int getMyProperty() {
        return MyProperty;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public String getPackage() {
        return Package;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public String getPaySign() {
        return PaySign;
    }

    public String getPrepayId() {
        return PrepayId;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public boolean isCanPay() {
        return IsCanPay;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setCanPay(boolean canPay) {
        IsCanPay = canPay;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMyProperty(int myProperty) {
        MyProperty = myProperty;
    }

    public void setNonceStr(String nonceStr) {
        NonceStr = nonceStr;
    }

    /**
     * The parameter is named aPackage because package is a Java keyword.
     */
    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public void setPartnerId(String partnerId) {
        PartnerId = partnerId;
    }

    public void setPaySign(String paySign) {
        PaySign = paySign;
    }

    public void setPrepayId(String prepayId) {
        PrepayId = prepayId;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }
}
