/*
 * Collects what an international flight booking needs. The constructor copies the search, chosen
 * segments and fare, change details and recommended flight out of a QueryIntlBean, and takes the
 * custom item, change reason and purpose from the extend fields. Passengers, contacts,
 * attachments, pay type and approval data are filled in later through setters.
 * judgeCertificateExpired and buildFirstBookPsgs both read the Passengers list that setPassengers
 * supplies, so they return empty lists until it is set.
 */
package com.base.app.core.model.params.flight.intlflight;

import com.base.app.core.model.entity.file.AttachFileEntity;
import com.base.app.core.model.entity.file.OrderFileEntity;
import com.base.app.core.model.entity.flight.QueryIntlBean;
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity;
import com.base.app.core.model.entity.menu.BookCellInfoEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateUtils;

import app.util.StringUtils;

public class IntlFlightOrderParams extends BaseExtendFieldOrderParams {
    //行程类型
    private int TravelType;
    /**
     * Built from the QueryIntlBean in the constructor; null when no bean is given.
     */
    private IntlQueryBaseParams SearchParams;
    //被预订航班的 SelectedSegmentID(s)。
    private List<String> SelectedSegmentIDs;
    //运价ID
    private String SelectedFareInfoID;
    //乘机人
    private List<FlightPassengerEntity> Passengers;
    //联系人
    private List<ContactEntity> Contacts;
    /**
     * Created lazily by getAttachFiles, or rebuilt from upload results by setUploadAttachFiles.
     */
    private List<AttachFileEntity> AttachFiles;
    //预约审核人ID
    private String AppointVettingPersonID;
    //预约审核人名
    private String AppointVettingPersonName;
    //授权码
    private String AuthorizationCode;
    //改签类型
    private int ChangeType;
    /**
     * Filled only for a change booking, from the bean's change info and the selected segment IDs.
     */
    private List<IntlFlightChangeSegmentIdInfoParams> ChangeSegmentIdInfos;
    private boolean IsOA;
    //改签原因
    private String ChangeReason;
    //订单总金额
    private double TotalPrice;
    /**
     * Set only when the bean carries a recommended flight.
     */
    private IntlFlightLowestPriceParams LowestPriceFlight;
    //自定义项
    private BusinessItemEntity CustomItem;
    private int PayType;
    private String Purpose;
    private String ReasonCode;
    private String ReservationPassword;

    /**
     * With a null bean only SelectedSegmentIDs is set, to an empty list, so getSelectedSegmentIDs
     * does not return null; every other bean-derived field keeps its default.
     */
    public IntlFlightOrderParams(QueryIntlBean queryFlight, List<BookCellInfoEntity> extendFieldList) {
        if (null != queryFlight) {
            TravelType = queryFlight.getTravelType();
            SearchParams = new IntlQueryBaseParams(queryFlight);
            SelectedFareInfoID = queryFlight.getSelectedFareInfoID();
            SelectedSegmentIDs = queryFlight.getSelectedSegmentIDs();
            // Change fields are filled only when the bean is in change mode and actually holds
            // change info. The segment ID infos are derived from SelectedSegmentIDs, so that field
            // must be assigned first, as it is just above.
            if (queryFlight.isChange() && queryFlight.getQueryChangeInfo() != null) {
                ChangeType = queryFlight.getQueryChangeInfo().getChangeType();
                ChangeSegmentIdInfos = queryFlight.getQueryChangeInfo().buildChangeSegmentIdInfos(SelectedSegmentIDs);
            }
            if (queryFlight.getRecommendFlight() != null) {
                LowestPriceFlight = new IntlFlightLowestPriceParams(queryFlight);
            }
        } else {
            SelectedSegmentIDs = new ArrayList<>();
        }
        // The extend fields go to the base class even when null or empty; the loop below then
        // copies three kinds of value into dedicated fields.
        setExtendFieldList(extendFieldList);
        if (null != extendFieldList && extendFieldList.size() > 0) {
            // Entries are matched by type code: 1 gives CustomItem, 9 gives ChangeReason and 2
            // gives Purpose. Other types stay only in the base list, and a later entry of the same
            // type overwrites an earlier one.
            for (BookCellInfoEntity item : extendFieldList) {
                if (item.getType() == 1) {
                    CustomItem = item.getBusinessItem();
                } else if (item.getType() == 9) {
                    ChangeReason = item.getValue();
                } else if (item.getType() == 2) {
                    Purpose = item.getValue();
                }
            }
        }
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    /**
     * Creates and keeps an empty list on first use, so the result is not null and items added
     * through it stay on this object.
     */
    public List<AttachFileEntity> getAttachFiles() {
        if (AttachFiles == null) AttachFiles = new ArrayList<>();
        return AttachFiles;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public String getChangeReason() {
        return ChangeReason;
    }

    public int getChangeType() {
        return ChangeType;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public IntlFlightLowestPriceParams getLowestPriceFlight() {
        return LowestPriceFlight;
    }

    public List<FlightPassengerEntity> getPassengers() {
        return Passengers;
    }

    public int getPayType() {
        return PayType;
    }

    public String getPurpose() {
        return Purpose;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReservationPassword() {
        return ReservationPassword;
    }

    public IntlQueryBaseParams getSearchParams() {
        return SearchParams;
    }

    public String getSelectedFareInfoID() {
        return SelectedFareInfoID;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public int getTravelType() {
        return TravelType;
    }

    public boolean isOA() {
        return IsOA;
    }

    /**
     * Returns the names of passengers whose EffectiveDate is before queryDate or no more than 180
     * days from it, as counted by DateUtils.absDaysBetween. For example, a date 100 days after
     * queryDate is flagged and one 200 days after is not. The list is empty when Passengers is
     * null or empty, or when queryDate parses to zero or less. Passengers that are null or have an
     * empty EffectiveDate are skipped.
     */
    public List<String> judgeCertificateExpired(String queryDate) {
        List<String> errNames = new ArrayList<>();
        long queryDateMillis = DateUtils.parseMillis(queryDate);
        if (Passengers != null && Passengers.size() > 0 && queryDateMillis > 0) {
            for (FlightPassengerEntity item : Passengers) {
                if (item != null && StringUtils.isNotEmpty(item.getEffectiveDate())) {
                    long expiredTime = DateUtils.parseMillisInZone(item.getEffectiveDate(), null);
                    if (expiredTime < queryDateMillis || DateUtils.absDaysBetween(queryDateMillis,expiredTime) <= 180) {
                        errNames.add(item.getName());
                    }
                }
            }
        }
        return errNames;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public void setAttachFiles(List<AttachFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setChangeReason(String changeReason) {
        ChangeReason = changeReason;
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    /**
     * Replaces any existing contacts with a new one-element list holding contact.
     */
    public void setContact(ContactEntity contact) {
        Contacts = new ArrayList<>();
        Contacts.add(contact);
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public void setLowestPriceFlight(IntlFlightLowestPriceParams lowestPriceFlight) {
        LowestPriceFlight = lowestPriceFlight;
    }

    public void setOA(boolean OA) {
        IsOA = OA;
    }

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    /**
     * Copies only the pay type code out of the entity; a null payType throws a
     * NullPointerException.
     */
    public void setPayTypeInfo(PayTypeEntity payType) {
        PayType = payType.getPayType();
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public void setReservationPassword(String reservationPassword) {
        ReservationPassword = reservationPassword;
    }

    public void setSearchParams(IntlQueryBaseParams searchParams) {
        SearchParams = searchParams;
    }

    public void setSelectedFareInfoID(String selectedFareInfoID) {
        SelectedFareInfoID = selectedFareInfoID;
    }

    public void setSelectedSegmentIDs(List<String> selectedSegmentIDs) {
        SelectedSegmentIDs = selectedSegmentIDs;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    /**
     * Returns the passengers whose ID appears in firstPsgIds, as checked by
     * StringUtils.containsIgnoreCase, in Passengers order. A null firstPsgIds or an empty
     * Passengers list gives an empty list. The list is new on each call, but its entries are the
     * same passenger objects.
     */
    public List<FlightPassengerEntity> buildFirstBookPsgs(List<String> firstPsgIds){
        List<FlightPassengerEntity> firstBookList = new ArrayList<>();
        if(firstPsgIds != null){
            if(Passengers != null && Passengers.size() > 0){
                for (FlightPassengerEntity item : Passengers) {
                    if(StringUtils.containsIgnoreCase(firstPsgIds, item.getID())){
                        firstBookList.add(item);
                    }
                }
            }
        }
        return firstBookList;
    }

    /**
     * Discards any previous attachments and rebuilds the list from files that have a non-empty
     * URL. The index given to each AttachFileEntity counts only the kept files, so URLs [a, empty,
     * b] get indexes 0 and 1 with no gap. A null or empty input leaves an empty list.
     */
    public void setUploadAttachFiles(List<OrderFileEntity> uploadImgList) {
        AttachFiles = new ArrayList<>();
        if (uploadImgList != null && uploadImgList.size() > 0) {
            int index = 0;
            for (OrderFileEntity item : uploadImgList) {
                if (StringUtils.isNotEmpty(item.getFileUrl())) {
                    AttachFiles.add(new AttachFileEntity(index, item));
                    index++;
                }
            }
        }
    }
}
