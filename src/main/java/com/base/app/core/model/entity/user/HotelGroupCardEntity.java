/*
 * Holds one hotel-group membership card: group code and names, card number, logo URL and a
 * deletable flag. It is built either empty or from a JSON object.
 */
package com.base.app.core.model.entity.user;

import java.io.Serializable;

import org.json.JSONObject;

public class HotelGroupCardEntity implements Serializable {

    private String Code;
    private String Name;
    private String Name_EN;
    private String CardNo;
    private String LogoUrl;
    private boolean isCanDelete;

    /**
     * Every string starts as an empty string rather than null, and the card starts as not
     * deletable.
     */
    public HotelGroupCardEntity() {
        Code = "";
        Name = "";
        Name_EN = "";
        CardNo = "";
        LogoUrl = "";
        isCanDelete = false;
    }

    /**
     * Reads Code, Name, CardNo and LogoUrl, using "" when a key is missing. Name_EN is not read
     * and stays null, unlike in the no-arg constructor, and isCanDelete stays false.
     */
    public HotelGroupCardEntity(JSONObject airObj) {
        Code = airObj.optString("Code", "");
        Name = airObj.optString("Name", "");
        CardNo = airObj.optString("CardNo", "");
        LogoUrl = airObj.optString("LogoUrl", "");
        CardNo = airObj.optString("CardNo", "");
    }

    public String getName_EN() {
        return Name_EN;
    }

    public void setName_EN(String name_EN) {
        Name_EN = name_EN;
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

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }
}
