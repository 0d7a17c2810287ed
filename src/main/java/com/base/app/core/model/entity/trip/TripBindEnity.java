package com.base.app.core.model.entity.trip;

import java.io.Serializable;

/**
 * A person bound to (or selectable for) the user's trip list: written from its callers (the trip
 * bind/select screens and adapters, AddTripPersonParams). Select and CanDelete are the screens'
 * own row states.
 */
public class TripBindEnity implements Serializable {
    private String Id;
    private String UpId;
    private String Name;
    private String Mobile;
    private String MobileCountryCode;
    private String Email;
    private String TemplateName;
    private boolean Select;
    private boolean CanDelete;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUpId() {
        return UpId;
    }

    public void setUpId(String upId) {
        UpId = upId;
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

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public boolean isSelect() {
        return Select;
    }

    /* toggles the row's check */
    public void setSelect() {
        Select = !Select;
    }

    public boolean isCanDelete() {
        return CanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        CanDelete = canDelete;
    }
}
