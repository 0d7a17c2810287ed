/*
 * Plain holder for a booking's approval settings: VettingType, a template id, and VettingUpId and
 * VettingUpName, each read and written through accessors.
 */
package com.zenvevan.melvelin.bean;

/**
 * 国际机票预订审批方式
 */
public class IntlBookVetting {

    private int VettingType;
    private int VettingTplId;
    private String VettingUpId;
    private String VettingUpName;

    public IntlBookVetting() {
        super();
    }

    /**
     * Sets only VettingType; VettingTplId stays 0 and both strings stay null.
     */
    public IntlBookVetting(int VettingType) {
        this.VettingType = VettingType;
    }

    public int getVettingType() {
        return VettingType;
    }

    public void setVettingType(int vettingType) {
        VettingType = vettingType;
    }

    public int getVettingTplId() {
        return VettingTplId;
    }

    public void setVettingTplId(int vettingTplId) {
        VettingTplId = vettingTplId;
    }

    public String getVettingUpId() {
        return VettingUpId;
    }

    public void setVettingUpId(String vettingUpId) {
        VettingUpId = vettingUpId;
    }

    public String getVettingUpName() {
        return VettingUpName;
    }

    public void setVettingUpName(String vettingUpName) {
        VettingUpName = vettingUpName;
    }
}
