/*
 * One row of the seat map: its row number and the seat cells in it.
 */
package com.base.app.core.model.entity.flight;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AirSeatRowsEntity implements Serializable {

    private String RowNumber;
    private List<AirSeatDetailsEntity> SeatDetails;

    public String getRowNumber() {
        return RowNumber;
    }

    public void setRowNumber(String rowNumber) {
        RowNumber = rowNumber;
    }

    /**
     * Replaces a null list with an empty one and keeps it. Callers such as the getSeatCount
     * methods can then iterate without a null check.
     */
    public List<AirSeatDetailsEntity> getSeatDetails() {
        if(SeatDetails == null) {
            SeatDetails = new ArrayList<>();
        }
        return SeatDetails;
    }

    public void setSeatDetails(List<AirSeatDetailsEntity> seatDetails) {
        SeatDetails = seatDetails;
    }
}
