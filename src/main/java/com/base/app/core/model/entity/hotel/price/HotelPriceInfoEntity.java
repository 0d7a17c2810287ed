/*
 * Holds a room's display prices and tags along with its online and at-hotel payment parts, and
 * builds the grouped price breakdown from those parts. buildPriceGroups mirrors
 * HotelChargeInfoEntity.buildPriceGroups, but it totals the online group with OnlinePayTotalPrice
 * and passes isLayoutPay as false, so no service-fee row is produced. DisplayPrice,
 * DisplayOriginPrice, Price, TotalPrice and Tags are stored values with no logic here.
 */
package com.base.app.core.model.entity.hotel.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.price.HsPriceGroupEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

public class HotelPriceInfoEntity implements Serializable {
    /**
     * 展示现价
     */
    private double DisplayPrice;
    /**
     * 展示原价
     */
    private double DisplayOriginPrice;
    /**
     * 底价
     */
    private double Price;
    /**
     * 在线支付信息
     */
    private HotelOnlinePayInfoEntity OnlinePayInfo;
    /**
     * 到店支付情况
     */
    private HotelCheckInPayInfoEntity CheckInPayInfo;
    /**
     * 总价
     */
    private double TotalPrice;
    /**
     * 标签列表
     */
    private List<HotelTagPrcieEntity> Tags;

    public double getDisplayPrice() {
        return DisplayPrice;
    }

    public void setDisplayPrice(double displayPrice) {
        DisplayPrice = displayPrice;
    }

    public double getDisplayOriginPrice() {
        return DisplayOriginPrice;
    }

    public void setDisplayOriginPrice(double displayOriginPrice) {
        DisplayOriginPrice = displayOriginPrice;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public HotelOnlinePayInfoEntity getOnlinePayInfo() {
        return OnlinePayInfo;
    }

    public void setOnlinePayInfo(HotelOnlinePayInfoEntity onlinePayInfo) {
        OnlinePayInfo = onlinePayInfo;
    }

    public HotelCheckInPayInfoEntity getCheckInPayInfo() {
        return CheckInPayInfo;
    }

    public void setCheckInPayInfo(HotelCheckInPayInfoEntity checkInPayInfo) {
        CheckInPayInfo = checkInPayInfo;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public List<HotelTagPrcieEntity> getTags() {
        return Tags;
    }

    public void setTags(List<HotelTagPrcieEntity> tags) {
        Tags = tags;
    }

    /**
     * Returns zero, one or two groups in a fixed order: online first, then at-hotel.
     */
    public List<HsPriceGroupEntity> buildPriceGroups(int roomCount, String bedRom) {
        List<HsPriceGroupEntity> priceGroups = new ArrayList();
        // Any non-null online part yields a group, even with a zero total; only the at-hotel group
        // checks for a positive total.
        if (OnlinePayInfo != null) {
            HsPriceGroupEntity onlinePriceGroup = new HsPriceGroupEntity(ResourceHelper.getAppString(R.string.OnlinePayment), OnlinePayInfo.getOnlinePayTotalPrice());
            // false disables the service-fee row, so the rows are room fee, tax and, when
            // CouponsPrice is positive, the voucher discount.
            onlinePriceGroup.setItemList(OnlinePayInfo.buildPriceItemGroups(false, roomCount, bedRom));
            priceGroups.add(onlinePriceGroup);
        }
        // A check-in total of 0 omits this group and leaves only the online one; a total of 25
        // adds a group carrying the approximate-pay prefix.
        if (CheckInPayInfo != null && CheckInPayInfo.getCheckInPayTotalPrice() > 0) {
            HsPriceGroupEntity checkInOnlinePriceGroup = new HsPriceGroupEntity(ResourceHelper.getAppString(R.string.HotelPayInStore), CheckInPayInfo.getCheckInPayTotalPrice());
            checkInOnlinePriceGroup.setPrefix(ResourceHelper.getAppString(R.string.ApproxPay));
            checkInOnlinePriceGroup.setItemList(CheckInPayInfo.buildPriceItemGroups(roomCount, bedRom));
            priceGroups.add(checkInOnlinePriceGroup);
        }
        return priceGroups;
    }
}
