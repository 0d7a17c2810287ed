/*
 * Two int codes telling a segment's departure side 1 from arrival 2.
 */
package com.base.hs.configlayer.options;

public interface SegmentOptions {
    int Depart  = 1;
    int Arrive  = 2;
}
