// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// The settings of a filled polygon: its corner points, stroke and fill.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions {

    private final List<LatLng> points = new ArrayList<>();
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;

    public PolygonOptions addAll(Iterable<LatLng> points) {
        if (points != null) {
            for (LatLng point : points) {
                this.points.add(point);
            }
        }
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
