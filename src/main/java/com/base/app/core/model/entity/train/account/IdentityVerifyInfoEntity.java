package com.base.app.core.model.entity.train.account;

/**
 * A passenger's identity verification for train tickets (TrainApiService / person-mode train
 * service startIdentityVerify): written from its callers, which open the account check with
 * MelvelinVerifyCode or show JumpUrl as a QR code and share link with Message.
 */
public class IdentityVerifyInfoEntity {
    private String MelvelinVerifyCode;
    private String JumpUrl;
    private String Message;
    private int IdentityVerifyStatus;

    public String getMelvelinVerifyCode() {
        return MelvelinVerifyCode;
    }

    public void setMelvelinVerifyCode(String melvelinVerifyCode) {
        MelvelinVerifyCode = melvelinVerifyCode;
    }

    public String getJumpUrl() {
        return JumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        JumpUrl = jumpUrl;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getIdentityVerifyStatus() {
        return IdentityVerifyStatus;
    }

    public void setIdentityVerifyStatus(int identityVerifyStatus) {
        IdentityVerifyStatus = identityVerifyStatus;
    }
}
