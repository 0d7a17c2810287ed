/*
 * Holds the departure and arrival CityEntity of a trip together with a delete flag, and derives a
 * display name, a code and an international check from the two cities. Each derived value checks
 * for null cities first, so a partly filled trip yields an empty string or false instead of
 * throwing.
 */
package com.base.app.core.model.db;

import com.custom.util.StrUtil;

public class TripEntity {
    private CityEntity departCityInfo;
    private CityEntity arriveCityInfo;
    private boolean isDelete;

    /**
     * Leaves both cities null, so getTripName and getTripCode return an empty string and isIntl
     * returns false.
     */
    public TripEntity(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public TripEntity(CityEntity departCityInfo, CityEntity arriveCityInfo) {
        this.departCityInfo = departCityInfo;
        this.arriveCityInfo = arriveCityInfo;
    }

    public boolean isIntl() {
        // true if either city reports nation type 2, checking departure first. A null city counts
        // as not matching.
        if (departCityInfo != null && departCityInfo.getNationType() == 2) return true;
        return arriveCityInfo != null && arriveCityInfo.getNationType() == 2;
    }

    public String getTripName() {
        // Both cities are needed. If either is null the name is the empty string rather than half
        // a route.
        if (departCityInfo == null || arriveCityInfo == null) {
            return "";
        }
        return departCityInfo.getDisplayName() + "-" + arriveCityInfo.getDisplayName();
    }

    /**
     * Never mixes the two fields: the result uses both getCode values or both getCityCode values.
     * For example, codes "AB" and "CD" give "ABCD", but if either code is empty both city codes
     * are joined instead.
     */
    public String getTripCode() {
        if (departCityInfo == null || arriveCityInfo == null) {
            return "";
        }
        if (StrUtil.isNotEmpty(departCityInfo.getCode()) && StrUtil.isNotEmpty(arriveCityInfo.getCode())) {
            return departCityInfo.getCode() + arriveCityInfo.getCode();
        } else {
            return departCityInfo.getCityCode() + arriveCityInfo.getCityCode();
        }
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public CityEntity getDepartCityInfo() {
        return departCityInfo;
    }

    public void setDepartCityInfo(CityEntity departCityInfo) {
        this.departCityInfo = departCityInfo;
    }

    public CityEntity getArriveCityInfo() {
        return arriveCityInfo;
    }

    public void setArriveCityInfo(CityEntity arriveCityInfo) {
        this.arriveCityInfo = arriveCityInfo;
    }
}
