/*
 * Plain holder pairing a list of selected segment IDs with a fare info ID; both start null and
 * change only through the setters.
 */
package com.base.app.core.model.params.flight.intlflight;

import java.util.List;

public class LastSelectIntlFlightParams {
    private List<String> SelectedSegmentIDs;
    private String SelectedFareInfoID;

    public String getSelectedFareInfoID() {
        return SelectedFareInfoID;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
    }

    public void setSelectedFareInfoID(String selectedFareInfoID) {
        SelectedFareInfoID = selectedFareInfoID;
    }

    public void setSelectedSegmentIDs(List<String> selectedSegmentIDs) {
        SelectedSegmentIDs = selectedSegmentIDs;
    }
}
