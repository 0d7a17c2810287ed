/*
 * Wraps a page of international flight orders with their TotalCount; getOrders stores and returns
 * a new empty list when Orders is null, so it never returns null.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightOrderListResult {

    private int TotalCount;
    private List<IntlFlightOrderItemEntity> Orders;

    public List<IntlFlightOrderItemEntity> getOrders() {
        if(this.Orders == null){
            this.Orders = new ArrayList<>();
        }
        return Orders;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setOrders(List<IntlFlightOrderItemEntity> orders) {
        Orders = orders;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
