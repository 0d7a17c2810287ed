/*
 * Packs the outbound and return cabins chosen for a round trip into one request for a cabin check,
 * converting each SelectedFlightBean into SelectedBaseFlightParams.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;

/**
 * Describe：往返校验舱位入参实体
 */
public class FlightRoundTripCheckCabinParams {
    /**
     * 选择的去程舱位信息
     */
    private SelectedBaseFlightParams GoSelectedFlight;
    /**
     * 选择的返程舱位信息
     */
    private SelectedBaseFlightParams BackSelectedFlight;

    /**
     * Both sides are converted here, outbound first; there is no null check, so null handling is
     * left to the SelectedBaseFlightParams constructor.
     */
    public FlightRoundTripCheckCabinParams(SelectedFlightBean goSelectedFlight, SelectedFlightBean backSelectedFlight) {
        GoSelectedFlight = new SelectedBaseFlightParams(goSelectedFlight);
        BackSelectedFlight = new SelectedBaseFlightParams(backSelectedFlight);
    }

    public SelectedBaseFlightParams getGoSelectedFlight() {
        return GoSelectedFlight;
    }

    public void setGoSelectedFlight(SelectedBaseFlightParams goSelectedFlight) {
        GoSelectedFlight = goSelectedFlight;
    }

    public SelectedBaseFlightParams getBackSelectedFlight() {
        return BackSelectedFlight;
    }

    public void setBackSelectedFlight(SelectedBaseFlightParams backSelectedFlight) {
        BackSelectedFlight = backSelectedFlight;
    }
}
