/*
 * Holds one labelled group of train city entries as a plain mutable bean whose accessors pass
 * values straight through. It has a single label string and a list of nested CityListBean rows.
 * Each row carries a city code, three name variants, two spellings, a train geo type, a full name
 * and a sort rank.
 */
package com.base.app.core.model.entity.city;

import java.util.List;


public class CityTrainResult {


    /**
     * Unlike the flight and hotel results, there is only one label field, with no language
     * variants.
     */
    private String Label;

    /**
     * Null until set, and the setter keeps the passed reference rather than copying it.
     */
    private List<CityListBean> CityList;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }

    public List<CityListBean> getCityList() {
        return CityList;
    }

    public void setCityList(List<CityListBean> CityList) {
        this.CityList = CityList;
    }

    public static class CityListBean {
        private String CityCode;
        private String CityName_JP;
        private String CityName_EN;
        private String CityName_CN;
        private String CitySpell;
        private String CitySpellShort;
        /**
         * TrainGeoType and SortRank are ints with no checks. When unset, both read 0, so unranked
         * rows tie.
         */
        private int    TrainGeoType;
        /**
         * FullName is stored separately and is not assembled from the name fields here.
         */
        private String FullName;
        private int    SortRank;

        public String getCityCode() {
            return CityCode;
        }

        public void setCityCode(String CityCode) {
            this.CityCode = CityCode;
        }

        public String getCityName_JP() {
            return CityName_JP;
        }

        public void setCityName_JP(String CityName_JP) {
            this.CityName_JP = CityName_JP;
        }

        public String getCityName_EN() {
            return CityName_EN;
        }

        public void setCityName_EN(String CityName_EN) {
            this.CityName_EN = CityName_EN;
        }

        public String getCityName_CN() {
            return CityName_CN;
        }

        public void setCityName_CN(String CityName_CN) {
            this.CityName_CN = CityName_CN;
        }

        public String getCitySpell() {
            return CitySpell;
        }

        public void setCitySpell(String CitySpell) {
            this.CitySpell = CitySpell;
        }

        public String getCitySpellShort() {
            return CitySpellShort;
        }

        public void setCitySpellShort(String CitySpellShort) {
            this.CitySpellShort = CitySpellShort;
        }

        public int getTrainGeoType() {
            return TrainGeoType;
        }

        public void setTrainGeoType(int TrainGeoType) {
            this.TrainGeoType = TrainGeoType;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public int getSortRank() {
            return SortRank;
        }

        public void setSortRank(int SortRank) {
            this.SortRank = SortRank;
        }
    }
}
