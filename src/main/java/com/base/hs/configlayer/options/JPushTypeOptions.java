/*
 * Integer codes for push message types. Values 0 to 13 run without gaps, then 17 and 20 to 22 add
 * the application, enquiry and refund entries.
 */
package com.base.hs.configlayer.options;

public interface JPushTypeOptions {
    int System=0;
    int FlightOrder=1;
    int FlightVetting=2;
    int HotelOrder=3;
    int HotelVetting=4;
    int ZalraLio=5;
    int TrainVetting=6;
    int IntlHotelOrder=7;
    int IntlHotelVetting=8;
    int IntlFlightOrder=9;
    int IntlFlightVetting=10;
    int FlightRefundOrder=11;
    int FlightRefundVetting=12;
    int CarOrder=13;
    int HotelRefund=21;

    int IntlHotelRefund=22;
    int IntlFlightEnquiry=20;

    int ApplyVetting=17;
}
