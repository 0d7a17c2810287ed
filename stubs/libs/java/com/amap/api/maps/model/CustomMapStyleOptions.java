// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// A custom map style chosen by id; no map tiles are drawn here.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {

    private boolean enable;
    private String styleId;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleId(String styleId) {
        this.styleId = styleId;
        return this;
    }
}
