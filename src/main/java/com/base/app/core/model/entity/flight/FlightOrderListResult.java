/*
 * Holds one flight order list response: the orders and a total count. getOrders stores and returns
 * an empty list in place of null, so callers can iterate without a null check.
 */
package com.base.app.core.model.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderListResult {
    private List<FlightOrderItemEntity> Orders;
    private int TotalCount;

    public List<FlightOrderItemEntity> getOrders() {
        if(Orders==null)
            Orders=new ArrayList<>();

        return Orders;
    }

    public void setOrders(List<FlightOrderItemEntity> orders) {
        Orders = orders;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
