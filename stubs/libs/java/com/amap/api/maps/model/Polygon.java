// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// A polygon placed on an AMap; removing it takes it off the map's list.
package com.amap.api.maps.model;

public class Polygon {

    private final java.util.List<Polygon> owner;
    private final PolygonOptions options;

    Polygon(java.util.List<Polygon> owner, PolygonOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void remove() {
        owner.remove(this);
    }
}
