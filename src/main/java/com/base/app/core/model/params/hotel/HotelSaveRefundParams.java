/*
 * Holds the data for saving a hotel refund: the order ID, room count, stay dates, reason, total
 * refund amount and the IDs of the order's linked people. There is only the default constructor,
 * so each field is null or 0 until its setter is called. Nothing here checks the values against
 * each other.
 */
package com.base.app.core.model.params.hotel;

import java.util.List;

/**
 * Description: 保存 退订 参数类
 * <p>
 */
public class HotelSaveRefundParams {

    /**
     * 原始订单ID
     */
    private String OriginOrderID;

    /**
     * 房间数量
     */
    private int RoomAmount;

    /**
     * 入住日期
     */
    private String CheckInDate;

    /**
     * 离开日期
     */
    private String CheckOutDate;

    /**
     * 退订原因
     */
    private String RefundReason;

    /**
     * 总退款金额
     */
    private double TotalRefundPrice;

    /**
     * 订单关联人ID集合
     */
    private List<String> OrderPernsonIDs;


    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    public List<String> getOrderPernsonIDs() {
        return OrderPernsonIDs;
    }

    /**
     * The list reference is stored as given, so a caller that later changes that list also changes
     * what this object holds.
     */
    public void setOrderPernsonIDs(List<String> orderPernsonIDs) {
        OrderPernsonIDs = orderPernsonIDs;
    }

    public double getTotalRefundPrice() {
        return TotalRefundPrice;
    }

    public void setTotalRefundPrice(double totalRefundPrice) {
        TotalRefundPrice = totalRefundPrice;
    }
}
