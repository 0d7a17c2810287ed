/*
 * Copies a contact's name, email, phone and the two ticket-notice flags from a ContactBean into
 * the field names a train order uses; the only constructor takes a ContactBean.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * 火车联系人
 */
public class TrainContactBean implements Serializable {

    public TrainContactBean(ContactBean contactDto) {
        this.Name = contactDto.RealName;
        this.Email = contactDto.Email;
        this.Mobile = contactDto.PhoneNumber;
        this.SendIssueSms = contactDto.IfSendTicketReservationSMS;
        this.SendIssueEmail = contactDto.IfSendTicketReservationMail;
    }

    /**
     * 姓名
     */
    public String Name;
    /**
     * 电子邮件
     */
    public String Email;
    /**
     * 电话
     */
    public String Mobile;
    /**
     * 是否发短信
     */
    public boolean SendIssueSms;
    /**
     * 是否发送电子邮件
     */
    public boolean SendIssueEmail;


}
