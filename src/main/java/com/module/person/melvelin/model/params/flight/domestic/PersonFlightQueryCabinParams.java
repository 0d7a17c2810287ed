/*
 * Request parameters for a cabin query on one flight, assembled in the constructor from the flight
 * search bean, the chosen flight and the active filters. The flight supplies its search key,
 * number and child/infant flags, the filter list supplies the cabin filter, and the search bean
 * supplies trip type, change-order state and the passenger list. Route codes, dates, sort, list
 * type and last selected flight are left unset and come only through setters.
 */
package com.module.person.melvelin.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.FlightFilterBean;
import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity;
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;
import com.base.app.core.model.params.flight.SelectedFilterParams;
import com.module.person.melvelin.model.params.PersonCheckPsgParams;

import java.util.ArrayList;
import java.util.List;

public class PersonFlightQueryCabinParams {

    private String SearchKey;
    private String FlightNo;
    /**
     * Stays 0 unless setSearchCabinListType is called.
     */
    private int SearchCabinListType;
    private String DepartCode;
    private String ArrivalCode;
    private String DepartDate;
    private String BackDepartDate;
    private int TravelType;
    private boolean IsCarryChild;
    private boolean IsCarryInfant;
    /**
     * Stays 0 unless setSort is called.
     */
    private int Sort;
    private SelectedFilterParams CabinFilter;
    private List<PersonCheckPsgParams> Passengers;
    private boolean IsChangeOrder;
    private SelectedBaseFlightParams LastSelectedFlight;

    /**
     * Each argument may be null; a null argument just leaves its fields at their defaults, and
     * with a null search bean Passengers stays null rather than empty.
     */
    public PersonFlightQueryCabinParams(QueryFlightBean queryFlightBean, FlightInfoEntity infoEntity, FlightFilterBean filterBeen) {
        if (infoEntity != null) {
            SearchKey = infoEntity.getSearchKey();
            FlightNo = infoEntity.getFlightNo();
            IsCarryChild = infoEntity.isCarryChild();
            IsCarryInfant = infoEntity.isCarryInfant();
        }

        // Only filters of type 6 are kept; other types fall through with no effect, and if several
        // have type 6 the loop keeps the last.
        if (filterBeen != null && filterBeen.getFilterList() != null) {
            for (FilterEntity filterEntity : filterBeen.getFilterList()) {

                switch (filterEntity.getFilterType()) {

                    case 6:
                        // The filter entity is wrapped in a new SelectedFilterParams each time a
                        // match is seen.
                        CabinFilter = new SelectedFilterParams(filterEntity);
                        break;
                }
            }
        }

        if (queryFlightBean != null) {
            // IsChangeOrder mirrors the same isChange flag that selects the passenger path below.
            IsChangeOrder = queryFlightBean.isChange();
            TravelType = queryFlightBean.getTravelType();

            //打包搭建Passengers

            List<TravelerEntity> travelerEntitys = queryFlightBean.getBeforeTravelers();

            // Created even when no passengers are found, so a non-null search bean always gives a
            // non-null, possibly empty list.
            Passengers = new ArrayList<>();


            // The change-order path needs both the change info and its passenger list; if either
            // is null the query falls back to the earlier travelers. Example: isChange true with
            // null change info uses getBeforeTravelers.
            if ((queryFlightBean.isChange()) &&
                    (queryFlightBean.getQueryChangeInfo() != null) &&
                    (queryFlightBean.getQueryChangeInfo().getPsgList() != null)) {

                // Change passengers carry only ID and Name; every other field stays null or 0.
                for (RefundChangePsgEntity item : queryFlightBean.getQueryChangeInfo().getPsgList()) {
                    PersonCheckPsgParams params = new PersonCheckPsgParams();
                    params.setID(item.getPassengerId());
                    params.setName(item.getName());
                    Passengers.add(params);
                }

            } else {
                // A null or empty traveler list leaves Passengers empty.
                if (travelerEntitys != null && travelerEntitys.size() > 0) {

                    for (TravelerEntity travelerEntity : travelerEntitys) {
                        // Each traveler becomes a full copy of its fields through the
                        // PersonCheckPsgParams constructor.
                        PersonCheckPsgParams params = new PersonCheckPsgParams(travelerEntity);
                        Passengers.add(params);
                    }
                }
            }
        }
    }

    public String getArrivalCode() {
        return ArrivalCode;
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

    /**
     * Returns the stored list itself; null when the constructor got no search bean.
     */
    public List<PersonCheckPsgParams> getPassengers() {
        return Passengers;
    }

    public int getSearchCabinListType() {
        return SearchCabinListType;
    }

    public String getSearchKey() {
        return SearchKey;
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

    public void setPassengers(List<PersonCheckPsgParams> passengers) {
        Passengers = passengers;
    }

    public void setSearchCabinListType(int searchCabinListType) {
        SearchCabinListType = searchCabinListType;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
