/*
 * Holds the outcome of a verification: whether it passed, a failure reason, a serial number and a
 * CardSendSms flag. All four are plain stored values with no checks between them.
 */
package com.base.app.core.model.entity.train.account;

public class TrainCheckResult {
    private boolean CardSendSms;
    private boolean Verified;
    /**
     * Stored independently of Verified, so it can hold text even when Verified is true.
     */
    private String VerifyFailedReason;
    private String VerifySerialNo;

    public String getVerifyFailedReason() {
        return this.VerifyFailedReason;
    }

    public String getVerifySerialNo() {
        return this.VerifySerialNo;
    }

    public boolean isCardSendSms() {
        return this.CardSendSms;
    }

    public boolean isVerified() {
        return this.Verified;
    }

    public void setCardSendSms(boolean cardSendSms) {
        this.CardSendSms = cardSendSms;
    }

    public void setVerified(boolean verified) {
        this.Verified = verified;
    }

    public void setVerifyFailedReason(String verifyFailedReason) {
        this.VerifyFailedReason = verifyFailedReason;
    }

    public void setVerifySerialNo(String verifySerialNo) {
        this.VerifySerialNo = verifySerialNo;
    }
}
