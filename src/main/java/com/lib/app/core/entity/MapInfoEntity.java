/*
 * Plain holder for map configuration: an Android key string, a nested MapKeyInfoEntity and an int
 * map source, each read and written only through its own getter and setter.
 */
package com.lib.app.core.entity;

public class MapInfoEntity {

    private String AndroidKey;
    private MapKeyInfoEntity MapKey;
    private int MapSource;

    public String getAndroidKey() {
        return AndroidKey;
    }

    public MapKeyInfoEntity getMapKey() {
        return MapKey;
    }

    public int getMapSource() {
        return MapSource;
    }

    public void setAndroidKey(String AndroidKey) {
        this.AndroidKey = AndroidKey;
    }

    public void setMapKey(MapKeyInfoEntity MapKey) {
        this.MapKey = MapKey;
    }

    public void setMapSource(int MapSource) {
        this.MapSource = MapSource;
    }
}
