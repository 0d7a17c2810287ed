/*
 * Builds a display list of one passenger's chosen seats, pairing each choice with the order
 * segment it belongs to. The constructor does all the work. It looks up each choice's segment on
 * the order details and appends a SeatFlightInfo holding that segment, the passenger name and a
 * seat label.
 */
package com.base.app.core.model.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class AirFlightSeatShowInfo {

    /**
     * Starts empty, so the getter returns an empty list rather than null when the passenger has no
     * choices.
     */
    private List<SeatFlightInfo> SeatFlightInfoList = new ArrayList<>();

    public AirFlightSeatShowInfo(FlightOrderDetails details, FlightPassengerEntity passenger) {
        FlightOrderSegmentsEntity segment;

        // details is only dereferenced inside this guard. A null passenger or an empty choice list
        // therefore leaves the list empty even when details is null.
        if(passenger != null && passenger.getChooseSeats() != null && passenger.getChooseSeats().size()>0) {
            for (FlightPassengerEntity.AirPassengerSeatInfo item : passenger.getChooseSeats()) {
                segment = details.getSegmentByID(item.getSegmentID());
                // Joins the row and seat number into one label; with string parts "12" and "A"
                // this gives "12A".
                String seat = item.getRowNumber() + item.getSeatNumber();

                // Choices whose segment ID is not found on the order are skipped without error, so
                // the list can be shorter than the passenger's choices.
                if(segment != null) {
                    SeatFlightInfoList.add(new SeatFlightInfo(segment, passenger.getName(), seat));
                }
            }
        }
    }

    public List<SeatFlightInfo> getSeatFlightInfoList() {
        return SeatFlightInfoList;
    }

    public void setSeatFlightInfoList(List<SeatFlightInfo> seatFlightInfoList) {
        SeatFlightInfoList = seatFlightInfoList;
    }

    public static class SeatFlightInfo {

        private FlightOrderSegmentsEntity segment;
        private String name;
        private String seatName;

        public SeatFlightInfo(FlightOrderSegmentsEntity segment, String name, String seatName) {
            this.segment = segment;
            this.name = name;
            this.seatName = seatName;
        }

        public FlightOrderSegmentsEntity getSegment() {
            return segment;
        }

        public void setSegment(FlightOrderSegmentsEntity segment) {
            this.segment = segment;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSeatName() {
            return seatName;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }
    }
}
