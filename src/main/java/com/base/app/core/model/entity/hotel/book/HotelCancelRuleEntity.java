/*
 * Holds a hotel cancel rule as an int type code, a display name for that type and a description
 * text. The constructor of HotelCancelRulePolicyEntity copies all three, with the type name
 * becoming its title.
 */
package com.base.app.core.model.entity.hotel.book;

public class HotelCancelRuleEntity {

    private String CancelRuleDesc;
    private int CancelType;
    private String CancelTypeName;

    public String getCancelRuleDesc() {
        return CancelRuleDesc;
    }

    public int getCancelType() {
        return CancelType;
    }

    public String getCancelTypeName() {
        return CancelTypeName;
    }

    public void setCancelRuleDesc(String cancelRuleDesc) {
        CancelRuleDesc = cancelRuleDesc;
    }

    public void setCancelType(int cancelType) {
        CancelType = cancelType;
    }

    public void setCancelTypeName(String cancelTypeName) {
        CancelTypeName = cancelTypeName;
    }
}
