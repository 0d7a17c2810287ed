/*
 * Integer codes 0 to 6 that choose which set of loading tips to show.
 */
package com.base.hs.configlayer.options;

public interface LoadingTipsType {
    int Commom=0;
    int Flight=1;
    int Hotel=2;
    int Train=3;
    int IntlFlight=4;
    int IntlHotel=5;
    int Bus=6;
}
