/*
 * Holds the bookability check request for a train booking: the trip flags, the chosen outbound and
 * return trains, and the transfer and snatch details, together with the passengers, custom item,
 * authorization code and appointed approver. The constructor fills only the trip part, from the
 * QueryTrainBean editing state. Passengers, custom item, authorization code, approver, snatch info
 * and the conflict-info flag come only through setters. TrainChangeCheckBookParams reads
 * passengers, custom item, authorization code and approver from this object once, when it is
 * built, so those setters must run first for the values to carry over.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.train.QueryTrainBean;
import com.base.app.core.model.entity.train.book.TrainTransferEntity;
import com.base.app.core.model.entity.train.order.TrainPassengerEntity;
import com.base.app.core.model.entity.train.query.SelectedRouteBean;

import java.util.List;

public class TrainCheckBookParams {

    /**
     * 乘客信息
     */
    private List<TrainPassengerEntity> Passengers;
    /**
     * 在oa代订中指定的oa代订用户
     */
    private String SelectOfficialUserName;
    /**
     * 是否改签单
     */
    private boolean IsChangeOrder;
    /**
     * 是否抢票
     */
    private boolean IsSnatch;
    /**
     * 是否中转联程
     */
    private boolean IsTransfer;
    /**
     * 行程类型
     */
    private int TravelType;
    /**
     * 中转联程信息
     */
    private SelectedTransferParams TransferInfo;
    /**
     * 去程信息
     */
    private TrainBaseParams GoSelectedTrainInfo;
    /**
     * 返程信息
     */
    private TrainBaseParams BackSelectedTrainInfo;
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
     * 抢票信息
     */
    private SnatchInfoParams SnatchInfo;
    /**
     * 是否返回行程冲突信息
     */
    private boolean IsReturnItineraryConflictInfo;

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public TrainBaseParams getBackSelectedTrainInfo() {
        return BackSelectedTrainInfo;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public TrainBaseParams getGoSelectedTrainInfo() {
        return GoSelectedTrainInfo;
    }

    /**
     * This returns the stored list itself, and TrainChangeCheckBookParams keeps this same
     * reference.
     */
    public List<TrainPassengerEntity> getPassengers() {
        return Passengers;
    }

    public String getSelectOfficialUserName() {
        return SelectOfficialUserName;
    }

    public SelectedTransferParams getTransferInfo() {
        return TransferInfo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public boolean isReturnItineraryConflictInfo() {
        return IsReturnItineraryConflictInfo;
    }

    public boolean isSnatch() {
        return IsSnatch;
    }

    public boolean isTransfer() {
        return IsTransfer;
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

    public void setBackSelectedTrainInfo(TrainBaseParams backSelectedTrainInfo) {
        BackSelectedTrainInfo = backSelectedTrainInfo;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public void setGoSelectedTrainInfo(TrainBaseParams goSelectedTrainInfo) {
        GoSelectedTrainInfo = goSelectedTrainInfo;
    }

    public void setPassengers(List<TrainPassengerEntity> passengers) {
        Passengers = passengers;
    }

    /**
     * Only this setter sets the flag; the constructor never does, and TrainChangeCheckBookParams
     * does not copy it.
     */
    public void setReturnItineraryConflictInfo(boolean returnItineraryConflictInfo) {
        IsReturnItineraryConflictInfo = returnItineraryConflictInfo;
    }

    public void setSelectOfficialUserName(String selectOfficialUserName) {
        SelectOfficialUserName = selectOfficialUserName;
    }

    public void setSnatch(boolean snatch) {
        IsSnatch = snatch;
    }

    public void setTransfer(boolean transfer) {
        IsTransfer = transfer;
    }

    public void setTransferInfo(SelectedTransferParams transferInfo) {
        TransferInfo = transferInfo;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public SnatchInfoParams getSnatchInfo() {
        return SnatchInfo;
    }

    /**
     * IsSnatch always takes the new value, but SnatchInfo changes only when isSnatch is true.
     * Passing false keeps any earlier SnatchInfo.
     */
    public void setSnatchInfo(boolean isSnatch,SnatchInfoParams snatchInfo) {
        this.IsSnatch=isSnatch;
        if(isSnatch){
            SnatchInfo = snatchInfo;
        }

    }

    /**
     * This sets SnatchInfo alone and leaves IsSnatch as the constructor or an earlier call left
     * it.
     */
    public void setSnatchInfo(SnatchInfoParams snatchInfo) {
        SnatchInfo = snatchInfo;
    }

    /**
     * A null bookEditingInfo leaves every field at false, 0 or null. Unlike TrainBookInitParams,
     * this constructor does not read the booking-for account, the authorization code or earlier
     * travelers from the editing state.
     */
    public TrainCheckBookParams(QueryTrainBean bookEditingInfo) {
        if (bookEditingInfo != null) {
            TravelType = bookEditingInfo.getTravelType();
            IsChangeOrder = bookEditingInfo.isTrainChange();
            IsSnatch = bookEditingInfo.isSnatch();
            SelectedRouteBean selectedRouteGo = bookEditingInfo.getSelectedRouteGo();
            if (selectedRouteGo != null) {
                GoSelectedTrainInfo = new TrainBaseParams(selectedRouteGo);
            }
            TrainTransferEntity transferInfo = bookEditingInfo.getTransferInfo();
            // IsTransfer becomes true only when transfer info exists; otherwise it keeps its
            // default of false.
            if (transferInfo != null) {
                IsTransfer = true;
                TransferInfo = new SelectedTransferParams(transferInfo);
            }
            SelectedRouteBean selectedRouteBack = bookEditingInfo.getSelectedRouteBack();
            // A missing return route leaves BackSelectedTrainInfo null, and
            // setBackSelectedTrainInfo can fill it afterwards.
            if (selectedRouteBack != null) {
                BackSelectedTrainInfo = new TrainBaseParams(selectedRouteBack);
            }
        }
    }
}
