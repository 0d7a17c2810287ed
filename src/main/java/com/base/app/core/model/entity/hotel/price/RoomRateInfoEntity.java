/*
 * Holds the room rate of a stay, with per-night prices and tax info, and converts it into price
 * rows for both payment parts. buildPriceGroups is called by HotelOnlinePayInfoEntity and
 * HotelCheckInPayInfoEntity. It always emits a room-fee row and adds a tax row only when the tax
 * is positive. AverageRate is stored but not read by the builder.
 */
package com.base.app.core.model.entity.hotel.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.hotel.other.PricePerNightEntity;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

/**
 * 房间费用基本信息
 */

public class RoomRateInfoEntity implements Serializable {
    /**
     * 总金额
     */
    private double TotalRate;
    /**
     * 平均价格
     */
    private double AverageRate;
    /**
     * 房费税信息
     */
    private HotelTaxesEntity TaxInfo;
    /**
     * 日房价详情
     */
    private List<PricePerNightEntity> PricePerNights;

    /**
     * roomCount and bedRom only shape the per-night detail lines; the row totals come from
     * TotalRate and TotalTax.
     */
    public List<HsPriceItemEntity> buildPriceGroups(int roomCount, String bedRom) {
        List<HsPriceItemEntity> priceItems = new ArrayList<>();
        // This row is added even when TotalRate is 0, so the returned list is never empty.
        HsPriceItemEntity roomRateItem = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.RoomFees), TotalRate);
        List<HsPriceDetailItemEntity> rateItemDetails = new ArrayList<>();
        if (PricePerNights != null && PricePerNights.size() > 0) {
            for (PricePerNightEntity pricePerNightEntity : PricePerNights) {
                // Each night's label is its date text, a space and bedRom; the night's price and
                // roomCount are passed to the detail constructor.
                rateItemDetails.add(new HsPriceDetailItemEntity(pricePerNightEntity.getHotelTimeCMD() + " " + bedRom, pricePerNightEntity.getPrice(), roomCount));
            }
            roomRateItem.setItemsDetails(rateItemDetails);
        }
        priceItems.add(roomRateItem);
        if (TaxInfo != null && TaxInfo.getTotalTax() > 0) {
            HsPriceItemEntity taxItem = new HsPriceItemEntity(TaxInfo.getTaxName(), TaxInfo.getTotalTax());
            taxItem.setExplain(TaxInfo.getTaxDesc());
            // The tax row is marked folded. Its details are set only when tax items exist;
            // otherwise they stay as constructed.
            taxItem.setFold(true);
            List<HsPriceDetailItemEntity> taxItemDetails = new ArrayList<>();
            if (TaxInfo.getTaxItems() != null && TaxInfo.getTaxItems().size() > 0) {
                for (HoteTaxItemEntity taxItemEntity : TaxInfo.getTaxItems()) {
                    HsPriceDetailItemEntity itemsDetail = new HsPriceDetailItemEntity(taxItemEntity.getName(), taxItemEntity.getTax());
                    itemsDetail.setExplain(taxItemEntity.getDesc());
                    taxItemDetails.add(itemsDetail);
                }
                taxItem.setItemsDetails(taxItemDetails);
            }
            priceItems.add(taxItem);
        }
        return priceItems;
    }


    public double getTotalRate() {
        return TotalRate;
    }

    public void setTotalRate(double totalRate) {
        TotalRate = totalRate;
    }

    public double getAverageRate() {
        return AverageRate;
    }

    public void setAverageRate(double averageRate) {
        AverageRate = averageRate;
    }

    public HotelTaxesEntity getTaxInfo() {
        return TaxInfo;
    }

    public void setTaxInfo(HotelTaxesEntity taxInfo) {
        TaxInfo = taxInfo;
    }

    public List<PricePerNightEntity> getPricePerNights() {
        return PricePerNights;
    }

    public void setPricePerNights(List<PricePerNightEntity> pricePerNights) {
        PricePerNights = pricePerNights;
    }
}
