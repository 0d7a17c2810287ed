/*
 * Builds the request body for saving an international flight enquiry. The constructor turns the
 * query's route type into TripType, each query segment into a trip entry, and each traveler into a
 * passenger entry. Authorization code, preference, preference description, cabin type and remark
 * are not touched by the constructor and stay null until their setters are called.
 */
package com.base.app.core.model.params.enquiry;

import com.base.app.core.model.entity.enquiry.EnquiryPassengerEntity;
import com.base.app.core.model.entity.enquiry.EnquiryTripEntity;
import com.base.app.core.model.entity.flight.QueryIntlBean;
import com.base.app.core.model.entity.flight.QueryIntlSegmentBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class EnquirySaveParams {
    /**
     * 授权编码
     */
    private String AuthorizationCode;
    /**
     * 差旅类型
     */
    private int TravelType;
    /**
     * 申请的行程信息
     */
    private List<EnquiryTripEntity> Trips;
    /**
     * 申请的舱型
     */
    private String Preference;
    /**
     * 申请舱型描述
     */
    private String PreferenceDesc;
    /**
     * 申请的乘机人
     */
    private List<EnquiryPassengerEntity> Passengers;
    /**
     * 舱室类型
     */
    private String CabinType;
    /**
     * 备注
     */
    private String Remark;
    /**
     * 行程类型（航线类型 + 1）
     */
    private int TripType;

    public EnquirySaveParams(int travelType, QueryIntlBean queryIntlBean, List<TravelerEntity> passengers) {
        TravelType = travelType;
        // When queryIntlBean is null, TripType stays 0 and Trips stays null, unlike Passengers,
        // which the constructor always creates.
        if (queryIntlBean != null) {
            // TripType is the route type plus one; for example, route type 0 gives TripType 1 and
            // route type 1 gives 2.
            TripType = queryIntlBean.getRouteType() + 1;
            // Trips is created before the segment check, so a null or empty segment list leaves an
            // empty list rather than null.
            Trips = new ArrayList<>();
            if (queryIntlBean.getQuerySegmentList() != null && queryIntlBean.getQuerySegmentList().size() > 0) {
                // Segments become trip entries in list order, one EnquiryTripEntity per segment.
                for (QueryIntlSegmentBean item : queryIntlBean.getQuerySegmentList()) {
                    Trips.add(new EnquiryTripEntity(item));
                }
            }
        }
        // Created even for null or empty input, so getPassengers returns a list right after
        // construction; only setPassengers can later replace it with null.
        Passengers = new ArrayList<>();
        if (passengers != null && passengers.size() > 0) {
            for (TravelerEntity entity : passengers) {
                Passengers.add(new EnquiryPassengerEntity(entity));
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public String getCabinType() {
        return CabinType;
    }

    public List<EnquiryPassengerEntity> getPassengers() {
        return Passengers;
    }

    public String getPreference() {
        return Preference;
    }

    public String getPreferenceDesc() {
        return PreferenceDesc;
    }

    public String getRemark() {
        return Remark;
    }

    public int getTravelType() {
        return TravelType;
    }

    public int getTripType() {
        return TripType;
    }

    public List<EnquiryTripEntity> getTrips() {
        return Trips;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setCabinType(String cabinType) {
        CabinType = cabinType;
    }

    public void setPassengers(List<EnquiryPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public void setPreference(String preference) {
        Preference = preference;
    }

    public void setPreferenceDesc(String preferenceDesc) {
        PreferenceDesc = preferenceDesc;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setTripType(int tripType) {
        TripType = tripType;
    }

    public void setTrips(List<EnquiryTripEntity> trips) {
        Trips = trips;
    }
}
