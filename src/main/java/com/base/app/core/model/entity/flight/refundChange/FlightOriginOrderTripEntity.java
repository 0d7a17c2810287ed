/*
 * Carries an original order's ID, number, trip items and refund/change rule result, with
 * route-shape helpers over the trip items. The departure and arrival city names of each
 * FlightOriginOrderTripItemEntity drive getRouteType and isBackTrip through the same two-item
 * mirror test, and getSegments swaps a null list for a stored empty one.
 */
package com.base.app.core.model.entity.flight.refundChange;

import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class FlightOriginOrderTripEntity {
	private String OrderId;
	private String OrderNo;
	private List<FlightOriginOrderTripItemEntity> Segments;
	private FlightCabinRuleResult CabinRuleInfo;//退改签规则信息

	public FlightCabinRuleResult getCabinRuleInfo() {
		return CabinRuleInfo;
	}

	public String getOrderId() {
		return OrderId;
	}

	public String getOrderNo() {
		return OrderNo;
	}

	// 1: round trip, 2: multi-segment, 0: single segment
	public int getRouteType() {
		// Round trip only for exactly two items mirrored on city names: item one's departure
		// equals item two's arrival and the reverse, so A→B, B→A gives 1.
		if (Segments != null && Segments.size() == 2) {
			String firstDepart = Segments.get(0).getDepartCityName();
			String firstArrival = Segments.get(0).getArrivalCityName();
			String secondDepart = Segments.get(1).getDepartCityName();
			String secondArrival = Segments.get(1).getArrivalCityName();
			if (StringUtils.equalsNullSafe(firstDepart, secondArrival) && StringUtils.equalsNullSafe(firstArrival, secondDepart)) {
				return 1;
			}
		}
		// Any other list of two or more items counts as multi-segment, e.g. A→B, B→C, C→D returns
		// 2; a null, empty or one-item list gives 0.
		if (Segments != null && Segments.size() > 1) {
			return 2;
		}
		return 0;
	}

	public List<FlightOriginOrderTripItemEntity> getSegments() {
		// Creates and keeps an empty list, so later additions through the returned reference stay
		// on this object.
		if (Segments == null) {
			Segments = new ArrayList<>();
		}
		return Segments;
	}

	public boolean isBackTrip() {
		// Repeats the round-trip branch of getRouteType, so this is true exactly when that method
		// returns 1.
		if (Segments != null && Segments.size() == 2) {
			String firstDepart = Segments.get(0).getDepartCityName();
			String firstArrival = Segments.get(0).getArrivalCityName();
			String secondDepart = Segments.get(1).getDepartCityName();
			String secondArrival = Segments.get(1).getArrivalCityName();
			if (StringUtils.equalsNullSafe(firstDepart, secondArrival) && StringUtils.equalsNullSafe(firstArrival, secondDepart)) {
				return true;
			}
		}
		return false;
	}

	public void setCabinRuleInfo(FlightCabinRuleResult cabinRuleInfo) {
		CabinRuleInfo = cabinRuleInfo;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public void setSegments(List<FlightOriginOrderTripItemEntity> segments) {
		Segments = segments;
	}
}
