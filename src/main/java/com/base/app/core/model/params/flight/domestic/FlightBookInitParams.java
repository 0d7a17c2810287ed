/*
 * Builds the booking-init request from a domestic flight query. Each query segment that has a
 * selected flight adds one SelectedBaseFlightParams, in segment order. The OA authorization code,
 * travel type and segment type are copied, and the query's earlier chosen travelers become
 * CheckTravelerParams.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;

import java.util.ArrayList;
import java.util.List;

public class FlightBookInitParams {
    /**
     * 乘机人（预订）
     */
    private List<CheckTravelerParams> SelectedPassengers;
    /**
     * 航班数据
     */
    private List<SelectedBaseFlightParams> SelectedFlights;
    /**
     * 授权单号
     */
    private String AuthorizationCode;
    /**
     * 差旅类型
     */
    private int TravelType;

    /**
     * Segment type copied from the query; it has no descriptive comment of its own.
     */
    private int SegmentType;

    public FlightBookInitParams(QueryFlightBean queryFlight) {
        // Created before the null check, so SelectedFlights is an empty list for a null query,
        // while SelectedPassengers stays null in that case.
        SelectedFlights = new ArrayList<>();
        if (queryFlight != null) {
            TravelType = queryFlight.getTravelType();
            SegmentType = queryFlight.getSegmentType();
            if (queryFlight.getQuerySegmentList() != null) {
                for (QueryFlightSegmentBean item : queryFlight.getQuerySegmentList()) {
                    // Segments without a selected flight are skipped, so the list can be shorter
                    // than the segment list; for example, two segments with only the first chosen
                    // give one entry.
                    if (item.getSelectedFlight() != null) {
                        SelectedFlights.add(new SelectedBaseFlightParams(item.getSelectedFlight()));
                    }
                }
            }
            AuthorizationCode = queryFlight.getOaAuthCode();
            SelectedPassengers = new ArrayList<>();
            // Passengers come from getBeforeTravelers; a null or empty result leaves an empty
            // list, converted in order otherwise.
            List<TravelerEntity> passengers = queryFlight.getBeforeTravelers();
            if (passengers != null && passengers.size() > 0) {
                for (TravelerEntity entity : passengers) {
                    SelectedPassengers.add(new CheckTravelerParams(entity));
                }
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public List<SelectedBaseFlightParams> getSelectedFlights() {
        return SelectedFlights;
    }

    public List<CheckTravelerParams> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public void setSelectedFlights(List<SelectedBaseFlightParams> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public void setSelectedPassengers(List<CheckTravelerParams> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
