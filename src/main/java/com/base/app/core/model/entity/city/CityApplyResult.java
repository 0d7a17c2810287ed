/*
 * Holds a city-list response in two levels: labelled groups (CitieResult), each with its own list
 * of city entries (CitieBean). Labels and names are kept side by side in Chinese, English and
 * Japanese variants, and nothing here picks among them. Every setter stores its value as given and
 * every getter returns it unchanged, with no validation or copying.
 */
package com.base.app.core.model.entity.city;

import java.util.List;

/**
 * 申请城市数据对象
 */

public class CityApplyResult {
    /**
     * Null until setCities is called; the getter returns the stored list itself, so a caller's
     * changes show here.
     */
    private List<CitieResult> Cities;

    public List<CitieResult> getCities() {
        return Cities;
    }

    public void setCities(List<CitieResult> cities) {
        Cities = cities;
    }

    /**
     * One group: a label in three language variants, an int label type and the city entries under
     * it.
     */
    public static class CitieResult {

        private String Label;
        private String Label_EN;
        private String Label_JP;
        /**
         * An int that reads 0 when the response omits it; nothing in this class interprets it.
         */
        private int LabelType;
        /**
         * Shares its name with the outer field but holds CitieBean entries, not groups; null until
         * set.
         */
        private List<CitieBean> Cities;

        public List<CitieBean> getCities() {
            return Cities;
        }

        public String getLabel() {
            return Label;
        }

        public int getLabelType() {
            return LabelType;
        }

        public String getLabel_EN() {
            return Label_EN;
        }

        public String getLabel_JP() {
            return Label_JP;
        }

        public void setCities(List<CitieBean> cities) {
            Cities = cities;
        }

        public void setLabel(String label) {
            Label = label;
        }

        public void setLabelType(int labelType) {
            LabelType = labelType;
        }

        public void setLabel_EN(String label_EN) {
            Label_EN = label_EN;
        }

        public void setLabel_JP(String label_JP) {
            Label_JP = label_JP;
        }
    }

    /**
     * One city entry: its type and code, names in three languages, an image URL, country names in
     * three languages, and hotel, flight and train code-name pairs.
     */
    public static class CitieBean {
        /**
         * An int that reads 0 when unset; nothing here interprets it.
         */
        private int CityType;
        private String CityCode;
        private String CityName_CN;
        private String CityName_EN;
        private String CityName_JP;
        /**
         * Stored as a plain string; it is neither parsed nor checked as a URL here.
         */
        private String ImageUrl;
        private String CountryName_CN;
        private String CountryName_EN;
        private String CountryName_JP;
        /**
         * The hotel, flight and train codes are separate from CityCode, and nothing here requires
         * them to match it or each other.
         */
        private String HotelCode;
        private String HotelName;
        /**
         * Each code is paired with a name in one language only, unlike the city and country names.
         */
        private String FlightCode;
        private String FlightName;
        private String TrainCode;
        private String TrainName;

        public String getCityCode() {
            return CityCode;
        }

        public String getCityName_CN() {
            return CityName_CN;
        }

        public String getCityName_EN() {
            return CityName_EN;
        }

        public String getCityName_JP() {
            return CityName_JP;
        }

        public int getCityType() {
            return CityType;
        }

        public String getCountryName_CN() {
            return CountryName_CN;
        }

        public String getCountryName_EN() {
            return CountryName_EN;
        }

        public String getCountryName_JP() {
            return CountryName_JP;
        }

        public String getFlightCode() {
            return FlightCode;
        }

        public String getFlightName() {
            return FlightName;
        }

        public String getHotelCode() {
            return HotelCode;
        }

        public String getHotelName() {
            return HotelName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getTrainCode() {
            return TrainCode;
        }

        public String getTrainName() {
            return TrainName;
        }

        /**
         * Setters accept null and empty strings as they are, so readers of any name or code must
         * handle both.
         */
        public void setCityCode(String cityCode) {
            CityCode = cityCode;
        }

        public void setCityName_CN(String cityName_CN) {
            CityName_CN = cityName_CN;
        }

        public void setCityName_EN(String cityName_EN) {
            CityName_EN = cityName_EN;
        }

        public void setCityName_JP(String cityName_JP) {
            CityName_JP = cityName_JP;
        }

        public void setCityType(int cityType) {
            CityType = cityType;
        }

        public void setCountryName_CN(String countryName_CN) {
            CountryName_CN = countryName_CN;
        }

        public void setCountryName_EN(String countryName_EN) {
            CountryName_EN = countryName_EN;
        }

        public void setCountryName_JP(String countryName_JP) {
            CountryName_JP = countryName_JP;
        }

        public void setFlightCode(String flightCode) {
            FlightCode = flightCode;
        }

        public void setFlightName(String flightName) {
            FlightName = flightName;
        }

        public void setHotelCode(String hotelCode) {
            HotelCode = hotelCode;
        }

        public void setHotelName(String hotelName) {
            HotelName = hotelName;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public void setTrainCode(String trainCode) {
            TrainCode = trainCode;
        }

        public void setTrainName(String trainName) {
            TrainName = trainName;
        }
    }
}
