/*
 * Carries one page of flight order list results: a total count and the list of order items.
 * getOrders replaces a null list with an empty one stored back, so callers can iterate without a
 * null check.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderListResult {
    private int TotalCount; //总条数
    private List<FlightOrderItemEntity> Orders;//订单信息列表

    public List<FlightOrderItemEntity> getOrders() {
        if(Orders == null) {
            Orders = new ArrayList<>();
        }
        return Orders;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setOrders(List<FlightOrderItemEntity> orders) {
        Orders = orders;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
