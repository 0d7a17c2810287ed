/*
 * Holds one airline frequent-flyer card entry: airline code, names, logo, sort key, hot flag,
 * abbreviation, card number and a deletion flag. Every field starts null or false and is filled
 * through setters. getCardNo is the only getter that alters what it returns.
 */
package com.base.app.core.model.entity.traveler;

import java.io.Serializable;

/*航空公司积分卡信息*/
public class TravelCardEntity implements Serializable {

    private String AirLineCode;
    private String AirLineName;
    private String AirLineName_EN;
    private String CardNo;
    private String AirLineLogoUrl;
    private String Sort;
    private boolean IsHot;
    private String Abbreviation;
    /**
     * Starts false; only setCanDelete changes it.
     */
    private boolean isCanDelete;

    public String getAbbreviation() {
        return Abbreviation;
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public String getAirLineName_EN() {
        return AirLineName_EN;
    }

    /**
     * Null becomes "", so callers can compare or measure the number without a null check. An empty
     * string stored by setCardNo is returned unchanged.
     */
    public String getCardNo() {
        if (CardNo == null) {
            return "";
        }
        return CardNo;
    }

    public String getSort() {
        return Sort;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public boolean isHot() {
        return IsHot;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public void setAirLineName_EN(String airLineName_EN) {
        AirLineName_EN = airLineName_EN;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public void setHot(boolean hot) {
        IsHot = hot;
    }

    public void setSort(String sort) {
        Sort = sort;
    }
}
