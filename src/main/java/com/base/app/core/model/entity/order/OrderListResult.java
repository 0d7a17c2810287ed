/*
 * Holds one order-list response: the total count, the OrderItemEntity rows and the train
 * passengers that need identity verification. The fields are capitalized, unlike the rest of the
 * model, and plain getters and setters expose them. Either list stays null until it is set.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity;

import java.util.List;

public class OrderListResult {
    private int TotalCount;
    private List<OrderItemEntity> Orders;
    private List<TrainIdentityVerifyPsgInfoEntity> IdentityVerifyPassengers;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<OrderItemEntity> getOrders() {
        return Orders;
    }

    public void setOrders(List<OrderItemEntity> orders) {
        Orders = orders;
    }

    public List<TrainIdentityVerifyPsgInfoEntity> getIdentityVerifyPassengers() {
        return IdentityVerifyPassengers;
    }

    public void setIdentityVerifyPassengers(List<TrainIdentityVerifyPsgInfoEntity> identityVerifyPassengers) {
        IdentityVerifyPassengers = identityVerifyPassengers;
    }

}
