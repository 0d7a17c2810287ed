/*
 * A hotel confirmation rule: an int type code, a type name and a description.
 * getConfirmRuleDisplay returns ConfirmTypeName, exactly as getConfirmTypeName does; it does not
 * return the description.
 */
package com.base.app.core.model.entity.hotel.book;

import java.io.Serializable;

public class HotelConfirmRuleEntity implements Serializable {

    private String ConfirmRuleDesc;
    private int ConfirmType;
    private String ConfirmTypeName;

    public String getConfirmRuleDesc() {
        return ConfirmRuleDesc;
    }

    public String getConfirmRuleDisplay() {
        return ConfirmTypeName;
    }

    public int getConfirmType() {
        return ConfirmType;
    }

    public String getConfirmTypeName() {
        return ConfirmTypeName;
    }

    public void setConfirmRuleDesc(String confirmRuleDesc) {
        ConfirmRuleDesc = confirmRuleDesc;
    }

    public void setConfirmType(int confirmType) {
        ConfirmType = confirmType;
    }

    public void setConfirmTypeName(String confirmTypeName) {
        ConfirmTypeName = confirmTypeName;
    }
}
