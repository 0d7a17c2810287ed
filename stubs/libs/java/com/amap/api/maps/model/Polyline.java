// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// A line placed on an AMap; its points and settings can be replaced.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final List<Polyline> owner;
    private PolylineOptions options;
    private List<LatLng> points;

    Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        setOptions(options);
    }

    public void setOptions(PolylineOptions options) {
        this.options = options;
        this.points = new ArrayList<>(options.getPoints());
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        owner.remove(this);
    }
}
