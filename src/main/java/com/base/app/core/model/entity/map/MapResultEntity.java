/*
 * Titled list of MapEntity items, which Gson can fill from either of two response shapes.
 */
package com.base.app.core.model.entity.map;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MapResultEntity {
    /**
     * Filled from a "MapList" or a "SeatList" key.
     */
    @SerializedName(value = "MapList", alternate = "SeatList")
    private List<MapEntity> MapList;
    /**
     * Filled from a "Title" or a "TrainName" key.
     */
    @SerializedName(value = "Title", alternate = "TrainName")
    private String Title;

    public List<MapEntity> getMapList() {
        // A null list is replaced by an empty one and stored, so the getter never returns null and
        // items added to it persist.
        if (null == MapList)
            MapList = new ArrayList<>();
        return MapList;
    }

    public String getTitle() {
        return Title;
    }

    public void setMapList(List<MapEntity> mapList) {
        MapList = mapList;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
