/*
 * Annotation type with three int price-type codes: Default, Value, Null.
 */
package com.base.hs.configlayer.options;

public @interface PriceTypeOptions {
    int Default = 0;
    int Value = 1;
    int Null = 2;
}
