package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * Written from its callers: the order handed to the pay screen under the "payModel" extra.
 * fromType names the order kind (6 flight, 7/12 international flight, 8/13 hotel), isRoundTrip
 * whether the flight order has a return or several segments.
 */
public class PayBean implements Serializable {
    private int fromType;
    private boolean isRoundTrip;
    private String orderID;
    private String orderNo;
    private String hotelName;
    private double totalMoney;

    public PayBean(int fromType) {
        this.fromType = fromType;
    }

    public PayBean(int fromType, boolean isRoundTrip) {
        this.fromType = fromType;
        this.isRoundTrip = isRoundTrip;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
