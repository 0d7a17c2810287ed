/*
 * Holds two lists of FlightSearchLimitsEntity, one marked private and one general, whose getters
 * never return null: each creates and stores an empty list the first time it finds none.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightQueryInit {
    private List<FlightSearchLimitsEntity> PrivateFlightSearchLimits;
    private List<FlightSearchLimitsEntity> FlightSearchLimits;

    public List<FlightSearchLimitsEntity> getPrivateFlightSearchLimits() {
        // Storing the new list in the field means items added to the returned list are kept; a
        // null passed to the setter is replaced on the next read.
        if (PrivateFlightSearchLimits == null) {
            PrivateFlightSearchLimits = new ArrayList<FlightSearchLimitsEntity>();
        }
        return PrivateFlightSearchLimits;
    }

    public void setPrivateFlightSearchLimits(List<FlightSearchLimitsEntity> privateFlightSearchLimits) {
        PrivateFlightSearchLimits = privateFlightSearchLimits;
    }

    public List<FlightSearchLimitsEntity> getFlightSearchLimits() {
        if (FlightSearchLimits == null) {
            FlightSearchLimits = new ArrayList<FlightSearchLimitsEntity>();
        }
        return FlightSearchLimits;
    }

    public void setFlightSearchLimits(List<FlightSearchLimitsEntity> flightSearchLimits) {
        FlightSearchLimits = flightSearchLimits;
    }
}
