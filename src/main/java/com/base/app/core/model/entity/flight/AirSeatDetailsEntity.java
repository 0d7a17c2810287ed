/*
 * One cell of a seat-map row: seat letter, status code, position code and a UI selection flag. The
 * row number lives on the enclosing AirSeatRowsEntity.
 */
package com.base.app.core.model.entity.flight;

import java.io.Serializable;

public class AirSeatDetailsEntity implements Serializable {

    private String SeatNumber;
    /**
     * The getSeatCount methods skip cells whose status is "=", "E" or "I"; AirSeatInfo also skips
     * " ".
     */
    private String SeatStatus;
    private String SeatPosition;
    private boolean isSelect;

    public String getSeatNumber() {
        return SeatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        SeatNumber = seatNumber;
    }

    public String getSeatStatus() {
        return SeatStatus;
    }

    public void setSeatStatus(String seatStatus) {
        SeatStatus = seatStatus;
    }

    public String getSeatPosition() {
        return SeatPosition;
    }

    public void setSeatPosition(String seatPosition) {
        SeatPosition = seatPosition;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
