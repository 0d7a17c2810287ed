/*
 * Serializable value object describing the guarantee a hotel booking may require: whether one is
 * needed, a type code with its readable description, a free-text description and the amount. It
 * has no logic of its own; HotelChargeInfoEntity holds one, and its isNeedGuarantee treats a
 * missing object as no guarantee needed.
 */
package com.base.app.core.model.entity.hotel;

import java.io.Serializable;

/**
 * Description: 保证金相关信息
 */
public class GuaranteeInfoEntity implements Serializable {
    /** 是否需要保证金 */
    private boolean IsNeedGuarantee;
    /** 保证金类型 */
    private int GuaranteeType;
    /** 保证金类型描述 */
    private String GuaranteeTypeDesc;
    /** 保证金描述 */
    private String GuaranteeDesc;
    /** 保证金额 */
    private double GuaranteeAmount;

    public boolean isNeedGuarantee() {
        return IsNeedGuarantee;
    }

    public void setNeedGuarantee(boolean needGuarantee) {
        IsNeedGuarantee = needGuarantee;
    }

    public int getGuaranteeType() {
        return GuaranteeType;
    }

    public void setGuaranteeType(int guaranteeType) {
        GuaranteeType = guaranteeType;
    }

    public String getGuaranteeTypeDesc() {
        return GuaranteeTypeDesc;
    }

    public void setGuaranteeTypeDesc(String guaranteeTypeDesc) {
        GuaranteeTypeDesc = guaranteeTypeDesc;
    }

    public String getGuaranteeDesc() {
        return GuaranteeDesc;
    }

    public void setGuaranteeDesc(String guaranteeDesc) {
        GuaranteeDesc = guaranteeDesc;
    }

    /**
     * Kept as a double, so sums or equality checks on amounts are subject to floating-point
     * rounding.
     */
    public double getGuaranteeAmount() {
        return GuaranteeAmount;
    }

    public void setGuaranteeAmount(double guaranteeAmount) {
        GuaranteeAmount = guaranteeAmount;
    }
}
