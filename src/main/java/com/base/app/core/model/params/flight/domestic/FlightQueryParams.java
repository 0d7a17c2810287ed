/*
 * Builds the main flight search request for one segment. It extends the base segment parameters
 * with travel and route type, cabin class, authorization code, child and infant flags and the
 * passengers to search for. Passengers come from the change-order info when the query is a change
 * with that info present; otherwise they come from the travelers listed before the search. It also
 * reads the previous search key from SettingsStore and starts paging at page 1 with 20 results.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;
import com.lib.app.core.tool.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryParams extends FlightQueryBaseParams {

    private boolean IsCarryChild;           //是否携带儿童
    private boolean IsCarryInfant;          //是否携带婴儿
    private String AuthorizationCode;      //授权码
    private String LastSearchKey;           //上一次查询标识码
    private String GoSelectedFlightArrivalDate;    //返程已选中当前航班到达时间
    private int RoundTripType;          //往返程类型
    private int SegmentType;         //行程类型
    private int TravelType;     //出差类型
    private String BackDepartDate;              //如果是往返程，返程的时间
    private String FlightClass;                       //舱等
    private int PageSize;
    private int PageIndex;
    /**
     * Starts as true; only its setter can turn it off.
     */
    private boolean NotFiltByLastTripArrivalDate = true;
    private List<CheckTravelerParams> SelectedPassengers;            //已选中的乘机人
    /**
     * Like RoundTripType, BackDepartDate and GoSelectedFlightArrivalDate, this is not touched by
     * the constructor and is filled only through its setter.
     */
    private SelectedBaseFlightParams LastSelectedFlight;     //上一次选中的航班


    public FlightQueryParams(QueryFlightBean queryFlight, QueryFlightSegmentBean querySegment){
        // Route fields are built by the base class from the same segment before the query fields
        // below are copied.
        super(querySegment);
        // When queryFlight is null, every field in this block keeps its default and
        // SelectedPassengers stays null. When queryFlight is non-null, the list is created first.
        if (queryFlight != null) {
            TravelType = queryFlight.getTravelType();
            FlightClass = queryFlight.getCabinType();
            SegmentType = queryFlight.getRouteType();
            AuthorizationCode = queryFlight.getOaAuthCode();
            IsCarryChild = queryFlight.isChildren();
            IsCarryInfant = queryFlight.isBaby();
            List<TravelerEntity> travelers = queryFlight.getBeforeTravelers();
            // An empty list is created first so the non-change branch can add to it.
            SelectedPassengers = new ArrayList<>();
            // For a change order the list is replaced by the change info's own list object, and
            // the empty list above is discarded. A change query without change info falls through
            // to the travelers branch.
            if (queryFlight.isChange() && queryFlight.getQueryChangeInfo() != null) {
                SelectedPassengers = queryFlight.getQueryChangeInfo().getCheckPsgList();
            } else {
                // Each traveler is wrapped in CheckTravelerParams in order. A null or empty
                // traveler list leaves the passenger list empty but non-null.
                if (travelers != null && travelers.size() > 0) {
                    for (TravelerEntity traveler : travelers) {
                        SelectedPassengers.add(new CheckTravelerParams(traveler));
                    }
                }
            }
        }
        // The previous search key is read from stored settings, and defaults to an empty string
        // when nothing is stored under this key.
        LastSearchKey = SettingsStore.get("LastSearchKeyKey1", "");
        // Paging starts at the first page with 20 results per page; the setters can change both
        // values.
        PageSize = 20;
        PageIndex = 1;

    }



    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public String getBackDepartDate() {
        return BackDepartDate;
    }

    public String getFlightClass() {
        return FlightClass;
    }

    public String getGoSelectedFlightArrivalDate() {
        return GoSelectedFlightArrivalDate;
    }

    public String getLastSearchKey() {
        return LastSearchKey;
    }

    public SelectedBaseFlightParams getLastSelectedFlight() {
        return LastSelectedFlight;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getRoundTripType() {
        return RoundTripType;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public List<CheckTravelerParams> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public int getTravelType() {
        return TravelType;
    }

    public boolean isCarryChild() {
        return IsCarryChild;
    }

    public boolean isCarryInfant() {
        return IsCarryInfant;
    }

    public boolean isNotFiltByLastTripArrivalDate() {
        return NotFiltByLastTripArrivalDate;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setBackDepartDate(String backDepartDate) {
        BackDepartDate = backDepartDate;
    }

    public void setCarryChild(boolean carryChild) {
        IsCarryChild = carryChild;
    }

    public void setCarryInfant(boolean carryInfant) {
        IsCarryInfant = carryInfant;
    }

    public void setFlightClass(String flightClass) {
        FlightClass = flightClass;
    }

    public void setGoSelectedFlightArrivalDate(String goSelectedFlightArrivalDate) {
        GoSelectedFlightArrivalDate = goSelectedFlightArrivalDate;
    }

    public void setLastSearchKey(String lastSearchKey) {
        LastSearchKey = lastSearchKey;
    }

    public void setLastSelectedFlight(SelectedBaseFlightParams lastSelectedFlight) {
        LastSelectedFlight = lastSelectedFlight;
    }

    public void setNotFiltByLastTripArrivalDate(boolean notFiltByLastTripArrivalDate) {
        NotFiltByLastTripArrivalDate = notFiltByLastTripArrivalDate;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setRoundTripType(int roundTripType) {
        RoundTripType = roundTripType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public void setSelectedPassengers(List<CheckTravelerParams> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
