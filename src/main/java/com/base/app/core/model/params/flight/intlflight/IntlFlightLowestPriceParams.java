/*
 * Holds the lowest-price flight offered for an international booking: the segment IDs and fare ID
 * of the bean's recommended flight, plus the reason given for not choosing it.
 */
package com.base.app.core.model.params.flight.intlflight;

import com.base.app.core.model.entity.flight.QueryIntlBean;
import com.base.app.core.model.entity.flight.intlFlight.IntlLowPriceInfoEntity;

import java.util.List;

public class IntlFlightLowestPriceParams {

    private List<String> SelectedSegmentIDs;

    private String SelectedFareInfoID;

    private String ViolationFloorPriceReason;

    /**
     * Fields stay null when the bean or its recommended flight is null. IntlFlightCheckBookParams
     * already checks the recommended flight before calling this, and the check here repeats that
     * guard for direct use.
     */
    public IntlFlightLowestPriceParams(QueryIntlBean bookEditingInfo) {
        if (bookEditingInfo != null && bookEditingInfo.getRecommendFlight() != null) {
            IntlLowPriceInfoEntity recommendFlight = bookEditingInfo.getRecommendFlight();
            this.SelectedSegmentIDs = recommendFlight.getSelectedSegmentIDs();
            this.SelectedFareInfoID = recommendFlight.getFareInfoID();
            //不使用最低价原因
            this.ViolationFloorPriceReason = bookEditingInfo.getUnChoosedReason();
        }
    }

    public String getSelectedFareInfoID() {
        return SelectedFareInfoID;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
    }

    public String getViolationFloorPriceReason() {
        return ViolationFloorPriceReason;
    }

    public void setSelectedFareInfoID(String selectedFareInfoID) {
        SelectedFareInfoID = selectedFareInfoID;
    }

    public void setSelectedSegmentIDs(List<String> selectedSegmentIDs) {
        SelectedSegmentIDs = selectedSegmentIDs;
    }

    public void setViolationFloorPriceReason(String violationFloorPriceReason) {
        ViolationFloorPriceReason = violationFloorPriceReason;
    }
}
