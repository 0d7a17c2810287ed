/*
 * Describes one row in seat selection for one leg: its trip type, whether it is the return leg,
 * its row count, the seat codes it offers and the passenger count. showSeat tells whether a code
 * is offered in this row. alreadySelect searches a list of TrainSeatSelectEntity picks for one
 * matching this row's leg, row count and code.
 */
package com.base.app.core.model.entity.train;

import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：选座最外层数据
 * 用于区分显示的坐席位置
 * 1：火车出发
 * 2：火车返程
 * 3：中转出发
 * 4：中转返程
 */
public class TrainSeatRowEntity {

    private int tripType;   /*行程类型*/
    private boolean isBackTrip;    /*是否返程*/
    /**
     * alreadySelect compares this with getRowCount of each pick, so the two must agree for a pick
     * to match this row.
     */
    private int rowCount;   /*行数总数*/
    private List<String> seatList;
    private int passengerCount; /*乘车人数量*/

    public TrainSeatRowEntity(int tripType, boolean isBackTrip, int rowCount, List<String> seatList, int passengerCount) {
        this.tripType = tripType;
        this.isBackTrip = isBackTrip;
        this.rowCount = rowCount;
        this.seatList = seatList;
        this.passengerCount = passengerCount;
    }

    /**
     * 判断维度是否显示
     */
    public boolean showSeat(String code) {
        // A null list is replaced by an empty one and stored, so every code then gives false and
        // getSeatList returns that empty list rather than null.
        if (seatList == null) {
            seatList = new ArrayList<>();
        }
        return seatList.contains(code);
    }

    /**
     * 是否存在已选列表里
     */
    public boolean alreadySelect(List<TrainSeatSelectEntity> selectEntities, String code) {
        // Reassigning the parameter affects only this call; a null list simply gives false.
        if (selectEntities == null) {
            selectEntities = new ArrayList<>();
        }
        for (TrainSeatSelectEntity entity : selectEntities) {
            // A pick counts only when code, leg and row count all match. tripType is not compared,
            // so picks from different trip types with the same leg and row count also match.
            if (StrUtil.equals(entity.getSelectSeat(), code) && isBackTrip == entity.isBackTrip() && rowCount == entity.getRowCount()) {
                return true;
            }
        }
        return false;
    }

    /*************************Java-getset*******************/
    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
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

    public List<String> getSeatList() {
        return seatList;
    }

    public void setSeatList(List<String> seatList) {
        this.seatList = seatList;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }
}
