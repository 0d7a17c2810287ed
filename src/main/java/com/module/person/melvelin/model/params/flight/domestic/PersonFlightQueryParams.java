/*
 * Request parameters for a flight search, built from the overall search bean plus one segment. The
 * segment goes to the FlightQueryBaseParams constructor, while this class copies trip type, cabin
 * class, route type, child and infant flags and the passenger list from the search bean. It also
 * reads the last search key from SettingsStore and starts paging at page 1 with 20 items per page.
 * Round-trip type, return date, outbound arrival date and last selected flight come only through
 * setters.
 */
package com.module.person.melvelin.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;
import com.base.app.core.model.params.flight.domestic.FlightQueryBaseParams;
import com.lib.app.core.tool.SettingsStore;
import com.module.person.melvelin.model.params.PersonCheckPsgParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票
 */
public class PersonFlightQueryParams extends FlightQueryBaseParams {

    /**
     * Set from SettingsStore in the constructor, replaceable through setLastSearchKey.
     */
    private String LastSearchKey;

    /**
     * Stays 0 unless setRoundTripType is called.
     */
    private int RoundTripType;

    private String FlightClass;

    private String BackDepartDate;//如果往返程，则为返程日期

    private String GoSelectedFlightArrivalDate;

    private SelectedBaseFlightParams LastSelectedFlight;

    private int SegmentType;

    private int TravelType;

    private boolean IsCarryChild;

    private boolean IsCarryInfant;

    private List<PersonCheckPsgParams> Passengers;

    private int PageIndex;
    private int PageSize;

    /**
     * A null search bean skips all copied fields and leaves Passengers null, but the last search
     * key and paging values are still set.
     */
    public PersonFlightQueryParams(QueryFlightBean queryFlightBean, QueryFlightSegmentBean segmentBean) {
        super(segmentBean);

        if (queryFlightBean != null) {

            TravelType = queryFlightBean.getTravelType();
            // FlightClass takes the cabin type and SegmentType the route type, under different
            // names than on the bean.
            FlightClass = queryFlightBean.getCabinType();
            SegmentType = queryFlightBean.getRouteType();
            IsCarryChild = queryFlightBean.isChildren();
            IsCarryInfant = queryFlightBean.isBaby();


            List<TravelerEntity> travelerEntitys = queryFlightBean.getBeforeTravelers();

            // Created before either branch, so Passengers is never null when the search bean is
            // present, only possibly empty.
            Passengers = new ArrayList<>();

            // Change-order passengers are used only when the change info and its passenger list
            // are both present; otherwise the earlier travelers are copied. Example: isChange true
            // with an empty passenger list yields an empty Passengers list, not the travelers.
            if ((queryFlightBean.isChange()) &&
                    (queryFlightBean.getQueryChangeInfo() != null) &&
                    (queryFlightBean.getQueryChangeInfo().getPsgList() != null)) {

                for (RefundChangePsgEntity item : queryFlightBean.getQueryChangeInfo().getPsgList()) {
                    PersonCheckPsgParams params = new PersonCheckPsgParams();
                    // Only ID and Name are filled for change passengers.
                    params.setID(item.getPassengerId());
                    params.setName(item.getName());
                    Passengers.add(params);
                }

            } else {
                if (travelerEntitys != null && travelerEntitys.size() > 0) {

                    for (TravelerEntity travelerEntity : travelerEntitys) {
                        PersonCheckPsgParams params = new PersonCheckPsgParams(travelerEntity);
                        Passengers.add(params);
                    }
                }
            }
        }
        // Read on every construction, falling back to the default passed here when nothing is
        // stored.
        LastSearchKey = SettingsStore.get("LastSearchKeyKey1", "");
        // Paging starts at page index 1, not 0, with 20 results per page; setPageIndex and
        // setPageSize change these for later pages.
        PageSize = 20;
        PageIndex = 1;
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

    public List<PersonCheckPsgParams> getPassengers() {
        return Passengers;
    }

    public int getRoundTripType() {
        return RoundTripType;
    }

    public int getSegmentType() {
        return SegmentType;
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

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setPassengers(List<PersonCheckPsgParams> passengers) {
        Passengers = passengers;
    }

    public void setRoundTripType(int roundTripType) {
        RoundTripType = roundTripType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
