/*
 * Builds the order submission request for an international flight, on top of the extend-field data
 * held by BaseExtendFieldOrderParams. The constructor fixes the search, the selected fare and
 * segments, and the departure time of the first queried segment. Setters then add passengers, the
 * contact, attachments and booking details. judgeCertificateExpired compares each passenger's
 * certificate date with that departure time, so passengers must be set before it is called.
 */
package com.base.app.core.model.params.intlflight;

import com.base.app.core.model.entity.AttachFileEntity;
import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.flight.InsuranceProductEntity;
import com.base.app.core.model.entity.intlFlight.QueryIntlBean;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.manage.setting.BaseExtendFieldResult;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightOrderParams extends BaseExtendFieldOrderParams {

    private String Purpose;
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    private String AuthorizationCode;
    private List<FlightPassengerEntity> Passengers;
    private int TravelType;
    private List<ContactEntity> Contacts;
    /**
     * Starts as true; only setNewVettingAndPay changes it.
     */
    private boolean IsNewVettingAndPay = true;
    private IntlQueryBaseParams SearchParams;
    private List<String> SelectedSegmentIDs;
    private String SelectedFareInfoID;
    private BusinessItemEntity CustomItem;
    private List<AttachFileEntity> AttachFiles;
    private int PayType;
    /**
     * Departure of the first queried segment; it is read only by judgeCertificateExpired and has
     * no getter or setter.
     */
    private long GoDateTime;
    private double TotalPrice;
    private String ReasonCode;
    private int ChangeType;
    private String ChangeReason;

    /**
     * A null baseExtendFieldResult hands the superclass an empty settings list instead of null.
     */
    public IntlFlightOrderParams(BaseExtendFieldResult baseExtendFieldResult, QueryIntlBean intlFlightQuery, int travelType){
        super(baseExtendFieldResult != null?baseExtendFieldResult.getExtendFieldSettingsList():new ArrayList<>());
        // Built without the null check that guards the lines below, so it is created even when
        // intlFlightQuery is null.
        SearchParams = new IntlQueryBaseParams(intlFlightQuery);
        TravelType = travelType;
        if (intlFlightQuery != null){
            SelectedFareInfoID = intlFlightQuery.getSelectedFareInfoID();
            SelectedSegmentIDs = intlFlightQuery.getSelectedSegmentIDs();
        }else {
            // After construction SelectedSegmentIDs is an empty list, not null, when there is no
            // query.
            SelectedSegmentIDs = new ArrayList<>();
        }
        // GoDateTime stays 0 when there is no query or the segment list is null or empty.
        if (intlFlightQuery != null && intlFlightQuery.getQuerySegmentList() != null && intlFlightQuery.getQuerySegmentList().size() > 0){
            GoDateTime = intlFlightQuery.getQuerySegmentList().get(0).getDepartDay();
        }
    }


    /**
     * Replaces any earlier list; a null traveler list gives an empty one. The insurance packages
     * and segment count are passed unchanged to every passenger.
     */
    public void setPassengers(List<TravelerEntity> checkTravelerList, List<InsuranceProductEntity> insuranceProductPackageList, int segmentCount) {
        Passengers = new ArrayList<>();
        if (checkTravelerList != null) {
            for (TravelerEntity item : checkTravelerList) {
                // These setters change the caller's TravelerEntity objects, turning all three
                // booking notices off before conversion.
                item.setSendBookSms(false);
                item.setSendBookEmail(false);
                item.setSendBookWechat(false);
                Passengers.add(new FlightPassengerEntity(6, item, insuranceProductPackageList, segmentCount, ""));
            }
        }
    }

    /**
     * Always leaves exactly one entry; a null argument is stored as a single null element.
     */
    public void setContact(ContactEntity currentContactPerson) {
        Contacts = new ArrayList<>();
        Contacts.add(currentContactPerson);
    }

    /**
     * Names of passengers whose certificate expires before departure or within 180 days after it.
     */
    public List<String> judgeCertificateExpired() {
        List<String> judgeResult = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0){
            for (FlightPassengerEntity item : Passengers) {
                // Null entries and passengers with an empty effective date are skipped and never
                // reported.
                if (item != null && StrUtil.isNotEmpty(item.getEffectiveDate())){
                    long effectiveDate = DateUtils.convertToMillis(item.getEffectiveDate(), null);
                    // A date before departure is flagged by the first test alone; otherwise, if
                    // differentDays returns 100 it is flagged (100 <= 180), and if it returns 200
                    // it is not.
                    if (effectiveDate < GoDateTime || DateUtils.differentDays(GoDateTime, effectiveDate) <= 180) {
                        judgeResult.add(item.getName());
                    }
                }
            }
        }
        // Empty when no passenger qualifies or when passengers were never set.
        return judgeResult;
    }

    /**
     * Files with an empty URL are skipped and do not use up an index, so for files [a, empty, c],
     * a gets attach type 0 and c gets 1.
     */
    public void setUploadAttachFiles(List<FileEntity> imgFileList) {
        AttachFiles = new ArrayList<>();
        if (imgFileList != null && imgFileList.size() > 0){
            int attachType = 0;
            for (FileEntity item : imgFileList) {
                if (StrUtil.isNotEmpty(item.getFileUrl())){
                    AttachFiles.add(new AttachFileEntity(attachType, item));
                    attachType++;
                }
            }
        }
    }

    public List<AttachFileEntity> getAttachFiles() {
        // Never returns null; creates and keeps an empty list on first access.
        if (AttachFiles == null) AttachFiles = new ArrayList<>();
        return AttachFiles;
    }

    public void setAttachFiles(List<AttachFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public boolean isNewVettingAndPay() {
        return IsNewVettingAndPay;
    }

    public void setNewVettingAndPay(boolean newVettingAndPay) {
        IsNewVettingAndPay = newVettingAndPay;
    }

    public IntlQueryBaseParams getSearchParams() {
        return SearchParams;
    }

    public void setSearchParams(IntlQueryBaseParams searchParams) {
        SearchParams = searchParams;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
    }

    public void setSelectedSegmentIDs(List<String> selectedSegmentIDs) {
        SelectedSegmentIDs = selectedSegmentIDs;
    }

    public String getSelectedFareInfoID() {
        return SelectedFareInfoID;
    }

    public void setSelectedFareInfoID(String selectedFareInfoID) {
        SelectedFareInfoID = selectedFareInfoID;
    }

    public List<FlightPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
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

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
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

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public int getChangeType() {
        return ChangeType;
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    public String getChangeReason() {
        return ChangeReason;
    }

    public void setChangeReason(String changeReason) {
        ChangeReason = changeReason;
    }

}
