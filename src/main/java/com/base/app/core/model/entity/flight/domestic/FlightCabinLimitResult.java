/*
 * Wraps the cabin-type option list returned by a lookup; FlightCabinLimitEntity.updateData copies
 * it into its general lists.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.List;

public class FlightCabinLimitResult {
    private List<FlightSearchLimitsEntity> FlightSearchLimits;

    public List<FlightSearchLimitsEntity> getFlightSearchLimits() {
        return FlightSearchLimits;
    }

    public void setFlightSearchLimits(List<FlightSearchLimitsEntity> flightSearchLimits) {
        FlightSearchLimits = flightSearchLimits;
    }
}
