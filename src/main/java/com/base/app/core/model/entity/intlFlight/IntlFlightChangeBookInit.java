/*
 * Carries the data for booking an international flight change, on top of what IntlFlightBookInit
 * holds: the original order's segments and passengers, built-in change reasons and an
 * authorization code. initChangeTravelers turns the changeable entries of ChangePassengers into
 * TravelerEntity rows in ChangeTravelers, using the inherited getSetting(). getReasonFieldType
 * uses the same setting and Reasons to decide how the change reason is entered. ChangePassengers
 * must be set before initChangeTravelers runs, and ChangeTravelers stays null until that method or
 * its setter is called.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightChangeBookInit extends IntlFlightBookInit {
    private List<OrderSegmentEntity> OriginSegments;//原订单航段信息
    private List<FlightPassengerEntity> ChangePassengers;//原订单可改签的乘机人
    private List<TravelerEntity> ChangeTravelers;//可改签的乘机人
    private List<String> Reasons;//内置改签理由
    private String AuthorizationCode;//获取改签签权限码的code

    /**
     * 0 输入框 1无输入框 2显示本身框和下拉框
     */
    public int getReasonFieldType() {
        //1.显示了其他的改签理由，并且有内置理由，就直接显示理由下拉框
        if (getSetting().isDisplayOtherChangeReason() && Reasons != null && Reasons.size() > 0) {
            // With the setting on and Reasons holding at least one entry, say one reason, the
            // result is 2; when the setting is off, Reasons is never looked at and the result is
            // 1.
            return 2;
        }
        //2.显示了其他改签理由，再次改签输入新的改签理由
        if (getSetting().isDisplayOtherChangeReason()) {
            // Reached with the setting on but Reasons null or empty, so only the free-text box is
            // offered.
            return 0;
        }
        //3.如果都没有，就不需要体现改签理由框
        return 1;
    }

    public void initChangeTravelers() {
        // A new list is made on every call, so calling again rebuilds from ChangePassengers
        // instead of appending; it ends empty, not null, when no passenger can change.
        ChangeTravelers = new ArrayList<>();
        if (ChangePassengers != null && ChangePassengers.size() > 0) {
            for (FlightPassengerEntity entity : ChangePassengers) {
                // Passengers whose isCanChange is false get no traveler row.
                if (entity.isCanChange()) {
                    TravelerEntity traveler = new TravelerEntity(entity, getSetting());
                    // The five extend fields are copied from the passenger onto the traveler after
                    // construction.
                    traveler.setExtendField1(entity.getExtendField1());
                    traveler.setExtendField2(entity.getExtendField2());
                    traveler.setExtendField3(entity.getExtendField3());
                    traveler.setExtendField4(entity.getExtendField4());
                    traveler.setExtendField5(entity.getExtendField5());
                    // A traveler is preselected only when the original list has exactly one
                    // passenger and isUnSeleat is false; the count is taken before the isCanChange
                    // filter, so with two passengers of which one can change, nothing is
                    // preselected.
                    traveler.setSelect(ChangePassengers.size() == 1 && !traveler.isUnSeleat());

                    ChangeTravelers.add(traveler);
                }
            }
        }
    }

    public List<OrderSegmentEntity> getOriginSegments() {
        return OriginSegments;
    }

    public void setOriginSegments(List<OrderSegmentEntity> originSegments) {
        OriginSegments = originSegments;
    }

    public List<FlightPassengerEntity> getChangePassengers() {
        return ChangePassengers;
    }

    public void setChangePassengers(List<FlightPassengerEntity> changePassengers) {
        ChangePassengers = changePassengers;
    }

    public List<TravelerEntity> getChangeTravelers() {
        return ChangeTravelers;
    }

    public void setChangeTravelers(List<TravelerEntity> changeTravelers) {
        ChangeTravelers = changeTravelers;
    }

    public List<String> getReasons() {
        return Reasons;
    }

    public void setReasons(List<String> reasons) {
        Reasons = reasons;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }
}
