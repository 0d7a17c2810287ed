/*
 * Collects the data for submitting a train order: purpose, delivery, approver, custom item, reason
 * code, total price, contacts, passengers and the booked trains. Callers build it from the
 * outbound and return trains, then fill in the rest through setters. The contact and passenger
 * setters replace their lists with beans converted from ContactBean and EmployeeBean. Other
 * request builders read it back, for example the passenger list and the dot-joined passenger IDs.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.TrainBean;
import com.zenvevan.melvelin.bean.TrainContactBean;
import com.zenvevan.melvelin.bean.TrainPassengesBean;
import com.zenvevan.melvelin.bean.TrainReasonCodeBean;
import com.zenvevan.melvelin.bean.VettingInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZalraLioParams implements Serializable {

    public String Purpose;
    public String DeliveryAddr;
    public int DeliveryType;
    public String VettingUpID;
    public String VettingUpName;
    public CustomItem CustomItem;
    public TrainReasonCodeBean ReasonCode;
    public double TotalPrice;
    public List<TrainContactBean> Contacts = new ArrayList<>();
    public List<TrainPassengesBean> Passengers = new ArrayList<>();
    /**
     * Holds the outbound train first and the return train second when both are present.
     */
    public List<TrainBean> Trains = new ArrayList<>();


    /**
     * Leaves the text fields null, unlike the train constructor, which sets them to empty strings.
     */
    public ZalraLioParams() {
    }

    public ZalraLioParams(TrainBean departureModel, TrainBean returnModel, String seatName) {
        Purpose = "";
        DeliveryAddr = "";
        VettingUpID = "";
        VettingUpName = "";
        if (departureModel != null) {
            // The chosen seat is written onto the caller's own departure bean, and only the
            // departure leg receives it.
            departureModel.ChooseSeats = seatName;
            Trains.add(departureModel);
        }

        if (returnModel != null) {
            Trains.add(returnModel);
        }
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public void setDeliveryAddr(String deliveryAddr) {
        DeliveryAddr = deliveryAddr;
    }

    public void setDeliveryType(int deliveryType) {
        DeliveryType = deliveryType;
    }

    /**
     * A null vettingInfo keeps the previous approver ID and name.
     */
    public void setVettingInfo(VettingInfoBean vettingInfo) {
        if (vettingInfo != null){
            VettingUpID = vettingInfo.ID;
            VettingUpName = vettingInfo.CHName;
        }
    }

    public void setReasonCode(TrainReasonCodeBean reasonCode){
        ReasonCode = reasonCode;
    }

    /**
     * Always creates a CustomItem; a null customization gives an item whose ID and Name stay null.
     */
    public void setCustomItem(CustomizationBean customization){
        CustomItem = new CustomItem(customization);
    }

    /**
     * Builds a fresh list, so earlier contacts are dropped; a null argument throws in the loop.
     */
    public void setContacts(List<ContactBean> contactPerson) {
        Contacts = new ArrayList<>();
        for (ContactBean con : contactPerson) {
            Contacts.add(new TrainContactBean(con));
        }
    }

    public void setPassengers(List<EmployeeBean> employeeDtos) {
        Passengers = new ArrayList<>();
        for (EmployeeBean emp : employeeDtos) {
            Passengers.add(new TrainPassengesBean(emp));
        }
    }

    /**
     * Replaces a null list with an empty one so callers can iterate without checks.
     */
    public List<TrainPassengesBean> getPassengers(){
        if (Passengers == null){
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    /**
     * Joins each passenger's TravelerId with dots: for IDs 11 and 22 the buffer holds ".11.22",
     * and removing its first character gives "11.22"; with no passengers the result is "".
     */
    public String getPassengerIds(){
        String pIds;
        if (Passengers == null){
            pIds = "";
        }else {

            StringBuffer sb = new StringBuffer();
            for (TrainPassengesBean p : Passengers){
                sb.append(".");
                sb.append(p.TravelerId);
            }

            String str = sb.toString();
            // The pattern is a regular expression that matches any single character, and here that
            // character is always the leading dot.
            pIds = str.replaceFirst(".", "");
        }
        return pIds;
    }

    class CustomItem implements Serializable {
        String ID;
        String Name;

        public CustomItem(CustomizationBean dto) {
            if (dto != null) {
                ID = dto.ID;
                // The customization's Code is sent as the item's Name.
                Name = dto.Code;
            }
        }
    }

}
