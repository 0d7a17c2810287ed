/*
 * Holds a list of seat price entries, one TrainSeatPriceEntity each, with no logic of its own.
 */
package com.base.app.core.model.entity.train.book;

import java.util.List;

public class TrainSeatPriceResult {
    private List<TrainSeatPriceEntity> SeatPriceInfos;

    public List<TrainSeatPriceEntity> getSeatPriceInfos() {
        return SeatPriceInfos;
    }
    public void setSeatPriceInfos(List<TrainSeatPriceEntity> seatPriceInfos) {
        SeatPriceInfos = seatPriceInfos;
    }
}
