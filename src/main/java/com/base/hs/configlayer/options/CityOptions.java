/*
 * Integer codes that tell whether a city is the departure or the arrival.
 */
package com.base.hs.configlayer.options;

/**
 * @desc 城市
 */

public interface CityOptions {
    int Depart=1;
    int Arrive=2;
}
