/*
 * Builds the order request for an international hotel booking. The RoomInfos constructor fills in
 * defaults from several places: company and user from the login result, dates and guests per room
 * from SPUtil, and value-added services and the interface total from the room's rate plan. It also
 * gives the customers, contacts, card, approver and nation fresh empty holders, and the caller
 * fills in the rest through setters. Several setters convert their input instead of storing it:
 * guest entries are filtered and wrapped as HotelCustomerBean, a plain string becomes a one-item
 * special-requirement list, and the cancel time is copied out of a guarantee bean. The no-arg
 * constructor leaves every reference field null.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.AbroadHotelPeopleBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.HotelCreditCardInfoBean;
import com.zenvevan.melvelin.bean.HotelCustomerBean;
import com.zenvevan.melvelin.bean.HotelNeedGuaranteeIBean;
import com.zenvevan.melvelin.bean.HotelOrderSubmitBean;
import com.zenvevan.melvelin.bean.HotelSpecialRequirementBean;
import com.zenvevan.melvelin.bean.HotelValueAddBean;
import com.zenvevan.melvelin.bean.HotelVettingPersonBean;
import com.zenvevan.melvelin.bean.NationBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AbroadHotelOrderParams implements Serializable {

    /**
     * Set to true by the RoomInfos constructor; the no-arg constructor leaves it false.
     */
    public boolean IsInternational;
    /**
     * Copied from the room's rate plan in the RoomInfos constructor, and left at 0.0 when Room or
     * RatePlans is null; it is separate from totalPrice, which only setTotalPrice changes.
     */
    public double InterfaceTotalAmount;


    private int TravelSheetID;
    private String CMPID;
    private String CMPName;
    private String UID;
    /*选择房型*/
    private HotelOrderSubmitBean RoomInfos;
    private long CheckinDate;
    private long CheckoutDate;
    private double totalPrice;
    public NationBean Nation;
    private String ArrivalTime;
    private String AdditionalServicesMemo;
    private String Purpose;
    private List<HotelSpecialRequirementBean> SpecialRequirement;
    private List<HotelValueAddBean> ValueAddedServices;
    /*出入住人*/
    private List<HotelCustomerBean> Customers;
    /*预定联系人*/
    private List<ContactBean> ContactPerson;
    /*信用卡*/
    private HotelCreditCardInfoBean CreditCardInfo;
    private boolean IsIndividual;
    private long CancelTime;
    private String ReasonCodeID;
    private String ReasonCodeDescription;
    private String OrderMemo;
    public int GuestAmountPerRoom;
    private HotelVettingPersonBean VettingPerson;


    public AbroadHotelOrderParams() {
    }

    /**
     * Needs a non-null RoomInfos, because its Room field is read at once, and a login result from
     * HSAppliction, because its CompanyName and UID are read. Dates and guests per room come from
     * SPUtil with default arguments 0L, 0L and 1, and TravelSheetID is set to 0.
     */
    public AbroadHotelOrderParams(HotelOrderSubmitBean RoomInfos) {

        /*境内false；境外true*/
        IsInternational = true;

        // Starting from an empty list means ValueAddedServices is non-null after this constructor,
        // even when there is no rate plan or no services price.
        List<HotelValueAddBean> addServiceValues = new ArrayList<>();
        // Room and RatePlans are both checked before use; if either is null, InterfaceTotalAmount
        // stays 0.0 and the services list stays empty.
        if(RoomInfos.Room != null && RoomInfos.Room.RatePlans != null){

            if(RoomInfos.Room.RatePlans.ServicesPrice != null){
                // Stores the rate plan's list itself rather than a copy, so edits to that list
                // show up in both objects.
                addServiceValues = RoomInfos.Room.RatePlans.ServicesPrice;
            }

            InterfaceTotalAmount = RoomInfos.Room.RatePlans.InterfaceTotalAmount;

        }

        /*设置增值服务*/
        ValueAddedServices = addServiceValues;

        /*CMP ID*/
        CMPID = SPUtil.get("CMPID", "");

        /*CMP Name*/
        CMPName = HSAppliction.getLoginResult().CompanyName;

        /*uid*/
        UID = HSAppliction.getLoginResult().UID;

        /*申请单ID传0*/
        TravelSheetID = 0;

        /*选择房型*/
        this.RoomInfos = RoomInfos;

        /*入住时间*/
        CheckinDate = (long) SPUtil.get("AbroadHotelCheckInDate", 0L);

        /*离店时间*/
        CheckoutDate = (long) SPUtil.get("AbroadHotelCheckOutDate", 0L);

        /*出入住人*/
        Customers = new ArrayList<>();

        /*预定联系人*/
        ContactPerson = new ArrayList<>();

        /*信用卡*/
        CreditCardInfo = new HotelCreditCardInfoBean();

        /*审批人*/
        VettingPerson = new HotelVettingPersonBean();

        /*国籍*/
        Nation = new NationBean();

        /*每间房入住人数*/
        GuestAmountPerRoom = (int) SPUtil.get("AbroadHotelGuestAmountPerRoom", 1);
    }

    public String getCMPID() {
        return CMPID;
    }

    public void setCMPID(String CMPID) {
        this.CMPID = CMPID;
    }

    public String getCMPName() {
        return CMPName;
    }

    public void setCMPName(String CMPName) {
        this.CMPName = CMPName;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public int getTravelSheetID() {
        return TravelSheetID;
    }

    public void setTravelSheetID(int travelSheetID) {
        TravelSheetID = travelSheetID;
    }

    public HotelOrderSubmitBean getRoomInfos() {
        return RoomInfos;
    }

    public void setRoomInfos(HotelOrderSubmitBean roomInfos) {
        RoomInfos = roomInfos;
    }

    public long getCheckinDate() {
        return CheckinDate;
    }

    public void setCheckinDate(long checkinDate) { CheckinDate = checkinDate; }

    public long getCheckoutDate() {
        return CheckoutDate;
    }

    public void setCheckoutDate(long checkoutDate) { CheckoutDate = checkoutDate; }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) { ArrivalTime = arrivalTime; }

    public boolean isIndividual() {
        return IsIndividual;
    }

    public void setIndividual(boolean individual) {
        IsIndividual = individual;
    }

    public List<HotelCustomerBean> getCustomers() {
        return Customers;
    }

    /**
     * Creates the list on first use, which matters when the no-arg constructor left Customers
     * null; duplicates are not checked.
     */
    public void addCustomers(HotelCustomerBean customer) {
        if(Customers == null){
            Customers = new ArrayList<>();
        }
        Customers.add(customer);
    }

    /*循环设置出入住人*/
    public void setCustomers(List<AbroadHotelPeopleBean> customerList, CustomizationBean customizationDto) {

        // A null list leaves Customers unchanged. Entries are appended rather than replacing
        // existing ones, so calling this twice adds each guest twice; entries whose isTop() is
        // true are skipped.
        if(customerList != null){

            for(AbroadHotelPeopleBean hotelPeople : customerList){

                /*不增加顶部预订人*/
                if(!hotelPeople.isTop()){
                    EmployeeBean employeeDto = hotelPeople.getEmployeeBean();
                    // isChineseName is forced to false on the returned employee bean before it is
                    // wrapped.
                    employeeDto.isChineseName = false;

                    // The main-guest flag is passed as 1 when isMainPeople() is true and 0
                    // otherwise, together with that guest's room number and the shared
                    // customization bean.
                    addCustomers(new HotelCustomerBean(employeeDto, (hotelPeople.isMainPeople() ? 1 : 0), hotelPeople.getRoomNum(), customizationDto));
                }
            }
        }
    }

    public List<ContactBean> getContactPerson() { return ContactPerson; }

    /**
     * A null argument becomes an empty list, so getContactPerson does not return null after this
     * call; a non-null list is stored as given.
     */
    public void setContactPerson(List<ContactBean> contactPerson) {
        if(contactPerson != null){
            ContactPerson = contactPerson;
        } else {
            ContactPerson = new ArrayList<>();
        }
    }

    public HotelCreditCardInfoBean getCreditCardInfo() {
        return CreditCardInfo;
    }

    public void setCreditCardInfo(HotelCreditCardInfoBean creditCardInfo) {
        CreditCardInfo = creditCardInfo;
    }

    public List<HotelValueAddBean> getValueAddedServices() {
        return ValueAddedServices;
    }

    public void setValueAddedServices(List<HotelValueAddBean> valueAddedServices) {
        ValueAddedServices = valueAddedServices;
    }

    public List<HotelSpecialRequirementBean> getSpecialRequirement() { return SpecialRequirement; }

    /**
     * Replaces any earlier requirements with a one-item list that wraps the given text; a null
     * text still yields one item, since the string goes straight to HotelSpecialRequirementBean.
     */
    public void setSpecialRequirement(String specialRequirement) {
        SpecialRequirement = new ArrayList<>();
        SpecialRequirement.add(new HotelSpecialRequirementBean(specialRequirement));
    }

    public String getAdditionalServicesMemo() {
        return AdditionalServicesMemo;
    }

    public void setAdditionalServicesMemo(String additionalServicesMemo) { AdditionalServicesMemo = additionalServicesMemo; }

    public HotelVettingPersonBean getVettingPerson() {
        return VettingPerson;
    }

    public void setVettingPerson(HotelVettingPersonBean vettingPerson) {
        VettingPerson = vettingPerson;
    }

    public String getOrderMemo() {
        return OrderMemo;
    }

    public void setOrderMemo(String orderMemo) {
        OrderMemo = orderMemo;
    }

    public long getCancelTime() {
        return CancelTime;
    }

    /**
     * Copies CancelTime out of the guarantee bean; a null bean keeps the previous value, which is
     * 0 unless it was set before.
     */
    public void setCancelTime(HotelNeedGuaranteeIBean hotelNeedGuaranteeIBean) {
        if(hotelNeedGuaranteeIBean != null){
            CancelTime = hotelNeedGuaranteeIBean.CancelTime;
        }
    }

    public String getReasonCodeID() {
        return ReasonCodeID;
    }

    public void setReasonCodeID(String reasonCodeID) {
        ReasonCodeID = reasonCodeID;
    }

    public String getReasonCodeDescription() {
        return ReasonCodeDescription;
    }

    public void setReasonCodeDescription(String reasonCodeDescription) {
        ReasonCodeDescription = reasonCodeDescription;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }
}
