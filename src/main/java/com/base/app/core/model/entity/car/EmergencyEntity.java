package com.base.app.core.model.entity.car;

/**
 * The car rider's emergency contact (the security centre, the help screen and the contact screen
 * read and save it).
 */
public class EmergencyEntity {
    private String ContactName;
    private String ContactPhone;

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }
}
