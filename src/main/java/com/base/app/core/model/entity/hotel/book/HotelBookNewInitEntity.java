/*
 * Holds the data that opens a new hotel booking, on top of BaseBookInitNewEntity. This covers bed
 * choices, a notice page, charge details, card images, guarantee data, arrival times, member-card
 * setup, two limit codes, a reminder and room remarks. Most accessors only store and return a
 * field, but three add behaviour. getHotelArrivalTimes creates the arrival-time list on first
 * read, getDefaultArrivalTime picks the checked entry from that list, and getRoomRemarkInfo never
 * returns null. reSetChargeInfo rebuilds the coupon list for online payment from the charge info's
 * cash coupons, so it has an effect only after setChargeInfo has stored charge data.
 */
package com.base.app.core.model.entity.hotel.book;

import com.base.app.core.model.entity.hotel.other.GuaranteeCreditCardInfoEntity;
import com.base.app.core.model.entity.hotel.other.HotelArrivalTimeEntity;
import com.base.app.core.model.entity.hotel.other.HotelBedInfoEntity;
import com.base.app.core.model.entity.hotel.other.HotelRemindEntity;
import com.base.app.core.model.entity.hotel.other.RoomRemarkInfoEntity;
import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult;
import com.base.app.core.model.entity.hotel.price.HotelChargeInfoEntity;
import com.base.app.core.model.entity.user.CreditCardImageEntity;
import com.base.app.core.model.entity.voucher.VoucherEntity;
import com.base.app.core.model.manage.setting.BaseBookInitNewEntity;
import com.lib.app.core.tool.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelBookNewInitEntity extends BaseBookInitNewEntity {

    private List<HotelBedInfoEntity> BedInfos;
    private StaticPageInfoResult BookNoticeData;
    private HotelChargeInfoEntity ChargeInfo;
    private List<CreditCardImageEntity> CreditCardOrgins;
    private boolean EnableHotelPriority;
    private GuaranteeCreditCardInfoEntity GuaranteeCreditCardInfo;
    private String GuaranteeType;
    private List<HotelArrivalTimeEntity> HotelArrivalTimes;
    private HotelMemberCardInitEntity HotelMemberCardInfo;
    private int LimitIdentityType;
    private int LimitNameType;
    private HotelRemindEntity Remind;
    private RoomRemarkInfoEntity RoomRemarkInfo;

    public List<HotelBedInfoEntity> getBedInfos() {
        return BedInfos;
    }

    public StaticPageInfoResult getBookNoticeData() {
        return BookNoticeData;
    }

    public HotelChargeInfoEntity getChargeInfo() {
        return ChargeInfo;
    }

    public List<CreditCardImageEntity> getCreditCardOrgins() {
        return CreditCardOrgins;
    }

    /**
     * Walks the arrival times in list order and returns the first one whose isChecked is true. For
     * example, with three entries where the second and third are checked, the second is returned.
     * Returns null when the list is null, empty or has no checked entry. It reads the field
     * directly, so unlike getHotelArrivalTimes it never creates the list.
     */
    public HotelArrivalTimeEntity getDefaultArrivalTime() {
        if (HotelArrivalTimes != null && HotelArrivalTimes.size() > 0) {
            for (HotelArrivalTimeEntity time : HotelArrivalTimes) {
                if (time.isChecked()) {
                    return time;
                }
            }
        }
        return null;
    }

    public GuaranteeCreditCardInfoEntity getGuaranteeCreditCardInfo() {
        return GuaranteeCreditCardInfo;
    }

    public String getGuaranteeType() {
        return GuaranteeType;
    }

    /**
     * Creates and stores an empty list when none is set, so the result is never null and items
     * added to it stay in this object. After the first call the field itself is no longer null.
     */
    public List<HotelArrivalTimeEntity> getHotelArrivalTimes() {
        if (HotelArrivalTimes == null) {
            HotelArrivalTimes = new ArrayList<>();
        }
        return HotelArrivalTimes;
    }

    public HotelMemberCardInitEntity getHotelMemberCardInfo() {
        return HotelMemberCardInfo;
    }

    public int getLimitIdentityType() {
        return LimitIdentityType;
    }

    public int getLimitNameType() {
        return LimitNameType;
    }

    public HotelRemindEntity getRemind() {
        return Remind;
    }

    public RoomRemarkInfoEntity getRoomRemarkInfo() {
        // When no remark info is set, a new empty RoomRemarkInfoEntity is built on every call and
        // is not stored. Changes made to that returned object are therefore lost on the next call.
        return RoomRemarkInfo != null ? RoomRemarkInfo : new RoomRemarkInfoEntity();
    }

    public boolean isEnableHotelPriority() {
        return EnableHotelPriority;
    }

    /**
     * Does nothing unless the charge info, its online pay info and that info's cash coupons are
     * all present. reSetCashCoupons runs before the cash coupons are read again. So the
     * VoucherEntity list that JsonUtil.toList builds, and setUseCoupons stores, reflects whatever
     * state that call leaves behind.
     */
    public void reSetChargeInfo() {
        if (ChargeInfo != null && ChargeInfo.getOnlinePayInfo() != null && ChargeInfo.getOnlinePayInfo().getCashCoupons() != null) {
            ChargeInfo.reSetCashCoupons();
            ChargeInfo.getOnlinePayInfo().setUseCoupons(JsonUtil.toList(ChargeInfo.getOnlinePayInfo().getCashCoupons(), VoucherEntity[].class));
        }
    }

    public void setBedInfos(List<HotelBedInfoEntity> bedInfos) {
        BedInfos = bedInfos;
    }

    public void setBookNoticeData(StaticPageInfoResult bookNoticeData) {
        BookNoticeData = bookNoticeData;
    }

    public void setChargeInfo(HotelChargeInfoEntity chargeInfo) {
        ChargeInfo = chargeInfo;
    }

    public void setCreditCardOrgins(List<CreditCardImageEntity> creditCardOrgins) {
        CreditCardOrgins = creditCardOrgins;
    }

    public void setEnableHotelPriority(boolean enableHotelPriority) {
        EnableHotelPriority = enableHotelPriority;
    }

    public void setGuaranteeCreditCardInfo(GuaranteeCreditCardInfoEntity guaranteeCreditCardInfo) {
        GuaranteeCreditCardInfo = guaranteeCreditCardInfo;
    }

    public void setGuaranteeType(String guaranteeType) {
        GuaranteeType = guaranteeType;
    }

    public void setHotelArrivalTimes(List<HotelArrivalTimeEntity> hotelArrivalTimes) {
        HotelArrivalTimes = hotelArrivalTimes;
    }

    public void setHotelMemberCardInfo(HotelMemberCardInitEntity hotelMemberCardInfo) {
        HotelMemberCardInfo = hotelMemberCardInfo;
    }

    public void setLimitIdentityType(int limitIdentityType) {
        LimitIdentityType = limitIdentityType;
    }

    public void setLimitNameType(int limitNameType) {
        LimitNameType = limitNameType;
    }

    public void setRemind(HotelRemindEntity remind) {
        Remind = remind;
    }

    public void setRoomRemarkInfo(RoomRemarkInfoEntity roomRemarkInfo) {
        RoomRemarkInfo = roomRemarkInfo;
    }
}
