/*
 * Hotel payment modes: 1 pays at the hotel, and 2 pays in advance.
 */
package com.base.hs.configlayer.options;

public @interface HotelOrderType {
    int PayInHotel=1;
    int PayInAdvance=2;
}
