// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// The markers, polygons and lines an AMap holds.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class MapObjects {

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options == null ? new MarkerOptions() : options);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options == null ? new PolygonOptions() : options);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options == null ? new PolylineOptions() : options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
    }
}
