/*
 * Builds the cabin and fare query for an international flight from a QueryIntlBean. It carries the
 * search, the chosen segment IDs, the OA authorization code and the passengers to be checked.
 * SelectedFareInfoID is not filled by the constructor and stays null unless setSelectedFareInfoID
 * is called.
 */
package com.base.app.core.model.params.flight.intlflight;

import com.base.app.core.model.entity.flight.QueryIntlBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;

import java.util.ArrayList;
import java.util.List;

public class IntlQueryCabinParams {
    private IntlQueryBaseParams SearchParams;
    private List<String> SelectedSegmentIDs;
    private String SelectedFareInfoID;
    private String AuthorizationCode;
    private List<CheckTravelerParams> Passengers;

    /**
     * With a null bean every field stays null, including Passengers.
     */
    public IntlQueryCabinParams(QueryIntlBean queryFlight) {
        if (null != queryFlight) {
            SearchParams = new IntlQueryBaseParams(queryFlight);
            SelectedSegmentIDs = queryFlight.getSelectedSegmentIDs();
            AuthorizationCode = queryFlight.getOaAuthCode();
            List<TravelerEntity> travelers = queryFlight.getBeforeTravelers();
            // Passengers starts empty. In change mode with change info it is replaced by the
            // change info's check list; otherwise each earlier traveler is wrapped in a
            // CheckTravelerParams, and with no travelers it stays empty.
            Passengers = new ArrayList<>();
            if (queryFlight.isChange() && queryFlight.getQueryChangeInfo() != null) {
                Passengers = queryFlight.getQueryChangeInfo().getCheckPsgList();
            } else if (travelers != null && travelers.size() > 0) {
                for (TravelerEntity traveler : travelers) {
                    Passengers.add(new CheckTravelerParams(traveler));
                }
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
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

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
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
}
