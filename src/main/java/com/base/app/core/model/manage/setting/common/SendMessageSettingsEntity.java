/*
 * Three independent flags for sending email, SMS and WeChat messages; each defaults to false as a
 * primitive boolean, so any combination, including none, can be stored.
 */
package com.base.app.core.model.manage.setting.common;

public class SendMessageSettingsEntity {

    private boolean IsSendEmail;
    private boolean IsSendSms;
    private boolean IsSendWechat;

    public boolean isSendEmail() {
        return IsSendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        IsSendEmail = sendEmail;
    }

    public boolean isSendSms() {
        return IsSendSms;
    }

    public void setSendSms(boolean sendSms) {
        IsSendSms = sendSms;
    }

    public boolean isSendWechat() {
        return IsSendWechat;
    }

    public void setSendWechat(boolean sendWechat) {
        IsSendWechat = sendWechat;
    }
}
