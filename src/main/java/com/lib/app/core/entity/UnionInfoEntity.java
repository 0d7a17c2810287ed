package com.lib.app.core.entity;

public class UnionInfoEntity {
    private AMapKeyEntity MapKey;

    public String getKey() {
        if (MapKey != null) {
            return MapKey.getKey();
        }
        return "";
    }

    public AMapKeyEntity getMapKey() {
        return MapKey;
    }

    public void setMapKey(AMapKeyEntity mapKey) {
        MapKey = mapKey;
    }
}
