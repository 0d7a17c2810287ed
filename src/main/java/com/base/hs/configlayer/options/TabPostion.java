/*
 * Integer codes for trip types: one-way 1, round 2, multi 3.
 */
package com.base.hs.configlayer.options;

public interface TabPostion {
    int OneWay = 1;
    int RoundTrip = 2;
    int MultiTrip = 3;
}
