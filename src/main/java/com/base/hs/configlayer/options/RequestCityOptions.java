/*
 * Int scope codes for city requests: all 0, domestic 1, international 2.
 */
package com.base.hs.configlayer.options;

public interface RequestCityOptions {
    int All           = 0;
    int Domestic      = 1;
    int International = 2;
}
