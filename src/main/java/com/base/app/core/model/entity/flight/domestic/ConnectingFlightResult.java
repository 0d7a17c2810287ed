/*
 * Wraps the list of flight info entries that make up connecting flights; the list is null until
 * set and is returned as stored.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.io.Serializable;
import java.util.List;

public class ConnectingFlightResult implements Serializable {


    private List<FlightInfoEntity> ConnectingFlights;

    public List<FlightInfoEntity> getConnectingFlights() {
        return ConnectingFlights;
    }

    public void setConnectingFlights(List<FlightInfoEntity> connectingFlights) {
        ConnectingFlights = connectingFlights;
    }

}
