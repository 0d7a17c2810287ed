/*
 * Holds the tax line shown with a hotel booking: whether to display it, its label, the total tax
 * amount and a description, all through plain getters and setters.
 */
package com.base.app.core.model.entity.intlHotel;

public class HotelTaxesEntity {
//    • IsShowHotelTaxes 是否在下单页面,价格输入框以下展示
//    • TaxesName 【标签】税项名称
//    • TotalTaxes 【价格】税总费用
//    • TaxesDesc 税费说明

    private boolean IsShowHotelTaxes;
    private String TaxesName;
    /**
     * Kept as a double; a value that was never set reads as 0.0, the same as zero tax.
     */
    private double TotalTaxes;
    private String TaxesDesc;

    public boolean isShowHotelTaxes() {
        return IsShowHotelTaxes;
    }

    public void setShowHotelTaxes(boolean showHotelTaxes) {
        IsShowHotelTaxes = showHotelTaxes;
    }

    public String getTaxesName() {
        return TaxesName;
    }

    public void setTaxesName(String taxesName) {
        TaxesName = taxesName;
    }

    public double getTotalTaxes() {
        return TotalTaxes;
    }

    public void setTotalTaxes(double totalTaxes) {
        TotalTaxes = totalTaxes;
    }

    public String getTaxesDesc() {
        return TaxesDesc;
    }

    public void setTaxesDesc(String taxesDesc) {
        TaxesDesc = taxesDesc;
    }
}
