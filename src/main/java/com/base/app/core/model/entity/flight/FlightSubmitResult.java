/*
 * Holds the reply to a flight order submission: a search key, an inner message and a list of
 * cabins to reselect.
 */
package com.base.app.core.model.entity.flight;

import java.util.List;

public class FlightSubmitResult {
    private String SearchKey;
    private String InnerMessage;
    private List<FlightReSelectCabinEntity> ReSelectCabins;

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public String getInnerMessage() {
        return InnerMessage;
    }

    public void setInnerMessage(String innerMessage) {
        InnerMessage = innerMessage;
    }

    public List<FlightReSelectCabinEntity> getReSelectCabins() {
        // Returned as stored, so it is null when the reply carried no list.
        return ReSelectCabins;
    }

    public void setReSelectCabins(List<FlightReSelectCabinEntity> reSelectCabins) {
        ReSelectCabins = reSelectCabins;
    }
}
