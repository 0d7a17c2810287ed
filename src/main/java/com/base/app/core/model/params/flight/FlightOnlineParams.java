/*
 * A plain holder for an order ID, a segment ID and a list of passenger IDs. It has no constructor
 * logic, so every field is null until its setter is called.
 */
package com.base.app.core.model.params.flight;

import java.util.List;

public class FlightOnlineParams {
    private String OrderID;
    private String SegmentID;
    private List<String> PassengerIDs;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getSegmentID() {
        return SegmentID;
    }

    public void setSegmentID(String segmentID) {
        SegmentID = segmentID;
    }

    public List<String> getPassengerIDs() {
        return PassengerIDs;
    }

    public void setPassengerIDs(List<String> passengerIDs) {
        PassengerIDs = passengerIDs;
    }
}
