/*
 * Integer codes 0 through 8 for actions on application info: refresh, delete, or editing one
 * travel field.
 */
package com.base.hs.configlayer.options;

public interface ApplyInfoOptions {
    int Refresh=0;
    int Delete=1;
    int TravelTime=2;
    int TravelDepartCity=3;
    int TravelArriveCity=4;
    int TravelBusinessTypes=5;
    int TravelRouteType=6;
    int StartDate=7;
    int EndDate=8;
}
