/*
 * Describes a country by ID, two-letter code, three-letter code and name. Both constructors fall
 * back to China when they get nothing usable and pick the Chinese or English name from
 * SettingsStore.isChinese.
 */
package com.base.app.core.model.entity.traveler;

import com.base.app.core.model.db.CountryEntity;
import com.lib.app.core.tool.SettingsStore;

import java.io.Serializable;

import app.util.StringUtils;

public class NationEntity implements Serializable {

    private String ID;
    private String Code;
    private String ThreeCharCode;//3代码;


    private String Name;


    /**
     * Sets the codes to "CN" and "CHN" whatever name is passed, and never sets ID. The given name
     * is kept only when it equals "中国" and the app is in Chinese; any other input, null included,
     * becomes "CHINA".
     */
    public NationEntity(String name) {
        Code = "CN";
        ThreeCharCode = "CHN";
        if (StringUtils.equalsNullSafe(name, "中国") && SettingsStore.isChinese()) {
            Name = name;
        } else {
            Name = "CHINA";
        }
    }


    public String getCode() {
        return Code;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getThreeCharCode() {
        return ThreeCharCode;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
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

    /**
     * A non-null country has its four fields copied. Null falls back to China with ID left null:
     * "中国" in Chinese mode and "CHINA" otherwise.
     */
    public NationEntity(CountryEntity nationality){
        if(nationality!=null){
            ID = nationality.getId();
            Code = nationality.getNationDistCode();
            ThreeCharCode = nationality.getNationCode();
            Name = nationality.getNationName();
        }else{
            Code = "CN";
            ThreeCharCode = "CHN";
            Name =SettingsStore.isChinese() ? "中国" : "CHINA";
        }

    }
}
