/*
 * Holds the data of one hotel order as a mutable bean with a getter and a setter for each field.
 * The constructor that takes the room bean does most of the setup. It fills company, user, stay
 * dates and supplier type from the login result and SPUtil, copies the rate plan's service prices
 * into ValueAddedServices, and starts the guest and contact lists and the card and approver beans
 * empty. Callers then add guests, special requirements and the cancel time through the helper
 * setters. The no-argument constructor sets only the supplier type and leaves every other
 * reference null.
 */
package com.zenvevan.melvelin.request;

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
import com.zenvevan.melvelin.common.HSAppliction;
import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelOrderParams implements Serializable {

    private String CMPID;//公司ID
    private String CMPName;//公司名称
    private String UID;//创建者id
    private int TravelSheetID;//出差申请单ID
    private HotelOrderSubmitBean RoomInfos;//房型信息
    /**
     * Both stay dates are read from SPUtil with 0L passed as the default. The query parameters
     * read the same keys, so search and order share one stored date pair.
     */
    private long CheckinDate;//入住时间
    private long CheckoutDate;//离店时间
    private String Purpose;//出差事由
    private String ArrivalTime;//预计到店时间
    private boolean IsIndividual;//是否是个人付款

    private List<HotelCustomerBean> Customers;//入住旅客列表
    private List<ContactBean> ContactPerson;//联系人列表
    private HotelCreditCardInfoBean CreditCardInfo;//信用卡信息
    private List<HotelValueAddBean> ValueAddedServices;//增值服务
    private List<HotelSpecialRequirementBean> SpecialRequirement;//特殊要求
    private String AdditionalServicesMemo;//其它需求
    private HotelVettingPersonBean VettingPerson;//审批人
    private String OrderMemo;//订单备注
    private long CancelTime;//取消时间
    private String ReasonCodeID;//政策外理由ID
    private String ReasonCodeDescription;//政策外描述
    private double totalPrice;
    private int HotelThirdpartyInterfaceType;//供应商类型

    public HotelOrderParams() {

        // The supplier type is read under the same key with default 1 here, in the other
        // constructor and in HotelQueryParams. Search and order therefore carry the same value
        // unless a setter overrides it.
        HotelThirdpartyInterfaceType = (int) SPUtil.get("HotelThirdpartyInterfaceType", 1);
    }

    public HotelOrderParams(HotelOrderSubmitBean RoomInfos) {

        // Starts with an empty list and swaps in the rate plan's ServicesPrice only when Room,
        // RatePlans and ServicesPrice are all non-null. ValueAddedServices is therefore not null
        // after this constructor.
        List<HotelValueAddBean> addServiceValues = new ArrayList<>();

        if (RoomInfos.Room != null && RoomInfos.Room.RatePlans != null && RoomInfos.Room.RatePlans.ServicesPrice != null) {

            // The list is assigned by reference, so later changes made through the room bean or
            // through this field are visible through both.
            addServiceValues = RoomInfos.Room.RatePlans.ServicesPrice;
        }

        ValueAddedServices = addServiceValues;
        CMPID = SPUtil.get("CMPID", "");
        // Company name and UID come from the cached login result, which must already be set when
        // this constructor runs.
        CMPName = HSAppliction.getLoginResult().CompanyName;
        UID = HSAppliction.getLoginResult().UID;
        TravelSheetID = 0;

        this.RoomInfos = RoomInfos;
        this.CheckinDate = SPUtil.get("HotelCheckInDate", 0L);
        this.CheckoutDate = SPUtil.get("HotelCheckOutDate", 0L);
        // Guests and contacts start empty, and the card and approver beans start as empty objects
        // that later code can fill in. SpecialRequirement stays null until addSpecialRequirement
        // creates it.
        Customers = new ArrayList<>();
        ContactPerson = new ArrayList<>();
        CreditCardInfo = new HotelCreditCardInfoBean();
        VettingPerson = new HotelVettingPersonBean();

        HotelThirdpartyInterfaceType = (int) SPUtil.get("HotelThirdpartyInterfaceType", 1);
    }

    public int getHotelThirdpartyInterfaceType() {
        return HotelThirdpartyInterfaceType;
    }

    public void setHotelThirdpartyInterfaceType(int hotelThirdpartyInterfaceType) {
        HotelThirdpartyInterfaceType = hotelThirdpartyInterfaceType;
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

    public void setCheckinDate(long checkinDate) {
        CheckinDate = checkinDate;
    }

    public long getCheckoutDate() {
        return CheckoutDate;
    }

    public void setCheckoutDate(long checkoutDate) {
        CheckoutDate = checkoutDate;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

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
     * Creates the list on first use, so this also works after the no-argument constructor. A null
     * customer is appended as it is.
     */
    public void addCustomers(HotelCustomerBean customer) {
        if (Customers == null) {
            Customers = new ArrayList<>();
        }
        Customers.add(customer);
    }

    /**
     * This is not a plain setter. It converts each EmployeeBean, together with the one shared
     * customization, into a new HotelCustomerBean and appends it. Repeated calls accumulate: one
     * existing guest plus a list of two employees gives three customers. A null list adds nothing.
     */
    public void setCustomers(List<EmployeeBean> customerList, CustomizationBean customizationDto) {
        if (customerList != null) {
            for (EmployeeBean employeeDto : customerList) {
                addCustomers(new HotelCustomerBean(employeeDto, customizationDto));
            }
        }

    }

    public List<ContactBean> getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(List<ContactBean> contactPerson) {
        // A null argument is replaced with an empty list, so ContactPerson is not null after this
        // call.
        ContactPerson = contactPerson == null ? new ArrayList<>() : contactPerson;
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

    public List<HotelSpecialRequirementBean> getSpecialRequirement() {
        return SpecialRequirement;
    }

    /**
     * The list is created on first use even when specialBean is null, so the getter returns a list
     * after any call. A non-null bean is first passed to its own setRequirment and then appended.
     */
    public void addSpecialRequirement(HotelSpecialRequirementBean specialBean) {
        if (SpecialRequirement == null) {
            SpecialRequirement = new ArrayList<>();
        }

        if (specialBean != null) {
            specialBean.setRequirment(specialBean);
            SpecialRequirement.add(specialBean);
        }
    }

    public void setSpecialRequirement(List<HotelSpecialRequirementBean> specialRequirement) {
        SpecialRequirement = specialRequirement;
    }

    public String getAdditionalServicesMemo() {
        return AdditionalServicesMemo;
    }

    public void setAdditionalServicesMemo(String additionalServicesMemo) {
        AdditionalServicesMemo = additionalServicesMemo;
    }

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
     * Copies only CancelTime from the guarantee bean. A null bean keeps the earlier value, which
     * is 0 if nothing was set.
     */
    public void setCancelTime(HotelNeedGuaranteeIBean hotelNeedGuaranteeIBean) {
        if (hotelNeedGuaranteeIBean != null)
            CancelTime = hotelNeedGuaranteeIBean.CancelTime;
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
