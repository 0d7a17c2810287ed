/*
 * Distinct int codes from 0 to 18 for business kinds: vetting, order, booking, and train or flight
 * refund and change.
 */
package com.zenvevan.melvelin.definition;

public interface BussinessType {
    int All = 0;
    int FlightVetting = 1;
    int HotelVetting = 2;
    int ApplyVetting = 3;
    int IntlFlightVetting = 4;
    int TrainVetting = 5;
    /**
     * Declared out of numeric order: FlightOrder is 6 and IntlFlightOrder is 7.
     */
    int IntlFlightOrder = 7;
    int FlightOrder = 6;
    int HotelOrder = 8;
    int ApplyOrder = 9;
    int ZalraLio = 10;
    int FlightBook = 11;
    int IntlFlightBook = 12;
    int HotelBook = 13;
    int TrainBook = 14;
    int TrainRefund = 15;
    int TrainChange = 16;
    int FlightRefund = 17;
    int FlightChange = 18;
}
