/*
 * Carries a booking contact's email, name and mobile with four notification flags, built empty,
 * from a JSON object or from a ContactBean. The public fields and the bean-style getters and
 * setters read and write the same values, so either way of access sees the same state.
 */
package com.zenvevan.melvelin.bean;

import org.json.JSONObject;

/**
 * 联系人信息.
 * Email
 * Name
 * Mobile
 * SendBookingSMS: 接收预订信息通知短信
 * SendBookingEmail :接收预订信息通知邮件
 * SendIssueSMS: 是否接收出票后通知短信
 * SendIssueEmail: 是否接收出票后通知邮件
 */

public class IntlBookContInfo {
    public String  Email,Name,Mobile;
    public boolean SendBookingSMS,SendBookingEmail,SendIssueSMS,SendIssueEmail;

    public IntlBookContInfo (){

    }

    /**
     * A null JSON object leaves every field at its Java default, null strings and false flags;
     * otherwise missing keys give empty strings and false.
     */
    public IntlBookContInfo (JSONObject contactObj){
        if (contactObj != null){
            this.Email = contactObj.optString("Email","");
            this.Name = contactObj.optString("Name","");
            this.Mobile = contactObj.optString("Mobile","");
            this.SendBookingSMS = contactObj.optBoolean("SendBookingSMS",false);
            this.SendBookingEmail = contactObj.optBoolean("SendBookingEmail",false);
            this.SendIssueSMS = contactObj.optBoolean("SendIssueSMS",false);
            this.SendIssueEmail = contactObj.optBoolean("SendIssueEmail",false);
        }
    }

    /**
     * Mobile comes from PhoneNumber and Name from RealName; the issue flags are copied but both
     * booking flags are forced to false whatever the contact holds. A null contactBean throws.
     */
    public IntlBookContInfo (ContactBean contactBean){
        this.Email = contactBean.Email;
        this.Mobile = contactBean.PhoneNumber;
        this.Name = contactBean.RealName;
        this.SendIssueSMS = contactBean.SendIssueSMS;
        this.SendIssueEmail = contactBean.SendIssueEmail;
        this.SendBookingSMS = false;
        this.SendBookingEmail = false;
    }

    public boolean isSendBookingSMS() {
        return SendBookingSMS;
    }

    public void setSendBookingSMS(boolean sendBookingSMS) {
        SendBookingSMS = sendBookingSMS;
    }

    public boolean isSendBookingEmail() {
        return SendBookingEmail;
    }

    public void setSendBookingEmail(boolean sendBookingEmail) {
        SendBookingEmail = sendBookingEmail;
    }

    public boolean isSendIssueSMS() {
        return SendIssueSMS;
    }

    public void setSendIssueSMS(boolean sendIssueSMS) {
        SendIssueSMS = sendIssueSMS;
    }

    public boolean isSendIssueEmail() {
        return SendIssueEmail;
    }

    public void setSendIssueEmail(boolean sendIssueEmail) {
        SendIssueEmail = sendIssueEmail;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
