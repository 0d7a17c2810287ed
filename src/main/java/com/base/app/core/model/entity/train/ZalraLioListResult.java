/*
 * Holds one order-list response: the reported TotalCount and the ZalraLioItemEntity rows. The rows
 * getter stores and returns an empty list in place of null. TotalCount is kept apart from the list
 * and is not derived from its size.
 */
package com.base.app.core.model.entity.train;

import java.util.ArrayList;
import java.util.List;

public class ZalraLioListResult {
    private int TotalCount;
    private List<ZalraLioItemEntity> Orders;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<ZalraLioItemEntity> getOrders() {
        if (Orders == null) {
            Orders = new ArrayList<>();
        }
        return Orders;
    }

    public void setOrders(List<ZalraLioItemEntity> orders) {
        Orders = orders;
    }
}
