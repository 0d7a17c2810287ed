package com.base.app.core.third.map.entity;

import java.io.Serializable;

/**
 * One corner of an enclosure's polygon. Written from its caller, EnclosureEntity.getLatLngs.
 */
public class LatLngEntity implements Serializable {
    private double Latitude;
    private double Longitude;

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }
}
