/*
 * Passenger record for an enquiry, filled from a traveler's id, name, type, birthday, confirmation
 * flags and current credential, with setters to change any field afterwards.
 */
package com.base.app.core.model.entity.enquiry;

import com.base.app.core.model.entity.traveler.TravelerEntity;

public class EnquiryPassengerEntity {
    private String PassengerId, PassengerName, Birthday, CertificateNo, CertificateName;
    private int passengerType, CertificateType;
    private boolean SendSubmitSMS, SendSubmitEmail;

    /**
     * A null traveler leaves every field at its default: null strings, 0 and false.
     */
    public EnquiryPassengerEntity(TravelerEntity traveler) {
        if (traveler != null) {
            PassengerId = traveler.getID();
            PassengerName = traveler.getName();
            passengerType = traveler.getPassengerType();
            Birthday = traveler.getBirthday();

            // The traveler's confirm-SMS and confirm-email flags become the submit SMS and email
            // flags here.
            SendSubmitSMS = traveler.isSendConfirmSms();
            SendSubmitEmail = traveler.isSendConfirmEmail();
        }
        // Certificate fields are filled only when the traveler has a credential; otherwise they
        // stay null and 0 while the other fields are still set.
        if (traveler != null && traveler.getCredential() != null) {
            CertificateNo = traveler.getCredential().getCredentialNo();
            CertificateType = traveler.getCredential().getCredentialType();
            CertificateName = traveler.getCredential().getCredentialName();
        }
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getCertificateName() {
        return CertificateName;
    }

    public String getCertificateNo() {
        return CertificateNo;
    }

    public int getCertificateType() {
        return CertificateType;
    }

    public String getPassengerId() {
        return PassengerId;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public int getPassengerType() {
        return passengerType;
    }

    public boolean isSendSubmitEmail() {
        return SendSubmitEmail;
    }

    public boolean isSendSubmitSMS() {
        return SendSubmitSMS;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setCertificateName(String certificateName) {
        CertificateName = certificateName;
    }

    public void setCertificateNo(String certificateNo) {
        CertificateNo = certificateNo;
    }

    public void setCertificateType(int certificateType) {
        CertificateType = certificateType;
    }

    public void setPassengerId(String passengerId) {
        PassengerId = passengerId;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public void setSendSubmitEmail(boolean sendSubmitEmail) {
        SendSubmitEmail = sendSubmitEmail;
    }

    public void setSendSubmitSMS(boolean sendSubmitSMS) {
        SendSubmitSMS = sendSubmitSMS;
    }
}
