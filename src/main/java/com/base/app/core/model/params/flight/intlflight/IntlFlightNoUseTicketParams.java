/*
 * Derives the request for the no-use-ticket check from an existing IntlFlightCheckBookParams. It
 * copies the travel type, search query, selected fare and segments, authorization code and
 * passengers. The passenger list is exposed here under the name CheckPassengers.
 */
package com.base.app.core.model.params.flight.intlflight;

import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity;

import java.util.List;

public class IntlFlightNoUseTicketParams {

    private int TravelType;

    private IntlQueryBaseParams SearchParams;

    private String SelectedFareInfoID;

    private List<String> SelectedSegmentIDs;

    private String AuthorizationCode;

    private List<FlightPassengerEntity> CheckPassengers;

    /**
     * The getters of IntlFlightCheckBookParams return their fields directly, so SearchParams and
     * both lists are the same objects as in the source, and changes made through either object
     * show in both. Passengers and the authorization code arrive here as null unless they were set
     * on the source through its setters. A null source leaves every field at its default.
     */
    public IntlFlightNoUseTicketParams(IntlFlightCheckBookParams checkBookParams) {
        if (checkBookParams != null) {
            this.TravelType = checkBookParams.getTravelType();

            this.SearchParams = checkBookParams.getSearchParams();
            this.SelectedFareInfoID = checkBookParams.getSelectedFareInfoID();
            this.SelectedSegmentIDs = checkBookParams.getSelectedSegmentIDs();
            this.AuthorizationCode = checkBookParams.getAuthorizationCode();
            this.CheckPassengers = checkBookParams.getPassengers();
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public List<FlightPassengerEntity> getCheckPassengers() {
        return CheckPassengers;
    }

    public IntlQueryBaseParams getSearchParams() {
        return SearchParams;
    }

    public String getSelectedFareInfoID() {
        return SelectedFareInfoID;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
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

    public void setSearchParams(IntlQueryBaseParams searchParams) {
        SearchParams = searchParams;
    }

    public void setSelectedFareInfoID(String selectedFareInfoID) {
        SelectedFareInfoID = selectedFareInfoID;
    }

    public void setSelectedSegmentIDs(List<String> selectedSegmentIDs) {
        SelectedSegmentIDs = selectedSegmentIDs;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
