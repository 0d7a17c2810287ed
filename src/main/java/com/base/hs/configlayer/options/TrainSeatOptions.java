/*
 * Seat-class codes are kept as String constants, so matching against them needs equals.
 */
package com.base.hs.configlayer.options;

public interface TrainSeatOptions {
    String BusinessSeat   = "1";
    String FirstSeat      = "3";
    String SecondSeat     = "4";
    String HardSeat       = "9";
    String FirstSeatElegant  = "24";
    String MultiSeat      = "19";
}
