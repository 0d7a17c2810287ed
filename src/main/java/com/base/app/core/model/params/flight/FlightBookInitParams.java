/*
 * Builds the request that starts a booking. The constructor collects a SelectedBaseFlightParams
 * for each query segment that already has a selected flight. Two setters later turn traveler lists
 * into the two passenger forms the request carries. setCheckPassengers and setPassengers each
 * rebuild their list from scratch, so a second call replaces the first result, and each list stays
 * null until its setter runs. AuthorizationCode is set only through its setter.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.flight.InsuranceProductEntity;
import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 预订流程初始化
 */

public class FlightBookInitParams {
    private String AuthorizationCode;
    private int TravelType;
    private int SegmentType;
    private List<SelectedBaseFlightParams> SelectedFlights;
    private boolean IsChangeOrder;
    private List<CheckTravelerParams> CheckPassengers;
    private List<FlightPassengerEntity> SelectedPassengers;

    public FlightBookInitParams(int mTravelType, QueryFlightBean mFlightQuery) {
        // A null query gives SegmentType 0 and an empty SelectedFlights list.
        SegmentType = mFlightQuery != null ? mFlightQuery.getSegmentType() : 0;
        SelectedFlights = new ArrayList<>();
        if (mFlightQuery != null) {
            for (QueryFlightSegmentBean segmentItem : mFlightQuery.getQuerySegmentList()) {
                // Segments with no selected flight are skipped, so the list can be shorter than
                // the segment list; order follows the segments. Example: three segments with the
                // middle one not chosen give two entries.
                if (segmentItem.getSelectedFlight() != null)
                    SelectedFlights.add(new SelectedBaseFlightParams(segmentItem.getSelectedFlight()));
            }
        }
        TravelType = mTravelType;
        // IsChangeOrder starts false whatever the input; only setChangeOrder can turn it on.
        IsChangeOrder = false;
    }

    /**
     * Takes TravelerEntity objects and wraps each one in CheckTravelerParams, in input order. Null
     * or empty input leaves an empty list, not null.
     */
    public void setCheckPassengers(List<TravelerEntity> selTravelerList) {
        CheckPassengers = new ArrayList<>();
        if (selTravelerList != null && selTravelerList.size() > 0) {
            for (TravelerEntity traveler : selTravelerList) {
                CheckPassengers.add(new CheckTravelerParams(traveler));
            }
        }
    }

    /**
     * Each traveler becomes a FlightPassengerEntity built with the fixed first argument 1 and the
     * same insurance list, segment type and departure date. A null traveler list gives an empty
     * list.
     */
    public void setPassengers(List<TravelerEntity> travelers, List<InsuranceProductEntity> insurances, int segType, String departDate) {
        SelectedPassengers = new ArrayList<>();
        if (travelers != null) {
            for (TravelerEntity item : travelers) {
                SelectedPassengers.add(new FlightPassengerEntity(1, item, insurances, segType, departDate));
            }
        }
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public List<SelectedBaseFlightParams> getSelectedFlights() {
        return SelectedFlights;
    }

    public void setSelectedFlights(List<SelectedBaseFlightParams> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public List<CheckTravelerParams> getCheckPassengers() {
        return CheckPassengers;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public List<FlightPassengerEntity> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public void setSelectedPassengers(List<FlightPassengerEntity> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }
}
