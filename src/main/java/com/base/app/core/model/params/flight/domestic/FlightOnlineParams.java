/*
 * Holds an order ID, a segment ID and a list of passenger IDs, set only through the setters; with
 * the default constructor every field starts as null until it is set.
 */
package com.base.app.core.model.params.flight.domestic;

import java.util.List;

public class FlightOnlineParams {
    private String OrderID;
    private List<String> PassengerIDs;
    private String SegmentID;

    public String getOrderID() {
        return OrderID;
    }

    public List<String> getPassengerIDs() {
        return PassengerIDs;
    }

    public String getSegmentID() {
        return SegmentID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setPassengerIDs(List<String> passengerIDs) {
        PassengerIDs = passengerIDs;
    }

    public void setSegmentID(String segmentID) {
        SegmentID = segmentID;
    }
}
