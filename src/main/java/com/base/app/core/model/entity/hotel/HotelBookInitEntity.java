/*
 * Holds the data that starts a hotel booking, on top of the shared fields of BaseBookInitEntity:
 * charge info, hotel settings, arrival times, room remarks, a remind block, identity and
 * credit-card type lists and an invoice tag. initSetting chooses the hotel settings from a
 * SettingEntity and builds the message-notice settings from them; isSuccessInitSetting then
 * reports whether that step and the common one succeeded. reSetChargeInfo resets coupon use counts
 * and rebuilds the used-coupon list.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.other.HotelArrivalTimeEntity;
import com.base.app.core.model.entity.remind.RemindEntity;
import com.base.app.core.model.entity.user.CardTypeEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.entity.user.IdentityEntity;
import com.base.app.core.model.entity.voucher.VoucherEntity;
import com.base.app.core.model.manage.setting.BaseBookInitEntity;
import com.base.app.core.model.manage.setting.HotelSettingsEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.lib.app.core.tool.JSONTools;

import java.util.ArrayList;
import java.util.List;

public class HotelBookInitEntity extends BaseBookInitEntity {

    /**
     * 酒店费用信息
     */
    private HotelChargeInfoEntity ChargeInfo;

    // 预订设置相关
    private HotelSettingsEntity NormalSettings;
    // 预计到店时间
    private List<HotelArrivalTimeEntity> HotelArrivalTimes;
    // 房间抬头快捷备注结构信息
    private RoomRemarkInfoEntity RoomRemarkInfo;

    /** 差旅管家校验提示结构 */
    private RemindEntity Remind;

    /** 护照及身件证类型列表 */
    private List<IdentityEntity> IdentityType;

    /** 信用卡类型列表 */
    private List<CardTypeEntity> CreditCards;

    /**
     * 酒店发票标签结构体
     */
    private HotelInvoiceTagEntity InvoiceTag;


    /**
     * Resets each cash coupon's use count first, so the list built from them by
     * JSONTools.copyToList and stored as UseCoupons carries the reset counts. Does nothing when
     * ChargeInfo or its cash coupons are null.
     */
    public void reSetChargeInfo() {
        if (ChargeInfo != null && ChargeInfo.getCashCoupons() != null) {
            ChargeInfo.reSetCashCoupons();
            ChargeInfo.setUseCoupons(JSONTools.copyToList(ChargeInfo.getCashCoupons(), VoucherEntity[].class));
        }
    }

    /**
     * Never returns null; when no settings are stored it returns a fresh default that is not kept,
     * so changes made to it are lost.
     */
    public HotelSettingsEntity getSetting() {
        return NormalSettings == null ? new HotelSettingsEntity() : NormalSettings;
    }

    /**
     * travelType 0 with a non-null setting takes the hotel settings for businessType plus the base
     * settings; travelType 1 uses empty settings and clears the base settings; any other case,
     * including 0 with a null setting, leaves both unchanged.
     */
    public void initSetting(SettingEntity setting,  int travelType, int businessType) {
        if (setting != null && travelType == 0) {
            NormalSettings = setting.getHotleSettings(businessType);
            super.setBaseBookSettings(setting);
        } else if (travelType == 1) {
            NormalSettings = new HotelSettingsEntity();
            super.setBaseBookSettings(null);
        }

        // Built after the branch so it reads the settings just chosen, or an unstored default when
        // none are stored; this runs in every case.
        ConfigureNoticeInfo noticeInfo = new ConfigureNoticeInfo();
        noticeInfo.setSendMessageSettingsHotel(getSetting(), false);
        setSendMessageSettingContact(noticeInfo);
    }

    /**
     * Stays false after initSetting with travelType 0 and a null setting, and also whenever the
     * common setting check fails.
     */
    public boolean isSuccessInitSetting() {
        return NormalSettings != null && isSuccessInitCommonSetting();
    }

    /**
     * Like getSetting, a missing value yields an empty object that is not stored.
     */
    public RoomRemarkInfoEntity getRoomRemarkInfo() {
        return RoomRemarkInfo == null ? new RoomRemarkInfoEntity() : RoomRemarkInfo;
    }

    public HotelChargeInfoEntity getChargeInfo() {
        return ChargeInfo;
    }

    public void setChargeInfo(HotelChargeInfoEntity chargeInfo) {
        ChargeInfo = chargeInfo;
    }

    public HotelSettingsEntity getNormalSettings() {
        return NormalSettings;
    }

    public void setNormalSettings(HotelSettingsEntity normalSettings) {
        NormalSettings = normalSettings;
    }

    public List<HotelArrivalTimeEntity> getHotelArrivalTimes() {
        if (HotelArrivalTimes == null) {
            HotelArrivalTimes = new ArrayList<>();
        }
        return HotelArrivalTimes;
    }

    public void setHotelArrivalTimes(List<HotelArrivalTimeEntity> hotelArrivalTimes) {
        HotelArrivalTimes = hotelArrivalTimes;
    }

    public void setRoomRemarkInfo(RoomRemarkInfoEntity roomRemarkInfo) {
        RoomRemarkInfo = roomRemarkInfo;
    }

    public RemindEntity getRemind() {
        return Remind;
    }

    public void setRemind(RemindEntity remind) {
        Remind = remind;
    }

    public List<IdentityEntity> getIdentityType() {
        return IdentityType;
    }

    public void setIdentityType(List<IdentityEntity> identityType) {
        IdentityType = identityType;
    }

    public List<CardTypeEntity> getCreditCards() {
        return CreditCards;
    }

    public void setCreditCards(List<CardTypeEntity> creditCards) {
        CreditCards = creditCards;
    }

    public HotelInvoiceTagEntity getInvoiceTag() {
        return InvoiceTag;
    }

    public void setInvoiceTag(HotelInvoiceTagEntity invoiceTag) {
        InvoiceTag = invoiceTag;
    }
}
