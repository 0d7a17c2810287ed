/*
 * Carries the search query, the chosen segment IDs and the fare ID used to ask for an
 * international flight's cabin rules, all taken from one QueryIntlBean in the constructor.
 */
package com.base.app.core.model.params.flight.intlflight;

import com.base.app.core.model.entity.flight.QueryIntlBean;

import java.util.List;

public class IntlFlightCabinRuleParams {

    private IntlQueryBaseParams SearchParams;

    private List<String> SelectedSegmentIDs;

    private String SelectedFareInfoID;

    /**
     * A null bean leaves all three fields null; otherwise SearchParams is a new
     * IntlQueryBaseParams built from the same bean.
     */
    public IntlFlightCabinRuleParams(QueryIntlBean queryFlight) {
        if (queryFlight!=null){
            this.SearchParams=new IntlQueryBaseParams(queryFlight);
            this.SelectedSegmentIDs=queryFlight.getSelectedSegmentIDs();
            this.SelectedFareInfoID =queryFlight.getSelectedFareInfoID();
        }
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
