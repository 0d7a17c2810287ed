/*
 * Holds one airline frequent-flyer card: airline code, names, abbreviation, logo URL, sort key, a
 * recommended flag, the card number and a deletable flag. It is built empty or from a JSON object,
 * and getCardNo never returns null.
 */
package com.base.app.core.model.entity.user;

import java.io.Serializable;

import org.json.JSONObject;

public class TravelCardEntity implements Serializable {
    private String AirLineCode; // 航空公司代码
    private String AirLineName; // 航空公司名
    private String AirLineName_EN; // 航空公司英文名
    private String Abbreviation; // 缩写
    private String AirLineLogoUrl; // 航空公司LOGO
    private String Sort; // 排序
    private boolean IsHot; // 是否为推荐的常旅客
    private String CardNo; // 常旅客卡号
    private boolean isCanDelete;

    /**
     * Strings start empty rather than null, except Sort, which stays null; IsHot and isCanDelete
     * start false.
     */
    public TravelCardEntity() {
        AirLineCode = "";
        AirLineName = "";
        AirLineName_EN = "";
        Abbreviation = "";
        AirLineLogoUrl = "";
        CardNo = "";
    }

    /**
     * Reads six keys, each falling back to "" when missing. Sort, IsHot and isCanDelete are not
     * taken from the JSON, so Sort stays null and both flags stay false.
     */
    public TravelCardEntity(JSONObject airObj) {
        AirLineCode = airObj.optString("AirLineCode", "");
        AirLineName = airObj.optString("AirLineName", "");
        AirLineName_EN = airObj.optString("AirLineName_EN", "");
        Abbreviation = airObj.optString("Abbreviation", "");
        AirLineLogoUrl = airObj.optString("AirLineLogoUrl", "");
        CardNo = airObj.optString("CardNo", "");
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public String getAirLineName_EN() {
        return AirLineName_EN;
    }

    public void setAirLineName_EN(String airLineName_EN) {
        AirLineName_EN = airLineName_EN;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public boolean isHot() {
        return IsHot;
    }

    public void setHot(boolean hot) {
        IsHot = hot;
    }

    public String getCardNo() {
        // Maps a null number to an empty string, so callers can compare or display it without a
        // null check, even after setCardNo(null).
        if (CardNo == null) {
            return "";
        } else {
            return CardNo;
        }
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }
}
