/*
 * Response model for a bookability check, adding a bookable flag and a not-bookable message to the
 * fields inherited from VettingAndReasonResult.
 */
package com.base.app.core.model.entity.rank;

import com.google.gson.annotations.SerializedName;

public class CheckBookResult extends VettingAndReasonResult {
    /**
     * Gson fills this flag from either IsBookable or IsRepeat, and writes it back out as
     * IsBookable.
     */
    @SerializedName(value = "IsBookable",alternate = {"IsRepeat"})
    private boolean IsBookable;// 是否可预订
    /**
     * Read from UnBookableDesc or from Message, and written back as UnBookableDesc.
     */
    @SerializedName(value = "UnBookableDesc",alternate = {"Message"})
    private String UnBookableDesc;// 不可预订描述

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
