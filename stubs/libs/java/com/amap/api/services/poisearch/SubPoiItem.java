// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// A sub-point (such as an entrance) of a point of interest.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

public class SubPoiItem {

    private final LatLonPoint latLonPoint;
    private final String subName;
    private final String title;
    private final String snippet;

    public SubPoiItem(LatLonPoint latLonPoint, String subName, String title, String snippet) {
        this.latLonPoint = latLonPoint;
        this.subName = subName;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getSubName() {
        return subName;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
