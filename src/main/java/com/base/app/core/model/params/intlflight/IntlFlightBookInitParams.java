/*
 * Builds the request that starts an international flight booking from the chosen search, segments
 * and fare. The constructor copies search data from a QueryIntlBean, and setCheckPassengers then
 * turns the chosen travelers into FlightPassengerEntity objects. The custom item, vetting person,
 * pay type and authorization code are set only through their setters.
 * IntlFlightBookNoUseTicketParams copies this object's fields, so passengers must be set before it
 * is built.
 */
package com.base.app.core.model.params.intlflight;

import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.intlFlight.QueryIntlBean;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightBookInitParams {

    private List<FlightPassengerEntity> Passengers;
    private IntlQueryBaseParams SearchParams;
    private List<String> SelectedSegmentIDs;
    private String SelectedFareInfoID;
    private int TravelType;
    private String AuthorizationCode;
    private BusinessItemEntity CustomItem;
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    private int PayType;

    /**
     * A null intlFlightQuery leaves SearchParams, SelectedFareInfoID and SelectedSegmentIDs null;
     * only TravelType is always set.
     */
    public IntlFlightBookInitParams(int travelType, QueryIntlBean intlFlightQuery) {
        if (intlFlightQuery != null){
            SearchParams = new IntlQueryBaseParams(intlFlightQuery);
            SelectedFareInfoID = intlFlightQuery.getSelectedFareInfoID();
            SelectedSegmentIDs = intlFlightQuery.getSelectedSegmentIDs();
        }
        TravelType = travelType;
    }

    /**
     * Replaces any earlier Passengers list with a new one, so repeated calls do not pile up
     * entries; null or empty input gives an empty list.
     */
    public void setCheckPassengers(List<TravelerEntity> checkTravelerList){
        Passengers = new ArrayList<>();
        if (checkTravelerList != null && checkTravelerList.size() > 0){
            for (TravelerEntity item:checkTravelerList) {
                // Each traveler is converted with an empty list where IntlFlightOrderParams passes
                // insurance packages and 1 where it passes the segment count.
                Passengers.add(new FlightPassengerEntity(6, item, new ArrayList<>(), 1, ""));
            }
        }
    }

    /**
     * Null until setCheckPassengers or setPassengers has been called.
     */
    public List<FlightPassengerEntity> getPassengers() {
        return Passengers;
    }

    /**
     * Takes ready-built passenger entities, unlike setCheckPassengers, which converts travelers.
     */
    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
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

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

}
