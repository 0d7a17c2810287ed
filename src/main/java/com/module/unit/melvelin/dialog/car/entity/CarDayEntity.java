/*
 * Builds the selectable hours of one day, each with its ten-minute marks, starting from the base
 * time the superclass computes for the same type. Type 1 starts at that base time rounded up to
 * the next ten-minute mark. Other positive types offer every hour from 0:00, and type 0 or below
 * leaves the list empty. The first-slot getters read the head of the list and fall back to the
 * base hour and minute when it is empty.
 */
package com.module.unit.melvelin.dialog.car.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 车票时间实体-当日
 */
public class CarDayEntity extends CarTimeEntity {

    private List<CarHourEntity> hourList = new ArrayList<>();

    public CarDayEntity(int type) {
        super(type);

        if (type > 0) {
            int minInt = 0;
            // Rounds the minute up to a ten-minute index: 37 gives 3 + 1 = 4 (first mark :40), 30
            // gives 3, and 55 gives 6.
            if (type == 1) minInt = getMin() / 10 + (getMin() % 10 > 0 ? 1 : 0);//选择十分钟
            int hourInt = 0;
            // Index 6 means minutes 51–59, so the start moves to the next hour.
            if (type == 1) hourInt = getHour() + (minInt == 6 ? 1 : 0);//选择十分钟

            // At a base time after 23:50, hourInt is 24 and no hours are added.
            if (hourInt < 24) {
                for (int i = hourInt; i < 24; i++) {
                    if (i == hourInt) {
                        // Index 6 becomes 0 here because the hour was already advanced above.
                        hourList.add(new CarHourEntity(i, minInt == 6 ? 0 : minInt));
                    } else {
                        hourList.add(new CarHourEntity(i, 0));
                    }
                }
            }
        }
    }

    /**
     * 默认时间
     */
    public int getHourFirst() {
        // Falls back to the base hour when the list is empty, as for type 0 or a type-1 base time
        // after 23:50.
        if (hourList != null && hourList.size() > 0) {
            return hourList.get(0).getHour();
        }
        return getHour();
    }

    /**
     * 默认时间
     */
    public int getMinFirst() {
        CarHourEntity hourFirst = null;
        if (hourList != null && hourList.size() > 0) {
            hourFirst = hourList.get(0);
        }
        // The minute falls back to the base minute under the same empty-list cases.
        if (hourFirst != null && hourFirst.getMinList() != null && hourFirst.getMinList().size() > 0) {
            return hourFirst.getMinList().get(0);
        }
        return getMin();
    }

    public List<CarHourEntity> getHourList() {
        // Replaces a null list passed to setHourList with an empty one, so callers never receive
        // null.
        if (hourList == null) hourList = new ArrayList<>();
        return hourList;
    }

    public void setHourList(List<CarHourEntity> hourList) {
        this.hourList = hourList;
    }
}
