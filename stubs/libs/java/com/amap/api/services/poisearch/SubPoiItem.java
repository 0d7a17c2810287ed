// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// A sub-point (such as an entrance) of a point of interest.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

public class SubPoiItem {

    private final LatLonPoint latLonPoint;

    public SubPoiItem(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
