/*
 * Builds rows for online trip selection from a flight order: one OrderTripItemEntity per order
 * segment. Every row shares the order's passenger name and ID lists and gets the same display
 * status string from resources. A null order, or one without segments, leaves the list empty
 * rather than null.
 */
package com.base.app.core.model.entity.flight.refundChange;

import com.base.app.core.R;
import com.base.app.core.model.entity.flight.domestic.FlightOrderDetails;
import com.base.app.core.model.entity.flight.domestic.FlightOrderSegmentEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

public class OnlineTripInitResult {
	private List<OrderTripItemEntity> SegmentItems = new ArrayList<>();

	public OnlineTripInitResult(FlightOrderDetails orderDetails) {
		// The early return keeps the initialised empty list, so getSegmentItems returns null only
		// after setSegmentItems stores null.
		if (orderDetails == null
				|| orderDetails.getSegments() == null
				|| orderDetails.getSegments().size() <= 0) {
			return;
		}
		// Both lists are built once and the same instances go to every item, so changing the
		// contents of one item's list changes it for all items.
		List<String> psgNameList = orderDetails.buildPsgNameList();
		List<String> psgIdList = orderDetails.getPsgNameIdList();
		for (FlightOrderSegmentEntity segmentEntity : orderDetails.getSegments()) {
			OrderTripItemEntity itemEntity = new OrderTripItemEntity(psgNameList, psgIdList, segmentEntity);
			itemEntity.setDisplayStatusName(ResourceHelper.getAppString(R.string.OnlineFlight_1));
			SegmentItems.add(itemEntity);
		}
	}

	public List<OrderTripItemEntity> getSegmentItems() {
		return SegmentItems;
	}

	public void setSegmentItems(List<OrderTripItemEntity> segmentItems) {
		SegmentItems = segmentItems;
	}
}
