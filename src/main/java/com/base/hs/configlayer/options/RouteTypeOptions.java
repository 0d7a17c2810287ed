/*
 * Annotation type of route codes 0 to 6; MultiTrip here is 6, not QueryOptions' 2.
 */
package com.base.hs.configlayer.options;

public @interface RouteTypeOptions {

    int SingleTrip    = 0;
    int GoTrip        = 1;
    int BackTrip      = 2;
    int OriginTrip    = 3;
    int ChangeTrip    = 4;
    int RescheduledTrip = 5;
    int MultiTrip = 6;
}
