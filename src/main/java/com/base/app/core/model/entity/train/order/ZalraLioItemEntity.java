/*
 * One order entry in the train order list, as shown to the user and passed to the approval flow.
 * Several getters turn raw fields into display values: buildPsgNames joins passenger names,
 * getRouteType classifies the routes, getTags builds label strings, and isCancel tests the status.
 * getOAOrderItem maps the order and its routes into an ApplyBookOrderBean with one segment per
 * route. getOrderID, getPageBtnInfo and getRoutes never return null, and the last two store the
 * default they create.
 */
package com.base.app.core.model.entity.train.order;

import com.base.app.core.R;
import com.base.app.core.model.entity.apply.ApplyBookOrderBean;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.inf.OAOrderItemInterface;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * 作用:列表入口
 */
public class ZalraLioItemEntity implements OAOrderItemInterface {

    /**
     * getOrderID returns an empty string in place of null.
     */
    private String OrderID;
    private String OrderNo;//	订单编号
    private String OriginOrderID;//	原订单ID（改签后原订单ID）
    private int OrderStatus;
    private int VettingStatus;//审核状态
    private String OrderStatusDesc;
    private String CreateDate;//	订单创建时间
    private int BookingSource;
    private double TotalPrice;//	订单总金额
    private double ActualPrice;//	已出票金额
    private double UnIssuedPrice;//	未出票金额
    private String SettlementType;//	结算类型
    private int PayStatus;
    private int TravelType;//	差旅类型
    private String BookerName;//	预订人
    /**
     * Kept separately from PsgNames. buildPsgNames reads only PsgNames, not this field.
     */
    private String Names;//	乘客姓名
    private String DisplayStatusName;//订单状态展示名称
    private ButtonInfoEntity PageBtnInfo;//按钮操作权限
    private String PriceDesc;//票面金额描述

    private List<String> PsgNames;
    /**
     * getRoutes, getRouteType and getOAOrderItem all read this list, and getRoutes may replace a
     * null list with an empty one.
     */
    private List<ZalraLioRouteEntity>           Routes;


    /**
     * Copies PsgNames into a new list and joins it with "、". A null or empty PsgNames passes an
     * empty list to StringUtils.joinList.
     */
    public String buildPsgNames() {
        List<String> results = new ArrayList<>();
        if (PsgNames != null && PsgNames.size() > 0) {
            results.addAll(PsgNames);
        }
        return StringUtils.joinList("、", results);
    }

    public double getActualPrice() {
        return ActualPrice;
    }

    public String getBookerName() {
        return BookerName;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public String getNames() {
        return Names;
    }

    @Override
    public ApplyBookOrderBean getOAOrderItem() {
        ApplyBookOrderBean orderBean = new ApplyBookOrderBean();
        orderBean.setOrderID(OrderID);
        orderBean.setOrderNumber(OrderNo);
        orderBean.setTotalPrice(TotalPrice);
        List<ApplyBookOrderBean.OAOrderSegmentEntity>      segmentEntities = new ArrayList<>();
        if(Routes != null && Routes.size() > 0){
            for (ZalraLioRouteEntity zalraLioRouteEntity:Routes){
                ApplyBookOrderBean.OAOrderSegmentEntity segmentEntity = new ApplyBookOrderBean.OAOrderSegmentEntity();
                segmentEntity.setDepartureCity(zalraLioRouteEntity.getDepartStationName());
                segmentEntity.setArrivalCity(zalraLioRouteEntity.getArrivalStationName());
                segmentEntity.setDepartTime(zalraLioRouteEntity.getDepartDate());
                segmentEntities.add(segmentEntity);
            }
        }
        orderBean.setSegments(segmentEntities);
        return orderBean;
    }

    public String getOrderID() {
        return OrderID != null ? OrderID : "";
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        // The default button info is stored, so later calls and any changes the caller makes act
        // on the same object.
        if (PageBtnInfo == null) {
            PageBtnInfo = new ButtonInfoEntity();
        }
        return PageBtnInfo;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public String getPriceDesc() {
        return PriceDesc;
    }

    public List<String> getPsgNames() {
        return PsgNames;
    }

    /**
     * 行程类型  0 单程  1 往返 2 多程
     */
    public int getRouteType() {
        // Type 1 needs exactly two routes, where the first's depart station equals the second's
        // arrival station and the first's arrival equals the second's depart. For example, A→B
        // then B→A gives 1, while A→B then B→C gives 2. Any list longer than one that fails this
        // test gives 2, including three routes. A null list or a single route gives 0.
        int type = 0;
        if(Routes != null && Routes.size() == 2  && StringUtils.equalsNullSafe(Routes.get(0).getDepartStationName(),Routes.get(1).getArrivalStationName())
                && StringUtils.equalsNullSafe(Routes.get(0).getArrivalStationName(),Routes.get(1).getDepartStationName())){
            type = 1 ;
        }else if(Routes != null && Routes.size() > 1 ){
            type = 2 ;
        }
        return type;
    }

    public List<ZalraLioRouteEntity> getRoutes() {
        // The created empty list is stored in the field, so getRouteType and getOAOrderItem see an
        // empty list afterwards.
        if (Routes == null) Routes = new ArrayList<>();
        return Routes;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    /**
     * The Personal tag is added only when isPerson is false and TravelType is 1. The Change tag is
     * added whenever OriginOrderID is not empty. When both apply, Personal comes first.
     */
    public List<String> getTags(boolean isPerson) {
        List<String> strings = new ArrayList<>();
        if (!isPerson) {
            if (TravelType == 1) {
                strings.add(ResourceHelper.getResString(R.string.Personal));
            }

        }
        if (StringUtils.isNotEmpty(OriginOrderID)) {
            strings.add(ResourceHelper.getResString(R.string.Change));
        }
        return strings;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public int getTravelType() {
        return TravelType;
    }

    public double getUnIssuedPrice() {
        return UnIssuedPrice;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public boolean isCancel() {
        // True only for OrderStatus 6 or 7.
        return OrderStatus == 6 || OrderStatus == 7;
    }

    public void setActualPrice(double actualPrice) {
        ActualPrice = actualPrice;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public void setNames(String names) {
        Names = names;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public void setPriceDesc(String priceDesc) {
        PriceDesc = priceDesc;
    }

    public void setPsgNames(List<String> psgNames) {
        PsgNames = psgNames;
    }

    public void setRoutes(List<ZalraLioRouteEntity> routes) {
        Routes = routes;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setUnIssuedPrice(double unIssuedPrice) {
        UnIssuedPrice = unIssuedPrice;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }
}
