/*
 * Int trip-type codes from 0: single, round and multi trip.
 */
package com.base.hs.configlayer.options;

public interface QueryOptions {


    /*单程/往返/多程*/
    int SingleTrip = 0;
    int RoundTrip  = 1;
    int MultiTrip  = 2;
}
