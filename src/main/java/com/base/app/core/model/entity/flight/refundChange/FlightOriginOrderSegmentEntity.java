/*
 * Holds an original order's ticket ID, order number, domestic segment list and international leg
 * list, and derives the route shape and a time string from them. getRouteType and isBackTrip run
 * the same two-segment city-name test, so a round trip can only be detected with exactly two
 * segments. getSegments replaces a null list with a stored empty one on first read, and getTimeMDE
 * reads only the first leg.
 */
package com.base.app.core.model.entity.flight.refundChange;

import com.base.app.core.model.entity.flight.domestic.FlightOrderSegmentEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderLegEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class FlightOriginOrderSegmentEntity {
	private String ItktID;
	private String OrderNo;
	private List<FlightOrderSegmentEntity> Segments;
	private List<IntlFlightOrderLegEntity> Legs;

	public String getItktID() {
		return ItktID;
	}

	public List<IntlFlightOrderLegEntity> getLegs() {
		return Legs;
	}

	public String getOrderNo() {
		return OrderNo;
	}

	// 1: round trip, 2: multi-segment, 0: single segment
	public int getRouteType() {
		// Round trip needs exactly two segments, where the first departure matches the second
		// arrival and the first arrival matches the second departure under equalsNullSafe; e.g.
		// A→B then B→A returns 1, while A→B then B→C falls through to return 2.
		if (Segments != null && Segments.size() == 2) {
			String firstDepart = Segments.get(0).getDepartCityName();
			String firstArrival = Segments.get(0).getArrivalCityName();
			String secondDepart = Segments.get(1).getDepartCityName();
			String secondArrival = Segments.get(1).getArrivalCityName();
			if (StringUtils.equalsNullSafe(firstDepart, secondArrival) && StringUtils.equalsNullSafe(firstArrival, secondDepart)) {
				return 1;
			}
		}
		// Reached with two non-mirrored segments or with three or more; a null, empty or
		// single-segment list returns 0.
		if (Segments != null && Segments.size() > 1) {
			return 2;
		}
		return 0;
	}

	public List<FlightOrderSegmentEntity> getSegments() {
		// Stores the new empty list in the field, so items added through the returned reference
		// stay on this object.
		if (Segments == null) {
			Segments = new ArrayList<>();
		}
		return Segments;
	}

	public String getTimeMDE(int day) {
		// Delegates to the first leg only; a null or empty Legs list gives the empty string rather
		// than null.
		if (Legs != null && Legs.size() > 0) {
			return Legs.get(0).getTimeMDE(day);
		}
		return "";
	}

	public String getTimeMDEAndFlightTime() {
		return getTimeMDE(1);
	}

	public boolean isBackTrip() {
		// Same mirrored two-segment test as the round-trip branch of getRouteType, so this is true
		// exactly when getRouteType returns 1.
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

	public void setItktID(String itktID) {
		ItktID = itktID;
	}

	public void setLegs(List<IntlFlightOrderLegEntity> legs) {
		Legs = legs;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public void setSegments(List<FlightOrderSegmentEntity> segments) {
		Segments = segments;
	}
}
