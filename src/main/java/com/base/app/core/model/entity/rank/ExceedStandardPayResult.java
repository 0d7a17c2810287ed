/*
 * Extends CheckRankResult with two display flags and two prices, held as plain values read and
 * written through accessors; until set, the flags are false and the prices 0.
 */
package com.base.app.core.model.entity.rank;

public class ExceedStandardPayResult extends CheckRankResult {
    /**
     * Accessors drop the Is prefix, so this field is read by isDisplayReasonCodeInfo and written
     * by setDisplayReasonCodeInfo.
     */
    private boolean IsDisplayReasonCodeInfo;
    private boolean IsDisplayExceedStandardPayInfo;
    private double CompanyPayPrice;
    private double ExceedStandardPayPrice;

    public boolean isDisplayReasonCodeInfo() {
        return IsDisplayReasonCodeInfo;
    }

    public void setDisplayReasonCodeInfo(boolean displayReasonCodeInfo) {
        IsDisplayReasonCodeInfo = displayReasonCodeInfo;
    }

    public boolean isDisplayExceedStandardPayInfo() {
        return IsDisplayExceedStandardPayInfo;
    }

    public void setDisplayExceedStandardPayInfo(boolean displayExceedStandardPayInfo) {
        IsDisplayExceedStandardPayInfo = displayExceedStandardPayInfo;
    }

    public double getCompanyPayPrice() {
        return CompanyPayPrice;
    }

    public void setCompanyPayPrice(double companyPayPrice) {
        CompanyPayPrice = companyPayPrice;
    }

    public double getExceedStandardPayPrice() {
        return ExceedStandardPayPrice;
    }

    public void setExceedStandardPayPrice(double exceedStandardPayPrice) {
        ExceedStandardPayPrice = exceedStandardPayPrice;
    }
}
