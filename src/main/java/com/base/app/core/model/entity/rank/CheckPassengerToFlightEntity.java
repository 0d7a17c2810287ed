/*
 * Holds a selected flight and its passenger list together, with plain getters and setters and no
 * checks; both stay null until set.
 */
package com.base.app.core.model.entity.rank;

import com.base.app.core.model.params.flight.SelectedBaseFlightParams;

import java.util.List;

public class CheckPassengerToFlightEntity {

    private SelectedBaseFlightParams SelectedFlight;
    /**
     * The list is stored and returned as given, not copied.
     */
    private List<RankPassengerEntity> Passengers;

    public SelectedBaseFlightParams getSelectedFlight() {
        return SelectedFlight;
    }

    public void setSelectedFlight(SelectedBaseFlightParams selectedFlight) {
        SelectedFlight = selectedFlight;
    }

    public List<RankPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<RankPassengerEntity> passengers) {
        Passengers = passengers;
    }

}
