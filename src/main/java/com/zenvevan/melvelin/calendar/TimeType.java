/*
 * Unit codes for convertToLong: SECOND is 1, MILLISECOND is 2.
 */
package com.zenvevan.melvelin.calendar;

/**
 * Description: 单位类型
 */
public interface TimeType {
    int SECOND = 1;
    int MILLISECOND = SECOND + 1;
}
