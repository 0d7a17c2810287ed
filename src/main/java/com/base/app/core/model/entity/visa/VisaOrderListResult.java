/*
 * Wraps the list of visa order rows; getOrders returns the stored list, which is null if never
 * set.
 */
package com.base.app.core.model.entity.visa;

import java.util.List;

public class VisaOrderListResult {

    private List<VisaOrderItemEntity> Orders;

    public List<VisaOrderItemEntity> getOrders() {
        return Orders;
    }

    public void setOrders(List<VisaOrderItemEntity> orders) {
        Orders = orders;
    }
}
