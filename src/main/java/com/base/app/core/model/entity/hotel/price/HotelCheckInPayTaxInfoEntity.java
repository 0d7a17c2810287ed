/*
 * Holds the extra charges payable at the hotel: a total, a description, itemised fees and optional
 * local-currency text. HotelCheckInPayInfoEntity reads all four to build its additional-taxes row.
 */
package com.base.app.core.model.entity.hotel.price;

import java.io.Serializable;
import java.util.List;

import app.util.StringUtils;

public class HotelCheckInPayTaxInfoEntity implements Serializable {
    /**
     * 额外费用的描述
     */
    private String Desc;
    /**
     * 额外费用总价
     */
    private double Price;
    /**
     * 费用项
     */
    private List<HotelFeeItemEntity> FeeItems;
    /**
     * 表示用户的本币
     */
    private String LocalPrice;

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public List<HotelFeeItemEntity> getFeeItems() {
        return FeeItems;
    }

    public void setFeeItems(List<HotelFeeItemEntity> feeItems) {
        FeeItems = feeItems;
    }

    public String getLocalPrice() {
        return LocalPrice;
    }

    public void setLocalPrice(String localPrice) {
        LocalPrice = localPrice;
    }

    public String getLocalPriceDesc() {
        // A non-empty value such as "100" yields "100 ≈ ", which is placed before the fee row's
        // amount. Null or empty yields "".
        return StringUtils.isNotEmpty(LocalPrice) ? LocalPrice + " ≈ " : "";
    }
}
