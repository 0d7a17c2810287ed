/*
 * Annotation type holding int price-item codes from NO 0 to Room 5.
 */
package com.base.hs.configlayer.options;

public @interface PriceItemOptions {

    int NO        = 0;
    int Value     = 1;
    int Number    = 2;
    int Person    = 3;
    int Copy      = 4;
    int Room      = 5;
}
