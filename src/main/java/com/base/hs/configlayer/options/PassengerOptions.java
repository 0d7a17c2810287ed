/*
 * Annotation type holding int passenger categories, Unknown 0 through Juvenile 4.
 */
package com.base.hs.configlayer.options;

public @interface PassengerOptions {
    int Unknown  = 0;
    int Adult    = 1;
    int Children = 2;
    int Baby     = 3;
    int Juvenile = 4;
}
