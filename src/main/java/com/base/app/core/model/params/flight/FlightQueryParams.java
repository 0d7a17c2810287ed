/*
 * Builds the request for a domestic one-way flight search from a query segment, which is handed to
 * the base class. When the object is made, it also reads values from the SPUtil key-value store:
 * the last search key, the cabin class, the travel type and the previously saved traveler list.
 * The constructor turns that traveler list into CheckTravelerParams, so SelectedPassengers is a
 * non-null list right after construction. Everything else is plain getters and setters, with
 * paging starting at page 1 and 20 rows per page until changed.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：国内机票查询参数
 */
public class FlightQueryParams extends FlightQueryBaseParams {

    /**
     * 上次所选的航段
     */
    private SelectedBaseFlightParams LastSelectedFlight;
    /**
     * 是否携带儿童
     */
    private boolean IsCarryChild;
    /**
     * 是否携带婴儿
     */
    private boolean IsCarryInfant;
    /**
     * 上次的关键字
     */
    private String LastSearchKey = SPUtil.get("LastSearchKey", "");
    /**
     * Field initializers like this one run after super(querySegment) returns and before the
     * constructor body. So CabinType, LastSearchKey and the travel type are read fresh for every
     * new instance, and LastSearchKey and FlightClass fall back to an empty string.
     */
    private String FlightClass = SPUtil.get("CabinType", "");

    /**
     * 往返类型
     */
    private int RoundTripType;
    /**
     * 往程航班到达日期
     */
    private String GoSelectedFlightArrivalDate;
    /**
     * 授权码
     */
    private String AuthorizationCode;
    private int SegmentType;

    /**
     * 返程日期
     */
    private String BackDepartDate;
    /**
     * Paging defaults: the index counts from 1, not 0, with 20 results per page; the setters can
     * change both.
     */
    private int PageSize = 20;
    private int PageIndex = 1;
    private List<CheckTravelerParams> SelectedPassengers;

    private int TravelType = SPUtil.getTravelType();

    public FlightQueryParams(QueryFlightSegmentBean querySegment) {
        super(querySegment);
        // The saved list is read under the key BeforeTravelerList with an empty list as fallback;
        // the null check below still covers the case where the stored value comes back null.
        List<TravelerEntity> lists = SPUtil.get("BeforeTravelerList", new ArrayList<TravelerEntity>());

        // Created before the loop so the list is empty, not null, when nothing was saved. Each
        // saved traveler becomes one CheckTravelerParams in the same order, so three saved
        // travelers give three entries.
        SelectedPassengers = new ArrayList<>();
        if (null != lists && lists.size() > 0) {
            for (TravelerEntity model : lists) {
                SelectedPassengers.add(new CheckTravelerParams(model));
            }
        }
    }

    public List<CheckTravelerParams> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public void setSelectedPassengers(List<CheckTravelerParams> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getFlightClass() {
        return FlightClass;
    }

    public void setFlightClass(String flightClass) {
        FlightClass = flightClass;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getGoSelectedFlightArrivalDate() {
        return GoSelectedFlightArrivalDate;
    }

    public void setGoSelectedFlightArrivalDate(String goSelectedFlightArrivalDate) {
        GoSelectedFlightArrivalDate = goSelectedFlightArrivalDate;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public int getRoundTripType() {
        return RoundTripType;
    }

    public void setRoundTripType(int roundTripType) {
        RoundTripType = roundTripType;
    }

    public SelectedBaseFlightParams getLastSelectedFlight() {
        return LastSelectedFlight;
    }

    public void setLastSelectedFlight(SelectedBaseFlightParams lastSelectedFlight) {
        LastSelectedFlight = lastSelectedFlight;
    }

    public String getBackDepartDate() {
        return BackDepartDate;
    }

    public void setBackDepartDate(String backDepartDate) {
        BackDepartDate = backDepartDate;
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

    public String getLastSearchKey() {
        return LastSearchKey;
    }

    public void setLastSearchKey(String lastSearchKey) {
        LastSearchKey = lastSearchKey;
    }
}
