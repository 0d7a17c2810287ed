/*
 * Collects the basic values for a home screen. These are the user's info, the company name, one
 * title string per travel product (hotel, meal, train, car, bus, flight, trip application form and
 * travel conference), a car version string, a CityVersionEntity and a count. It is a plain mutable
 * bean: each getter returns exactly what the matching setter stored, with no defaults beyond
 * Java's.
 */
package com.base.app.core.model.entity.company;

import com.base.hs.configlayer.data.UserInfoEntity;


public class HomeBasicInfoEntity {


    /**
     * UserInfo and CityVersion are nested objects held by reference, so changes made through the
     * returned objects show in this one.
     */
    private UserInfoEntity UserInfo;
    private String                CompanyName;
    private String                HotelTitle;
    private String                MealTitle;
    private String                TrainTitle;
    private String                CarTitle;
    /**
     * WapCarVersion is a version string kept here, separate from the CarVersion field in
     * CityVersionEntity.
     */
    private String                WapCarVersion;
    private String                BusTitle;
    private String                FlightTitle;
    private String                TripApplicationFormTitle;
    private String                TravelConferenceTitle;
    private CityVersionEntity CityVersion;
    /**
     * An int count that reads 0 when never set. Nothing here keeps it in step with any list of
     * such items, such as the unhandled list held by HomeInitEntity.
     */
    private int UnHandleAuthCodeInfoCount;

    public String getBusTitle() {
        return BusTitle;
    }

    public String getCarTitle() {
        return CarTitle;
    }

    public CityVersionEntity getCityVersion() {
        return CityVersion;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getFlightTitle() {
        return FlightTitle;
    }

    public String getHotelTitle() {
        return HotelTitle;
    }

    public String getMealTitle() {
        return MealTitle;
    }

    public String getTrainTitle() {
        return TrainTitle;
    }

    public String getTravelConferenceTitle() {
        return TravelConferenceTitle;
    }

    public String getTripApplicationFormTitle() {
        return TripApplicationFormTitle;
    }

    public int getUnHandleAuthCodeInfoCount() {
        return UnHandleAuthCodeInfoCount;
    }

    public UserInfoEntity getUserInfo() {
        return UserInfo;
    }

    public String getWapCarVersion() {
        return WapCarVersion;
    }

    public void setBusTitle(String busTitle) {
        BusTitle = busTitle;
    }

    public void setCarTitle(String carTitle) {
        CarTitle = carTitle;
    }

    public void setCityVersion(CityVersionEntity cityVersion) {
        CityVersion = cityVersion;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setFlightTitle(String flightTitle) {
        FlightTitle = flightTitle;
    }

    public void setHotelTitle(String hotelTitle) {
        HotelTitle = hotelTitle;
    }

    public void setMealTitle(String mealTitle) {
        MealTitle = mealTitle;
    }

    public void setTrainTitle(String trainTitle) {
        TrainTitle = trainTitle;
    }

    public void setTravelConferenceTitle(String travelConferenceTitle) {
        TravelConferenceTitle = travelConferenceTitle;
    }

    public void setTripApplicationFormTitle(String tripApplicationFormTitle) {
        TripApplicationFormTitle = tripApplicationFormTitle;
    }

    public void setUnHandleAuthCodeInfoCount(int unHandleAuthCodeInfoCount) {
        UnHandleAuthCodeInfoCount = unHandleAuthCodeInfoCount;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        UserInfo = userInfo;
    }

    public void setWapCarVersion(String wapCarVersion) {
        WapCarVersion = wapCarVersion;
    }
}
