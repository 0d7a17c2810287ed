/*
 * Application-menu codes built from two digits. The tens digit picks the product (1 flight, 2
 * hotel, 3 train, 4 international flight, 5 international hotel, 6 car), and a units digit of 1
 * always means booking.
 */
package com.base.hs.configlayer.options;

/**
 * @desc 申请单菜单
 */

public @interface MenuApplyOptions {
    int FlightBook=11;
    int FlightChange=12;
    int FlightRefund=13;
    int HotelBook=21;
    int HotelRefund=22;
    int IntlFlightBook=41;
    int IntlFlightChange=42;
    int IntlFlightRefund=43;
    int IntlHotelBook=51;
    int IntlHotelRefund=52;
    int TrainBook=31;
    int TrainChange=32;

    int CarBook=61;
}
