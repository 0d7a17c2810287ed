/*
 * Plain holder for a default official user, four feature flags, a count of bookable days and a tip
 * text. The flags cover snatch tickets, transfer, showing account binding and an
 * identity-verification reminder. It has one getter and one setter per field and no logic of its
 * own.
 */
package com.base.app.core.model.entity.train.book;

import com.base.app.core.model.entity.train.account.TrainOfficialUserEntity;

public class TrainQueryInitResult {
    private TrainOfficialUserEntity DefaultOfficialUser;
    private boolean IsSupportSnatchTicket;
    private boolean IsSupportTransfer;
    private boolean IsDisplayBindAccount;
    private boolean IsRemindIdentityVerify;
    private int CanBookDays;
    private String Tip;
    public TrainOfficialUserEntity getDefaultOfficialUser() {
        return DefaultOfficialUser;
    }
    public void setDefaultOfficialUser(TrainOfficialUserEntity defaultOfficialUser) {
        DefaultOfficialUser = defaultOfficialUser;
    }

    /**
     * Boolean getters drop the field's Is prefix, so isSupportSnatchTicket reads
     * IsSupportSnatchTicket and setSupportSnatchTicket writes it.
     */
    public boolean isSupportSnatchTicket() {
        return IsSupportSnatchTicket;
    }
    public boolean isSupportTransfer() {
        return IsSupportTransfer;
    }
    public String getTip() {
        return Tip;
    }
    public void setTip(String tip) {
        Tip = tip;
    }
    public void setSupportSnatchTicket(boolean supportSnatchTicket) {
        IsSupportSnatchTicket = supportSnatchTicket;
    }

    public boolean isDisplayBindAccount() {
        return IsDisplayBindAccount;
    }

    public void setDisplayBindAccount(boolean displayBindAccount) {
        IsDisplayBindAccount = displayBindAccount;
    }

    public boolean isRemindIdentityVerify() {
        return IsRemindIdentityVerify;
    }

    public void setRemindIdentityVerify(boolean remindIdentityVerify) {
        IsRemindIdentityVerify = remindIdentityVerify;
    }

    public int getCanBookDays() {
        return CanBookDays;
    }

    public void setCanBookDays(int canBookDays) {
        CanBookDays = canBookDays;
    }

    public void setSupportTransfer(boolean supportTransfer) {
        IsSupportTransfer = supportTransfer;
    }
}
