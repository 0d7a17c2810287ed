/*
 * Builds the bookability check request for a change booking by merging two sources. The new train
 * and the origin order details come from the QueryTrainBean editing state. The passengers, custom
 * item, authorization code and appointed approver come from a TrainCheckBookParams already filled
 * for the ordinary check. Either source may be null, and a null source leaves its own fields at
 * their defaults. Values are copied once in the constructor, so later setter calls on the
 * TrainCheckBookParams do not reach this object.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.train.QueryTrainBean;
import com.base.app.core.model.entity.train.QueryTrainChangeBean;
import com.base.app.core.model.entity.train.order.TrainPassengerEntity;
import com.base.app.core.model.entity.train.query.SelectedRouteBean;

import java.util.List;

public class TrainChangeCheckBookParams {

    /**
     * 新改签车次信息
     */
    private TrainBaseParams SelectedTrainInfo;
    /**
     * 原订单Id
     */
    private String OriginOrderId;
    /**
     * 原车次Id
     */
    private String OriginRouteId;
    /**
     * 操作方式
     */
    private int OperateType;
    /**
     * 被改签人
     */
    private String MyselfOfficialUserName;
    /**
     * 乘客信息
     */
    private List<TrainPassengerEntity> Passengers;
    /**
     * 业务自定义项
     */
    private BusinessItemEntity CustomItem;
    /**
     * 授权码
     */
    private String AuthorizationCode;
    /**
     * 指定的审批人Id
     */
    private String AppointVettingPersonID;
    /**
     * 指定的审批人名称
     */
    private String AppointVettingPersonName;
    /**
     * 是否返回行程冲突信息
     */
    private boolean IsReturnItineraryConflictInfo;
    /**
     * 改签操作方式
     * */
    private int ChangeOperateType;

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public int getChangeOperateType() {
        return ChangeOperateType;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public String getMyselfOfficialUserName() {
        return MyselfOfficialUserName;
    }

    public int getOperateType() {
        return OperateType;
    }

    public String getOriginOrderId() {
        return OriginOrderId;
    }

    public String getOriginRouteId() {
        return OriginRouteId;
    }

    public List<TrainPassengerEntity> getPassengers() {
        return Passengers;
    }

    public TrainBaseParams getSelectedTrainInfo() {
        return SelectedTrainInfo;
    }

    /**
     * The constructor does not copy this flag from TrainCheckBookParams, so it is false unless
     * setReturnItineraryConflictInfo is called on this object.
     */
    public boolean isReturnItineraryConflictInfo() {
        return IsReturnItineraryConflictInfo;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setChangeOperateType(int changeOperateType) {
        ChangeOperateType = changeOperateType;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public void setMyselfOfficialUserName(String myselfOfficialUserName) {
        MyselfOfficialUserName = myselfOfficialUserName;
    }

    public void setOperateType(int operateType) {
        OperateType = operateType;
    }

    public void setOriginOrderId(String originOrderId) {
        OriginOrderId = originOrderId;
    }

    public void setOriginRouteId(String originRouteId) {
        OriginRouteId = originRouteId;
    }

    public void setPassengers(List<TrainPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public void setReturnItineraryConflictInfo(boolean returnItineraryConflictInfo) {
        IsReturnItineraryConflictInfo = returnItineraryConflictInfo;
    }

    public void setSelectedTrainInfo(TrainBaseParams selectedTrainInfo) {
        SelectedTrainInfo = selectedTrainInfo;
    }

    /**
     * The two arguments are read independently. For example, a null bookEditingInfo with a filled
     * checkParams gives passengers and approver but no SelectedTrainInfo, origin ids or account
     * name.
     */
    public TrainChangeCheckBookParams(QueryTrainBean bookEditingInfo, TrainCheckBookParams checkParams) {
        if (bookEditingInfo != null) {
            SelectedRouteBean selectedRouteGo = bookEditingInfo.getSelectedRouteGo();
            // Only the outbound route becomes SelectedTrainInfo; the return route is not read.
            if (selectedRouteGo != null) {
                SelectedTrainInfo = new TrainBaseParams(selectedRouteGo);
            }
            QueryTrainChangeBean queryChangeInfo = bookEditingInfo.getQueryChangeInfo();
            // Only the origin ids and the two operate types are taken from the change info, and
            // PassengerIds is not part of this request. Without change info these stay null and 0.
            if (queryChangeInfo != null) {
                OriginOrderId = queryChangeInfo.getOriginOrderId();
                OriginRouteId = queryChangeInfo.getOriginRouteId();
                OperateType = queryChangeInfo.getOperateType();
                ChangeOperateType = queryChangeInfo.getChangeOperateType();
            }
            // This is read outside the change-info check, so the account name is set whenever the
            // editing state exists.
            MyselfOfficialUserName = bookEditingInfo.getAccountName();
        }
        if (checkParams != null) {
            // TrainCheckBookParams.getPassengers returns its own field, so both objects hold one
            // shared list. Changes to the contents of that list show in both.
            Passengers = checkParams.getPassengers();
            CustomItem = checkParams.getCustomItem();
            AuthorizationCode = checkParams.getAuthorizationCode();
            AppointVettingPersonID = checkParams.getAppointVettingPersonID();
            AppointVettingPersonName = checkParams.getAppointVettingPersonName();
        }
    }
}
