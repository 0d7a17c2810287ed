/*
 * Result of the train order list query: the order entries, a total count and the passengers
 * returned for identity verification. getOrders never returns null because it stores an empty list
 * when none was set, while getIdentityVerifyPassengers returns its field as set, which may be
 * null.
 */
package com.base.app.core.model.entity.train.order;

import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用:国内火车票列表结果
 */
public class ZalraLioListResult {

    private List<TrainIdentityVerifyPsgInfoEntity> IdentityVerifyPassengers;
    private List<ZalraLioItemEntity> Orders;
    /**
     * Held separately from Orders and not derived from the list's size.
     */
    private int TotalCount;

    public List<TrainIdentityVerifyPsgInfoEntity> getIdentityVerifyPassengers() {
        return IdentityVerifyPassengers;
    }

    public List<ZalraLioItemEntity> getOrders() {
        // The empty list is kept in the field, so items added to it through the returned reference
        // stay in this result.
        if (Orders == null) Orders = new ArrayList<>();
        return Orders;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setIdentityVerifyPassengers(List<TrainIdentityVerifyPsgInfoEntity> identityVerifyPassengers) {
        IdentityVerifyPassengers = identityVerifyPassengers;
    }

    public void setOrders(List<ZalraLioItemEntity> orders) {
        Orders = orders;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
