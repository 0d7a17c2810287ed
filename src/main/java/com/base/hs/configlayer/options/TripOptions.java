/*
 * Annotation type with go-trip 1 and back-trip 2 int codes.
 */
package com.base.hs.configlayer.options;

public @interface TripOptions {
    /*去/返*/
    int GoTrip        = 1;
    int BackTrip      = 2;
}
