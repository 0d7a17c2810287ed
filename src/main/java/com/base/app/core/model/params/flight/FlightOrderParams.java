/*
 * Builds the order-submission payload for a flight booking. The constructor fixes the travel type,
 * the segment type, one SelectedFlightParmas per chosen segment and the extend-field settings
 * passed to the base class. Passengers, contacts, attachments, the cabin-violation reason and the
 * price fields are filled afterwards through helper setters that rebuild their lists. The
 * company's share of the price is computed from two of those price fields, so both should be set
 * before it is read.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.AttachFileEntity;
import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.flight.InsuranceProductEntity;
import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.rank.CheckRankResult;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.user.DeliveryInfoEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.manage.setting.BaseExtendFieldResult;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderParams extends BaseExtendFieldOrderParams {
    private int TravelType;
    private int SegmentType;
    private List<FlightPassengerEntity> Passengers;
    private List<ContactEntity> Contacts;
    private List<SelectedFlightParmas> SelectedFlights;
    private List<AttachFileEntity> AttachFiles; // 附件

    private BusinessItemEntity CustomItem;//指定公务原因
    private DeliveryInfoEntity DeliveryInfo;//指定报销信息
    private int PayType;//支付方式
    private String Purpose;//申请事由
    private String AuthorizationCode;//差标授权码
    private String AppointVettingPersonID;//指定审批人id
    /**
     * Starts as true, unlike the other boolean fields, which start as false.
     */
    private boolean IsNewVettingAndPay = true;//指定审批人或支付方式
    private String AppointVettingPersonName;//指定审批人name
    private String TrvID;//差旅id
    private String TravelPlansID;//行程id
    private String OriginBookingID;//原订单ID
    private String OriginPnrID;//原子订单ID
    private String ViolationCabinRankReason;//违背舱等的原因说明
    private String CompanyPayType;//公务支付方式
    private double TotalPrice;//支付总价

    private String ChangeReason;//改签原因
    private int ChangeType;//变更类型

    private double ExceedStandardPayPrice;//超标支付价格


    public FlightOrderParams(BaseExtendFieldResult setting, QueryFlightBean query, int tripType) {
        // A null setting passes an empty list to the base class, so the base class always gets a
        // list.
        super(setting == null ? new ArrayList<>() : setting.getExtendFieldSettingsList());
        TravelType = tripType;
        SegmentType = query == null ? 0 : query.getSegmentType();
        SelectedFlights = new ArrayList<>();
        if (query != null) {
            // Only segments with a selected flight add an entry, so the flight list keeps segment
            // order but can have fewer entries than there are segments.
            for (QueryFlightSegmentBean segment : query.getQuerySegmentList()) {
                if (segment.getSelectedFlight() != null) {
                    SelectedFlights.add(new SelectedFlightParmas(segment.getSelectedFlight()));
                }
            }
        }
    }

    /**
     * The total minus the over-standard amount. For example, TotalPrice 1200 and
     * ExceedStandardPayPrice 200 give 1000. Both fields default to 0, so if neither is set the
     * result is 0.
     */
    public double getCompanyPayPrice() {
        return TotalPrice - ExceedStandardPayPrice;
    }

    /**
     * Writes the reason on the order and on every selected flight. The violation name is looked up
     * separately for each flight by its departure date, so flights on different dates can get
     * different names. checkRankResult must be non-null whenever the flight list is non-empty.
     */
    public void setViolationCabinRankReason(CheckRankResult checkRankResult,String reason) {
        ViolationCabinRankReason = reason;
        //判断当前是否已经选好航班
        if(SelectedFlights != null && SelectedFlights.size() > 0) {
            for (SelectedFlightParmas flight : SelectedFlights) {
                String name = checkRankResult.getViolateNameToFlights(flight.getDepartDate());
                flight.setViolationCabinRankReason(reason);
                flight.setViolationCabinRankName(name);
            }
        }
    }

    /**
     * Replaces any earlier passenger list. Each traveler is wrapped with the same insurance list,
     * segment count and flight date, and a null traveler list leaves an empty list.
     */
    public void setPassengers(List<TravelerEntity> passengers, List<InsuranceProductEntity> insurances,int segmentCount,String flightDate) {
        Passengers = new ArrayList<>();
        if (passengers != null) {
            for (TravelerEntity traveler : passengers) {
                Passengers.add(new FlightPassengerEntity(1,traveler, insurances,segmentCount,flightDate));
            }
        }
    }

    /**
     * Always leaves exactly one contact, so a null argument gives a one-element list that holds
     * null.
     */
    public void setContact(ContactEntity contact) {
        Contacts = new ArrayList<>();
        Contacts.add(contact);
    }

    /**
     * Files with an empty URL are dropped, and the index counts only the files that are kept. For
     * example, URLs [a, "", b] give attachments with indexes 0 and 1.
     */
    public void setUploadAttachFiles(List<FileEntity> imgList) {
        AttachFiles = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            int index = 0;
            for (FileEntity file : imgList) {
                if (StrUtil.isNotEmpty(file.getFileUrl())) {
                    AttachFiles.add(new AttachFileEntity(index++, file));
                }
            }
        }
    }

    /**
     * Creates and stores an empty list on first access, so callers never get null and their
     * additions stay on this object.
     */
    public List<AttachFileEntity> getAttachFiles() {
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public void setAttachFiles(List<AttachFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public List<FlightPassengerEntity> getPassengers() {
        return Passengers;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public DeliveryInfoEntity getDeliveryInfo() {
        return DeliveryInfo;
    }

    public void setDeliveryInfo(DeliveryInfoEntity deliveryInfo) {
        DeliveryInfo = deliveryInfo;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public boolean isNewVettingAndPay() {
        return IsNewVettingAndPay;
    }

    public void setNewVettingAndPay(boolean newVettingAndPay) {
        IsNewVettingAndPay = newVettingAndPay;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public String getTrvID() {
        return TrvID;
    }

    public void setTrvID(String trvID) {
        TrvID = trvID;
    }

    public String getTravelPlansID() {
        return TravelPlansID;
    }

    public void setTravelPlansID(String travelPlansID) {
        TravelPlansID = travelPlansID;
    }

    public String getOriginBookingID() {
        return OriginBookingID;
    }

    public void setOriginBookingID(String originBookingID) {
        OriginBookingID = originBookingID;
    }

    public String getOriginPnrID() {
        return OriginPnrID;
    }

    public void setOriginPnrID(String originPnrID) {
        OriginPnrID = originPnrID;
    }

    public String getViolationCabinRankReason() {
        return ViolationCabinRankReason;
    }

    public String getCompanyPayType() {
        return CompanyPayType;
    }

    public void setCompanyPayType(String companyPayType) {
        CompanyPayType = companyPayType;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    /**
     * Stores the given list as is, unlike the overload above, which builds new entities from
     * travelers.
     */
    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public List<SelectedFlightParmas> getSelectedFlights() {
        return SelectedFlights;
    }

    public void setSelectedFlights(List<SelectedFlightParmas> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    /**
     * Defaults to false, and nothing in this class sets it except setNeedVetting.
     */
    private boolean isNeedVetting;

    public boolean isNeedVetting() {
        return isNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        isNeedVetting = needVetting;
    }

    public String getChangeReason() {
        return ChangeReason;
    }

    public void setChangeReason(String changeReason) {
        ChangeReason = changeReason;
    }

    public int getChangeType() {
        return ChangeType;
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    /**
     * Sets only the order-level reason; unlike the two-argument overload, it leaves the selected
     * flights unchanged.
     */
    public void setViolationCabinRankReason(String violationCabinRankReason) {
        ViolationCabinRankReason = violationCabinRankReason;
    }

    public double getExceedStandardPayPrice() {
        return ExceedStandardPayPrice;
    }

    public void setExceedStandardPayPrice(double exceedStandardPayPrice) {
        ExceedStandardPayPrice = exceedStandardPayPrice;
    }
}
