/*
 * Holds one labelled group of hotel city entries as a plain mutable bean. It has an outer label in
 * three text variants and a list of nested CityListBean rows. Each row has a city code, city,
 * country and state names in _JP, _EN and _CN variants, two spellings, a state ID and one boolean
 * flag. Compared with the flight version it has no label type, no airport fields and no ranks.
 * Accessors read and write fields directly with no checks.
 */
package com.base.app.core.model.entity.city;

import java.util.List;


public class CityHotelResult {


    private String Label;
    private String Label_EN;
    private String Label_JP;

    /**
     * Null until setCityList runs. The setter stores the caller's list reference rather than a
     * copy.
     */
    private List<CityListBean> CityList;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }

    public String getLabel_EN() {
        return Label_EN;
    }

    public void setLabel_EN(String Label_EN) {
        this.Label_EN = Label_EN;
    }

    public String getLabel_JP() {
        return Label_JP;
    }

    public void setLabel_JP(String Label_JP) {
        this.Label_JP = Label_JP;
    }

    public List<CityListBean> getCityList() {
        return CityList;
    }

    public void setCityList(List<CityListBean> CityList) {
        this.CityList = CityList;
    }

    /**
     * This is a separate type from the same-named nested classes in the flight and train results,
     * though several field names match. Values do not carry over between them automatically.
     */
    public static class CityListBean {
        private String  CityCode;
        private String  CityName_JP;
        private String  CityName_EN;
        private String  CityName_CN;
        private String  CitySpell;
        private String  CitySpellShort;
        private String  CountryName_JP;
        private String  CountryName_EN;
        private String  CountryName_CN;
        private String  StateID;
        private String  StateName_JP;
        private String  StateName_EN;
        private String  StateName_CN;
        /**
         * Defaults to false when never set.
         */
        private boolean IsGat;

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

        public String getStateID() {
            return StateID;
        }

        public void setStateID(String StateID) {
            this.StateID = StateID;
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

        /**
         * The accessors are named isGat and setGat, so bean introspection reports a property
         * called gat while the field is IsGat. Code that maps by field name and code that maps by
         * property name will see different names for the same value.
         */
        public boolean isGat() {
            return IsGat;
        }

        public void setGat(boolean gat) {
            IsGat = gat;
        }
    }
}
