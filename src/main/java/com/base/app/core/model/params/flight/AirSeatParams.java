/*
 * Builds the seat-selection request for one order segment. The constructor turns each selected
 * passenger into a ChooseSeatsEntity that holds that passenger's ID and seat fields, and every
 * entry gets the same segment ID as the outer object. Setters can later make the outer SegmentID
 * and an entry's SegmentID differ.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.AirPassengersEntity;

import java.util.ArrayList;
import java.util.List;

public class AirSeatParams {
    /**
     * OrderID :
     * SegmentID :
     * ChooseSeats : []
     */

    private String OrderID;
    private String SegmentID;
    private List<ChooseSeatsEntity> ChooseSeats;

    /**
     * A null or empty passenger list leaves ChooseSeats as an empty list, not null, so callers can
     * loop over it without a check. Entries follow the input order, and duplicate passengers give
     * duplicate entries.
     */
    public AirSeatParams(String orderID, String segID, List<AirPassengersEntity> selectPassengers) {
        this.OrderID = orderID;
        this.SegmentID = segID;
        this.ChooseSeats = new ArrayList<>();
        if (selectPassengers != null && selectPassengers.size() > 0) {
            for (AirPassengersEntity item : selectPassengers) {
                this.ChooseSeats.add(new ChooseSeatsEntity(segID, item));
            }
        }
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getSegmentID() {
        return SegmentID;
    }

    public void setSegmentID(String SegmentID) {
        this.SegmentID = SegmentID;
    }

    public List<ChooseSeatsEntity> getChooseSeats() {
        return ChooseSeats;
    }

    public void setChooseSeats(List<ChooseSeatsEntity> ChooseSeats) {
        this.ChooseSeats = ChooseSeats;
    }

    /**
     * One entry per passenger. The passenger's ID, row, seat number and seat position are read
     * once, at construction, so later changes to the passenger object do not show up here.
     */
    public static class ChooseSeatsEntity {
        /**
         * SegmentID :
         * PassengerID :
         * RowNumber :
         * SeatNumber :
         */
        private String SegmentID;
        private String PassengerID;
        private String RowNumber;
        private String SeatNumber;
        private String SeatPosition;

        /**
         * Expects a non-null passenger, because its getters are called directly.
         */
        public ChooseSeatsEntity(String segID, AirPassengersEntity selectPassenger) {
            this.SegmentID = segID;
            this.PassengerID = selectPassenger.getID();
            this.RowNumber = selectPassenger.getRowNumber();
            this.SeatNumber = selectPassenger.getSeatNumber();
            this.SeatPosition = selectPassenger.getSeatPosition();
        }

        public String getSegmentID() {
            return SegmentID;
        }

        public void setSegmentID(String SegmentID) {
            this.SegmentID = SegmentID;
        }

        public String getPassengerID() {
            return PassengerID;
        }

        public void setPassengerID(String PassengerID) {
            this.PassengerID = PassengerID;
        }

        public String getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(String RowNumber) {
            this.RowNumber = RowNumber;
        }

        public String getSeatNumber() {
            return SeatNumber;
        }

        public void setSeatNumber(String SeatNumber) {
            this.SeatNumber = SeatNumber;
        }

        public String getSeatPosition() {
            return SeatPosition;
        }

        public void setSeatPosition(String seatPosition) {
            SeatPosition = seatPosition;
        }
    }
}
