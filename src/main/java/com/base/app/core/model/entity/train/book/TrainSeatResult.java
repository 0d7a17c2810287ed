/*
 * Holds a list of extended seat entries with a plain getter and setter.
 */
package com.base.app.core.model.entity.train.book;

import java.util.List;

public class TrainSeatResult {
    private List<TrainExtendSeatEntity> Seats;

    public List<TrainExtendSeatEntity> getSeats() {
        return Seats;
    }
    public void setSeats(List<TrainExtendSeatEntity> seats) {
        Seats = seats;
    }
}
