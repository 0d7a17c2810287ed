/*
 * Holds the int codes for an approval mode; interface fields are implicitly public static final.
 */
package com.base.hs.configlayer.options;

/**
 * 审批方式（VettingMode）值:0无，1乘机人，2自定义，3指定人，4订单
 */

public interface VettingModeOptions {

    int No = 0;

    //旅客
    int Passenger = 1;

    //自定义
    int Custom = 2;

    //指定人
    int Designee = 3;

    //订单
    int Booking = 4;
}
