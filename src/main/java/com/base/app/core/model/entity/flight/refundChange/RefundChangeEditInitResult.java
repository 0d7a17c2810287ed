/*
 * Holds the data for editing a refund or change: passengers, a single segment and a segment list.
 * getOriginSegmentIds and getRouteType read only the Segments list. getSegmentList places the
 * single Segment in front of that list in a new list.
 */
package com.base.app.core.model.entity.flight.refundChange;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class RefundChangeEditInitResult {
	private List<RefundChangePsgEntity> Passengers;
	private TripItemEntity Segment;
	private List<TripItemEntity> Segments;

	public List<String> getOriginSegmentIds() {
		// Only the Segments list contributes, so the single Segment's ID is never included; a null
		// or empty list yields an empty result.
		List<String> result = new ArrayList<>();
		if (Segments != null && Segments.size() > 0) {
			for (TripItemEntity itemEntity : Segments) {
				result.add(itemEntity.getId());
			}
		}
		return result;
	}

	public List<RefundChangePsgEntity> getPassengers() {
		return Passengers;
	}

	// 1: round trip, 2: multi-segment, 0: single segment
	public int getRouteType() {
		// Same mirror test as the other trip classes, but based on Segments alone, so the single
		// Segment has no effect: with Segment set and Segments null this returns 0.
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

	public TripItemEntity getSegment() {
		return Segment;
	}

	public List<TripItemEntity> getSegmentList() {
		// Segment, if present, comes first, followed by every Segments entry; e.g. S plus [T1, T2]
		// gives [S, T1, T2], both null give an empty list, and duplicates are kept.
		List<TripItemEntity> result = new ArrayList<>();
		if (Segment != null) {
			result.add(Segment);
		}
		if (Segments != null) {
			result.addAll(Segments);
		}
		return result;
	}

	public List<TripItemEntity> getSegments() {
		return Segments;
	}

	public void setPassengers(List<RefundChangePsgEntity> passengers) {
		Passengers = passengers;
	}

	public void setSegment(TripItemEntity segment) {
		Segment = segment;
	}

	public void setSegments(List<TripItemEntity> segments) {
		Segments = segments;
	}
}
