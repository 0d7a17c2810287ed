/*
 * Wraps a list of hotel orders together with a separate total count.
 */
package com.base.app.core.model.entity.hotel;

import java.util.ArrayList;
import java.util.List;

/**
 * class: HotelOrderListResult <br>
 * description: 酒店订单列表，返回结果
 *
 */
public class HotelOrderListResult {
    private List<HotelOrderItemEntity> Orders;
    private int TotalCount;

    /**
     * Replaces a null list with an empty one and keeps it, so later calls return that same list
     * and callers can iterate it without a null check.
     */
    public List<HotelOrderItemEntity> getOrders() {
        if (Orders == null) {
            Orders = new ArrayList<>();
        }
        return Orders;
    }

    public void setOrders(List<HotelOrderItemEntity> orders) {
        Orders = orders;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
