/*
 * Gathers the request for the cabin list of one chosen flight: the flight's search key, number and
 * child or infant flags, the cabin filter picked in the flight filter, the trip type,
 * authorization code, change-order flag and the passengers to check. The constructor fills these
 * from the query bean, the chosen flight and the cached filter; the route codes, dates, sort, list
 * type and last selected flight are left for setters.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.FlightFilterBean;
import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;
import com.base.app.core.model.params.flight.SelectedFilterParams;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryCabinParams {
    private String ArrivalCode;
    private String BackDepartDate;
    private SelectedFilterParams CabinFilter;//舱位筛选
    private String DepartCode;
    private String DepartDate;
    private String FlightNo;
    private boolean IsCarryChild;
    private boolean IsCarryInfant;
    private boolean IsChangeOrder;
    private SelectedBaseFlightParams LastSelectedFlight;
    private int SearchCabinListType;
    private String SearchKey;
    private List<CheckTravelerParams> SelectedPassengers;
    private int Sort;
    private int TravelType;
    private String AuthorizationCode;

    /**
     * Each of the three arguments may be null; its fields are then skipped and keep their defaults
     * of null, false or 0.
     */
    public FlightQueryCabinParams(QueryFlightBean querySegment, FlightInfoEntity selectedFlight, FlightFilterBean cacheFlightFilter) {
        if (selectedFlight != null) {
            this.SearchKey = selectedFlight.getSearchKey();
            this.FlightNo = selectedFlight.getFlightNo();
            this.IsCarryChild = selectedFlight.isCarryChild();
            this.IsCarryInfant = selectedFlight.isCarryInfant();
        }

        //航班筛选条件
        if (cacheFlightFilter != null && cacheFlightFilter.getFilterList() != null) {
            for (FilterEntity filterEntity : cacheFlightFilter.getFilterList()) {
                //舱位筛选类型
                if (filterEntity.getFilterType() == 6) {
                    CabinFilter = new SelectedFilterParams(filterEntity);
                }
            }
        }

        if (querySegment != null) {
            // IsChangeOrder mirrors isChange even when change info is missing, so the flag can be
            // true while the passengers come from the travelers.
            IsChangeOrder = querySegment.isChange();
            TravelType = querySegment.getTravelType();
            AuthorizationCode = querySegment.getOaAuthCode();

            List<TravelerEntity> travelerEntities = querySegment.getBeforeTravelers();
            // Set to an empty list before the branch so the non-change path can append; when
            // querySegment is null the constructor never gets here and SelectedPassengers stays
            // null.
            SelectedPassengers = new ArrayList<>();
            // The change path needs both the change flag and non-null change info; a change order
            // without change info falls through to building passengers from the travelers. The
            // change path puts the change info's list in place of the empty one, so whatever that
            // getter returns, including null, becomes SelectedPassengers.
            if (querySegment.isChange() && querySegment.getQueryChangeInfo() != null) {
                //改签下从改签信息取乘机人
                SelectedPassengers = querySegment.getQueryChangeInfo().getCheckPsgList();
            } else {
                // Each traveler yields one CheckTravelerParams in traveler order; with no
                // travelers the list stays empty rather than null.
                if (travelerEntities != null && travelerEntities.size() > 0) {
                    for (TravelerEntity selectedTraveler : travelerEntities) {
                        CheckTravelerParams passengerParams = new CheckTravelerParams(selectedTraveler);
                        SelectedPassengers.add(passengerParams);
                    }
                }
            }
        }
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public String getBackDepartDate() {
        return BackDepartDate;
    }

    public SelectedFilterParams getCabinFilter() {
        return CabinFilter;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public SelectedBaseFlightParams getLastSelectedFlight() {
        return LastSelectedFlight;
    }

    public int getSearchCabinListType() {
        return SearchCabinListType;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public List<CheckTravelerParams> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public int getSort() {
        return Sort;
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

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setBackDepartDate(String backDepartDate) {
        BackDepartDate = backDepartDate;
    }

    public void setCabinFilter(SelectedFilterParams cabinFilter) {
        CabinFilter = cabinFilter;
    }

    public void setCarryChild(boolean carryChild) {
        IsCarryChild = carryChild;
    }

    public void setCarryInfant(boolean carryInfant) {
        IsCarryInfant = carryInfant;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setLastSelectedFlight(SelectedBaseFlightParams lastSelectedFlight) {
        LastSelectedFlight = lastSelectedFlight;
    }

    public void setSearchCabinListType(int searchCabinListType) {
        SearchCabinListType = searchCabinListType;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setSelectedPassengers(List<CheckTravelerParams> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

}
