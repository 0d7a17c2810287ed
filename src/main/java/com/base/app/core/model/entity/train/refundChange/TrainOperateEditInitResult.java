/*
 * Holds the initial data for editing a train operation: the passengers, the route information, a
 * count of days, a flag for whether several passengers may be chosen with the text to show when
 * they may not, and a flag for whether the station may be changed. It has no logic of its own;
 * each field has a plain getter and setter.
 */
package com.base.app.core.model.entity.train.refundChange;

import java.util.List;

public class TrainOperateEditInitResult {

    /**
     * Both references are returned exactly as set and are null until assigned, so callers must
     * check before use.
     */
    private List<TrainOperatePsgEntity> Passengers;
    private TrainOperateRouteInfoEntity RouteInfo;
    private int CanChangeDays;

    /**
     * 多个乘客是否可以选择
     */
    private boolean CanChooseMultPassenger;

    /**
     * 是否可以修改车站
     */
    private boolean CanChangeStation;

    /**
     * 不能选择多人的时候的文字提示
     */
    private String CannotChooseMultPassengerDesc;

    public List<TrainOperatePsgEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<TrainOperatePsgEntity> passengers) {
        Passengers = passengers;
    }

    public TrainOperateRouteInfoEntity getRouteInfo() {
        return RouteInfo;
    }

    public void setRouteInfo(TrainOperateRouteInfoEntity routeInfo) {
        RouteInfo = routeInfo;
    }

    public int getCanChangeDays() {
        return CanChangeDays;
    }

    public void setCanChangeDays(int canChangeDays) {
        CanChangeDays = canChangeDays;
    }

    /**
     * Defaults to false until set, so multiple selection stays off unless the data enables it.
     */
    public boolean isCanChooseMultPassenger() {
        return CanChooseMultPassenger;
    }

    public void setCanChooseMultPassenger(boolean canChooseMultPassenger) {
        CanChooseMultPassenger = canChooseMultPassenger;
    }

    public boolean isCanChangeStation() {
        return CanChangeStation;
    }

    public void setCanChangeStation(boolean canChangeStation) {
        CanChangeStation = canChangeStation;
    }

    public String getCannotChooseMultPassengerDesc() {
        return CannotChooseMultPassengerDesc;
    }

    public void setCannotChooseMultPassengerDesc(String cannotChooseMultPassengerDesc) {
        CannotChooseMultPassengerDesc = cannotChooseMultPassengerDesc;
    }
}
