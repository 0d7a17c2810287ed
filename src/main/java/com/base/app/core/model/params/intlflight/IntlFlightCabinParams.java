/*
 * Builds the cabin query request from a QueryIntlBean, taking the search parameters and selected
 * segment IDs. SelectedFareInfoID is not read by the constructor and is set only through its
 * setter.
 */
package com.base.app.core.model.params.intlflight;

import com.base.app.core.model.entity.intlFlight.QueryIntlBean;

import java.util.List;

public class IntlFlightCabinParams {

    private IntlQueryBaseParams SearchParams;
    private List<String> SelectedSegmentIDs;
    private String SelectedFareInfoID;

    /**
     * A null query leaves every field null.
     */
    public IntlFlightCabinParams(QueryIntlBean intlFlightQuery) {
        if (intlFlightQuery != null){
            SearchParams = new IntlQueryBaseParams(intlFlightQuery);
            SelectedSegmentIDs = intlFlightQuery.getSelectedSegmentIDs();
        }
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

}
