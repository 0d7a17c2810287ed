/*
 * Carries one page of hotel orders together with a separately stored total count, and the orders
 * getter never returns null.
 */
package com.base.app.core.model.entity.hotel.order;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderListResult {

    private List<HotelOrderItemEntity> Orders;

    private int TotalCount;

    public List<HotelOrderItemEntity> getOrders() {
        // The empty list is created on first read and stored, so later calls return that same list
        // until setOrders replaces it.
        if (Orders == null){
            this.Orders = new ArrayList<>();
        }
        return Orders;
    }

    public void setOrders(List<HotelOrderItemEntity> Orders) {
        this.Orders = Orders;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }


}
