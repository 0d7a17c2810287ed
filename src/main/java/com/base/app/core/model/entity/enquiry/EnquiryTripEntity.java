/*
 * Holds one segment of an enquiry trip: the departure and arrival city names and codes and a
 * formatted departure date. They are built from a QueryIntlSegmentBean and can be changed with
 * setters. The labels switch between city codes and names according to SettingsStore.isEnglish().
 */
package com.base.app.core.model.entity.enquiry;

import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.flight.QueryIntlSegmentBean;
import com.lib.app.core.tool.SettingsStore;

import app.checkin.DateHelper;

/**
 * Title: EnquiryTripEntity
 * Description: 报价申请航段
 */
public class EnquiryTripEntity {


    private String DepartCity;
    private String DepartCityCode;
    private String ArriveCity;
    private String ArriveCityCode;
    private String DepartDate;

    /**
     * A null segment leaves every field null. A missing city on one side leaves only that side's
     * name and code null, and the date is still set.
     */
    public EnquiryTripEntity(QueryIntlSegmentBean segment) {
        if(segment != null) {
            // Index 1 gives the departure city and index 2 the arrival city.
            CityEntity departCity = segment.getCityInfo(1);
            if (departCity != null) {
                this.DepartCity = departCity.getName();
                this.DepartCityCode = departCity.getCityCode();
            }
            CityEntity arrivalCity = segment.getCityInfo(2);
            if(arrivalCity != null) {
                this.ArriveCity = arrivalCity.getName();
                this.ArriveCityCode = arrivalCity.getCityCode();
            }
            // The date string is whatever DateHelper.formatMillis produces from the segment's
            // depart day.
            this.DepartDate = DateHelper.formatMillis(segment.getDepartDay());
        }
    }

    public String getDepartCity() {
        return DepartCity;
    }

    public String getDepartCityCode() {
        return DepartCityCode;
    }

    public String getArriveCity() {
        return ArriveCity;
    }

    public String getArriveCityCode() {
        return ArriveCityCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }


    /**
     * Only flag 1 selects the departure city; any other value returns the arrival city.
     */
    public String getCityName(int flag) {
        return flag == 1 ? DepartCity : ArriveCity;
    }

    /**
     * Joins the two city names with a hyphen. A null name shows as the text "null".
     */
    public String getRouteName() {
        return DepartCity + "-" + ArriveCity;
    }

    /**
     * In English it gives the date, a space, then the departure and arrival city codes joined by a
     * hyphen; otherwise it uses the city names in the same pattern.
     */
    public String getSegmentTimeAndCity() {
        return SettingsStore.isEnglish() ? DepartDate + " " + DepartCityCode + "-" + ArriveCityCode : DepartDate + " " + DepartCity + "-" + ArriveCity;
    }

    public void setDepartCity(String departCity) {
        DepartCity = departCity;
    }

    public void setDepartCityCode(String departCityCode) {
        DepartCityCode = departCityCode;
    }

    public void setArriveCity(String arriveCity) {
        ArriveCity = arriveCity;
    }

    public void setArriveCityCode(String arriveCityCode) {
        ArriveCityCode = arriveCityCode;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }
}
