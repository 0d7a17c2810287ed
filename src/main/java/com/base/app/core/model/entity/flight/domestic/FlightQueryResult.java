/*
 * Holds a flight search result: direct flights, filters, lowest price, sort, tips, carry-child and
 * carry-infant flags, reminder data and a block of connecting flights. The flight and filter lists
 * start non-null, and their getters recreate them if a setter stored null. initQueryCode pushes
 * the route codes, SearchKey and carry flags onto every direct and connecting flight, so it reads
 * them as they are at call time and should run after those fields are set. getConnectingFlightList
 * then turns the connecting flights into a display list that starts with a header marker.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.remind.RemindResult;
import com.base.hs.net.base.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 航班查询结果
 */
public class FlightQueryResult {
    /**
     * Initialised here, and getFlightFilters and getFlights replace a null value with a new empty
     * list, so those getters never return null.
     */
    private List<FilterEntity> FlightFilters = new ArrayList<>();
    private List<FlightInfoEntity> Flights = new ArrayList<>();
    private double LowestPrice;
    private int Sort;
    private FilterEntity DirectFlyFilter;
    private String SearchKey;
    private List<QuickFilterEntity> QuickFilters;
    private TrainSearchInfoEntity TrainSearchInfo;
    private boolean IsSupportIntelligentSort;
    private String EarlyThanLastTripArrivalDateTip;
    private String NoMatchFlightsTip;
    /**
     * Copied onto each direct and connecting flight by initQueryCode; changing them later does not
     * update flights already processed.
     */
    private boolean IsCarryChild;
    private boolean IsCarryInfant;
    private RemindResult remindResult;
    private ConnectingFlightResult ConnectingFlightListData;

    /**
     * Builds a new list on each call. It is left empty when Flights has exactly 20 entries or
     * there are no connecting flights. Otherwise it holds the marker entity followed by every
     * connecting flight, so 12 direct and 3 connecting flights give 4 items.
     */
    public List<FlightInfoEntity> getConnectingFlightList() {
        List<FlightInfoEntity> list = new ArrayList<>();
        // Calls getFlights, so a null Flights is replaced with an empty list here, which counts as
        // size 0 and does not suppress the connecting list.
        if (getFlights().size() != 20) {
            if (ConnectingFlightListData != null && ConnectingFlightListData.getConnectingFlights() != null && ConnectingFlightListData.getConnectingFlights().size() > 0) {
                list.add(new FlightInfoEntity(-1)); // -1 头部标识
                list.addAll(ConnectingFlightListData.getConnectingFlights());
            }
        }
        return list;
    }

    public ConnectingFlightResult getConnectingFlightListData() {
        return ConnectingFlightListData;
    }

    public FilterEntity getDirectFlyFilter() {
        return DirectFlyFilter;
    }

    public String getEarlyThanLastTripArrivalDateTip() {
        return EarlyThanLastTripArrivalDateTip;
    }

    public List<FilterEntity> getFlightFilters() {
        if (FlightFilters == null) {
            FlightFilters = new ArrayList<>();
        }
        return FlightFilters;
    }

    public List<FlightInfoEntity> getFlights() {
        if (Flights == null) {
            Flights = new ArrayList<>();
        }
        return Flights;
    }

    public double getLowestPrice() {
        return LowestPrice;
    }

    public String getNoMatchFlightsTip() {
        return NoMatchFlightsTip;
    }

    public List<QuickFilterEntity> getQuickFilters() {
        return QuickFilters;
    }

    public RemindResult getRemindResult() {
        return remindResult;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public int getSort() {
        return Sort;
    }

    public TrainSearchInfoEntity getTrainSearchInfo() {
        return TrainSearchInfo;
    }


    /**
     * A null segmentBean leaves both route codes as empty strings instead of failing. Code 1 is
     * used as the departure code and code 2 as the arrival code, and Flights is recreated if null
     * so the loop below always has a list to walk.
     */
    public void initQueryCode(QueryFlightSegmentBean segmentBean) {
        if (Flights == null) {
            Flights = new ArrayList<>();
        }

        String departCode = "";
        if (segmentBean != null) {
            departCode = segmentBean.getCode(1);
        }
        String arrivalCode = "";
        if (segmentBean != null) {
            arrivalCode = segmentBean.getCode(2);
        }
        // Every direct flight is overwritten with the same codes, key and flags, so values they
        // carried before are replaced.
        for (FlightInfoEntity entity : Flights) {
            entity.setDepartCode(departCode);
            entity.setArrivalCode(arrivalCode);
            entity.setSearchKey(SearchKey);
            entity.setCarryChild(IsCarryChild);
            entity.setCarryInfant(IsCarryInfant);
        }
        // Connecting flights get the same values as direct flights; a missing or empty connecting
        // block is skipped.
        if (ConnectingFlightListData != null && ConnectingFlightListData.getConnectingFlights() != null && ConnectingFlightListData.getConnectingFlights().size() > 0) {
            for (FlightInfoEntity entity : ConnectingFlightListData.getConnectingFlights()) {
                entity.setDepartCode(departCode);
                entity.setArrivalCode(arrivalCode);
                entity.setSearchKey(SearchKey);
                entity.setCarryChild(IsCarryChild);
                entity.setCarryInfant(IsCarryInfant);
            }
        }
    }

    public boolean isCarryChild() {
        return IsCarryChild;
    }

    public boolean isCarryInfant() {
        return IsCarryInfant;
    }

    public boolean isSupportIntelligentSort() {
        return IsSupportIntelligentSort;
    }

    public void setCarryChild(boolean carryChild) {
        IsCarryChild = carryChild;
    }

    public void setCarryInfant(boolean carryInfant) {
        IsCarryInfant = carryInfant;
    }

    public void setConnectingFlightListData(ConnectingFlightResult connectingFlightListData) {
        ConnectingFlightListData = connectingFlightListData;
    }

    public void setDirectFlyFilter(FilterEntity directFlyFilter) {
        DirectFlyFilter = directFlyFilter;
    }

    public void setEarlyThanLastTripArrivalDateTip(String earlyThanLastTripArrivalDateTip) {
        EarlyThanLastTripArrivalDateTip = earlyThanLastTripArrivalDateTip;
    }

    public void setFlightFilters(List<FilterEntity> flightFilters) {
        FlightFilters = flightFilters;
    }

    public void setFlights(List<FlightInfoEntity> flights) {
        Flights = flights;
    }

    public void setLowestPrice(double lowestPrice) {
        LowestPrice = lowestPrice;
    }

    public void setNoMatchFlightsTip(String noMatchFlightsTip) {
        NoMatchFlightsTip = noMatchFlightsTip;
    }

    public void setQuickFilters(List<QuickFilterEntity> quickFilters) {
        QuickFilters = quickFilters;
    }

    /**
     * Takes the response wrapper rather than the result. A null response leaves the current
     * reminder untouched, while a non-null one replaces it with its result data, even when that
     * data is null.
     */
    public void setRemindResult(BaseResp<RemindResult> respRemind) {
        if (respRemind != null) {
            remindResult = respRemind.getResultData();
        }
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setSupportIntelligentSort(boolean supportIntelligentSort) {
        IsSupportIntelligentSort = supportIntelligentSort;
    }

    public void setTrainSearchInfo(TrainSearchInfoEntity trainSearchInfo) {
        TrainSearchInfo = trainSearchInfo;
    }

}
