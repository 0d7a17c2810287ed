/*
 * Holds one page of round-trip flight search results with its total count, per-leg filter info, a
 * no-match tip and the child and infant flags. initQueryCode is meant to run once Flights is
 * filled: it stamps every flight with the query's departure and arrival codes, the leg's search
 * key and the child and infant flags. noMoreData compares the page size with the number of flights
 * held to tell when paging should stop.
 */
package com.base.app.core.model.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class FlightRoundTripQueryResult {
    private List<FlightInfoEntity> Flights;
    private int TotalCount;

    private FlightRoundTripFilterInfoEntity GoFlightAddInfo;
    private FlightRoundTripFilterInfoEntity BackFlightAddInfo;

    private String NoMatchFlightsTip;//没有匹配航班时的提示文案

    private boolean IsCarryChild;
    private boolean IsCarryInfant;

    /**
     * from picks the leg: 1 means outbound and any other value means return. A null query leaves
     * empty codes on every flight.
     */
    public void initQueryCode(int from, QueryFlightSegmentBean query){
        if(Flights == null) Flights = new ArrayList<>();

        // 1: departure code, 2: arrival code
        String departCode = query != null ? query.getCode(1) : "";
        String arrivalCode = query != null ? query.getCode(2) : "";
        for (FlightInfoEntity flight : Flights) {
            flight.setDepartCode(departCode);
            flight.setArrivalCode(arrivalCode);

            // When from is 1 only the outbound search key is used; otherwise only the return key.
            // When the chosen info is null, the flight keeps its
            // existing key.
            if(from == 1){
                // The fields are read directly, not through getGoFlightAddInfo or
                // getBackFlightAddInfo, because those getters would create an empty info whose
                // null search key would replace the flight's key.
                if(GoFlightAddInfo != null) flight.setSearchKey(GoFlightAddInfo.getSearchKey());
            }else if(BackFlightAddInfo != null){
                flight.setSearchKey(BackFlightAddInfo.getSearchKey());
            }

            flight.setChildren(IsCarryChild);
            flight.setBaby(IsCarryInfant);
        }
    }

    /**
     * True when fewer flights than pageSize came back; for example, 15 flights with a pageSize of
     * 20 means no more data, while exactly 20 means another page may exist. A pageSize of 0 always
     * gives false.
     */
    public boolean noMoreData(int pageSize){
        if(getFlights().size() < pageSize){
            return true;
        }
        return false;
    }

    public List<FlightInfoEntity> getFlights() {
        if(Flights == null) Flights = new ArrayList<>();
        return Flights;
    }

    public void setFlights(List<FlightInfoEntity> flights) {
        Flights = flights;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public FlightRoundTripFilterInfoEntity getGoFlightAddInfo() {
        // Creates and stores an empty info on first access, so after this call initQueryCode's
        // null check no longer skips this leg.
        if(GoFlightAddInfo == null) GoFlightAddInfo = new FlightRoundTripFilterInfoEntity();
        return GoFlightAddInfo;
    }

    public void setGoFlightAddInfo(FlightRoundTripFilterInfoEntity goFlightAddInfo) {
        GoFlightAddInfo = goFlightAddInfo;
    }

    public FlightRoundTripFilterInfoEntity getBackFlightAddInfo() {
        if(BackFlightAddInfo == null) BackFlightAddInfo = new FlightRoundTripFilterInfoEntity();
        return BackFlightAddInfo;
    }

    public void setBackFlightAddInfo(FlightRoundTripFilterInfoEntity backFlightAddInfo) {
        BackFlightAddInfo = backFlightAddInfo;
    }

    public String getNoMatchFlightsTip() {
        return NoMatchFlightsTip;
    }

    public void setNoMatchFlightsTip(String noMatchFlightsTip) {
        NoMatchFlightsTip = noMatchFlightsTip;
    }

    public boolean isCarryChild() {
        return IsCarryChild;
    }

    public void setCarryChild(boolean carryChild) {
        IsCarryChild = carryChild;
    }

    public boolean isCarryInfant() {
        return IsCarryInfant;
    }

    public void setCarryInfant(boolean carryInfant) {
        IsCarryInfant = carryInfant;
    }
}
