/*
 * Holds the guarantee terms of a booking as five plain fields with getters and setters and no
 * logic. HotelChargeInfoEntity reads only the need flag, through its own isNeedGuarantee, and
 * treats a missing instance as no guarantee needed.
 */
package com.base.app.core.model.entity.hotel.price;

import java.io.Serializable;

/**
 * 担保相关信息（预订规则）
 */

public class GuaranteeInfoEntity implements Serializable {
    /**
     * Read through isNeedGuarantee/setNeedGuarantee, whose names differ from this field's name.
     */
    private boolean IsNeedGuarantee;
    private String GuaranteeDesc;
    private String GuaranteeTypeDesc;
    private double GuaranteeAmount;
    private int GuaranteeType;

    public boolean isNeedGuarantee() {
        return IsNeedGuarantee;
    }

    public void setNeedGuarantee(boolean needGuarantee) {
        IsNeedGuarantee = needGuarantee;
    }

    public String getGuaranteeDesc() {
        return GuaranteeDesc;
    }

    public void setGuaranteeDesc(String guaranteeDesc) {
        GuaranteeDesc = guaranteeDesc;
    }

    public String getGuaranteeTypeDesc() {
        return GuaranteeTypeDesc;
    }

    public void setGuaranteeTypeDesc(String guaranteeTypeDesc) {
        GuaranteeTypeDesc = guaranteeTypeDesc;
    }

    public double getGuaranteeAmount() {
        return GuaranteeAmount;
    }

    public void setGuaranteeAmount(double guaranteeAmount) {
        GuaranteeAmount = guaranteeAmount;
    }

    public int getGuaranteeType() {
        return GuaranteeType;
    }

    public void setGuaranteeType(int guaranteeType) {
        GuaranteeType = guaranteeType;
    }
}
