/*
 * One hour in the picker with the minute values it offers, in steps of ten.
 */
package com.module.unit.melvelin.dialog.home.car.entity;

import java.util.ArrayList;
import java.util.List;

public class CarHourEntity {
    private int hour;
    private List<Integer> minList;

    /**
     * Slots run from startMin*10 to 50. For example, startMin 4 gives [40, 50], and any startMin
     * above 5 gives an empty list.
     */
    public CarHourEntity(int hour, int startMin) {
        this.hour = hour;
        minList = new ArrayList<>();
        for (int i = startMin; i <= 5; i++) {
            minList.add(i * 10);
        }
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public List<Integer> getMinList() {
        if (minList == null) {
            minList = new ArrayList<>();
        }
        return minList;
    }

    public void setMinList(List<Integer> minList) {
        this.minList = minList;
    }
}
