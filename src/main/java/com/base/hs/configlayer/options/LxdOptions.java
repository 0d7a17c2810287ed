/*
 * Order-type codes declared as annotation constants. Values 1 to 22 equal the same-named
 * BusinessOptions entries, but train refund and change use 32 and 31 here rather than -17 and -16.
 */
package com.base.hs.configlayer.options;

/**
 * @desc 旅行订单
 */
public @interface LxdOptions {
    int Flight=1;
    int Hotel=2;
    int IntlFlight=6;
    int IntlHotel=11;
    int Train=10;

    int FlightRefund=12;
    int FlightChange=13;
    int IntlFlightRefund=16;
    int IntlHotelRefund=22;

    int HotelRefund=21;
    int AutomaticAccount=20;
    int IntlFlightChange=19;
    int TrainRefund=32;
    int TrainChange=31;
}
