/*
 * Gathers what a hotel order submission needs in one object. The constructor copies the invoice
 * tag, identity types and credit cards from the booking init data, hands its settings to the
 * superclass, and works out the number of nights from check-in and check-out dates saved in shared
 * preferences. setOrderInfo then copies the custom item name, purpose, authorization code and
 * special requests from the order parameters. getLatLng turns the hotel's coordinate strings into
 * a map position. The other fields, such as charge info, nation, approval flow and OA flag, are
 * only filled through their setters.
 */
package com.base.app.core.model.entity.hotel;

import com.amap.api.maps.model.LatLng;
import com.base.app.core.model.entity.user.CardTypeEntity;
import com.base.app.core.model.entity.user.IdentityEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.vetting.VettingProcessEntity;
import com.base.app.core.model.manage.setting.AuthBriefEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.params.hotel.HotelOrderParams;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.SPUtil;

import java.util.List;

public class HotelSubmitBean extends BaseOrderSettingEntity {

    /**
     * Source of the coordinates read by getLatLng.
     */
    private HotelInfoBean hotelInfo;                            // hotel info
    private List<IdentityEntity> identityList;

    /**
     * Set once in the constructor from the saved dates; later changes to those saved values do not
     * reach it unless setDays is called.
     */
    private int Days;                                           // 入住天数
    private boolean isInternational;                            // 是否是国际酒店
    private boolean IsNeedVetting;                              // 是否需要审批 true需要，false不需要
    /**
     * Filled by setOrderInfo, which writes an empty string rather than null when the order has no
     * custom item.
     */
    private String customItemName;                              // 自定义选中的名称
    private String purpose;                                     // 出差事由
    private String authorizationCode;                           // 授权码
    private String specificRequirements;                        // 特殊要求    

    private HotelChargeInfoEntity ChargeInfo;
    private NationEntity Nation;
    private boolean IsOA;
    private List<VettingProcessEntity> VettingProcessList;
    private List<CardTypeEntity> cardList;
    private AuthBriefEntity authBrief;
    /**
     * Only written through setQuerySource; the constructor leaves it at 0.
     */
    private int querySource;                    // 查询来源
    private HotelInvoiceTagEntity InvoiceTag;                   // 发票抬头配置信息

    /**
     * With a null bookInit, the invoice tag, identity list, card list and superclass settings are
     * all skipped and keep their defaults; hotelInfo and Days are still set.
     */
    public HotelSubmitBean(HotelBookInitEntity bookInit, HotelInfoBean hotelInfo) {
        if (bookInit != null) {
            InvoiceTag = bookInit.getInvoiceTag();
            identityList = bookInit.getIdentityType();
            cardList = bookInit.getCreditCards();
            super.initSetting(bookInit.getSetting(), bookInit);
        }
        this.hotelInfo = hotelInfo;
        // Reads both dates with a default of 0 when nothing is saved; the keys must match the ones
        // used when the dates were saved.
        long checkInDate = SPUtil.get("CheckInDate", (long) 0);
        long checkOutDate = SPUtil.get("CheckOutDate", (long) 0);
        this.Days = DateUtils.differentDays(checkInDate, checkOutDate);
    }

    /**
     * A null orderParams leaves all four fields as they were.
     */
    public void setOrderInfo(HotelOrderParams orderParams) {
        if (orderParams != null) {
            // The custom item is null-checked before its name is read; purpose, authorization code
            // and special requests are copied as-is and may be null.
            customItemName = orderParams.getCustomItem() != null ? orderParams.getCustomItem().getName() : "";
            purpose = orderParams.getPurpose();
            authorizationCode = orderParams.getAuthorizationCode();
            specificRequirements = orderParams.getSpecificRequirements();
        }
    }

    /**
     * Returns null when hotelInfo is missing or either coordinate string is empty, so callers must
     * check before using the result. Otherwise both strings are parsed with StrUtil.strToDouble;
     * for example latitude "31.23" and longitude "121.47" give LatLng(31.23, 121.47).
     */
    public LatLng getLatLng() {
        if (hotelInfo != null
                && StrUtil.isNotEmpty(hotelInfo.getLatitude())
                && StrUtil.isNotEmpty(hotelInfo.getLongitude())) {
            return new LatLng(StrUtil.strToDouble(hotelInfo.getLatitude()),
                    StrUtil.strToDouble(hotelInfo.getLongitude()));
        }
        return null;
    }

    public HotelInfoBean getHotelInfo() {
        return hotelInfo;
    }

    public void setHotelInfo(HotelInfoBean hotelInfo) {
        this.hotelInfo = hotelInfo;
    }

    public String getCustomItemName() {
        return customItemName;
    }

    public void setCustomItemName(String customItemName) {
        this.customItemName = customItemName;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public HotelChargeInfoEntity getChargeInfo() {
        return ChargeInfo;
    }

    public void setChargeInfo(HotelChargeInfoEntity chargeInfo) {
        ChargeInfo = chargeInfo;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        return VettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        VettingProcessList = vettingProcessList;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int days) {
        Days = days;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    public boolean isNeedVetting() {
        return IsNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public boolean isOA() {
        return IsOA;
    }

    public void setOA(boolean OA) {
        IsOA = OA;
    }

    public String getSpecificRequirements() {
        return specificRequirements;
    }

    public void setSpecificRequirements(String specificRequirements) {
        this.specificRequirements = specificRequirements;
    }

    public List<IdentityEntity> getIdentityList() {
        return identityList;
    }

    public void setIdentityList(List<IdentityEntity> identityList) {
        this.identityList = identityList;
    }

    public List<CardTypeEntity> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardTypeEntity> cardList) {
        this.cardList = cardList;
    }

    public AuthBriefEntity getAuthBrief() {
        return authBrief;
    }

    public void setAuthBrief(AuthBriefEntity authBrief) {
        this.authBrief = authBrief;
    }

    public int getQuerySource() {
        return querySource;
    }

    public void setQuerySource(int querySource) {
        this.querySource = querySource;
    }

    public HotelInvoiceTagEntity getInvoiceTag() {
        return InvoiceTag;
    }

    public void setInvoiceTag(HotelInvoiceTagEntity invoiceTag) {
        InvoiceTag = invoiceTag;
    }

}
