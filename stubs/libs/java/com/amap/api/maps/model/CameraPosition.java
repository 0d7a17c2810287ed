// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// Where the map camera looks: its target point and zoom level.
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
