/*
 * Holds one bookable rate plan of a room: its price totals and per-night prices, currency,
 * breakfast, bed, window, cancellation, guarantee, payment and confirmation details. Values are
 * set and read through plain accessors, while getRateInfo combines a few of them into one display
 * line. compareTo orders plans by average nightly rate, so sorting a list of plans puts the
 * cheapest average first. The getters for Tags and ImportantNotice create an empty list on first
 * read and never return null, while getNightlyRates returns whatever was stored, null included.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity.HotelLabelOldEntity;
import com.base.app.core.model.entity.hotel.other.HotelImportantNoticeEntity;
import com.base.app.core.R;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 房间的价格计划
 */
public class HotelRoomRatePlanEntity implements Comparable<HotelRoomRatePlanEntity>, Serializable {

    /**
     * Created lazily by getImportantNotice, so it is only null before the first read or after
     * setImportantNotice(null).
     */
    private List<HotelImportantNoticeEntity> ImportantNotice;
    /**
     * First segment of the getRateInfo text; it is kept apart from the BreakFast field, which
     * getRateInfo does not read.
     */
    private String BreakFastDesc;
    private List<HotelLabelOldEntity> Tags;                // 标签
    private String ProtocolDescription;                 // 合同协议
    private String RatePlanId;                          // 价格计划ID
    private String RatePlanName;                        // 价格计划名称
    private boolean Status;
    private String RoomTypeId;                          // 房型编码
    private int CustomerType;
    private int CurrentAlloment;                        // 当前房量
    private int PaymentType;                            // 支付方式
    private boolean IsLastMinuteSale;                   // 是否最后时间销售
    private int MinAmount;                              // 所要预订的房间最小数
    private String StartTime;                           // 有效开始日期
    private String EndTime;                             // 有效结束日期
    private int MinDays;                                // 最少入住天数
    private int MaxDays;                                // 最多入住天数
    /**
     * Stored as given for the whole stay; nothing here checks that it matches the sum of
     * NightlyRates.
     */
    private double TotalRate;                           // 整个入住的总房价
    /**
     * The only field compareTo uses, so it decides where this plan lands when a list of plans is
     * sorted.
     */
    private double AverageRate;                         // 平均房价
    private String CurrencyCode;                        // 货币单位代码
    private String BookingChannels;                     // 销售渠道
    private String NightlyRateDesc;                     // 每晚房价描述
    private String BreakFast;                           // 早餐信息
    private int CancelType;                             // 取消规则类型
    private String CancelRuleDesc;                      // 取消规则描述
    private String ConfirmRemake;                       // 房型确认备注信息

    /**
     * One entry per night; it is not created lazily, so callers must handle null.
     */
    private List<NightlyRatesEntity> NightlyRates;           // 每天的房价信息
    private String PaymentTypeDesc;                          // 付款方式
    private boolean IsNeedGuarantee;                         // 是否需要担保
    private String GuranteeDesc;                             // 担保说明
    private boolean IsExceedStandardPay;
    private String SourcePictureUrl;                         // 房间图片
    private String SourcePictureDescription;                 // 房间/酒店描述
    /**
     * Second segment of the getRateInfo text.
     */
    private String BedType;                                  // 床型
    private String SmokingRuleDescription;                   // 吸烟规则描述
    private int WindowType;                                  // 窗型
    /**
     * getRateInfo only checks whether this is empty; the text itself never appears in its result.
     */
    private String WindowTypeDescription;                    // 窗型描述
    private int ConfirmType;                                 // 订单确认方式
    private String ConfirmTypeDescription;                   // 订单确认方式描述


    /**
     * @param capcity 入住人数
     * @return 早餐描述、床型、可入住人数，以空格分隔
     */
    public String getRateInfo(String capcity) {
        // Joins the breakfast description, bed type and the people-count text, with a space
        // between each; the last piece comes from the PeopleStaying_x resource with capcity filled
        // in, for example capcity "2" fills the placeholder with 2.
        String info = StrUtil.appendTo(BreakFastDesc, " ", BedType, " ",
                ResUtils.getStrX(R.string.PeopleStaying_x, capcity));
        // A non-empty window description adds only a trailing space to the result, not the
        // description.
        if (StrUtil.isNotEmpty(WindowTypeDescription)) {
            info = info + " ";
        }
        return info;
    }

    /**
     * Stores the new empty list in the field, so items a caller adds to the returned list stay on
     * this object and later calls return the same list.
     */
    public List<HotelLabelOldEntity> getTags() {
        if (Tags == null)
            Tags = new ArrayList<>();
        return Tags;
    }

    public String getProtocolDescription() {
        return ProtocolDescription;
    }

    public void setProtocolDescription(String protocolDescription) {
        ProtocolDescription = protocolDescription;
    }

    /**
     * Passing null is allowed; the next getTags call replaces it with a fresh empty list.
     */
    public void setTags(List<HotelLabelOldEntity> tags) {
        Tags = tags;
    }

    public String getRatePlanId() {
        return RatePlanId;
    }

    public void setRatePlanId(String ratePlanId) {
        RatePlanId = ratePlanId;
    }

    public String getRatePlanName() {
        return RatePlanName;
    }

    public void setRatePlanName(String ratePlanName) {
        RatePlanName = ratePlanName;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getRoomTypeId() {
        return RoomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        RoomTypeId = roomTypeId;
    }

    public int getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(int customerType) {
        CustomerType = customerType;
    }

    public int getCurrentAlloment() {
        return CurrentAlloment;
    }

    public void setCurrentAlloment(int currentAlloment) {
        CurrentAlloment = currentAlloment;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(int paymentType) {
        PaymentType = paymentType;
    }

    public boolean isLastMinuteSale() {
        return IsLastMinuteSale;
    }

    public void setLastMinuteSale(boolean lastMinuteSale) {
        IsLastMinuteSale = lastMinuteSale;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getMinAmount() {
        return MinAmount;
    }

    public void setMinAmount(int minAmount) {
        MinAmount = minAmount;
    }

    public int getMinDays() {
        return MinDays;
    }

    public void setMinDays(int minDays) {
        MinDays = minDays;
    }

    public int getMaxDays() {
        return MaxDays;
    }

    public void setMaxDays(int maxDays) {
        MaxDays = maxDays;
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

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public String getBookingChannels() {
        return BookingChannels;
    }

    public void setBookingChannels(String bookingChannels) {
        BookingChannels = bookingChannels;
    }

    public String getNightlyRateDesc() {
        return NightlyRateDesc;
    }

    public void setNightlyRateDesc(String nightlyRateDesc) {
        NightlyRateDesc = nightlyRateDesc;
    }

    public String getBreakFast() {
        return BreakFast;
    }

    public void setBreakFast(String breakFast) {
        BreakFast = breakFast;
    }

    public String getBreakFastDesc() {
        return BreakFastDesc;
    }

    public void setBreakFastDesc(String breakFastDesc) {
        BreakFastDesc = breakFastDesc;
    }

    public int getCancelType() {
        return CancelType;
    }

    public void setCancelType(int cancelType) {
        CancelType = cancelType;
    }

    public String getCancelRuleDesc() {
        return CancelRuleDesc;
    }

    public void setCancelRuleDesc(String cancelRuleDesc) {
        CancelRuleDesc = cancelRuleDesc;
    }

    public String getConfirmRemake() {
        return ConfirmRemake;
    }

    public void setConfirmRemake(String confirmRemake) {
        ConfirmRemake = confirmRemake;
    }

    /**
     * Returns the stored list unchanged and may return null.
     */
    public List<NightlyRatesEntity> getNightlyRates() {
        return NightlyRates;
    }

    public void setNightlyRates(List<NightlyRatesEntity> nightlyRates) {
        NightlyRates = nightlyRates;
    }

    /**
     * Sorts in ascending order by AverageRate through Double.compare. For example, 300.0 against
     * 450.0 gives a negative value, so the 300.0 plan comes first. Equal averages return 0
     * whatever the other fields hold, and a null argument throws when o.getAverageRate() is
     * called.
     */
    @Override
    public int compareTo(HotelRoomRatePlanEntity o) {
        return Double.compare(AverageRate, o.getAverageRate());
    }

    public String getPaymentTypeDesc() {
        return PaymentTypeDesc;
    }

    public void setPaymentTypeDesc(String paymentTypeDesc) {
        PaymentTypeDesc = paymentTypeDesc;
    }

    public boolean isNeedGuarantee() {
        return IsNeedGuarantee;
    }

    public void setNeedGuarantee(boolean needGuarantee) {
        IsNeedGuarantee = needGuarantee;
    }

    public String getGuranteeDesc() {
        return GuranteeDesc;
    }

    public void setGuranteeDesc(String guranteeDesc) {
        GuranteeDesc = guranteeDesc;
    }

    public boolean isExceedStandardPay() {
        return IsExceedStandardPay;
    }

    public void setExceedStandardPay(boolean exceedStandardPay) {
        IsExceedStandardPay = exceedStandardPay;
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

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }

    public String getSmokingRuleDescription() {
        return SmokingRuleDescription;
    }

    public void setSmokingRuleDescription(String smokingRuleDescription) {
        SmokingRuleDescription = smokingRuleDescription;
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

    public int getConfirmType() {
        return ConfirmType;
    }

    public void setConfirmType(int confirmType) {
        ConfirmType = confirmType;
    }

    public String getConfirmTypeDescription() {
        return ConfirmTypeDescription;
    }

    public void setConfirmTypeDescription(String confirmTypeDescription) {
        ConfirmTypeDescription = confirmTypeDescription;
    }

    /**
     * Uses the same lazy creation as getTags, so callers can add notices without a null check.
     */
    public List<HotelImportantNoticeEntity> getImportantNotice() {
        if (ImportantNotice == null) {
            ImportantNotice = new ArrayList<>();
        }
        return ImportantNotice;
    }

    public void setImportantNotice(List<HotelImportantNoticeEntity> importantNotice) {
        ImportantNotice = importantNotice;
    }

}
