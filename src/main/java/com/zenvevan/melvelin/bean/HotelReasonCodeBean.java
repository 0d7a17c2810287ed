/*
 * Serializable reason-code choice; the one-argument constructor makes an already selected entry
 * from free text with an empty ID.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class HotelReasonCodeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String ReasonCodeID;
    public String Description;
    public boolean isSelected;

    public HotelReasonCodeBean() {
    }
    public HotelReasonCodeBean(String description) {
        this.Description=description;
        this.ReasonCodeID="";
        this.isSelected=true;
    }

}
