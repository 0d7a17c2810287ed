/*
 * Carries the online-payment part of a hotel price and builds its breakdown rows. Room rate rows
 * from RoomRateInfoEntity come first, then a negative voucher-discount row when CouponsPrice is
 * positive, then a service-fee row when the caller allows it. CashCoupons holds the available
 * vouchers, whose counts HotelChargeInfoEntity.reSetCashCoupons resets; UseCoupons holds the
 * selected ones. Several totals are kept side by side: HotelChargeInfoEntity shows
 * ActualTotalPrice as the group total, and HotelPriceInfoEntity shows OnlinePayTotalPrice.
 */
package com.base.app.core.model.entity.hotel.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;
import com.base.app.core.model.entity.voucher.VoucherEntity;
import com.lib.app.core.tool.SettingsStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

public class HotelOnlinePayInfoEntity implements Serializable {
    /**
     * 实付价格
     */
    private double ActualTotalPrice;
    /**
     * 优惠总价
     */
    private double CouponsPrice;
    /**
     * 可使用代金券列表
     */
    private List<VoucherEntity> CashCoupons;
    /**
     * 在线支付总价
     */
    private double OnlinePayTotalPrice;
    /**
     * 费用信息
     */
    private RoomRateInfoEntity RoomRateInfo;
    /**
     * 服务费
     */
    private double ServiceCharge;
    /**
     * 最大使用券数量
     */
    private int MaxUseCoupons;

    public int getMaxUseCoupons() {
        return MaxUseCoupons;
    }

    public void setMaxUseCoupons(int maxUseCoupons) {
        MaxUseCoupons = maxUseCoupons;
    }

    /**
     * Returns the selected-voucher list declared further down. reSetCashCoupons in
     * HotelChargeInfoEntity walks CashCoupons rather than this list.
     */
    public List<VoucherEntity> getUseCoupons() {
        return UseCoupons;
    }

    public void setUseCoupons(List<VoucherEntity> useCoupons) {
        UseCoupons = useCoupons;
    }

    /**
     * 已选中可抵用的券
     */
    private List<VoucherEntity> UseCoupons;

    public double getActualTotalPrice() {
        return ActualTotalPrice;
    }

    public void setActualTotalPrice(double actualTotalPrice) {
        ActualTotalPrice = actualTotalPrice;
    }

    public double getCouponsPrice() {
        return CouponsPrice;
    }

    public void setCouponsPrice(double couponsPrice) {
        CouponsPrice = couponsPrice;
    }

    public List<VoucherEntity> getCashCoupons() {
        return CashCoupons;
    }

    public void setCashCoupons(List<VoucherEntity> cashCoupons) {
        CashCoupons = cashCoupons;
    }

    public double getOnlinePayTotalPrice() {
        return OnlinePayTotalPrice;
    }

    public void setOnlinePayTotalPrice(double onlinePayTotalPrice) {
        OnlinePayTotalPrice = onlinePayTotalPrice;
    }

    public RoomRateInfoEntity getRoomRateInfo() {
        return RoomRateInfo;
    }

    public void setRoomRateInfo(RoomRateInfoEntity roomRateInfo) {
        RoomRateInfo = roomRateInfo;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    /**
     * isLayoutPay gates the service-fee row: HotelChargeInfoEntity passes true and
     * HotelPriceInfoEntity passes false.
     */
    public List<HsPriceItemEntity> buildPriceItemGroups(boolean isLayoutPay, int roomCount, String bedRom) {
        List<HsPriceItemEntity> priceItems = new ArrayList<>();
        // Rate rows are added first, so the order is room fee, tax, discount, then service fee.
        if (RoomRateInfo != null) {
            priceItems.addAll(RoomRateInfo.buildPriceGroups(roomCount, bedRom));
        }
        if (CouponsPrice > 0) {
            // Shown as a negative amount: a CouponsPrice of 30 gives -30 on both the discount row
            // and its single voucher detail line.
            HsPriceItemEntity discountItem = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.Preferential), -CouponsPrice);
            List<HsPriceDetailItemEntity> discountItemDetails = new ArrayList<>();
            discountItemDetails.add(new HsPriceDetailItemEntity(ResourceHelper.getAppString(R.string.Voucher), -CouponsPrice));
            discountItem.setItemsDetails(discountItemDetails);
            priceItems.add(discountItem);
        }
        // With isLayoutPay true, the row appears when ServiceCharge is positive. It also appears
        // at a charge of 0 when SettingsStore.isLoginTypeOne() returns true. A zero or negative
        // charge with that call returning false drops the row.
        if (isLayoutPay && (ServiceCharge > 0 || SettingsStore.isLoginTypeOne())) {
            HsPriceItemEntity serviceChargeItem = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.ServiceFee), ServiceCharge);
            List<HsPriceDetailItemEntity> serviceChargeItemDetails = new ArrayList<>();
            serviceChargeItemDetails.add(new HsPriceDetailItemEntity(ResourceHelper.getAppString(R.string.MelvelinServiceFee), ServiceCharge));
            serviceChargeItem.setItemsDetails(serviceChargeItemDetails);
            priceItems.add(serviceChargeItem);
        }
        return priceItems;
    }
}
