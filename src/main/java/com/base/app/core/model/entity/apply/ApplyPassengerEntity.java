/*
 * Copies a traveler's identity and contact details into a flat form, and can build a
 * TravelerEntity back from them. getDisplayMobile joins the country code and mobile for display.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.model.entity.traveler.TravelerEntity;

import app.util.StringUtils;

public class ApplyPassengerEntity {
    /**
     * Field names follow TravelerEntity, except ID, which is kept here as UpID and written back
     * through setID.
     */
    private String UpID;
    private String Name;
    private String ChName;
    private String FirstName;
    private String LastName;
    private String Mobile;
    private String MobileCountryCode;
    private String Email;
    private int UpType;

    /**
     * Reads every field from the traveler, so traveler must not be null.
     */
    public ApplyPassengerEntity(TravelerEntity traveler) {
        this.UpID = traveler.getID();
        this.Name = traveler.getName();
        this.ChName = traveler.getChName();
        this.FirstName = traveler.getFirstName();
        this.LastName = traveler.getLastName();
        this.Email = traveler.getEmail();
        this.Mobile = traveler.getMobile();
        this.MobileCountryCode = traveler.getMobileCountryCode();
        this.UpType = traveler.getUpType();
    }

    /**
     * Creates a new TravelerEntity on each call and sets every stored field on it except ChName,
     * so the traveler built here gets no ChName from this object.
     */
    public TravelerEntity buildTraveler() {
        TravelerEntity traveler = new TravelerEntity();
        traveler.setID(UpID);
        traveler.setName(Name);
        traveler.setFirstName(FirstName);
        traveler.setLastName(LastName);
        traveler.setMobile(Mobile);
        traveler.setMobileCountryCode(MobileCountryCode);
        traveler.setEmail(Email);
        traveler.setUpType(UpType);
        return traveler;
    }

    public String getChName() {
        return ChName;
    }

    public String getDisplayMobile() {
        // Example: MobileCountryCode "44" and Mobile "12345" give "44 12345"; an empty country
        // code gives just "12345".
        return StringUtils.isNotEmpty(MobileCountryCode) ? MobileCountryCode + " " + Mobile : Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public String getName() {
        return Name;
    }

    public String getUpID() {
        return UpID;
    }

    public int getUpType() {
        return UpType;
    }

    /**
     * Setters change this object only; a traveler built earlier by buildTraveler keeps its old
     * values.
     */
    public void setChName(String chName) {
        ChName = chName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }
}
