/*
 * Holds one international hotel rate plan as plain fields with getters and setters, and adds a few
 * derived views on top. getRateInfo joins breakfast, bed type and window description into one
 * display line, and getCancelRuleDesc reads through the nested cancel rule without failing when it
 * is null. getTags creates and keeps an empty list on first read, so callers can add to it
 * directly. compareTo orders plans by AverageRate alone, so sorting a list of plans puts the
 * lowest average rate first.
 */
package com.base.app.core.model.entity.intlHotel;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity.HotelLabelOldEntity;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordering uses only AverageRate, so two plans with equal average rates compare as 0 even when
 * every other field differs.
 */
public class IntlRatePlanEntity implements Comparable<IntlRatePlanEntity> {

    /**
     * 接口返回总金额
     */
    private double InterfaceTotalAmount;
    /**
     * 接口返回均价
     */
    private double InterfaceAverageRate;
    /**
     * AverageRate is the value compareTo sorts on. InterfaceAverageRate is a separate field and
     * plays no part in ordering.
     */
    private double AverageRate;
    /**
     * 每日房费说明
     */
    private String NightlyRateDesc;
    /**
     * 备注信息
     */
    private String Remarks;
    /**
     * Typed as Object, so the getter hands back whatever was stored and callers must cast it
     * themselves.
     */
    private Object ForbidChannel;
    private String Promotion;
    /**
     * 窗户类型
     */
    private int WindowType;
    private String WindowTypeDescription;//窗户类型描述
    private double TotalAmount;

    /**
     * May stay null until getTags is first called, which replaces null with an empty list held in
     * this field.
     */
    private List<HotelLabelOldEntity> Tags;

    private String ProtocolDescription;
    private int ChildrenAgeLimit;

    /**
     * 可酒店预订系统房型缩略图
     */
    private String SourcePictureUrl;
    /**
     * 可酒店预订系统房型缩略图描述
     */
    private String SourcePictureDescription;
    /**
     * 最大单间可入住小孩数
     */
    private int MaxChildrenAmount;
    /**
     * 最大单间可入住成人数
     */
    private int MaxAdultAmount;
    /**
     * 最大单间可加床数
     */
    private int MaxExtrabedAmount;

    /**
     * 网络信息
     */
    private String Internet;
    /**
     * 房间大小
     */
    private String RoomSize;
    /**
     * 房型英文名
     */
    private String RoomNameEng;
    /**
     * 房型中文名
     */
    private String RoomNameChn;
    /**
     * 房价代码
     */
    private String RateCode;
    /**
     * 确认类型
     */
    private int ConfirmType;
    /**
     * 床型
     */
    private String BedType;
    /**
     * 早餐
     */
    private String BreadFast;
    /**
     * 取消规则
     */
    private IntlHotelCancelRule CancelRule;
    /**
     * 支付类型
     */
    private int PaymentType;
    /**
     * 支付类型描述
     */
    private String PaymentTypeDesc;
    /**
     * 该计划是否在售
     */
    private boolean IsSale;

    private String ConfirmRemake;
    /**
     * 税费说明
     */
    private HotelTaxesEntity HotelTaxes;
    /**
     * 该房型是否需要超标支付
     */
    private boolean IsExceedStandardPay;

    /**
     * Summary line for the plan, built from breakfast and bed type with a space between them,
     * followed by a space and the window type description when one is present.
     */
    public String getRateInfo() {
        String rateinfo = StrUtil.appendTo(BreadFast, " ", BedType);
        // The window part is appended only when its description is non-empty. For example,
        // breakfast "Breakfast", bed "King" and window "Window" give "Breakfast King Window",
        // while an empty window description leaves "Breakfast King".
        if (StrUtil.isNotEmpty(WindowTypeDescription)) {
            rateinfo += " " + WindowTypeDescription;
        }
        return rateinfo;
    }

    /**
     * 取消规则
     */
    public String getCancelRuleDesc() {
        // A missing cancel rule yields an empty string instead of null, so display code can use
        // the result without a null check.
        return CancelRule != null ? CancelRule.getCancelRuleDesc() : "";
    }

    public List<HotelLabelOldEntity> getTags() {
        // The new list is stored back into the field, so items added through the returned list
        // persist. A later setTags(null) brings back this lazy creation on the next read.
        if (Tags == null) {
            Tags = new ArrayList<>();
        }
        return Tags;
    }

    public String getProtocolDescription() {
        return ProtocolDescription;
    }

    public void setProtocolDescription(String protocolDescription) {
        ProtocolDescription = protocolDescription;
    }

    public void setTags(List<HotelLabelOldEntity> tags) {
        Tags = tags;
    }

    public double getInterfaceTotalAmount() {
        return InterfaceTotalAmount;
    }

    public void setInterfaceTotalAmount(double interfaceTotalAmount) {
        InterfaceTotalAmount = interfaceTotalAmount;
    }

    public double getInterfaceAverageRate() {
        return InterfaceAverageRate;
    }

    public void setInterfaceAverageRate(double interfaceAverageRate) {
        InterfaceAverageRate = interfaceAverageRate;
    }

    public double getAverageRate() {
        return AverageRate;
    }

    public void setAverageRate(double averageRate) {
        AverageRate = averageRate;
    }

    public String getNightlyRateDesc() {
        return NightlyRateDesc;
    }

    public void setNightlyRateDesc(String nightlyRateDesc) {
        NightlyRateDesc = nightlyRateDesc;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public Object getForbidChannel() {
        return ForbidChannel;
    }

    public void setForbidChannel(Object forbidChannel) {
        ForbidChannel = forbidChannel;
    }

    public String getPromotion() {
        return Promotion;
    }

    public void setPromotion(String promotion) {
        Promotion = promotion;
    }

    public int getWindowType() {
        return WindowType;
    }

    public void setWindowType(int windowType) {
        WindowType = windowType;
    }

    public String getWindowTypeDescription() {
        return WindowTypeDescription;
    }

    public void setWindowTypeDescription(String windowTypeDescription) {
        WindowTypeDescription = windowTypeDescription;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getChildrenAgeLimit() {
        return ChildrenAgeLimit;
    }

    public void setChildrenAgeLimit(int childrenAgeLimit) {
        ChildrenAgeLimit = childrenAgeLimit;
    }

    public String getSourcePictureUrl() {
        return SourcePictureUrl;
    }

    public void setSourcePictureUrl(String sourcePictureUrl) {
        SourcePictureUrl = sourcePictureUrl;
    }

    public String getSourcePictureDescription() {
        return SourcePictureDescription;
    }

    public void setSourcePictureDescription(String sourcePictureDescription) {
        SourcePictureDescription = sourcePictureDescription;
    }

    public int getMaxChildrenAmount() {
        return MaxChildrenAmount;
    }

    public void setMaxChildrenAmount(int maxChildrenAmount) {
        MaxChildrenAmount = maxChildrenAmount;
    }

    public int getMaxAdultAmount() {
        return MaxAdultAmount;
    }

    public void setMaxAdultAmount(int maxAdultAmount) {
        MaxAdultAmount = maxAdultAmount;
    }

    public int getMaxExtrabedAmount() {
        return MaxExtrabedAmount;
    }

    public void setMaxExtrabedAmount(int maxExtrabedAmount) {
        MaxExtrabedAmount = maxExtrabedAmount;
    }

    public String getInternet() {
        return Internet;
    }

    public void setInternet(String internet) {
        Internet = internet;
    }

    public String getRoomSize() {
        return RoomSize;
    }

    public void setRoomSize(String roomSize) {
        RoomSize = roomSize;
    }

    public String getRoomNameEng() {
        return RoomNameEng;
    }

    public void setRoomNameEng(String roomNameEng) {
        RoomNameEng = roomNameEng;
    }

    public String getRoomNameChn() {
        return RoomNameChn;
    }

    public void setRoomNameChn(String roomNameChn) {
        RoomNameChn = roomNameChn;
    }

    public String getRateCode() {
        return RateCode;
    }

    public void setRateCode(String rateCode) {
        RateCode = rateCode;
    }

    public int getConfirmType() {
        return ConfirmType;
    }

    public void setConfirmType(int confirmType) {
        ConfirmType = confirmType;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }

    public String getBreadFast() {
        return BreadFast;
    }

    public void setBreadFast(String breadFast) {
        BreadFast = breadFast;
    }

    public IntlHotelCancelRule getCancelRule() {
        return CancelRule;
    }

    public void setCancelRule(IntlHotelCancelRule cancelRule) {
        CancelRule = cancelRule;
    }

    @Override
    public int compareTo(IntlRatePlanEntity o) {
        // Double.compare gives a consistent order even for NaN and -0.0. For example, 300.0
        // against 450.5 returns a negative value, so the 300.0 plan sorts first.
        return Double.compare(AverageRate, o.getAverageRate());
    }

    public String getPaymentTypeDesc() {
        return PaymentTypeDesc;
    }

    public void setPaymentTypeDesc(String paymentTypeDesc) {
        PaymentTypeDesc = paymentTypeDesc;
    }

    /**
     * The boolean accessors drop the Is prefix of the field: IsSale is read through isSale and
     * written through setSale.
     */
    public boolean isSale() {
        return IsSale;
    }

    public void setSale(boolean sale) {
        IsSale = sale;
    }

    public String getConfirmRemake() {
        return ConfirmRemake;
    }

    public void setConfirmRemake(String confirmRemake) {
        ConfirmRemake = confirmRemake;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(int paymentType) {
        PaymentType = paymentType;
    }

    /**
     * Reads the flag that marks whether this room type needs payment above the travel standard, as
     * stored; nothing here computes it.
     */
    public boolean isExceedStandardPay() {
        return IsExceedStandardPay;
    }

    public void setExceedStandardPay(boolean exceedStandardPay) {
        IsExceedStandardPay = exceedStandardPay;
    }

    public HotelTaxesEntity getHotelTaxes() {
        // Returned as stored and may be null when no tax details were set.
        return HotelTaxes;
    }

    public void setHotelTaxes(HotelTaxesEntity hotelTaxes) {
        HotelTaxes = hotelTaxes;
    }
}
