/*
 * Holds three personal-wallet switches: the wallet itself, recharge and withdrawal, each false
 * until its setter runs. They are stored independently, and nothing here ties recharge or
 * withdrawal to the main wallet flag.
 */
package com.base.app.core.model.manage.permissions;

/**
 * 个人钱包权限Model
 */
public class PersonalWalletPermissionEntity {
    /**
     * 启用个人钱包
     */
    private boolean IsEnable;
    /**
     * 启用充值
     */
    private boolean IsEnableRecharge;

    /**
     * 启用提现
     */
    private boolean IsEnableWithdrawal;

    public boolean isEnable() {
        return IsEnable;
    }

    public boolean isEnableRecharge() {
        return IsEnableRecharge;
    }

    public boolean isEnableWithdrawal() {
        return IsEnableWithdrawal;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setEnableRecharge(boolean enableRecharge) {
        IsEnableRecharge = enableRecharge;
    }

    public void setEnableWithdrawal(boolean enableWithdrawal) {
        IsEnableWithdrawal = enableWithdrawal;
    }
}
