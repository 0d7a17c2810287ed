/*
 * Holds one hour and the minutes offered within it, as ten-minute marks from a start index up to
 * 50.
 */
package com.module.unit.melvelin.dialog.car.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车票时间实体-小时
 */
public class CarHourEntity {

    private int hour;
    private List<Integer> minList;

    public CarHourEntity(int hour, int minInt) {
        this.hour = hour;
        this.minList = new ArrayList<>();

        // Index 4 gives [40, 50] and index 0 gives all six marks; an index above 5 gives an empty
        // list.
        for (int i = minInt; i <= 5; i++) {
            this.minList.add(i * 10);
        }
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public List<Integer> getMinList() {
        // Replaces a null list passed to setMinList with an empty one, so callers never receive
        // null.
        if (minList == null) minList = new ArrayList<>();
        return minList;
    }

    public void setMinList(List<Integer> minList) {
        this.minList = minList;
    }
}
