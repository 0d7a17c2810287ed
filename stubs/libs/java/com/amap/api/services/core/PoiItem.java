// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// A point of interest with its place names and sub-points.
package com.amap.api.services.core;

import com.amap.api.services.poisearch.SubPoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiItem {

    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String adCode;
    private String adName;
    private String cityName;
    private final List<SubPoiItem> subPois = new ArrayList<>();

    public PoiItem(String id, LatLonPoint latLonPoint, String title, String snippet) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAdName() {
        return adName;
    }

    public String getCityName() {
        return cityName;
    }

    public List<SubPoiItem> getSubPois() {
        return subPois;
    }
}
