/*
 * Collects the data for checking an international flight booking before it is placed. The
 * constructor reads a QueryIntlBean for the travel type, search query and selected fare and
 * segments. It adds change data when the bean is in change mode, and a lowest-price block when the
 * bean holds a recommended flight. Passengers, AuthorizationCode, the two vetting person fields,
 * CustomItem and the conflict flag are never set by the constructor and get values only through
 * their setters. IntlFlightNoUseTicketParams later copies part of a finished instance.
 */
package com.base.app.core.model.params.flight.intlflight;

import com.base.app.core.model.entity.flight.QueryIntlBean;
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;

import java.util.List;

public class IntlFlightCheckBookParams {

    private int TravelType;

    private IntlQueryBaseParams SearchParams;

    private String SelectedFareInfoID;

    private List<String> SelectedSegmentIDs;

    private String AuthorizationCode;

    private List<FlightPassengerEntity> Passengers;

    private boolean IsReturnItineraryConflictInfo;

    /**
     * Stays null unless the bean has a recommended flight when the constructor runs.
     */
    private IntlFlightLowestPriceParams LowestPriceFlight;

    /**
     * Left at 0 when the bean is not in change mode or carries no change info.
     */
    private int ChangeType;

    private List<IntlFlightChangeSegmentIdInfoParams> ChangeSegmentIdInfos;

    private String AppointVettingPersonID;

    private String AppointVettingPersonName;

    private BusinessItemEntity CustomItem;

    public IntlFlightCheckBookParams(QueryIntlBean bookEditingInfo) {
        // With a null bean every field keeps its default: 0 for the int fields, false for the flag
        // and null for the rest.
        if (bookEditingInfo != null) {
            this.TravelType = bookEditingInfo.getTravelType();
            this.SearchParams = new IntlQueryBaseParams(bookEditingInfo);
            this.SelectedFareInfoID = bookEditingInfo.getSelectedFareInfoID();
            // SelectedSegmentIDs must be set before the change block below, because
            // buildChangeSegmentIdInfos receives this field; moving this line after it would pass
            // null instead.
            this.SelectedSegmentIDs = bookEditingInfo.getSelectedSegmentIDs();
            // Both conditions are needed, since the change info is dereferenced twice inside the
            // block and change mode alone does not guarantee it exists.
            if (bookEditingInfo.isChange() && bookEditingInfo.getQueryChangeInfo() != null) {
                this.ChangeType = bookEditingInfo.getQueryChangeInfo().getChangeType();
                this.ChangeSegmentIdInfos = bookEditingInfo.getQueryChangeInfo().buildChangeSegmentIdInfos(this.SelectedSegmentIDs);
            }
            // The lowest-price block is built from the whole bean rather than just the recommended
            // flight, so it can also pick up the reason for not choosing that flight.
            if (bookEditingInfo.getRecommendFlight() != null) {
                this.LowestPriceFlight = new IntlFlightLowestPriceParams(bookEditingInfo);
            }
        }
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public List<IntlFlightChangeSegmentIdInfoParams> getChangeSegmentIdInfos() {
        return ChangeSegmentIdInfos;
    }

    public int getChangeType() {
        return ChangeType;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public IntlFlightLowestPriceParams getLowestPriceFlight() {
        return LowestPriceFlight;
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

    public boolean isReturnItineraryConflictInfo() {
        return IsReturnItineraryConflictInfo;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setChangeSegmentIdInfos(List<IntlFlightChangeSegmentIdInfoParams> changeSegmentIdInfos) {
        ChangeSegmentIdInfos = changeSegmentIdInfos;
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public void setLowestPriceFlight(IntlFlightLowestPriceParams lowestPriceFlight) {
        LowestPriceFlight = lowestPriceFlight;
    }

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public void setReturnItineraryConflictInfo(boolean returnItineraryConflictInfo) {
        IsReturnItineraryConflictInfo = returnItineraryConflictInfo;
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
