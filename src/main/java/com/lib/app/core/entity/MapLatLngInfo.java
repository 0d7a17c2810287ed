package com.lib.app.core.entity;

/**
 * Coordinates converted by the server (MapApiService.convertLatLng): written from its caller
 * (GdMapLocation), which takes Latitude and Longitude into a MapAddressInfo.
 */
public class MapLatLngInfo {
    private double Latitude;
    private double Longitude;

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }
}
