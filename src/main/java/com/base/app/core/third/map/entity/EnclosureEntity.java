/*
 * Serializable fence record holding an id, the fence's vertex coordinates and a checked flag.
 * getLatLngs turns the stored vertices into map LatLngs, for example to match a fence by id and
 * draw its outline.
 */
package com.base.app.core.third.map.entity;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnclosureEntity implements Serializable {

    private String Id;
    private List<LatLngEntity> Locations;
    private boolean IsChecked;

    /**
     * Builds a new list on every call, in the same order as Locations. It returns an empty list
     * when Locations is null or empty.
     */
    public List<LatLng> getLatLngs() {
        List<LatLng> latLngs = new ArrayList<>();
        if (Locations != null && Locations.size() > 0) {
            for (LatLngEntity entity : Locations) {
                latLngs.add(new LatLng(entity.getLatitude(), entity.getLongitude()));
            }
        }
        return latLngs;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public List<LatLngEntity> getLocations() {
        return Locations;
    }

    public void setLocations(List<LatLngEntity> locations) {
        Locations = locations;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }
}
