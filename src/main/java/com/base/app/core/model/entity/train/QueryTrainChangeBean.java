/*
 * Carries the input for a train ticket change. The constructor fixes the original order and route
 * ids, and setters add the target stations, two operation type codes and the passengers.
 * getPassengerIds flattens the passenger list into ids. isChangeStationWarn compares one stored
 * station code with the matching code of a route, using StringUtils.isNotEqualOrBothEmpty.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity;
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class QueryTrainChangeBean {
    private String ArrivalStationCode;
    private String ArrivalStationName;
    private int ChangeOperateType;
    private String DepartStationCode;
    private String DepartStationName;
    private int OperateType;
    private String OriginOrderId;
    private String OriginRouteId;
    /**
     * Lower-case, unlike the other fields. It is the only source read by getPassengerIds.
     */
    private List<TrainOperatePsgEntity> psgList;

    public QueryTrainChangeBean(String orderId, String routeId) {
        this.OriginOrderId = orderId;
        this.OriginRouteId = routeId;
    }

    public String getArrivalStationCode() {
        return this.ArrivalStationCode;
    }

    public String getArrivalStationName() {
        return this.ArrivalStationName;
    }

    public int getChangeOperateType() {
        return this.ChangeOperateType;
    }

    public String getDepartStationCode() {
        return this.DepartStationCode;
    }

    public String getDepartStationName() {
        return this.DepartStationName;
    }

    public int getOperateType() {
        return this.OperateType;
    }

    public String getOriginOrderId() {
        return this.OriginOrderId;
    }

    public String getOriginRouteId() {
        return this.OriginRouteId;
    }

    public List<String> getPassengerIds() {
        // Returns a new list in passenger order, and a null or empty psgList gives an empty list.
        // Each passenger adds one entry as returned by getPassengerId, so repeated or null ids are
        // kept.
        List<String> ids = new ArrayList<>();
        List<TrainOperatePsgEntity> list = this.psgList;
        if (list != null && list.size() > 0) {
            for (TrainOperatePsgEntity psg : this.psgList) {
                ids.add(psg.getPassengerId());
            }
        }
        return ids;
    }

    public List<TrainOperatePsgEntity> getPsgList() {
        return this.psgList;
    }

    // 1 compares the departure station, 2 the arrival station; other values never warn.
    public boolean isChangeStationWarn(int departOrArrival, TrainBaseRouteEntity routeInfo) {
        if (departOrArrival == 1) {
            // For codes 1 and 2, routeInfo must not be null, because its getter is called
            // directly. Any other code returns false without reading routeInfo.
            return StringUtils.isNotEqualOrBothEmpty(routeInfo.getDepartStationCode(), this.DepartStationCode);
        }
        if (departOrArrival == 2) {
            return StringUtils.isNotEqualOrBothEmpty(routeInfo.getArrivalStationCode(), this.ArrivalStationCode);
        }
        return false;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        this.ArrivalStationCode = arrivalStationCode;
    }

    public void setArrivalStationName(String arrivalStationName) {
        this.ArrivalStationName = arrivalStationName;
    }

    public void setChangeOperateType(int changeOperateType) {
        this.ChangeOperateType = changeOperateType;
    }

    public void setDepartStationCode(String departStationCode) {
        this.DepartStationCode = departStationCode;
    }

    public void setDepartStationName(String departStationName) {
        this.DepartStationName = departStationName;
    }

    public void setOperateType(int operateType) {
        this.OperateType = operateType;
    }

    public void setOriginOrderId(String originOrderId) {
        this.OriginOrderId = originOrderId;
    }

    public void setOriginRouteId(String originRouteId) {
        this.OriginRouteId = originRouteId;
    }

    public void setPsgList(List<TrainOperatePsgEntity> psgList) {
        this.psgList = psgList;
    }
}
