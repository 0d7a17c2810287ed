/*
 * Holds one labelled group of flight city entries as a plain mutable bean. The outer object
 * carries the group's label in three text variants, an integer label type, and a list of nested
 * CityListBean rows. Each row describes a city and airport with names in several language
 * variants, spellings, ranks and display fields. Nothing here validates, sorts or derives values:
 * every accessor reads or writes its field directly. A caller fills the object through the setters
 * and reads it back through the getters.
 */
package com.base.app.core.model.entity.city;

import java.util.List;


/**
 * Fields keep their capitalized names, and the getters and setters mirror them one to one. Object
 * fields start as null and int fields as 0 until a setter runs.
 */
public class CityFlightResult {


    /**
     * The three label variants are stored independently, and no getter falls back to another when
     * one is null. A caller choosing a variant must handle a missing value itself.
     */
    private String Label;
    private String Label_JP;
    private String Label_EN;
    /**
     * LabelType is a plain int with no range check here. An unset value reads as 0, which cannot
     * be told apart from an explicit 0.
     */
    private int LabelType;

    /**
     * The list is not created by default, so getCityList returns null until setCityList is called.
     * The setter keeps the given reference rather than a copy, so later changes to that list show
     * through this object.
     */
    private List<CityListBean> CityList;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }

    public String getLabel_JP() {
        return Label_JP;
    }

    public void setLabel_JP(String Label_JP) {
        this.Label_JP = Label_JP;
    }

    public String getLabel_EN() {
        return Label_EN;
    }

    public void setLabel_EN(String Label_EN) {
        this.Label_EN = Label_EN;
    }

    public int getLabelType() {
        return LabelType;
    }

    public void setLabelType(int LabelType) {
        this.LabelType = LabelType;
    }

    public List<CityListBean> getCityList() {
        return CityList;
    }

    public void setCityList(List<CityListBean> CityList) {
        this.CityList = CityList;
    }

    /**
     * Declared static so rows can be built without an outer CityFlightResult instance.
     * CityHotelResult and CityTrainResult each declare their own nested CityListBean, so these are
     * three distinct types. Code must name the outer class to pick the right one.
     */
    public static class CityListBean {
        /**
         * City and airport codes are kept side by side as separate strings, and nothing here ties
         * an airport code to its city code.
         */
        private String CityCode;
        private String AirPortCode;
        private String StateID;
        /**
         * GeoType is an int whose values this class does not restrict. When unset, it reads 0.
         */
        private int    GeoType;
        /**
         * Country, state, city and airport names each come in _JP, _EN and _CN variants held as
         * unrelated fields. Choosing one by language is left to whoever reads the bean.
         */
        private String CountryName_JP;
        private String CountryName_EN;
        private String CountryName_CN;
        private String StateName_JP;
        private String StateName_EN;
        private String StateName_CN;
        private String CityName_JP;
        private String CityName_EN;
        private String CityName_CN;
        /**
         * The Spell and SpellShort fields hold spellings of the city and airport as text. Nothing
         * here builds them from the name fields.
         */
        private String CitySpell;
        private String CitySpellShort;
        private String AirPortName_JP;
        private String AirPortName_EN;
        private String AirPortName_CN;
        private String AirPortSpell;
        private String AirPortSpellShort;
        private String CountryType;
        /**
         * Four int ranks (country, city, tag and the general SortRank) are stored but never
         * compared in this class, so ordering rows by them is left to callers. Unset ranks all
         * read 0, so such rows tie.
         */
        private int    CountrySortRank;
        private int    CitySortRank;
        /**
         * The image location is kept as an unchecked string.
         */
        private String ImageUrl;
        private int    TagSortRank;
        /**
         * DisplayName is stored on its own and is not computed from the name variants above, so it
         * can disagree with them.
         */
        private String DisplayName;
        /**
         * TagName and TagEName are two independent strings. TagSortRank above is the only other
         * tag-related value.
         */
        private String TagName;
        private String TagEName;
        private int SortRank;

        public String getCityCode() {
            return CityCode;
        }

        public void setCityCode(String CityCode) {
            this.CityCode = CityCode;
        }

        public String getAirPortCode() {
            return AirPortCode;
        }

        public void setAirPortCode(String AirPortCode) {
            this.AirPortCode = AirPortCode;
        }

        public String getStateID() {
            return StateID;
        }

        public void setStateID(String StateID) {
            this.StateID = StateID;
        }

        public int getGeoType() {
            return GeoType;
        }

        public void setGeoType(int GeoType) {
            this.GeoType = GeoType;
        }

        public String getCountryName_JP() {
            return CountryName_JP;
        }

        public void setCountryName_JP(String CountryName_JP) {
            this.CountryName_JP = CountryName_JP;
        }

        public String getCountryName_EN() {
            return CountryName_EN;
        }

        public void setCountryName_EN(String CountryName_EN) {
            this.CountryName_EN = CountryName_EN;
        }

        public String getCountryName_CN() {
            return CountryName_CN;
        }

        public void setCountryName_CN(String CountryName_CN) {
            this.CountryName_CN = CountryName_CN;
        }

        public String getStateName_JP() {
            return StateName_JP;
        }

        public void setStateName_JP(String StateName_JP) {
            this.StateName_JP = StateName_JP;
        }

        public String getStateName_EN() {
            return StateName_EN;
        }

        public void setStateName_EN(String StateName_EN) {
            this.StateName_EN = StateName_EN;
        }

        public String getStateName_CN() {
            return StateName_CN;
        }

        public void setStateName_CN(String StateName_CN) {
            this.StateName_CN = StateName_CN;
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

        public String getAirPortName_JP() {
            return AirPortName_JP;
        }

        public void setAirPortName_JP(String AirPortName_JP) {
            this.AirPortName_JP = AirPortName_JP;
        }

        public String getAirPortName_EN() {
            return AirPortName_EN;
        }

        public void setAirPortName_EN(String AirPortName_EN) {
            this.AirPortName_EN = AirPortName_EN;
        }

        public String getAirPortName_CN() {
            return AirPortName_CN;
        }

        public void setAirPortName_CN(String AirPortName_CN) {
            this.AirPortName_CN = AirPortName_CN;
        }

        public String getAirPortSpell() {
            return AirPortSpell;
        }

        public void setAirPortSpell(String AirPortSpell) {
            this.AirPortSpell = AirPortSpell;
        }

        public String getAirPortSpellShort() {
            return AirPortSpellShort;
        }

        public void setAirPortSpellShort(String AirPortSpellShort) {
            this.AirPortSpellShort = AirPortSpellShort;
        }

        public String getCountryType() {
            return CountryType;
        }

        public void setCountryType(String CountryType) {
            this.CountryType = CountryType;
        }

        public int getCountrySortRank() {
            return CountrySortRank;
        }

        public void setCountrySortRank(int CountrySortRank) {
            this.CountrySortRank = CountrySortRank;
        }

        public int getCitySortRank() {
            return CitySortRank;
        }

        public void setCitySortRank(int CitySortRank) {
            this.CitySortRank = CitySortRank;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public int getTagSortRank() {
            return TagSortRank;
        }

        public void setTagSortRank(int TagSortRank) {
            this.TagSortRank = TagSortRank;
        }

        public String getDisplayName() {
            return DisplayName;
        }

        public void setDisplayName(String DisplayName) {
            this.DisplayName = DisplayName;
        }

        public String getTagName() {
            return TagName;
        }

        public void setTagName(String TagName) {
            this.TagName = TagName;
        }

        public String getTagEName() {
            return TagEName;
        }

        public void setTagEName(String TagEName) {
            this.TagEName = TagEName;
        }

        public int getSortRank() {
            return SortRank;
        }

        public void setSortRank(int SortRank) {
            this.SortRank = SortRank;
        }
    }
}
