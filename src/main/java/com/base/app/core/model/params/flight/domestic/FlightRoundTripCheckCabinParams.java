/*
 * Pairs the chosen outbound and return flights as SelectedBaseFlightParams for a round-trip cabin
 * check request.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;

public class FlightRoundTripCheckCabinParams {

    private SelectedBaseFlightParams GoSelectedFlight;
    private SelectedBaseFlightParams BackSelectedFlight;

    /**
     * Both sides are wrapped with new, even when a bean is null, so both fields hold objects after
     * construction. What a null bean turns into is decided by SelectedBaseFlightParams.
     */
    public FlightRoundTripCheckCabinParams(SelectedFlightBean GoSelectedFlight, SelectedFlightBean BackSelectedFlight) {
        this.GoSelectedFlight = new SelectedBaseFlightParams(GoSelectedFlight);
        this.BackSelectedFlight = new SelectedBaseFlightParams(BackSelectedFlight);
    }

    public SelectedBaseFlightParams getBackSelectedFlight() {
        return BackSelectedFlight;
    }

    public SelectedBaseFlightParams getGoSelectedFlight() {
        return GoSelectedFlight;
    }

    public void setBackSelectedFlight(SelectedBaseFlightParams backSelectedFlight) {
        BackSelectedFlight = backSelectedFlight;
    }

    public void setGoSelectedFlight(SelectedBaseFlightParams goSelectedFlight) {
        GoSelectedFlight = goSelectedFlight;
    }
}
