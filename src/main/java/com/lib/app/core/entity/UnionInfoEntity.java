/*
 * Holds an optional MapKeyInfoEntity and exposes its key string.
 */
package com.lib.app.core.entity;

public class UnionInfoEntity {
    private MapKeyInfoEntity MapKey;

    public String getKey() {
        if (MapKey != null) {
            return MapKey.getKey();
        }
        // Returns empty rather than null when no map key is set.
        return "";
    }

    public MapKeyInfoEntity getMapKey() {
        return MapKey;
    }

    public void setMapKey(MapKeyInfoEntity mapKey) {
        MapKey = mapKey;
    }
}
