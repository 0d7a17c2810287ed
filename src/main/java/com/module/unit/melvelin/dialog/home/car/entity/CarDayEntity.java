/*
 * Builds one selectable day for a car-time picker, with the hours and ten-minute slots it offers.
 * Day type 1 starts from the base time rounded up to the next ten-minute mark. Other positive
 * types offer the whole day from 00:00. Types of zero or less get no hours.
 */
package com.module.unit.melvelin.dialog.home.car.entity;

import java.util.ArrayList;
import java.util.List;

public class CarDayEntity extends CarTimeEntity {
    private List<CarHourEntity> hourList = new ArrayList<>();

    /**
     * Example for type 1 with a base time of 14:37: 37/10 = 3, and the remainder 7 > 0 gives min
     * 4, so hour 14 starts at 40. For 14:55 the value min becomes 6, which rolls over to hour 15
     * minute 0. From 23:55 the hour becomes 24 and the list stays empty.
     */
    public CarDayEntity(int dayType) {
        super(dayType);
        if (dayType > 0) {
            int min = 0;
            if (dayType == 1) {
                int minTemp = getMin() / 10;
                int i = getMin() % 10;
                min = minTemp + (i > 0 ? 1 : 0);
            }
            int hour = 0;
            if (dayType == 1) {
                hour = getHour() + (min == 6 ? 1 : 0);
            }
            if (hour < 24) {
                for (int i = hour; i < 24; i++) {
                    if (i == hour) {
                        hourList.add(new CarHourEntity(i, min == 6 ? 0 : min));
                    } else {
                        hourList.add(new CarHourEntity(i, 0));
                    }
                }
            }
        }
    }

    /**
     * Falls back to the base hour when there are no hour entries.
     */
    public int getHourFirst() {
        return hourList == null || hourList.size() <= 0 ? getHour() : hourList.get(0).getHour();
    }

    /**
     * Returns the first offered minute. It falls back to the base minute when there is no hour
     * entry or no minute slot.
     */
    public int getMinFirst() {
        CarHourEntity hourEntity = hourList == null || hourList.size() <= 0 ? null : hourList.get(0);
        return hourEntity == null || hourEntity.getMinList() == null || hourEntity.getMinList().size() <= 0 ? getMin() : hourEntity.getMinList().get(0);
    }

    public List<CarHourEntity> getHourList() {
        if (hourList == null) {
            hourList = new ArrayList<>();
        }
        return hourList;
    }

    public void setHourList(List<CarHourEntity> hourList) {
        this.hourList = hourList;
    }
}
