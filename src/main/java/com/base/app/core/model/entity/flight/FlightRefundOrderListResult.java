/*
 * Wraps a list of refund order items with a total count. getOrders never returns null, because it
 * creates and keeps an empty list when none was set.
 */
package com.base.app.core.model.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class FlightRefundOrderListResult {

    /**
     * Stored as given; this class never derives it from the size of Orders.
     */
    private int TotalCount;
    private List<FlightRefundOrderItemEntity> Orders;

    public List<FlightRefundOrderItemEntity> getOrders() {
        if (Orders == null) {
            Orders = new ArrayList<>();
        }
        return Orders;
    }

    public void setOrders(List<FlightRefundOrderItemEntity> Orders) {
        this.Orders = Orders;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }
}
