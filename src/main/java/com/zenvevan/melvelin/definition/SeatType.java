package com.zenvevan.melvelin.definition;

/**
 * 类名说明： 座位类型
 */

public interface SeatType {
    int businessClass = 1;//商务座/特等
    int specialClass = 2;//特等
    int firstClass = 3;//一等软座
    int secondClass = 4;//二等软座
    int seniorSoftSleeper = 5;//高级软卧
    int softsleeper = 6;//软卧
    int hardSleeper = 7;//硬卧一等
    int softClass = 8;//软座
    int hardClass = 9;//硬座
    int noClass = 10;//无座
    /**
     * 0 means no seat type is set. It is distinct from noClass (10).
     */
    int no = 0;
    int recliningClass = 11; //动卧/一等卧
}
