package com.base.app.core.model.entity.mobile;

import com.lib.app.core.tool.LocaleUtil;

import app.util.StringUtils;

/**
 * Dialling-code entry with country names in several languages; getCountryName picks one for the
 * current language code.
 */
public class MobileCodeEntity {
    private String Id;
    private String Code;
    private String sortType;
    private String CountryName_EN;
    private String CountryName_CN;
    private String CountryName_JP;
    private String CountryName_PinYin;
    private boolean isHot;

    public String getId() {
        return Id;
    }

    public String getCode() {
        return Code;
    }

    public String getCountryName_EN() {
        return CountryName_EN;
    }

    public String getCountryName_CN() {
        return CountryName_CN;
    }

    public String getCountryName_JP() {
        return CountryName_JP;
    }

    public String getCountryName_PinYin() {
        return CountryName_PinYin;
    }

    public boolean isHot() {
        return isHot;
    }

    public String getSortType() {
        return sortType;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setCountryName_EN(String countryName_EN) {
        this.CountryName_EN = countryName_EN;
    }

    public void setCountryName_CN(String countryNameCn) {
        this.CountryName_CN = countryNameCn;
    }

    public void setCountryName_JP(String countryNameJp) {
        this.CountryName_JP = countryNameJp;
    }

    public void setCountryName_PinYin(String countryNameTw) {
        this.CountryName_PinYin = countryNameTw;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getCountryName() {
        // Language code 5 tries JP, then EN. Code 2 tries EN. Any other code, or an empty
        // preferred name, falls back to CN, which may itself be null or empty. For example, code 5
        // with an empty JP name and a non-empty EN name returns the EN name.
        int lanCode = LocaleUtil.getLanguageCode();
        String countryName;
        if (lanCode == 5 && StringUtils.isNotEmpty(CountryName_JP)) {
            countryName = CountryName_JP;
        } else if ((lanCode == 2 || lanCode == 5) && StringUtils.isNotEmpty(CountryName_EN)) {
            countryName = CountryName_EN;
        } else {
            countryName = CountryName_CN;
        }
        return countryName;
    }
}
