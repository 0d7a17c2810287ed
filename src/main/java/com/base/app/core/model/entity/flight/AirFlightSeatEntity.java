/*
 * Carries one segment's seat-map response: the seat layout, the order and segment IDs, and the
 * passenger list. AirSeatInfo's constructor reads this object to build its filtered view.
 */
package com.base.app.core.model.entity.flight;

import java.util.List;

public class AirFlightSeatEntity {

    private AirSeatMapEntity SeatMap;
    private String OrderID;
    private String SegmentID;
    /**
     * Unfiltered passenger list for the segment. AirSeatInfo keeps only passengers with no seat
     * fields set and passenger type 1.
     */
    private List<AirPassengersEntity> Passengers;

    public AirSeatMapEntity getSeatMap() {
        return SeatMap;
    }

    public void setSeatMap(AirSeatMapEntity seatMap) {
        SeatMap = seatMap;
    }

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

    public List<AirPassengersEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<AirPassengersEntity> passengers) {
        Passengers = passengers;
    }
}
