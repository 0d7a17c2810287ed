/*
 * Represents one selectable trip row: passenger names and IDs, a display status, an operable flag
 * that starts true, a personal-change flag, and a list of TripItemEntity segments. The constructor
 * seeds that list with exactly one segment wrapped from a FlightOrderSegmentEntity. setSegments
 * can replace the list, and getRouteType, getSegmentId and getSegmentIds read whatever list is
 * current.
 */
package com.base.app.core.model.entity.flight.refundChange;

import com.base.app.core.model.entity.flight.domestic.FlightOrderSegmentEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class OrderTripItemEntity {
	private String DisplayStatusName;
	/**
	 * Starts as true, so a row stays operable until setCanOperate(false) is called.
	 */
	private boolean CanOperate = true;
	private List<String> PsgNames, PsgIds;
	private boolean isPersonalChange;
	private List<TripItemEntity> Segments;

	/**
	 * Keeps the passenger lists by reference rather than copying them. A freshly built item has
	 * one segment, so getRouteType returns 0 until more segments are set.
	 */
	public OrderTripItemEntity(List<String> psgNames, List<String> psgIds, FlightOrderSegmentEntity segment) {
		PsgNames = psgNames;
		PsgIds = psgIds;
		Segments = new ArrayList<>();
		Segments.add(new TripItemEntity(segment));
	}

	public String getDisplayStatusName() {
		return DisplayStatusName;
	}

	public List<String> getPsgIds() {
		return PsgIds;
	}

	public List<String> getPsgNames() {
		return PsgNames;
	}

	// 1: round trip, 2: multi-segment, 0: single segment
	public int getRouteType() {
		// Two segments that mirror each other's departure and arrival city names give 1, e.g. A→B
		// then B→A; otherwise two or more segments give 2.
		if (Segments != null && Segments.size() == 2) {
			String firstDepart = Segments.get(0).getDepartCityName();
			String firstArrival = Segments.get(0).getArrivalCityName();
			String secondDepart = Segments.get(1).getDepartCityName();
			String secondArrival = Segments.get(1).getArrivalCityName();
			if (StringUtils.equalsNullSafe(firstDepart, secondArrival) && StringUtils.equalsNullSafe(firstArrival, secondDepart)) {
				return 1;
			}
		}
		if (Segments != null && Segments.size() > 1) {
			return 2;
		}
		return 0;
	}

	public String getSegmentId() {
		// Returns only the first segment's ID, or the empty string for a null or empty list.
		if (Segments != null && Segments.size() > 0) {
			return Segments.get(0).getId();
		}
		return "";
	}

	public List<String> getSegmentIds() {
		// Collects the IDs in segment order into a new list, keeping duplicates; the list is empty
		// when Segments is null or empty, and callers may modify it without touching the segments.
		List<String> result = new ArrayList<>();
		if (Segments != null && Segments.size() > 0) {
			for (TripItemEntity itemEntity : Segments) {
				result.add(itemEntity.getId());
			}
		}
		return result;
	}

	public List<TripItemEntity> getSegments() {
		return Segments;
	}

	public boolean isCanOperate() {
		return CanOperate;
	}

	public boolean isPersonalChange() {
		return isPersonalChange;
	}

	public void setCanOperate(boolean canOperate) {
		CanOperate = canOperate;
	}

	public void setDisplayStatusName(String displayStatusName) {
		DisplayStatusName = displayStatusName;
	}

	public void setPersonalChange(boolean personalChange) {
		isPersonalChange = personalChange;
	}

	public void setPsgIds(List<String> psgIds) {
		PsgIds = psgIds;
	}

	public void setPsgNames(List<String> psgNames) {
		PsgNames = psgNames;
	}

	public void setSegments(List<TripItemEntity> segments) {
		Segments = segments;
	}
}
