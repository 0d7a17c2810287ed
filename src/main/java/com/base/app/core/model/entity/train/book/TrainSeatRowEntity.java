/*
 * Describes one seat class offered on one leg of a trip, together with the seats that class allows
 * and the passenger count. The seat data is copied from a TrainChooseSeatInfoEntity when the row
 * is built. showSeat says whether a seat value is offered for this class, and alreadySelect checks
 * whether a TrainSeatSelectEntity for the same direction and leg already holds that seat.
 */
package com.base.app.core.model.entity.train.book;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * 作用:选择的那一个席别
 */
public class TrainSeatRowEntity {

    private int tripType;
    /**
     * Together with rowCount, this identifies the leg, and alreadySelect matches selections on
     * both values.
     */
    private boolean isBackTrip; // 是否是返程
    private int rowCount; // 第几程

    private String seatName;
    private String seatCode;
    private List<String> seatList;
    private int passengerCount;

    /**
     * If seatInfoEntity is null, the seat name, code and list stay null while the trip and
     * passenger values are still set.
     */
    public TrainSeatRowEntity(int tripType, boolean isBackTrip, int rowCount, TrainChooseSeatInfoEntity seatInfoEntity, int passengerCount) {
        this.tripType = tripType;
        this.isBackTrip = isBackTrip;
        this.rowCount = rowCount;
        this.passengerCount = passengerCount;
        if (seatInfoEntity != null) {
            this.seatCode = seatInfoEntity.getTypeCode();
            this.seatName = seatInfoEntity.getTypeName();
            this.seatList = seatInfoEntity.getSeatTypeList();
        }
    }

    public boolean showSeat(String seat) {
        // A null list is replaced by an empty one and stored in the field, so the result is false
        // and later getSeatList calls return that empty list instead of null.
        if (seatList == null) seatList = new ArrayList<>();
        return seatList.contains(seat);
    }

    /**
     * Returns true only when a selection has the same seat value, the same back-trip flag and the
     * same leg number. For a row with isBackTrip false and rowCount 1, a selection (false, 1, "A")
     * matches seat "A", but (true, 1, "A") does not. A null list gives false.
     */
    public boolean alreadySelect(List<TrainSeatSelectEntity> trainSeatSelectEntities, String seat) {
        if (trainSeatSelectEntities == null) trainSeatSelectEntities = new ArrayList<>();
        for (TrainSeatSelectEntity trainSeatSelectEntity : trainSeatSelectEntities) {
            if (StringUtils.equalsNullSafe(trainSeatSelectEntity.getSelectSeat(), seat)) {
                if (isBackTrip == trainSeatSelectEntity.isBackTrip() && rowCount == trainSeatSelectEntity.getRowCount()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isBusinessSeat() {
        // True only when seatCode equals "1".
        return StringUtils.equalsNullSafe(seatCode, "1");
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public String getSeatCode() {
        return seatCode;
    }

    public List<String> getSeatList() {
        return seatList;
    }

    public String getSeatName() {
        return seatName;
    }

    public int getTripType() {
        return tripType;
    }

    public boolean isBackTrip() {
        return isBackTrip;
    }

    public void setBackTrip(boolean backTrip) {
        isBackTrip = backTrip;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setSeatCode(String seatCode) {
        this.seatCode = seatCode;
    }

    public void setSeatList(List<String> seatList) {
        this.seatList = seatList;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }
}
