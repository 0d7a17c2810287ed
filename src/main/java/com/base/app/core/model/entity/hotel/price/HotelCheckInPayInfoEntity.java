/*
 * Builds the row list for the pay-at-hotel part of a price breakdown: room rate rows from
 * RoomRateInfoEntity first, then one additional-taxes row when the check-in tax price is positive.
 * The group total itself comes from CheckInPayTotalPrice, which HotelChargeInfoEntity and
 * HotelPriceInfoEntity read.
 */
package com.base.app.core.model.entity.hotel.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

public class HotelCheckInPayInfoEntity implements Serializable {
    /**
     * 入住时应支付的总价
     */
    private double CheckInPayTotalPrice;
    /**
     * 费率信息
     */
    private RoomRateInfoEntity RoomRateInfo;
    /**
     * 额外费用信息
     */
    private HotelCheckInPayTaxInfoEntity CheckInTaxInfo;

    public List<HsPriceItemEntity> buildPriceItemGroups(int roomCount, String bedRom) {
        List<HsPriceItemEntity> priceItems = new ArrayList<>();
        // With no rate info the list may hold only the fee row, or be empty.
        if (RoomRateInfo != null) {
            priceItems.addAll(RoomRateInfo.buildPriceGroups(roomCount, bedRom));
        }
        // A zero tax price omits the row even if fee items exist.
        if (CheckInTaxInfo != null && CheckInTaxInfo.getPrice() > 0) {
            HsPriceItemEntity feeItem = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.AdditionalTaxesFees), CheckInTaxInfo.getPrice());
            // The prefix is the local-currency text followed by " ≈ ", or empty when no local
            // price is set.
            feeItem.setPrefix(CheckInTaxInfo.getLocalPriceDesc());
            feeItem.setExplain(CheckInTaxInfo.getDesc());
            List<HsPriceDetailItemEntity> feeItemDetails = new ArrayList<>();
            // The details list is set even when empty. This differs from the tax row in
            // RoomRateInfoEntity, which leaves its details unset when there are no items.
            if (CheckInTaxInfo.getFeeItems() != null && CheckInTaxInfo.getFeeItems().size() > 0) {
                for (HotelFeeItemEntity feeItemEntity : CheckInTaxInfo.getFeeItems()) {
                    // Each fee item becomes a name/price line, with its description as the
                    // explanation.
                    HsPriceDetailItemEntity itemsDetail = new HsPriceDetailItemEntity(feeItemEntity.getName(), feeItemEntity.getPrice());
                    itemsDetail.setExplain(feeItemEntity.getDesc());
                    feeItemDetails.add(itemsDetail);
                }
            }
            feeItem.setItemsDetails(feeItemDetails);
            priceItems.add(feeItem);
        }
        return priceItems;
    }

    public double getCheckInPayTotalPrice() {
        return CheckInPayTotalPrice;
    }

    public void setCheckInPayTotalPrice(double checkInPayTotalPrice) {
        CheckInPayTotalPrice = checkInPayTotalPrice;
    }

    public RoomRateInfoEntity getRoomRateInfo() {
        return RoomRateInfo;
    }

    public void setRoomRateInfo(RoomRateInfoEntity roomRateInfo) {
        RoomRateInfo = roomRateInfo;
    }

    public HotelCheckInPayTaxInfoEntity getCheckInTaxInfo() {
        return CheckInTaxInfo;
    }

    public void setCheckInTaxInfo(HotelCheckInPayTaxInfoEntity checkInTaxInfo) {
        CheckInTaxInfo = checkInTaxInfo;
    }
}
