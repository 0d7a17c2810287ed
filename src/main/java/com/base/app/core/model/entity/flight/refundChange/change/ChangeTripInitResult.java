/*
 * Carries the result of starting a trip change: the order trip segments offered for change, and a
 * flag saying whether the private change option is displayed. It only stores and returns these two
 * values.
 */
package com.base.app.core.model.entity.flight.refundChange.change;

import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity;

import java.util.List;

public class ChangeTripInitResult {
    private List<OrderTripItemEntity> ChangeSegmentItems;

    private boolean IsDisplayPrivateChange;

    public List<OrderTripItemEntity> getChangeSegmentItems() {
        return ChangeSegmentItems;
    }

    public void setChangeSegmentItems(List<OrderTripItemEntity> changeSegmentItems) {
        ChangeSegmentItems = changeSegmentItems;
    }

    public boolean isDisplayPrivateChange() {
        return IsDisplayPrivateChange;
    }

    public void setDisplayPrivateChange(boolean displayPrivateChange) {
        IsDisplayPrivateChange = displayPrivateChange;
    }
}
