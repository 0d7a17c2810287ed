/*
 * Holds the flight search limits for business travel and the separate private-travel limits used
 * to set up an international flight query. Both getters create and store an empty list when their
 * field is null, so callers can loop over them without null checks.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 国际机票 查询条件
 */
public class IntlFlightQueryInit {
    private List<FlightSearchLimitsEntity> FlightSearchLimits;//公干限制
    /**
     * Kept apart from FlightSearchLimits and filled independently; neither getter falls back to
     * the other list.
     */
    private List<FlightSearchLimitsEntity> PrivateFlightSearchLimits;

    public List<FlightSearchLimitsEntity> getPrivateFlightSearchLimits() {
        // A null from the data or from the setter becomes a stored empty list the next time it is
        // read.
        if (PrivateFlightSearchLimits == null) {
            PrivateFlightSearchLimits = new ArrayList<>();
        }
        return PrivateFlightSearchLimits;
    }

    public void setPrivateFlightSearchLimits(List<FlightSearchLimitsEntity> privateFlightSearchLimits) {
        PrivateFlightSearchLimits = privateFlightSearchLimits;
    }

    public List<FlightSearchLimitsEntity> getFlightSearchLimits() {
        if (FlightSearchLimits == null) {
            FlightSearchLimits = new ArrayList<>();
        }
        return FlightSearchLimits;
    }

    public void setFlightSearchLimits(List<FlightSearchLimitsEntity> flightSearchLimits) {
        FlightSearchLimits = flightSearchLimits;
    }
}
