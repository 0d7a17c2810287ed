/*
 * Holds a nationality: ID, short code, name and three-letter code. China is the fallback whenever
 * no country data is given, and SPUtil.isLanguageCH picks between the Chinese and the English
 * name.
 */
package com.base.app.core.model.entity.user;

import com.base.app.core.model.db.CountryEntity;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;

/**
 * 功能：国籍实体类
 */
public class NationEntity implements Serializable {

    private String ID;
    private String Code; // 英文简码
    private String Name; // 名称如中国
    private String ThreeCharCode; // 三字码

    /**
     * Sets the China codes whatever the argument is. Name becomes "中国" only when the argument
     * equals "中国" and the app language is Chinese; otherwise it is "CHINA", so new
     * NationEntity("France") still gets the name "CHINA". ID stays null.
     */
    public NationEntity(String NationName) {
        this.Code = "CN";
        this.ThreeCharCode = "CHN";
        this.Name = (StrUtil.equals(NationName, "中国") && SPUtil.isLanguageCH()) ? NationName : "CHINA";
    }

    public NationEntity(CountryEntity countryEntity) {
        // Copies the ID and both codes from the country row. A null row falls back to the China
        // values, with the name picked by app language and ID left null.
        if (countryEntity != null) {
            this.ID = countryEntity.getId();
            this.Code = countryEntity.getNationDistCode();
            this.ThreeCharCode = countryEntity.getNationCode();
            this.Name = countryEntity.getNationName();
        } else {
            this.Code = "CN";
            this.ThreeCharCode = "CHN";
            this.Name = SPUtil.isLanguageCH() ? "中国" : "CHINA";
        }
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }


    public String getThreeCharCode() {
        return ThreeCharCode;
    }

    public void setThreeCharCode(String threeCharCode) {
        ThreeCharCode = threeCharCode;
    }

    @Override
    public String toString() {
        return "NationEntity{" +
                "ID='" + ID + '\'' +
                ", Code='" + Code + '\'' +
                ", Name='" + Name + '\'' +
                ", Name='" + ThreeCharCode + '\'' +
                '}';
    }
}
