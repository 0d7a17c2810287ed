/*
 * Holds one group of ride-hailing cities as a label plus a list of CitiesBean entries. Each entry
 * carries a city code and names under CityName, CityName_JP and CityEName, returned exactly as the
 * setters store them.
 */
package com.base.app.core.model.entity.city;

import java.io.Serializable;
import java.util.List;

/**
 * 网约车城市数据对象
 */

public class CityCarResult {
    private String Label;
    /**
     * Null until setCityList is called; the getter returns the stored list itself.
     */
    private List<CitiesBean> CityList;

    public List<CitiesBean> getCityList() {
        return CityList;
    }

    public String getLabel() {
        return Label;
    }

    public void setCityList(List<CitiesBean> cityList) {
        CityList = cityList;
    }

    public void setLabel(String label) {
        Label = label;
    }

    /**
     * Unlike the outer class, CitiesBean implements Serializable, so a single entry can be passed
     * where Serializable is required but a whole group cannot.
     */
    public static class CitiesBean implements Serializable {

        private String CityName;
        private String CityName_JP;
        /**
         * Stored independently of CityName; nothing here chooses between the names by language.
         */
        private String CityEName;
        private String CityCode;

        public String getCityCode() {
            return CityCode;
        }

        public String getCityEName() {
            return CityEName;
        }

        public String getCityName() {
            return CityName;
        }

        public String getCityName_JP() {
            return CityName_JP;
        }

        public void setCityCode(String cityCode) {
            CityCode = cityCode;
        }

        public void setCityEName(String cityEName) {
            CityEName = cityEName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public void setCityName_JP(String cityName_JP) {
            CityName_JP = cityName_JP;
        }
    }
}
