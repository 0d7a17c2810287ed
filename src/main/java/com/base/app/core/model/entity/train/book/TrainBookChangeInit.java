/*
 * Extends the new-booking init data with what a change booking needs: an authorization code, the
 * original route, a custom business item and the passengers being changed. Its two
 * getChangeTravelers overloads turn those passengers into TravelerEntity objects. Each traveler
 * gets view type 1 and a notice setting that is looked up once per call from SettingManage.
 */
package com.base.app.core.model.entity.train.book;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.train.refundChange.TrainOperatePassengerEntity;
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.SettingManage;

import java.util.ArrayList;
import java.util.List;

public class TrainBookChangeInit extends TrainBookNewInit{
    private String AuthorizationCode;
    private TrainOperateRouteInfoEntity OriginRoute;
    private BusinessItemEntity CustomItem;
    /**
     * Read by both getChangeTravelers overloads. The getter returns this stored list itself, which
     * may be null.
     */
    private List<TrainOperatePassengerEntity> Passengers;

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    /**
     * A null or empty Passengers list gives a new empty list. This overload reads the notice from
     * getPersonNoticeInfo and leaves the travel type unset. Unlike the other overload, it does not
     * skip null passengers.
     */
    public List<TravelerEntity> getChangeTravelers(int businessType) {
        List<TravelerEntity> list = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0){
            ConfigureNoticeInfo noticeInfo = SettingManage.getInstance().getPersonNoticeInfo(businessType);
            for (TrainOperatePassengerEntity passenger : Passengers) {
                TravelerEntity leaveTransDirectPerson = passenger.buildTraveler();
                leaveTransDirectPerson.setNotice(noticeInfo);
                leaveTransDirectPerson.setViewType(1);
                list.add(leaveTransDirectPerson);
            }
        }
        return list;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public TrainOperateRouteInfoEntity getOriginRoute() {
        return OriginRoute;
    }

    public List<TrainOperatePassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }
    public void setOriginRoute(TrainOperateRouteInfoEntity originRoute) {
        OriginRoute = originRoute;
    }
    public void setPassengers(List<TrainOperatePassengerEntity> passengers) {
        Passengers = passengers;
    }

    /**
     * The notice comes from getNoticeSetting(businessType, true), and that same object is set on
     * every traveler. Null entries in Passengers are skipped, and each built traveler gets the
     * passed travelType.
     */
    public List<TravelerEntity> getChangeTravelers(int travelType, int businessType) {
        List<TravelerEntity> list = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0){
            ConfigureNoticeInfo noticeInfo = SettingManage.getInstance().getNoticeSetting(businessType, true);
            for (TrainOperatePassengerEntity passenger : Passengers) {
                if (passenger != null){
                    TravelerEntity leaveTransDirectPerson = passenger.buildTraveler();
                    leaveTransDirectPerson.setTravelType(travelType);
                    leaveTransDirectPerson.setNotice(noticeInfo);
                    leaveTransDirectPerson.setViewType(1);

                    list.add(leaveTransDirectPerson);
                }
            }
        }
        return list;
    }
}
