/*
 * One car price quote from one vendor. Through MySectionEntity it can serve as either a header or
 * a row in a sectioned list, and it carries a selection flag. compareTo orders quotes by price,
 * and the class is Serializable so instances can be passed as serialized data.
 */
package com.base.app.core.model.entity.car;

import com.chad.library.adapter.base.entity.MySectionEntity;

import java.io.Serializable;

/**
 * 用车价格
 */
public class CarPriceEntity extends MySectionEntity implements Comparable<CarPriceEntity>, Serializable {

    /**
     * Selection state, changed by both setSelect overloads.
     */
    private boolean isSelect;
    private int PriceType;             //价格类型编码
    private String PriceTypeDesc;               //价格类型名称
    private String VendorId;                       //供应商Id
    private String VendorName;                     //供应商名称
    private String VendorImage;                     //供应商logo
    private double Price;               //价格
    private String PriceKey;            //价格key

    /**
     * Passes the header flag and text to MySectionEntity. All price fields keep their defaults
     * (null or 0) until their setters run.
     */
    public CarPriceEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }


    /**
     * Toggles the flag, so two calls restore the original state. Use setSelect(boolean) to set it
     * to a known value.
     */
    public void setSelect() {
        isSelect = !isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public int getPriceType() {
        return PriceType;
    }

    public void setPriceType(int priceType) {
        PriceType = priceType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getPriceKey() {
        return PriceKey;
    }

    public void setPriceKey(String priceKey) {
        PriceKey = priceKey;
    }

    public String getVendorId() {
        return VendorId;
    }

    public void setVendorId(String vendorId) {
        VendorId = vendorId;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public String getVendorImage() {
        return VendorImage;
    }

    public void setVendorImage(String vendorImage) {
        VendorImage = vendorImage;
    }

    @Override
    public int compareTo(CarPriceEntity o) {
        // Sorts by Price in ascending order using Double.compare. For example, a 30.5 quote
        // against a 42.0 quote gives a negative result, so sorting places the 30.5 quote first.
        // Equal prices give 0 whatever the vendor.
        return Double.compare(Price, o.getPrice());
    }

    public String getPriceTypeDesc() {
        return PriceTypeDesc;
    }

    public void setPriceTypeDesc(String priceTypeDesc) {
        PriceTypeDesc = priceTypeDesc;
    }
}
