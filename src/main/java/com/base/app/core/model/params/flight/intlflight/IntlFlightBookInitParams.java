/*
 * Builds the request body for starting an international flight booking from a QueryIntlBean. The
 * constructor copies the travel type, the selected fare and segments and the authorization code
 * off the bean, and wraps the same bean in a new IntlQueryBaseParams. It also turns each earlier
 * traveler into a FlightPassengerEntity. A null bean leaves every field at its default, and the
 * setters let callers overwrite any field afterwards.
 */
package com.base.app.core.model.params.flight.intlflight;

import com.base.app.core.model.entity.flight.QueryIntlBean;
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightBookInitParams {

    private int TravelType;

    private IntlQueryBaseParams SearchParams;

    private String SelectedFareInfoID;

    private List<String> SelectedSegmentIDs;

    private String AuthorizationCode;

    private List<FlightPassengerEntity> Passengers;

    /**
     * With a null bean the object stays empty: TravelType is 0 and every reference field is null,
     * Passengers included.
     */
    public IntlFlightBookInitParams(QueryIntlBean bookEditingInfo) {
        if (bookEditingInfo != null) {
            this.TravelType = bookEditingInfo.getTravelType();
            this.SearchParams = new IntlQueryBaseParams(bookEditingInfo);
            this.SelectedFareInfoID = bookEditingInfo.getSelectedFareInfoID();
            // The segment list is stored exactly as the bean's getter returns it; no copy is made
            // here.
            this.SelectedSegmentIDs = bookEditingInfo.getSelectedSegmentIDs();
            this.AuthorizationCode = bookEditingInfo.getOaAuthCode();
            // Passengers is created before the traveler check, so a bean without earlier travelers
            // still yields an empty list rather than null.
            Passengers = new ArrayList<>();
            List<TravelerEntity> beforeTravelers = bookEditingInfo.getBeforeTravelers();
            if (beforeTravelers != null && beforeTravelers.size() > 0) {
                // Traveler order is kept: with two earlier travelers, Passengers ends up holding
                // two FlightPassengerEntity objects in the same order.
                for (TravelerEntity entity :
                        beforeTravelers) {
                    FlightPassengerEntity flightPassengerEntity=new FlightPassengerEntity(entity);
                    this.Passengers.add(flightPassengerEntity);
                }
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public List<FlightPassengerEntity> getPassengers() {
        return Passengers;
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

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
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
