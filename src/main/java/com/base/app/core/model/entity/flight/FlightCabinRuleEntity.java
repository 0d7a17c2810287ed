/*
 * Wraps a cabin rule and records whether one was present.
 */
package com.base.app.core.model.entity.flight;

public class FlightCabinRuleEntity {
    private boolean IsNormal;
    private String UnNormalCabinRule;
    private CabinRuleEntity CabinRule;

    /**
     * IsNormal starts true only for a non-null rule; UnNormalCabinRule stays null until its setter
     * is called.
     */
    public FlightCabinRuleEntity(CabinRuleEntity cabinRuleEntity) {
        IsNormal = cabinRuleEntity != null;
        CabinRule = cabinRuleEntity;
    }

    public boolean isNormal() {
        return IsNormal;
    }

    public void setNormal(boolean normal) {
        IsNormal = normal;
    }

    public String getUnNormalCabinRule() {
        return UnNormalCabinRule;
    }

    public void setUnNormalCabinRule(String unNormalCabinRule) {
        UnNormalCabinRule = unNormalCabinRule;
    }

    /**
     * A second accessor pair over the same IsNormal field as isNormal and setNormal; writing
     * through either pair changes what both return.
     */
    public boolean isIsNormal() {
        return IsNormal;
    }

    public void setIsNormal(boolean isNormal) {
        IsNormal = isNormal;
    }

    public CabinRuleEntity getCabinRule() {
        return CabinRule;
    }

    public void setCabinRule(CabinRuleEntity cabinRule) {
        CabinRule = cabinRule;
    }
}
