/*
 * Wraps the list of trip segment items returned when a refund is initialised; the list is stored
 * and returned as given and may be null.
 */
package com.base.app.core.model.entity.flight.refundChange.refund;

import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity;

import java.util.List;

public class RefundTripInitResult {

    private List<OrderTripItemEntity> RefundSegmentItems;

    public List<OrderTripItemEntity> getRefundSegmentItems() {
        return RefundSegmentItems;
    }

    public void setRefundSegmentItems(List<OrderTripItemEntity> refundSegmentItems) {
        RefundSegmentItems = refundSegmentItems;
    }
}
