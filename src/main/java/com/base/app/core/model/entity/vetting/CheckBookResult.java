/*
 * Booking-check result read by Gson that adds a bookable flag and a not-bookable description on
 * top of the inherited vetting and rank fields.
 */
package com.base.app.core.model.entity.vetting;

import com.google.gson.annotations.SerializedName;

public class CheckBookResult extends VettingAndReasonResult{
    /**
     * A JSON key IsRepeat also fills this flag, and Message likewise fills UnBookableDesc.
     */
    @SerializedName(value = "IsBookable", alternate = {"IsRepeat"})
    private boolean IsBookable;
    @SerializedName(value = "UnBookableDesc", alternate = {"Message"})
    private String UnBookableDesc;

    public boolean isBookable() {
        return IsBookable;
    }

    public void setBookable(boolean bookable) {
        IsBookable = bookable;
    }

    public String getUnBookableDesc() {
        return UnBookableDesc;
    }

    public void setUnBookableDesc(String unBookableDesc) {
        UnBookableDesc = unBookableDesc;
    }
}
