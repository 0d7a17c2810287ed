/*
 * Carries the trip type, segment type, selected flights, authorization code and checked passengers
 * taken from a FlightCheckBookParams, with a getter and setter for each. The constructor is the
 * only place values are pulled from the source; after that they change only through the setters.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;

import java.util.List;

public class FlightNoUseTicketParams {
    private int TravelType;//出行类型
    private int SegmentType;//行程类型
    private List<SelectedBaseFlightParams> SelectedFlights;//已选航班集合
    private String AuthorizationCode;
    private List<FlightPassengerEntity> CheckPassengers;

    /**
     * With a null argument nothing is copied, so both int fields stay 0 and every reference field
     * stays null. The lists are assigned as the source getters return them, and the source's
     * selected passengers become CheckPassengers here.
     */
    public FlightNoUseTicketParams(FlightCheckBookParams paramsData) {
        if (paramsData != null) {
            this.TravelType = paramsData.getTravelType();
            this.SegmentType = paramsData.getSegmentType();
            this.SelectedFlights = paramsData.getSelectedFlights();
            this.AuthorizationCode = paramsData.getAuthorizationCode();
            this.CheckPassengers = paramsData.getSelectedPassengers();
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public List<FlightPassengerEntity> getCheckPassengers() {
        return CheckPassengers;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public List<SelectedBaseFlightParams> getSelectedFlights() {
        return SelectedFlights;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setCheckPassengers(List<FlightPassengerEntity> checkPassengers) {
        CheckPassengers = checkPassengers;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public void setSelectedFlights(List<SelectedBaseFlightParams> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
