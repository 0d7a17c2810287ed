/*
 * Builds a request from an existing IntlFlightBookInitParams, taking its search parameters,
 * selected segments, fare, travel type and passengers. It holds the same objects that the init
 * params return, and it adds no logic of its own beyond getters and setters.
 */
package com.base.app.core.model.params.intlflight;

import com.base.app.core.model.entity.flight.FlightPassengerEntity;

import java.util.List;

public class IntlFlightBookNoUseTicketParams {

    private IntlQueryBaseParams SearchParams;
    private List<String> SelectedSegmentIDs;
    private String SelectedFareInfoID;
    private int TravelType;
    private List<FlightPassengerEntity> CheckPassengers;

    /**
     * bookInitParams must not be null; each field is read straight from its getters.
     */
    public IntlFlightBookNoUseTicketParams(IntlFlightBookInitParams bookInitParams){
        SearchParams = bookInitParams.getSearchParams();
        SelectedSegmentIDs = bookInitParams.getSelectedSegmentIDs();
        SelectedFareInfoID = bookInitParams.getSelectedFareInfoID();
        TravelType = bookInitParams.getTravelType();
        // The init params' Passengers become CheckPassengers here, so this stays null unless
        // setCheckPassengers or setPassengers was called on the init params first.
        CheckPassengers = bookInitParams.getPassengers();
    }

    public IntlQueryBaseParams getSearchParams() {
        return SearchParams;
    }

    public void setSearchParams(IntlQueryBaseParams searchParams) {
        SearchParams = searchParams;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
    }

    public void setSelectedSegmentIDs(List<String> selectedSegmentIDs) {
        SelectedSegmentIDs = selectedSegmentIDs;
    }

    public String getSelectedFareInfoID() {
        return SelectedFareInfoID;
    }

    public void setSelectedFareInfoID(String selectedFareInfoID) {
        SelectedFareInfoID = selectedFareInfoID;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public List<FlightPassengerEntity> getCheckPassengers() {
        return CheckPassengers;
    }

    public void setCheckPassengers(List<FlightPassengerEntity> checkPassengers) {
        CheckPassengers = checkPassengers;
    }

}
