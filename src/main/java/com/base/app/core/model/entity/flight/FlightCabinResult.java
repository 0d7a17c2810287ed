/*
 * Holds a cabin query response: a same-cabin flag, a recommended flight with its title, and cabins
 * grouped by category. initQueryCode copies the depart and arrival codes, search key,
 * authorization code, and child and infant flags from the flight the user picked onto the
 * recommended flight. A follow-up query made with the recommended flight then carries the same
 * search context.
 */
package com.base.app.core.model.entity.flight;

import java.util.List;

public class FlightCabinResult {
    private boolean IsSameCabinResult;
    private String RecommendFlightTitle;
    private FlightInfoEntity RecommendFlightInfo;
    private List<FlightCabinGroup> CabinCategorys;

    /**
     * Changes RecommendFlightInfo in place and does nothing if either object is null, so it must
     * run after the recommended flight has been set.
     */
    public void initQueryCode(FlightInfoEntity selectedFlight) {
        if (selectedFlight != null && RecommendFlightInfo != null) {
            RecommendFlightInfo.setDepartCode(selectedFlight.getDepartCode());
            RecommendFlightInfo.setArrivalCode(selectedFlight.getArrivalCode());
            RecommendFlightInfo.setSearchKey(selectedFlight.getSearchKey());
            RecommendFlightInfo.setAuthorizationCode(selectedFlight.getAuthorizationCode());
            RecommendFlightInfo.setChildren(selectedFlight.isChildren());
            RecommendFlightInfo.setBaby(selectedFlight.isBaby());
        }
    }

    public String getRecommendFlightTitle() {
        return RecommendFlightTitle;
    }

    public void setRecommendFlightTitle(String recommendFlightTitle) {
        RecommendFlightTitle = recommendFlightTitle;
    }

    public FlightInfoEntity getRecommendFlightInfo() {
        return RecommendFlightInfo;
    }

    public void setRecommendFlightInfo(FlightInfoEntity recommendFlightInfo) {
        RecommendFlightInfo = recommendFlightInfo;
    }

    public List<FlightCabinGroup> getCabinCategorys() {
        return CabinCategorys;
    }

    public void setCabinCategorys(List<FlightCabinGroup> cabinCategorys) {
        CabinCategorys = cabinCategorys;
    }

    public boolean isSameCabinResult() {
        return IsSameCabinResult;
    }

    public void setSameCabinResult(boolean sameCabinResult) {
        IsSameCabinResult = sameCabinResult;
    }
}
