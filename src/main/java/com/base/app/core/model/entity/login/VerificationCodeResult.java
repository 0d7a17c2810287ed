/*
 * Reply to a verification-code request: an id, a title and tips text, the wait before another
 * request, whether a code was sent and whether an account exists. Gson fills it from JSON.
 */
package com.base.app.core.model.entity.login;

import com.google.gson.annotations.SerializedName;

public class VerificationCodeResult {
    private String Id;

    /**
     * Gson accepts either "IntervalSeconds" or "intervalSeconds" from JSON and writes
     * "IntervalSeconds". If neither key is present, the value stays 0.
     */
    @SerializedName(value = "IntervalSeconds", alternate = "intervalSeconds")
    private int IntervalSeconds;

    private String Title;
    private String Tips;

    /**
     * Same dual key naming for the sent flag, and a missing key leaves it false. The getter isSend
     * and setter setSend drop the Is prefix.
     */
    @SerializedName(value = "IsSend", alternate = "isSend")
    private boolean IsSend;

    /**
     * With no alternate name, only one JSON key name fills this field, unlike the two fields
     * above.
     */
    private boolean HaveAccount;

    public String getId() {
        return Id;
    }

    public int getIntervalSeconds() {
        return IntervalSeconds;
    }

    public String getTips() {
        return Tips;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isHaveAccount() {
        return HaveAccount;
    }

    public boolean isSend() {
        return IsSend;
    }

    public void setHaveAccount(boolean haveAccount) {
        HaveAccount = haveAccount;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIntervalSeconds(int intervalSeconds) {
        IntervalSeconds = intervalSeconds;
    }

    public void setSend(boolean send) {
        IsSend = send;
    }

    public void setTips(String tips) {
        Tips = tips;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
