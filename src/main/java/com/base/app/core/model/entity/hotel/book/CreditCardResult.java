/*
 * Plain holder for a card-check reply: bank name, English name, image, a check status flag and an
 * error message, with getters and setters only. BankInfoEntity copies the first three of these
 * into its own fields.
 */
package com.base.app.core.model.entity.hotel.book;

public class CreditCardResult {
    private String BankName;
    private String BankNameEn;
    private String Image;
    /**
     * Stays false until set, so an instance whose status was never filled in reads as not checked.
     */
    private boolean CheckStatus;
    private String ErrMsg;

    public String getBankName() {
        return BankName;
    }

    public String getBankNameEn() {
        return BankNameEn;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public String getImage() {
        return Image;
    }

    public boolean isCheckStatus() {
        return CheckStatus;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setBankNameEn(String bankNameEn) {
        BankNameEn = bankNameEn;
    }

    public void setCheckStatus(boolean checkStatus) {
        CheckStatus = checkStatus;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public void setImage(String image) {
        Image = image;
    }
}
