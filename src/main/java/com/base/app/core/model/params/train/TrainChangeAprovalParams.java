/*
 * Builds the approval request for changing train tickets on an existing order. It wraps the newly
 * chosen route in TrainBaseParams and keeps only the tickets the user selected. For each selected
 * ticket, its ID goes to TicketIds and a CheckPassengerEntity built from it goes to Passengers, so
 * both lists match in length and order. The authorization code is not set by the constructor and
 * comes in through its setter.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.rank.CheckPassengerEntity;
import com.base.app.core.model.entity.train.ZalraLioTicketEntity;
import com.base.app.core.model.entity.train.TrainRouteBean;
import com.base.app.core.model.entity.user.ApproversEntity;

import java.util.ArrayList;
import java.util.List;

public class TrainChangeAprovalParams {
    private BusinessItemEntity CustomItem;

    private String OriginOrderID;
    //指定审批人ID
    private String AppointVettingPersonID;
    //指定审批人
    private String AppointVettingPersonName;
    //改签下的车次信息
    private TrainBaseParams SelectedTrainInfo;

    private List<String> TicketIds;

    //改签的乘客列表
    private List<CheckPassengerEntity> Passengers;

    private String AuthorizationCode;

    public TrainChangeAprovalParams(TrainRouteBean selectedTrainInfo,String orderId,BusinessItemEntity customItem, ApproversEntity approvers, List<ZalraLioTicketEntity> passengerTickets) {
        SelectedTrainInfo = new TrainBaseParams(selectedTrainInfo);
        CustomItem=customItem;
        OriginOrderID=orderId;
        // With no approver, both the ID and the name become empty strings rather than null.
        AppointVettingPersonID=approvers!=null?approvers.getID():"";
        AppointVettingPersonName=approvers!=null?approvers.getName():"";
        // Both lists are created before the loop, so a null or empty ticket list, or no selected
        // ticket, yields two empty lists rather than null.
        TicketIds=new ArrayList<>();
        Passengers=new ArrayList<>();
        if (passengerTickets!=null&&passengerTickets.size()>0){
            for (ZalraLioTicketEntity item:passengerTickets){
                // Unselected tickets are skipped. Example: for three tickets with only the second
                // selected, TicketIds holds one ID and Passengers holds one entry.
                if (item.isSelect()){
                    TicketIds.add(item.getTicketID());
                    Passengers.add(new CheckPassengerEntity(item));
                }
            }
        }
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    public List<String> getTicketIds() {
        return TicketIds;
    }

    public void setTicketIds(List<String> ticketIds) {
        TicketIds = ticketIds;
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

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public List<CheckPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<CheckPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public TrainBaseParams getSelectedTrainInfo() {
        return SelectedTrainInfo;
    }

    public void setSelectedTrainInfo(TrainBaseParams selectedTrainInfo) {
        SelectedTrainInfo = selectedTrainInfo;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }
}
