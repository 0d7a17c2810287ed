/*
 * Carries two lists of flight search limits, a general one and a private one, and the getters
 * never hand out null for either.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryInit {

    private List<FlightSearchLimitsEntity> FlightSearchLimits;
    private List<FlightSearchLimitsEntity> PrivateFlightSearchLimits;

    /**
     * Creates an empty list on first read, so callers can add to the returned list and the
     * additions stay in this object.
     */
    public List<FlightSearchLimitsEntity> getFlightSearchLimits() {
        if (FlightSearchLimits == null) {
            FlightSearchLimits = new ArrayList<>();
        }
        return FlightSearchLimits;
    }

    public List<FlightSearchLimitsEntity> getPrivateFlightSearchLimits() {
        if (PrivateFlightSearchLimits == null) {
            PrivateFlightSearchLimits = new ArrayList<>();
        }
        return PrivateFlightSearchLimits;
    }

    /**
     * Passing null is allowed; the next get replaces it with a new empty list.
     */
    public void setFlightSearchLimits(List<FlightSearchLimitsEntity> flightSearchLimits) {
        FlightSearchLimits = flightSearchLimits;
    }

    public void setPrivateFlightSearchLimits(List<FlightSearchLimitsEntity> privateFlightSearchLimits) {
        PrivateFlightSearchLimits = privateFlightSearchLimits;
    }
}
