/*
 * Extends the base segment with a list of international legs, so a trip item in
 * FlightOriginOrderTripEntity carries its inherited city fields plus its legs; the list is stored
 * as given and may be null.
 */
package com.base.app.core.model.entity.flight.refundChange;

import com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderLegEntity;

import java.util.List;

public class FlightOriginOrderTripItemEntity extends FlightBaseSegmentEntity {
	private List<IntlFlightOrderLegEntity> Legs;

	public List<IntlFlightOrderLegEntity> getLegs() {
		return Legs;
	}
	public void setLegs(List<IntlFlightOrderLegEntity> legs) {
		Legs = legs;
	}
}
