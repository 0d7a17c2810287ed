/*
 * Holds one page of international flight order list items together with a total count. The orders
 * getter replaces null with a stored empty list.
 */
package com.base.app.core.model.entity.intlFlight;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际机票订单列表结果
 */
public class IntlFlightOrderListResult {

    private List<IntlFlightOrderItemEntity> Orders;

    /**
     * Set on its own and never checked against the size of Orders.
     */
    private int TotalCount;

    public List<IntlFlightOrderItemEntity> getOrders() {
        if (Orders == null)
            Orders = new ArrayList<>();
        return Orders;
    }

    public void setOrders(List<IntlFlightOrderItemEntity> orders) {
        Orders = orders;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
