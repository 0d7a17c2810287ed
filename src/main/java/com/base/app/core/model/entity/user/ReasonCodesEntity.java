/*
 * Pairs a reason code id string with its description. The empty constructor lets both be filled
 * later through setters, and the two-argument constructor sets them at once.
 */
package com.base.app.core.model.entity.user;

public class ReasonCodesEntity {
    public ReasonCodesEntity() {

    }

    public ReasonCodesEntity(String ID, String reasonDescription) {
        this.ID = ID;
        ReasonDescription = reasonDescription;
    }

    private String ID;
    private String ReasonDescription;

    public String getID() {
        return ID;
    }

    public String getReasonDescription() {
        return ReasonDescription;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setReasonDescription(String reasonDescription) {
        ReasonDescription = reasonDescription;
    }
}
