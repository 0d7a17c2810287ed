/*
 * Records which seat was picked on one leg of a multi-leg booking. The leg is keyed by the
 * back-trip flag and leg number copied from a TrainSeatRowEntity, which is what
 * TrainSeatRowEntity.alreadySelect compares against.
 */
package com.base.app.core.model.entity.train.book;

/**
 * 作用:多程选择席别之后的选择的是哪一个席别
 */
public class TrainSeatSelectEntity {

    private boolean isBackTrip;
    private int rowCount;

    private String selectSeat;

    /**
     * seatRowEntity must not be null, because its flag and leg number are read directly.
     */
    public TrainSeatSelectEntity(TrainSeatRowEntity seatRowEntity, String selectSeat) {
        this.isBackTrip = seatRowEntity.isBackTrip();
        this.rowCount = seatRowEntity.getRowCount();
        this.selectSeat = selectSeat;
    }

    public int getRowCount() {
        return rowCount;
    }

    public String getSelectSeat() {
        return selectSeat;
    }

    public boolean isBackTrip() {
        return isBackTrip;
    }

    public void setBackTrip(boolean backTrip) {
        isBackTrip = backTrip;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setSelectSeat(String selectSeat) {
        this.selectSeat = selectSeat;
    }
}
