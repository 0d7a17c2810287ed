/*
 * Holds room tax data deserialised with Gson. RoomRateInfoEntity turns it into a folded tax row
 * when TotalTax is positive, using TaxName as the label, TaxDesc as the explanation and TaxItems
 * as the detail lines.
 */
package com.base.app.core.model.entity.hotel.price;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店税费信息
 */

public class HotelTaxesEntity implements Serializable {
    /**
     * @SerializeName 本处用于兼容不同的字段名
     */
    @SerializedName(value = "TotalTax", alternate = {"TotalTaxes"})
    private double TotalTax;

    /**
     * Gson fills this field from either key, so a payload using TaxesName works as well as one
     * using TaxName; TaxItems has no alternate key.
     */
    @SerializedName(value = "TaxName", alternate = {"TaxesName"})
    private String TaxName;

    @SerializedName(value = "TaxDesc", alternate = {"TaxesDesc"})
    private String TaxDesc;

    private List<HoteTaxItemEntity> TaxItems;

    public double getTotalTax() {
        return TotalTax;
    }

    public void setTotalTax(double totalTax) {
        TotalTax = totalTax;
    }

    public String getTaxName() {
        return TaxName;
    }

    public void setTaxName(String taxName) {
        TaxName = taxName;
    }

    public String getTaxDesc() {
        return TaxDesc;
    }

    public void setTaxDesc(String taxDesc) {
        TaxDesc = taxDesc;
    }

    public List<HoteTaxItemEntity> getTaxItems() {
        return TaxItems;
    }

    public void setTaxItems(List<HoteTaxItemEntity> taxItems) {
        TaxItems = taxItems;
    }
}
