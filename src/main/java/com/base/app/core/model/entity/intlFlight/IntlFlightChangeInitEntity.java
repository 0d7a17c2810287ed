/*
 * Holds the state used to start an international flight change: whether the order can be changed,
 * its ID and adult count, the travel type, the default cabin class and the changeable segments.
 */
package com.base.app.core.model.entity.intlFlight;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightChangeInitEntity {
    private boolean CanChange;//未起飞的航班是否可改签、退票
    private String OriginOrderID;//原订单ID
    private int AdultCount;//原订单成人数
    private int TravelType;//0 国际 1 国际包机
    private int FlightClass;//航班等级 首选默认舱等
    private List<OrderSegmentEntity> Segments;//可改签的订单可改签航段信息

    public List<OrderSegmentEntity> getSegments() {
        // The list is created lazily and stored in the field, so callers never get null and items
        // they add stay in this entity; a null passed to the setter is replaced by an empty list
        // on the next get.
        if (Segments == null) {
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public void setSegments(List<OrderSegmentEntity> segments) {
        Segments = segments;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    public int getFlightClass() {
        return FlightClass;
    }

    public void setFlightClass(int flightClass) {
        FlightClass = flightClass;
    }

    public int getAdultCount() {
        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }

    public boolean isCanChange() {
        return CanChange;
    }

    public void setCanChange(boolean canChange) {
        CanChange = canChange;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
