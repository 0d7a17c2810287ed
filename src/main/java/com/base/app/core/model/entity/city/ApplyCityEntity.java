/*
 * Converts in both directions between a CityEntity and a lighter record holding the type, the code
 * and the Chinese and English names. The constructor copies from a CityEntity, buildCity creates a
 * new one, and getCityName picks a name from the language setting.
 */
package com.base.app.core.model.entity.city;

import com.base.app.core.model.db.CityEntity;
import com.lib.app.core.tool.SettingsStore;

/**
 * 城市选择间接对象
 */

public class ApplyCityEntity {
    private int CityType;
    private String CityCode;
    private String CityName_CN;
    private String CityName_EN;

    /**
     * cityEntity must not be null; its nation type becomes CityType.
     */
    public ApplyCityEntity(CityEntity cityEntity) {
        this.CityType = cityEntity.getNationType();
        this.CityCode = cityEntity.getCityCode();
        this.CityName_CN = cityEntity.getCityName();
        this.CityName_EN = cityEntity.getCityNameEN();
    }

    public CityEntity buildCity() {
        // Returns a new CityEntity on each call, so changes to it do not reach this object.
        CityEntity cityEntity = new CityEntity();
        cityEntity.setNationType(CityType);
        cityEntity.setCityName(CityName_CN);
        cityEntity.setCityNameEN(CityName_EN);
        cityEntity.setCityCode(CityCode);
        // Writes the same name and code into both the City* fields and the generic Name, NameEN
        // and Code fields, so readers of either set see identical values.
        cityEntity.setName(CityName_CN);
        cityEntity.setNameEN(CityName_EN);
        cityEntity.setCode(CityCode);
        return cityEntity;
    }

    public String getCityCode() {
        return CityCode;
    }

    public String getCityName() {
        // With English selected, returns CityName_EN even when it is null or empty, with no
        // fallback to the Chinese name.
        if (SettingsStore.isEnglish()) {
            return CityName_EN;
        }
        return CityName_CN;
    }

    public String getCityName_CN() {
        return CityName_CN;
    }

    public String getCityName_EN() {
        return CityName_EN;
    }

    public int getCityType() {
        return CityType;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public void setCityName_CN(String cityName_CN) {
        CityName_CN = cityName_CN;
    }

    public void setCityName_EN(String cityName_EN) {
        CityName_EN = cityName_EN;
    }

    public void setCityType(int cityType) {
        CityType = cityType;
    }
}
