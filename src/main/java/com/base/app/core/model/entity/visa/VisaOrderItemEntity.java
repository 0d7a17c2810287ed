/*
 * Represents one row of a visa order list, with accessors plus derived views of it. getOAOrderItem
 * maps the row into an ApplyBookOrderBean for approval forms. getShowPrice and getTags read
 * OrderType and TravelType to choose the amount and labels to show, while isCancel and isRefund
 * test the status and type codes. An OrderType of 2 drives both the refund tag and the switch to
 * the refund price.
 */
package com.base.app.core.model.entity.visa;

import com.base.app.core.R;
import com.base.app.core.model.entity.apply.ApplyBookOrderBean;
import com.base.app.core.model.inf.OAOrderItemInterface;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.ResourceHelper;

public class VisaOrderItemEntity implements OAOrderItemInterface {

    /** 旅行类型；1：因私 */
    private int TravelType;
    /** 订单Id */
    private String OrderId;
    /** 订单号 */
    private String OrderNo;
    /** 订单类型；2：退款单 */
    private int OrderType;
    /** 订单状态；4：已取消 */
    private int OrderStatus;
    /** 订单状态文本描述 */
    private String OrderStatusDesc;
    /** 出行人信息 */
    private List<VisaPassengerEntity> Traveler;
    /** 签证名称 */
    private String ProductName;
    /** 出行日期 */
    private String TravelDate;
    /** 价格 */
    private double SalePrice;
    /** 退款金额 */
    private double RefundPrice;

    /**
     * 转换成oa审批单据类
     */
    @Override
    public ApplyBookOrderBean getOAOrderItem() {
        // Only the id, number, sale price, product name and formatted travel date are copied. The
        // bean's total is always SalePrice, even for refund rows where getShowPrice would show
        // RefundPrice.
        ApplyBookOrderBean cruiseOrderItem = new ApplyBookOrderBean();
        cruiseOrderItem.setOrderID(OrderId);
        cruiseOrderItem.setOrderNumber(OrderNo);
        cruiseOrderItem.setTotalPrice(SalePrice);
        cruiseOrderItem.setName(ProductName);
        // TravelDate goes through DateHelper.formatDateString with the pattern MM-dd HH:mm, so the
        // description shows only month, day, hour and minute.
        cruiseOrderItem.setDesc(DateHelper.formatDateString(TravelDate, "MM-dd HH:mm"));
        return cruiseOrderItem;
    }

    public String getOrderId() {
        return OrderId;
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

    public int getOrderType() {
        return OrderType;
    }

    public String getProductName() {
        return ProductName;
    }

    public double getRefundPrice() {
        return RefundPrice;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    /**
     * A refund row (type 2) shows RefundPrice and every other type shows SalePrice. For example, a
     * type 2 row with a sale price of 500 and a refund of 120 shows 120.
     */
    public double getShowPrice() {
        return getOrderType() == 2 ? getRefundPrice() : getSalePrice();
    }

    /**
     * 获取标签集合
     */
    public List<String> getTags(boolean isHideBookUserInfo) {
        // Tags are added in a fixed order, personal before refund, and the list is empty when
        // neither condition holds.
        List<String> tags = new ArrayList<>();
        // The personal tag needs both visible booker info and TravelType 1, so hiding booker info
        // suppresses it even for private travel.
        if (!isHideBookUserInfo && getTravelType() == 1) {
            tags.add(ResourceHelper.getResString(R.string.Personal));
        }
        // The refund tag does not depend on isHideBookUserInfo. For example, with
        // isHideBookUserInfo true, TravelType 1 and OrderType 2, the only tag is RefundOrder.
        if (isRefund()) {
            tags.add(ResourceHelper.getResString(R.string.RefundOrder));
        }
        return tags;
    }

    public String getTravelDate() {
        return TravelDate;
    }

    public int getTravelType() {
        return TravelType;
    }

    public List<VisaPassengerEntity> getTraveler() {
        return Traveler;
    }

    /**
     * Compares against status code 4, the cancelled value named in the OrderStatus field comment.
     */
    public boolean isCancel() {
        return getOrderStatus() == 4;
    }

    public boolean isRefund() {
        return getOrderType() == 2;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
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

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setRefundPrice(double refundPrice) {
        RefundPrice = refundPrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public void setTravelDate(String travelDate) {
        TravelDate = travelDate;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setTraveler(List<VisaPassengerEntity> traveler) {
        Traveler = traveler;
    }
}
