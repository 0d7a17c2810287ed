/*
 * Integer codes for date limit kinds: hotel 1, train 2, default -1.
 */
package com.zenvevan.melvelin.calendar;

/**
 * Description: 日期类型
 */
public interface DateType {
    int LIMIT_HOTEL = 1;
    int LIMIT_TRAIN = LIMIT_HOTEL + 1;
    int DEFAULR = -1;
}
