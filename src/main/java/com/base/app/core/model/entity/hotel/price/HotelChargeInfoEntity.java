/*
 * Groups the charge details of a hotel booking and turns them into display rows for a price
 * breakdown. buildPriceGroups emits up to two groups: one for online payment, totalled by the
 * online part's actual price, and one for pay-at-hotel, shown only when its total is positive.
 * Each group's rows come from the matching part's own builder. buildLxd separately turns booking
 * rewards into a row list. reSetCashCoupons clears the selection counts on the online part's
 * vouchers, and isNeedGuarantee reads the guarantee flag without failing on null.
 */
package com.base.app.core.model.entity.hotel.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.price.BookingRewardEntity;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceGroupEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;
import com.base.app.core.model.entity.voucher.VoucherEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

/**
 * 费用信息
 */

public class HotelChargeInfoEntity implements Serializable {
    /**
     * 预付
     */
    private HotelOnlinePayInfoEntity OnlinePayInfo;
    /**
     * 到店（在线入住）付
     */
    private HotelCheckInPayInfoEntity CheckInPayInfo;
    /**
     * 预订规则（担保）信息
     */
    private GuaranteeInfoEntity GuaranteeInfo;
    /**
     * 总金额
     */
    private double TotalPrice;
    /**
     * 预订后奖励列表
     */
    private List<BookingRewardEntity> BookingRewards;

    /**
     * Returns an empty list when there are no rewards. Otherwise it returns two items: a
     * default-constructed item, then a heading row whose details hold one name/value line per
     * reward.
     */
    public List<HsPriceItemEntity> buildLxd() {
        List<HsPriceItemEntity> priceItemGroups = new ArrayList();
        if (BookingRewards != null && BookingRewards.size() > 0) {
            priceItemGroups.add(new HsPriceItemEntity());
            HsPriceItemEntity rewardItem = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.DeliveryAfterSuccessfulBooking));
            List<HsPriceDetailItemEntity> items = new ArrayList();
            for (BookingRewardEntity entity : BookingRewards) {
                HsPriceDetailItemEntity itemEntity = new HsPriceDetailItemEntity(entity.getName(), entity.getValue());
                // Reward type 0 marks its detail line with item type 6; other types keep the
                // constructor's default.
                if (entity.getBookingRewardType() == 0) {
                    itemEntity.setItemType(6);
                }
                items.add(itemEntity);
            }
            rewardItem.setItemsDetails(items);
            priceItemGroups.add(rewardItem);
        }
        return priceItemGroups;
    }

    public List<HsPriceGroupEntity> buildPriceGroups(int roomCount, String bedRom) {
        List<HsPriceGroupEntity> priceGroups = new ArrayList();
        // Passes true for isLayoutPay, so the online rows may include the service fee row.
        // HotelPriceInfoEntity passes false and totals with OnlinePayTotalPrice instead of
        // ActualTotalPrice.
        if (OnlinePayInfo != null) {
            HsPriceGroupEntity onlinePriceGroup = new HsPriceGroupEntity(ResourceHelper.getAppString(R.string.OnlinePayment), OnlinePayInfo.getActualTotalPrice());
            onlinePriceGroup.setItemList(OnlinePayInfo.buildPriceItemGroups(true, roomCount, bedRom));
            priceGroups.add(onlinePriceGroup);
        }
        // A zero or negative at-hotel total drops the whole group, e.g. a total of 0 leaves only
        // the online group.
        if (CheckInPayInfo != null && CheckInPayInfo.getCheckInPayTotalPrice() > 0) {
            HsPriceGroupEntity checkInOnlinePriceGroup = new HsPriceGroupEntity(ResourceHelper.getAppString(R.string.HotelPayInStore), CheckInPayInfo.getCheckInPayTotalPrice());
            checkInOnlinePriceGroup.setPrefix(ResourceHelper.getAppString(R.string.ApproxPay));
            checkInOnlinePriceGroup.setItemList(CheckInPayInfo.buildPriceItemGroups(roomCount, bedRom));
            priceGroups.add(checkInOnlinePriceGroup);
        }

        return priceGroups;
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

    public GuaranteeInfoEntity getGuaranteeInfo() {
        return GuaranteeInfo;
    }

    public List<BookingRewardEntity> getBookingRewards() {
        return BookingRewards;
    }

    public void setBookingRewards(List<BookingRewardEntity> bookingRewards) {
        BookingRewards = bookingRewards;
    }

    public void setGuaranteeInfo(GuaranteeInfoEntity guaranteeInfo) {
        GuaranteeInfo = guaranteeInfo;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    /**
     * False when no guarantee info was set.
     */
    public boolean isNeedGuarantee() {
        return GuaranteeInfo != null && GuaranteeInfo.isNeedGuarantee();
    }

    /**
     * 所有优惠券userNum归0
     */
    public void reSetCashCoupons() {
        // Does nothing when there is no online part or its voucher list is null or empty;
        // UseCoupons is left untouched.
        if (null != OnlinePayInfo && null != OnlinePayInfo.getCashCoupons() && OnlinePayInfo.getCashCoupons().size() > 0) {
            for (VoucherEntity mUseCoupon : OnlinePayInfo.getCashCoupons()) {
                mUseCoupon.reSetUserNum();
            }
        }
    }
}
