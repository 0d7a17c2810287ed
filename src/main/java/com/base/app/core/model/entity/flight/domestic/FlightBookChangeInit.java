/*
 * Holds the booking-page data for changing an existing domestic flight order. On top of the
 * inherited booking data it carries the original trip, the passengers, the change reasons, the
 * change-charge info and an authorization code. buildChargeInfo picks between the change charge
 * and the inherited charge info. The two getChangeTravelers overloads turn passengers into
 * TravelerEntity rows, using notice settings read from the SettingManage singleton.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.flight.price.FlightChangeChargeResult;
import com.base.app.core.model.entity.flight.price.FlightChargeResult;
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity;
import com.base.app.core.model.entity.flight.refundChange.change.FlightChangePassengerEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.SettingManage;

import java.util.ArrayList;
import java.util.List;

/**
 * 国内机票新改签实体类
 */
public class FlightBookChangeInit extends FlightBookNewInit {

    private FlightOriginOrderTripEntity OriginOrderInfo;
    private List<FlightChangePassengerEntity> Passengers;
    private List<String> Reasons;
    //改签收费信息
    private FlightChangeChargeResult ChangeChargeInfo;
    private String AuthorizationCode;

    public FlightBookChangeInit() {
    }

    /**
     * With true, a new FlightChargeResult is built from ChangeChargeInfo on every call. With
     * false, the inherited ChargeInfo object itself is returned.
     */
    public FlightChargeResult buildChargeInfo(boolean isChange) {
        if (isChange) {
            return new FlightChargeResult(ChangeChargeInfo);
        }
        return getChargeInfo();
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public FlightChangeChargeResult getChangeChargeInfo() {
        return ChangeChargeInfo;
    }

    /**
     * The notice setting is fetched once per call and shared by every built traveler, and each
     * traveler gets view type 1. Null or empty Passengers gives an empty list, never null.
     */
    public List<TravelerEntity> getChangeTravelers(int businessType) {
        List<TravelerEntity> data = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            ConfigureNoticeInfo noticeInfo = SettingManage.getInstance().getPersonNoticeInfo(businessType);
            for (FlightChangePassengerEntity p : Passengers) {
                TravelerEntity traveler = p.buildTraveler();
                traveler.setNotice(noticeInfo);
                traveler.setViewType(1);
                data.add(traveler);
            }
        }
        return data;
    }

    public FlightOriginOrderTripEntity getOriginOrderInfo() {
        return OriginOrderInfo;
    }

    public List<FlightChangePassengerEntity> getPassengers() {
        return Passengers;
    }

    public List<String> getReasons() {
        return Reasons;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setChangeChargeInfo(FlightChangeChargeResult changeChargeInfo) {
        ChangeChargeInfo = changeChargeInfo;
    }

    public void setOriginOrderInfo(FlightOriginOrderTripEntity originOrderInfo) {
        OriginOrderInfo = originOrderInfo;
    }

    public void setPassengers(List<FlightChangePassengerEntity> passengers) {
        Passengers = passengers;
    }

    public void setReasons(List<String> reasons) {
        Reasons = reasons;
    }

    /**
     * Unlike the one-argument form, this reads the notice through getNoticeSetting(businessType,
     * true) and also sets each traveler's travel type.
     */
    public List<TravelerEntity> getChangeTravelers(int travelType, int businessType) {
        List<TravelerEntity> data = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            ConfigureNoticeInfo noticeInfo = SettingManage.getInstance().getNoticeSetting(businessType, true);
            for (FlightChangePassengerEntity p : Passengers) {
                TravelerEntity traveler = p.buildTraveler();
                traveler.setTravelType(travelType);
                traveler.setNotice(noticeInfo);
                traveler.setViewType(1);
                data.add(traveler);
            }
        }
        return data;
    }
}
