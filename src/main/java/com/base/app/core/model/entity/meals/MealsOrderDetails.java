/*
 * Holds the full details of one meal order: identity, status, food lines, receiver and diner
 * records, attachments, payment data with an over-standard part, shop contact data and violation
 * ranking. Apart from plain accessors it derives three things. It passes its own TravelType into
 * the inherited setting setup, formats the creation time for display, and builds the price
 * breakdown from TradeAmount and ServiceFee. The diner list is created on first read, so its
 * getter never returns null, while the other lists are returned as stored.
 */
package com.base.app.core.model.entity.meals;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.order.PayInfoEntity;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.order.PriceGroupEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.rank.OrderTravelRankEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseOrderSettingEntity so that order settings can be set up from this order's own travel
 * type through initSetting.
 */
public class MealsOrderDetails extends BaseOrderSettingEntity {
    private String Id;
    private String OrderNo;
    private int OrderStatus;
    private String OrderStatusDesc;
    /**
     * TotalPrice is stored and exposed but is not part of the breakdown from getPriceGroupsList,
     * which uses TradeAmount and ServiceFee instead.
     */
    private double TotalPrice;
    private String CreateTime;
    private String GoodsName;
    /**
     * Food lines of the order; may be null, since its getter returns it unchanged.
     */
    private List<MealsGoodsEntity> AppFoodDetailRecordList;
    private double TradeAmount;
    private MealsBookInfoEntity AppReceiverRecord;
    /**
     * Diners of the order; getAppDinerRecordList replaces a null value with an empty list.
     */
    private List<MealsPassengerEntity> AppDinerRecordList;
    private List<FileEntity> AttachFiles;
    private String Purpose;
    private String AuthorizationCode;
    private int PayType;
    private String PayTypeDesc;
    private PayInfoEntity PayInfo;
    private String CustomIteName;
    private String ViolationRankReason;
    private int TravelType;
    private String ChannelDesc;
    private ButtonInfoEntity PageBtnInfo;
    private OrderTravelRankEntity OrderDetailViolateRankResult;
    private String ShopAddress;
    private String ShopName;
    private String ShopPhone;
    /**
     * Flag for the over-standard payment case, read through isExceedStandardPay; that case's
     * amount and payment data sit in ExceedStandardPayPrice and ExceedStandardPayInfo.
     */
    private boolean IsExceedStandardPay;
    private double ExceedStandardPayPrice;
    private double CompanyPayPrice;
    private PayInfoEntity ExceedStandardPayInfo;
    private double ServiceFee;

    /**
     * Passes the TravelType held at call time as the third argument to the parent setup.
     * TravelType must therefore be set before this is called, for example by setTravelType or when
     * the object is filled; otherwise the field's default 0 is passed.
     */
    public void initSetting(SettingEntity s, int type) {
        super.initSetting(s, type, TravelType);
    }

    /**
     * Reformats CreateTime through DateUtils into the pattern yyyy-MM-dd HH:mm for display; the
     * stored CreateTime itself is left unchanged.
     */
    public String getBookTimeYMDHM() {
        return DateUtils.convertForStr(CreateTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * Builds a fresh list on every call, holding a single group with an empty title and two rows:
     * the food total, then the service fee, each labelled from string resources. For example,
     * TradeAmount 30.0 and ServiceFee 2.0 give rows (FoodTotalPrice, 30.0) and (ServiceFee, 2.0).
     * A zero service fee still yields its row.
     */
    public List<PriceGroupEntity> getPriceGroupsList() {
        List<PriceGroupEntity> result = new ArrayList<>();
        PriceGroupEntity groupEntity = new PriceGroupEntity("");
        List<PriceDetailsEntity> prices = new ArrayList<>();
        prices.add(new PriceDetailsEntity(ResUtils.getStr(R.string.FoodTotalPrice), TradeAmount));
        prices.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), ServiceFee));
        groupEntity.setChargeList(prices);
        result.add(groupEntity);
        return result;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public List<MealsGoodsEntity> getAppFoodDetailRecordList() {
        return AppFoodDetailRecordList;
    }

    public void setAppFoodDetailRecordList(List<MealsGoodsEntity> appFoodDetailRecordList) {
        AppFoodDetailRecordList = appFoodDetailRecordList;
    }

    public double getTradeAmount() {
        return TradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        TradeAmount = tradeAmount;
    }

    public MealsBookInfoEntity getAppReceiverRecord() {
        return AppReceiverRecord;
    }

    public void setAppReceiverRecord(MealsBookInfoEntity appReceiverRecord) {
        AppReceiverRecord = appReceiverRecord;
    }

    /**
     * Replaces a null list with an empty one and keeps it in the field, so callers never get null
     * and items added through the returned list stay on this order.
     */
    public List<MealsPassengerEntity> getAppDinerRecordList() {
        if (AppDinerRecordList == null) {
            AppDinerRecordList = new ArrayList<>();
        }
        return AppDinerRecordList;
    }

    public void setAppDinerRecordList(List<MealsPassengerEntity> appDinerRecordList) {
        AppDinerRecordList = appDinerRecordList;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPayTypeDesc() {
        return PayTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        PayTypeDesc = payTypeDesc;
    }

    public PayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(PayInfoEntity payInfo) {
        PayInfo = payInfo;
    }

    public String getCustomIteName() {
        return CustomIteName;
    }

    public void setCustomIteName(String customIteName) {
        CustomIteName = customIteName;
    }

    public String getViolationRankReason() {
        return ViolationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        ViolationRankReason = violationRankReason;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getChannelDesc() {
        return ChannelDesc;
    }

    public void setChannelDesc(String channelDesc) {
        ChannelDesc = channelDesc;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public OrderTravelRankEntity getOrderDetailViolateRankResult() {
        return OrderDetailViolateRankResult;
    }

    public void setOrderDetailViolateRankResult(OrderTravelRankEntity orderDetailViolateRankResult) {
        OrderDetailViolateRankResult = orderDetailViolateRankResult;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String shopAddress) {
        ShopAddress = shopAddress;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getShopPhone() {
        return ShopPhone;
    }

    public void setShopPhone(String shopPhone) {
        ShopPhone = shopPhone;
    }

    public boolean isExceedStandardPay() {
        return IsExceedStandardPay;
    }

    public void setExceedStandardPay(boolean exceedStandardPay) {
        IsExceedStandardPay = exceedStandardPay;
    }

    public double getExceedStandardPayPrice() {
        return ExceedStandardPayPrice;
    }

    public void setExceedStandardPayPrice(double exceedStandardPayPrice) {
        ExceedStandardPayPrice = exceedStandardPayPrice;
    }

    public double getCompanyPayPrice() {
        return CompanyPayPrice;
    }

    public void setCompanyPayPrice(double companyPayPrice) {
        CompanyPayPrice = companyPayPrice;
    }

    public PayInfoEntity getExceedStandardPayInfo() {
        return ExceedStandardPayInfo;
    }

    public void setExceedStandardPayInfo(PayInfoEntity exceedStandardPayInfo) {
        ExceedStandardPayInfo = exceedStandardPayInfo;
    }

    public double getServiceFee() {
        return ServiceFee;
    }

    public void setServiceFee(double serviceFee) {
        ServiceFee = serviceFee;
    }

    /**
     * Returned as stored; may be null when no attachments were set.
     */
    public List<FileEntity> getAttachFiles() {
        return AttachFiles;
    }

    public void setAttachFiles(List<FileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }
}
