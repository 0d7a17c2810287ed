/*
 * Response wrapper holding the flights that make up a connecting itinerary. The list is returned
 * exactly as set and may be null.
 */
package com.base.app.core.model.entity.flight;

import java.io.Serializable;
import java.util.List;

public class ConnectingFlightResult implements Serializable {
    private List<FlightInfoEntity> ConnectingFlights;//换乘情况

    public List<FlightInfoEntity> getConnectingFlights() {
        return ConnectingFlights;
    }

    public void setConnectingFlights(List<FlightInfoEntity> connectingFlights) {
        ConnectingFlights = connectingFlights;
    }
}
