/*
 * Request body for checking a hotel search against an authorization code, filled from a hotel
 * query: check-in and check-out millis are formatted to strings, the city ID is taken from the
 * check-in city, and UpIds collects the IDs of the travelers already on the query. TravelType and
 * IsInternational are not touched by the constructor and stay 0 and false until their setters run.
 * setGuest can later append more traveler IDs to the same list.
 */
package com.base.app.core.model.params.apply;

import com.base.app.core.model.entity.hotel.HotelQueryBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

public class ApplyCheckSearchHotelParams {
    private String AuthorizationCode;
    private String CheckInDate;
    private String CheckOutDate;
    private String CityId;
    private int TravelType;
    private boolean IsInternational;
    private List<String> UpIds;

    /**
     * When bean is null only AuthorizationCode is set and UpIds stays null, so setGuest needs the
     * object to have been built from a non-null bean.
     */
    public ApplyCheckSearchHotelParams(String authorizationCode, HotelQueryBean bean) {
        AuthorizationCode = authorizationCode;
        if (bean != null) {
            CheckInDate = DateHelper.formatMillis(bean.getCheckInDate());
            CheckOutDate = DateHelper.formatMillis(bean.getCheckOutDate());
            // A missing check-in city gives an empty string rather than null.
            CityId = bean.getCheckInCity() != null ? bean.getCheckInCity().getCityId() : "";
            UpIds = new ArrayList<>();
            if (bean.getBeforeTravelers() != null && bean.getBeforeTravelers().size() > 0) {
                for (TravelerEntity traveler : bean.getBeforeTravelers()) {
                    UpIds.add(traveler.getID());
                }
            }

        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }


    public List<String> getUpIds() {
        return UpIds;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }


    public void setUpIds(List<String> upIds) {
        UpIds = upIds;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public String getCityId() {
        return CityId;
    }

    public int getTravelType() {
        return TravelType;
    }

    public boolean isInternational() {
        return IsInternational;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    /**
     * Appends to the existing UpIds instead of replacing it, so IDs already added by the
     * constructor remain and a traveler given twice appears twice; null or empty input changes
     * nothing.
     */
    public void setGuest(List<TravelerEntity> guestList) {
        if (guestList != null && guestList.size() > 0) {
            for (TravelerEntity t : guestList) {
                UpIds.add(t.getID());
            }
        }
    }

    public void setInternational(boolean international) {
        IsInternational = international;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
