/*
 * Carries one hotel group membership card: the group's code and names, the card number, a logo
 * address and a deletion flag. It can be filled field by field or read from a JSON object.
 */
package com.base.app.core.model.entity.traveler;

import java.io.Serializable;

import org.json.JSONObject;

/*酒店集团卡*/
public class HotelGroupCardEntity implements Serializable {

    private String Code;
    private String Name;
    private String Name_EN;
    private String CardNo;
    private String LogoUrl;
    private boolean isCanDelete;

    /**
     * Every string starts as "" and isCanDelete as false, so the getters on a fresh instance never
     * return null.
     */
    public HotelGroupCardEntity(){
        Code = "";
        Name = "";
        Name_EN = "";
        CardNo = "";
        LogoUrl = "";
        isCanDelete = false;
    }

    /**
     * Missing keys become "" through optString. Name_EN is not read, so it stays null, and
     * isCanDelete keeps its default false. A null argument throws NullPointerException.
     */
    public HotelGroupCardEntity(JSONObject airObj) {
        Code = airObj.optString("Code", "");
        Name = airObj.optString("Name", "");
        CardNo = airObj.optString("CardNo", "");
        LogoUrl = airObj.optString("LogoUrl", "");
        CardNo = airObj.optString("CardNo", "");
    }

    public String getCardNo() {
        return CardNo;
    }

    public String getCode() {
        return Code;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public String getName() {
        return Name;
    }

    public String getName_EN() {
        return Name_EN;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setName_EN(String name_EN) {
        Name_EN = name_EN;
    }
}
