/*
 * Annotation type holding int codes for prepayment categories: domestic and international
 * products, their refunds, recharge and withdrawal. The eighteen values are distinct but unsorted
 * and have gaps, so only exact matching identifies a code.
 */
package com.base.hs.configlayer.options;

public @interface PrePaymentOptions {
    int Flight         = 1;
    int Hotel          = 2;
    int Insurance      = 5;
    int IntlFlight     = 4;
    int IntlFlightOrder     = 6;
    int Withdrawal      = 24;
    int Car            = 11;
    int Train          = 10;
    int Meals          = 12;
    int FlightRefund   = 13;
    int HotelRefund    = 15;
    int IntlFlightRefund    = 14;
    int IntlHotelRefund     = 17;
    int TrainRefund         = 18;
    int CarRefund           = 19;
    /**
     * 国际保险
     */
    int IntlInsurance = 9;
    int IntlHotel = 16;
    int Recharge = 23;

}
