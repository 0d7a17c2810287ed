// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// The settings of a marker: position, icon, title, anchor and whether it can be dragged.
package com.amap.api.maps.model;

public class MarkerOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private boolean draggable;
    private float anchorU = 0.5f;
    private float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
