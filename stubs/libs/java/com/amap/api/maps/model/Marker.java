// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// A marker placed on an AMap. The map is not drawn here; the marker keeps its settings.
package com.amap.api.maps.model;

public class Marker {

    private final java.util.List<Marker> owner;
    private MarkerOptions options;
    private boolean infoWindowShown;
    private boolean removed;
    private Object object;

    Marker(java.util.List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setMarkerOptions(MarkerOptions options) {
        this.options = options;
    }

    public boolean isVisible() {
        return !removed;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        removed = true;
        owner.remove(this);
    }
}
