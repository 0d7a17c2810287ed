/*
 * Request body for the check step before booking an enquiry, built from the full enquiry order
 * parameters. The constructor copies six values: travel type, scheme ID, serial number,
 * passengers, pay type and total price. It leaves the appointed vetting person fields and
 * CustomItem null until their setters run. A null source leaves every field at its default.
 */
package com.base.app.core.model.params.enquiry;

import com.base.app.core.model.entity.enquiry.EnquiryPassengerOrderEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;

import java.util.List;

public class EnquiryCheckBookParams {

    private String AppointVettingPersonID;
    private String AppointVettingPersonName;

    private int TravelType;
    private String SchemeId;
    private String SerialNo;
    private List<EnquiryPassengerOrderEntity> Passengers;
    private BusinessItemEntity CustomItem;
    private int PayType;
    private double TotalPrice;

    public EnquiryCheckBookParams(EnquiryOrderParams enquiryOrderParams) {
        if (enquiryOrderParams != null) {
            this.TravelType = enquiryOrderParams.getTravelType();
            this.SchemeId = enquiryOrderParams.getSchemeId();
            this.SerialNo = enquiryOrderParams.getSerialNo();
            // The list reference is shared, not copied: EnquiryOrderParams.getPassengers returns
            // its own field, so later changes to that list show up here too.
            this.Passengers = enquiryOrderParams.getPassengers();
            this.PayType = enquiryOrderParams.getPayType();
            // A double total, so amounts are carried with floating-point precision as received.
            this.TotalPrice = enquiryOrderParams.getTotalPrice();
        }
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public List<EnquiryPassengerOrderEntity> getPassengers() {
        return Passengers;
    }

    public int getPayType() {
        return PayType;
    }

    public String getSchemeId() {
        return SchemeId;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public void setPassengers(List<EnquiryPassengerOrderEntity> passengers) {
        Passengers = passengers;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public void setSchemeId(String schemeId) {
        SchemeId = schemeId;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
