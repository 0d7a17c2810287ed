/*
 * Describes a map position with longitude, latitude, a coordinate system code and a map source
 * code. It is either filled through setters or built from a hotel's map info, with both codes
 * taken from the stored map-source setting.
 */
package com.base.app.core.model.params.map;

import com.base.app.core.model.entity.hotel.book.HotelMapInfoEntity;
import com.lib.app.core.tool.SettingsStore;

import app.util.StringUtils;

public class MapAddressParams {

    private int CoordinateSystem;
    private int MapSource;

    private double Longitude;//经度
    private double Latitude;//纬度

    public MapAddressParams() {
    }

    public int getCoordinateSystem() {
        return CoordinateSystem;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public int getMapSource() {
        return MapSource;
    }

    public void setCoordinateSystem(int coordinateSystem) {
        CoordinateSystem = coordinateSystem;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setMapSource(int mapSource) {
        MapSource = mapSource;
    }

    /**
     * A null hotel leaves longitude and latitude at 0.0 but still sets both codes.
     */
    public MapAddressParams(HotelMapInfoEntity hotelMapInfo) {
        if (hotelMapInfo != null) {
            this.Longitude = StringUtils.parseDoubleSafe(hotelMapInfo.getLongitude());
            this.Latitude = StringUtils.parseDoubleSafe(hotelMapInfo.getLatitude());
        }
        // Source 2 gives coordinate system 1, and any other source gives 2. For a stored source of
        // 1 the result is CoordinateSystem 2 and MapSource 1.
        this.CoordinateSystem = SettingsStore.getMapSource() == 2 ? 1 : 2;
        this.MapSource = SettingsStore.getMapSource();
    }
}
