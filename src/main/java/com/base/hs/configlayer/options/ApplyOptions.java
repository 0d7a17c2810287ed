/*
 * Integer codes for the booking-versus-application direction, with -1 as the default.
 */
package com.base.hs.configlayer.options;

public interface ApplyOptions {
    /**
     * 申单请
     */
    int ApplyToBook =0;
    /**
     * 申预订
     */
    int BookToApply =1;
    int Default =-1;
}
