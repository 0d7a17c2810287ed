/*
 * Pairs an integer business type and an integer vetting type, each with a display description, for
 * one entry of an approval setting. Codes and descriptions are set independently.
 */
package com.base.app.core.model.entity.manage.approval;

public class VettingBusinessEntity  {

    /**
     * Both int codes default to 0 when never set.
     */
    private int BusinessType;
    private String BusinessTypeDesc;
    private int VettingType;
    private String VettingTypeDesc;

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int BusinessType) {
        this.BusinessType = BusinessType;
    }

    public String getBusinessTypeDesc() {
        return BusinessTypeDesc;
    }

    public void setBusinessTypeDesc(String BusinessTypeDesc) {
        this.BusinessTypeDesc = BusinessTypeDesc;
    }

    public int getVettingType() {
        return VettingType;
    }

    public void setVettingType(int VettingType) {
        this.VettingType = VettingType;
    }

    public String getVettingTypeDesc() {
        return VettingTypeDesc;
    }

    public void setVettingTypeDesc(String VettingTypeDesc) {
        this.VettingTypeDesc = VettingTypeDesc;
    }
}
