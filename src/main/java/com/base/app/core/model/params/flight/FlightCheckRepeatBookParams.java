/*
 * Builds the request for a duplicate-booking check, which pairs the chosen flights with the
 * passengers. One constructor reads a submit bean and the other reads an already built order, and
 * both turn each flight into SelectedBaseFlightParams and each passenger into
 * CheckPassengerEntity. The two derive the change flag in different ways: the submit bean supplies
 * it directly, while the order version infers it from a non-empty origin booking ID. With a null
 * argument, all fields keep their defaults, so both lists stay null.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.flight.FlightSubmitBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.rank.CheckPassengerEntity;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *用于检查重复预定
 */
public class FlightCheckRepeatBookParams {
    private List<SelectedBaseFlightParams> CheckRepeatInfos;
    private List<CheckPassengerEntity> Passengers;
    private boolean IsChangeOrder;
    private String OriginBookingID;
    private int SegmentType;

    public FlightCheckRepeatBookParams(FlightSubmitBean params) {
        if (params != null) {
            IsChangeOrder = params.isChange();
            OriginBookingID = params.getOriginBookingID();
            CheckRepeatInfos = new ArrayList<>();
            // If the submit bean has no flight query, SegmentType stays 0 and CheckRepeatInfos is
            // an empty list.
            if (params.getFlightQuery() != null) {
                SegmentType = params.getFlightQuery().getSegmentType();
                for (QueryFlightSegmentBean segment : params.getFlightQuery().getQuerySegmentList()) {
                    // This skips null segments as well as segments with no chosen flight, so only
                    // real selections are checked.
                    if (segment != null && segment.getSelectedFlight() != null) {
                        CheckRepeatInfos.add(new SelectedBaseFlightParams(segment.getSelectedFlight()));
                    }
                }
            }
            // Passengers is an empty list, not null, whenever params is non-null, even if the bean
            // has no passengers.
            Passengers = new ArrayList<>();
            if (params.getPassengers() != null) {
                for (FlightPassengerEntity passenger : params.getPassengers()) {
                    Passengers.add(new CheckPassengerEntity(passenger));
                }
            }
        }
    }

    public FlightCheckRepeatBookParams(FlightOrderParams params) {
        if (params != null) {
            SegmentType = params.getSegmentType();
            // Here an order counts as a change when it carries an origin booking ID. For example,
            // "" or null gives false, and any non-empty ID gives true.
            IsChangeOrder = StrUtil.isNotEmpty(params.getOriginBookingID());
            OriginBookingID = params.getOriginBookingID();
            CheckRepeatInfos = new ArrayList<>();
            if (params.getSelectedFlights() != null) {
                // Unlike the submit-bean path, every selected flight is converted here with no
                // null check on the elements.
                for (SelectedFlightParmas flight : params.getSelectedFlights()) {
                    CheckRepeatInfos.add(new SelectedBaseFlightParams(flight));
                }
            }
            Passengers = new ArrayList<>();
            if (params.getPassengers() != null) {
                for (FlightPassengerEntity passenger : params.getPassengers()) {
                    Passengers.add(new CheckPassengerEntity(passenger));
                }
            }
        }
    }

    public List<SelectedBaseFlightParams> getCheckRepeatInfos() {
        return CheckRepeatInfos;
    }

    public void setCheckRepeatInfos(List<SelectedBaseFlightParams> checkRepeatInfos) {
        CheckRepeatInfos = checkRepeatInfos;
    }

    public List<CheckPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<CheckPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public String getOriginBookingID() {
        return OriginBookingID;
    }

    public void setOriginBookingID(String originBookingID) {
        OriginBookingID = originBookingID;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }
}
