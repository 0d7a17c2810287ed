/*
 * Serializable passenger record used as the passenger entries of the flight query params, built
 * either as a field-by-field copy of a TravelerEntity or empty and filled through setters.
 */
package com.module.person.melvelin.model.params;

import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.io.Serializable;

public class PersonCheckPsgParams implements Serializable {

    private String ID;
    private String Name;
    private CredentialEntity Credential;
    private NationEntity Nation;
    private String MobileCountryCode;
    private String Mobile;
    private String Email;
    private String BirthDay;
    private int NewGender;
    /**
     * NewGender and PassengerType default to 0 when the empty constructor is used.
     */
    private int PassengerType;

    /**
     * Leaves every field null or 0; the change-order path in the query params sets only ID and
     * Name.
     */
    public PersonCheckPsgParams() {
    }

    /**
     * Copies each value from the traveler at construction time, so later changes to the traveler's
     * own fields are not picked up; a null traveler throws NullPointerException.
     */
    public PersonCheckPsgParams(TravelerEntity travelerEntity) {
        ID = travelerEntity.getID();
        Name = travelerEntity.getName();
        Credential = travelerEntity.getCredential();
        Nation = travelerEntity.getNation();
        MobileCountryCode = travelerEntity.getMobileCountryCode();
        Mobile = travelerEntity.getMobile();
        Email = travelerEntity.getEmail();
        // Reads getBirthday into the BirthDay field; the capitalisation differs between the two
        // names.
        BirthDay = travelerEntity.getBirthday();
        NewGender = travelerEntity.getNewGender();
        PassengerType = travelerEntity.getPassengerType();
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public String getEmail() {
        return Email;
    }

    public String getID() {
        return ID;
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

    public NationEntity getNation() {
        return Nation;
    }

    public int getNewGender() {
        return NewGender;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    /**
     * Setters store values unchecked, including null.
     */
    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public void setNewGender(int newGender) {
        NewGender = newGender;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
    }
}
