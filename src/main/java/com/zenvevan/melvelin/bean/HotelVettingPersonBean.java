/*
 * Serializable approver record linking a user ID and hotel template to a vetting person, with
 * selection, vetting and approval flags.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

//审批人
public class HotelVettingPersonBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String UID;
    public int TemplateID;
    public String Uname;
    public String VettingUID;
    public String VettingName;
    public boolean isSelected;
    public String DepartmentID;
    public boolean IsVetting;
    public boolean IsApproval;

    public HotelVettingPersonBean() {
    }

    /**
     * Takes the hotel template and user ID from a customization bean; the approver fields stay
     * null.
     */
    public HotelVettingPersonBean(CustomizationBean customizationDto) {
        this.TemplateID = customizationDto.HotelTemplateID;
        this.UID=customizationDto.ID;
    }

    /**
     * Fills only the approver side, the ID and the CHName value, leaving the user side empty.
     */
    public HotelVettingPersonBean(VettingInfoBean vettingInfoDto) {
        this.VettingUID=vettingInfoDto.ID;
        this.VettingName=vettingInfoDto.CHName;
    }

    /**
     * Lists every field by name, with string values in single quotes.
     */
    @Override
    public String toString() {
        return "HotelVettingPersonBean{" +
                "DepartmentID='" + DepartmentID + '\'' +
                ", IsApproval=" + IsApproval +
                ", IsVetting=" + IsVetting +
                ", TemplateID=" + TemplateID +
                ", UID='" + UID + '\'' +
                ", Uname='" + Uname + '\'' +
                ", VettingName='" + VettingName + '\'' +
                ", VettingUID='" + VettingUID + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
