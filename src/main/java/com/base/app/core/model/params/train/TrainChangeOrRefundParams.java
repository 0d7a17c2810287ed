/*
 * Request object for a train ticket change or refund, with OperateType holding the caller's change
 * type. One constructor sets only the ticket IDs. The other also sets the pay type and, from the
 * route, the station codes and a TrainBaseParams copy. The order, approver, reason, authorization
 * code and custom item fields are filled afterwards through setters.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.train.TrainRouteBean;

import java.util.List;

public class TrainChangeOrRefundParams {
    private int OperateType;
    private List<String> TicketIds;
    private String DepartStationCode;

    /**
     * Leaves OperateType and PayType at 0 and the route fields null, and stores the given list
     * reference as it is.
     */
    public TrainChangeOrRefundParams(List<String> ticketIds) {
        TicketIds = ticketIds;
    }

    private String ArrivalStationCode;
    private TrainBaseParams SelectedTrainInfo;
    private String OriginOrderID;
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    private String ViolationRankReason;
    private String AuthorizationCode;
    private int PayType;
    /**
     * This initializer runs for both constructors, so the flag is true unless
     * setNewVettingAndPay(false) is called.
     */
    private boolean IsNewVettingAndPay=true;
    private BusinessItemEntity CustomItem;

    public boolean isNewVettingAndPay() {
        return IsNewVettingAndPay;
    }

    public void setNewVettingAndPay(boolean newVettingAndPay) {
        IsNewVettingAndPay = newVettingAndPay;
    }

    public TrainChangeOrRefundParams(PayTypeEntity type, List<String> ticketIds, TrainRouteBean route, int changeType) {
        // A null pay type entity gives PayType 0, the same value the ticket-only constructor
        // leaves.
        PayType=type!=null? type.getPayType():0;
        TicketIds = ticketIds;
        // With a null route, the two station codes and SelectedTrainInfo stay null, while the
        // ticket IDs, pay type and operate type are still set.
        if (route!=null){
            DepartStationCode = route.getDepartCode();
            ArrivalStationCode = route.getArrivalCode();
            SelectedTrainInfo = new TrainBaseParams(route);
        }
        // changeType is stored unchanged; this class puts no range check on it.
        OperateType = changeType;
    }

    public int getOperateType() {
        return OperateType;
    }

    public void setOperateType(int operateType) {
        OperateType = operateType;
    }

    public List<String> getTicketIds() {
        return TicketIds;
    }

    public void setTicketIds(List<String> ticketIds) {
        TicketIds = ticketIds;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    public TrainBaseParams getSelectedTrainInfo() {
        return SelectedTrainInfo;
    }

    public void setSelectedTrainInfo(TrainBaseParams selectedTrainInfo) {
        SelectedTrainInfo = selectedTrainInfo;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public String getViolationRankReason() {
        return ViolationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        ViolationRankReason = violationRankReason;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }
}
