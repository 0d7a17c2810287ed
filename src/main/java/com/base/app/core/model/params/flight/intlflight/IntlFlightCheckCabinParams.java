/*
 * Builds the request for checking a chosen cabin on an international flight. The fare ID comes
 * from the selected FareInfoEntity. The travel type, search query, segments and authorization code
 * come from the QueryIntlBean. Passengers come either from the bean's change info or from its
 * earlier travelers, each turned into a CheckTravelerParams. LastSelectedFlight is set only
 * through its setter.
 */
package com.base.app.core.model.params.flight.intlflight;

import com.base.app.core.model.entity.flight.QueryIntlBean;
import com.base.app.core.model.entity.flight.intlFlight.FareInfoEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightCheckCabinParams {
    private int TravelType;

    private IntlQueryBaseParams SearchParams;

    private String SelectedFareInfoID;

    private List<String> SelectedSegmentIDs;

    private String AuthorizationCode;

    private List<CheckTravelerParams> Passengers;

    private LastSelectIntlFlightParams LastSelectedFlight;

    /**
     * SelectedFareInfoID is resolved before the null check on the bean, so it is an empty string
     * whenever no fare is selected, even if the bean is null too.
     */
    public IntlFlightCheckCabinParams(QueryIntlBean queryFlight, FareInfoEntity selectedFareInfo) {
        this.SelectedFareInfoID = selectedFareInfo != null ? selectedFareInfo.getFareInfoID() : "";
        if (queryFlight != null) {
            this.TravelType = queryFlight.getTravelType();

            this.SearchParams = new IntlQueryBaseParams(queryFlight);
            this.SelectedSegmentIDs = queryFlight.getSelectedSegmentIDs();
            this.AuthorizationCode = queryFlight.getOaAuthCode();

            List<TravelerEntity> beforeTravelers = queryFlight.getBeforeTravelers();
            // This empty list is the final result when the bean has no earlier travelers and is
            // not in change mode.
            this.Passengers = new ArrayList<>();

            if (queryFlight.isChange() && queryFlight.getQueryChangeInfo() != null) {//处理改签
                // In change mode the fresh list is replaced by the change info's check list. The
                // early return then skips the traveler loop, so earlier travelers are never added
                // on top of it.
                Passengers = queryFlight.getQueryChangeInfo().getCheckPsgList();
                return;
            }

            if (beforeTravelers != null && beforeTravelers.size() > 0) {
                // Each earlier traveler becomes one CheckTravelerParams in the same order, so
                // three travelers give a list of three.
                for (TravelerEntity entity :
                        beforeTravelers) {
                    CheckTravelerParams flightPassengerEntity = new CheckTravelerParams(entity);
                    this.Passengers.add(flightPassengerEntity);
                }
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public LastSelectIntlFlightParams getLastSelectedFlight() {
        return LastSelectedFlight;
    }

    public List<CheckTravelerParams> getPassengers() {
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

    public void setLastSelectedFlight(LastSelectIntlFlightParams lastSelectedFlight) {
        LastSelectedFlight = lastSelectedFlight;
    }

    public void setPassengers(List<CheckTravelerParams> passengers) {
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
