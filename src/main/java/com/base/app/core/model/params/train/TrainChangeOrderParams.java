/*
 * Carries the final order submission for a change booking, and the constructor assembles it in one
 * step. The editing state supplies the new train, the origin order and route, the two operate
 * types and the account name. Either source may be null, and a null source leaves its fields at 0
 * or null. Compared with the change check request, it has no conflict-info flag but adds a
 * violation reason, a pay type and a reservation password.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.train.QueryTrainBean;
import com.base.app.core.model.entity.train.QueryTrainChangeBean;
import com.base.app.core.model.entity.train.order.TrainPassengerEntity;
import com.base.app.core.model.entity.train.query.SelectedRouteBean;

import java.util.List;

/**
 * Order submission for a change booking. The train and origin order come from the editing state;
 * passenger, approval, payment and reservation password data come from ZalraLioParams.
 */
public class TrainChangeOrderParams {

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
     * 违规原因
     */
    private String ViolationRankReason;
    /**
     * 支付方式
     */
    private int PayType;
    /**
     * 改签操作方式
     * */
    private int ChangeOperateType;
    /**
     * 预约密码
     */
    private String ReservationPassword;

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    /**
     * This is 0 when the editing state or its change info was null.
     */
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

    public int getPayType() {
        return PayType;
    }

    public TrainBaseParams getSelectedTrainInfo() {
        return SelectedTrainInfo;
    }

    public String getViolationRankReason() {
        return ViolationRankReason;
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

    public void setPayType(int payType) {
        PayType = payType;
    }

    public void setSelectedTrainInfo(TrainBaseParams selectedTrainInfo) {
        SelectedTrainInfo = selectedTrainInfo;
    }

    public void setViolationRankReason(String violationRankReason) {
        ViolationRankReason = violationRankReason;
    }

    /**
     * With both sources present, SelectedTrainInfo comes from the outbound route, OriginOrderId
     * from the change info and PayType from orderParams. With orderParams null, PayType stays 0
     * and Passengers stays null.
     */
    public TrainChangeOrderParams(QueryTrainBean bookEditingInfo, ZalraLioParams orderParams) {
        if (bookEditingInfo != null) {
            SelectedRouteBean selectedRouteGo = bookEditingInfo.getSelectedRouteGo();
            if (selectedRouteGo != null) {
                // Only the outbound route is read; the return route plays no part here.
                SelectedTrainInfo = new TrainBaseParams(selectedRouteGo);
            }
            QueryTrainChangeBean queryChangeInfo = bookEditingInfo.getQueryChangeInfo();
            // PassengerIds is not taken from the change info, because the passengers come from
            // orderParams as full entities.
            if (queryChangeInfo != null) {
                OriginOrderId = queryChangeInfo.getOriginOrderId();
                OriginRouteId = queryChangeInfo.getOriginRouteId();
                OperateType = queryChangeInfo.getOperateType();
                ChangeOperateType = queryChangeInfo.getChangeOperateType();
            }
            // This is set whenever the editing state exists, even if its change info is missing.
            MyselfOfficialUserName = bookEditingInfo.getAccountName();
        }
        if (orderParams != null) {
            // The list is assigned as orderParams returns it, and no copy is made here.
            Passengers = orderParams.getPassengers();
            CustomItem = orderParams.getCustomItem();
            AuthorizationCode = orderParams.getAuthorizationCode();
            AppointVettingPersonID = orderParams.getAppointVettingPersonID();
            AppointVettingPersonName = orderParams.getAppointVettingPersonName();
            ViolationRankReason = orderParams.getViolationRankReason();
            PayType = orderParams.getPayType();
            // ReservationPassword has no getter or setter in this class, so this line is the only
            // place it gets a value.
            ReservationPassword = orderParams.getReservationPassword();
        }
    }
}
