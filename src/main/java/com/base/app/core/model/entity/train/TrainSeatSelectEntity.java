/*
 * Holds a seat choice for one leg of a train trip. The constructor takes the direction flag and
 * row count from a TrainSeatRowEntity and pairs them with the chosen seat string, and plain
 * accessors let callers change each value afterwards.
 */
package com.base.app.core.model.entity.train;

public class TrainSeatSelectEntity {

    private boolean isBackTrip;
    private int rowCount; // 座位排数
    private String selectSeat; // 选择的坐席

    public TrainSeatSelectEntity(TrainSeatRowEntity seatRowEntity, String selectSeat) {
        this.isBackTrip = seatRowEntity.isBackTrip();
        this.rowCount = seatRowEntity.getRowCount();
        this.selectSeat = selectSeat;
    }

    public boolean isBackTrip() {
        return isBackTrip;
    }

    public void setBackTrip(boolean backTrip) {
        isBackTrip = backTrip;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public String getSelectSeat() {
        return selectSeat;
    }

    public void setSelectSeat(String selectSeat) {
        this.selectSeat = selectSeat;
    }

}
