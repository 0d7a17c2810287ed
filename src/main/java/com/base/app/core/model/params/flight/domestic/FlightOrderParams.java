/*
 * Collects what is sent when placing a flight order: the chosen flights, trip and segment types,
 * change-order origin, passengers, contacts, payment type, approval person, attachments and the
 * extended fields handled by the base class. The constructor fills the flight, type and change
 * fields from a QueryFlightBean and pulls three values out of the selected extended-field cells;
 * the rest is filled afterwards through setters. Some getters create empty lists on demand, and
 * setUploadAttachFiles turns uploaded files into numbered attachments.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.file.AttachFileEntity;
import com.base.app.core.model.entity.file.OrderFileEntity;
import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity;
import com.base.app.core.model.entity.menu.BookCellInfoEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class FlightOrderParams extends BaseExtendFieldOrderParams {
    private String AppointVettingPersonID;//审批指定人
    private String AppointVettingPersonName;
    private List<AttachFileEntity> AttachFiles;//上传的附件
    private String AuthorizationCode;//oa申请单编号
    private List<ContactEntity> Contacts;//联系人
    private boolean IsOA;
    private List<FlightPassengerEntity> Passengers;//预订乘机人
    private int PayType;//支付类型
    private String ReservationPassword;//密码
    private double TotalPrice;
    /**
     * Starts as an empty list so the constructor can append to it directly; setSelectedFlights may
     * still replace it with null.
     */
    private List<SelectedFlightParmas> SelectedFlights = new ArrayList<>();//航班
    private int TravelType;//出行类型
    private int SegmentType;//行程类型
    private int ChangeType;//行程变更类型
    private String OriginOrderId;
    private String OriginSegmentId;
    private BusinessItemEntity CustomItem;
    private String ChangeReason;
    private String Purpose;

    /**
     * Only segments that have a selected flight add an entry, in segment order, so two segments
     * with one selection yield one entry. Change fields are copied only when the bean reports a
     * change and its change info is non-null; otherwise ChangeType stays 0 and both origin IDs
     * stay null.
     */
    public FlightOrderParams(QueryFlightBean paramsData, List<BookCellInfoEntity> selectedExtendInfos) {
        if (paramsData != null) {
            for (QueryFlightSegmentBean queryFlightSegmentBean : paramsData.getQuerySegmentList()) {
                if (queryFlightSegmentBean.getSelectedFlight() != null) {
                    SelectedFlights.add(new SelectedFlightParmas(queryFlightSegmentBean.getSelectedFlight()));
                }
            }
            this.TravelType = paramsData.getTravelType();
            this.SegmentType = paramsData.getSegmentType();
            if (paramsData.isChange() && paramsData.getQueryChangeInfo() != null) {
                this.ChangeType = paramsData.getQueryChangeInfo().getChangeType();
                this.OriginOrderId = paramsData.getQueryChangeInfo().getOrderId();
                this.OriginSegmentId = paramsData.getQueryChangeInfo().getSegmentId();
            }
        }
        // Runs even when paramsData is null, so the extended fields reach the base class
        // independently of the flight data.
        setExtendFieldList(selectedExtendInfos);

        // Each matching cell overwrites the field it maps to, so when two cells share a type the
        // later one wins: cells of type 2 with values A then B leave Purpose as B. Cells of any
        // other type are ignored here.
        if (selectedExtendInfos != null && selectedExtendInfos.size() > 0) {
            for (BookCellInfoEntity item : selectedExtendInfos) {
                if (item.getType() == 1) {
                    this.CustomItem = item.getBusinessItem();
                } else if (item.getType() == 9) {
                    this.ChangeReason = item.getValue();
                } else if (item.getType() == 2) {
                    this.Purpose = item.getValue();
                }
            }
        }
    }

    /**
     * Returns a new list of the passengers whose ID StringUtils.containsIgnoreCase finds in
     * psgIds, kept in Passengers order. A null psgIds, or no passengers set, gives an empty list
     * rather than null.
     */
    public List<FlightPassengerEntity> buildFirstBookPsgs(List<String> psgIds) {
        List<FlightPassengerEntity> list = new ArrayList<>();
        if (psgIds != null && getPassengers() != null && getPassengers().size() > 0) {
            for (FlightPassengerEntity passengerEntity : getPassengers()) {
                if (StringUtils.containsIgnoreCase(psgIds, passengerEntity.getID())) {
                    list.add(passengerEntity);
                }
            }
        }

        return list;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    /**
     * Creates and stores an empty list when none is set, so callers can add to the result and
     * never receive null, even after setAttachFiles(null).
     */
    public List<AttachFileEntity> getAttachFiles() {
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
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

    /**
     * Has the side effect of replacing a null Passengers with an empty list, so getPassengers
     * returns an empty list, not null, after this call. Names come out in passenger order, one per
     * passenger.
     */
    public List<String> getNameList() {
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (FlightPassengerEntity passengerEntity : Passengers) {
            names.add(passengerEntity.getName());
        }
        return names;
    }

    public String getOriginOrderId() {
        return OriginOrderId;
    }

    public String getOriginSegmentId() {
        return OriginSegmentId;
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

    public String getReservationPassword() {
        return ReservationPassword;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public List<SelectedFlightParmas> getSelectedFlights() {
        return SelectedFlights;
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
     * Discards any earlier contacts and leaves a new list holding just this one contact.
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

    public void setOA(boolean OA) {
        IsOA = OA;
    }

    public void setOriginOrderId(String originOrderId) {
        OriginOrderId = originOrderId;
    }

    public void setOriginSegmentId(String originSegmentId) {
        OriginSegmentId = originSegmentId;
    }

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    /**
     * A null argument leaves the current PayType unchanged.
     */
    public void setPayTypeInfo(PayTypeEntity payTypeInfo) {
        if (payTypeInfo != null) {
            PayType = payTypeInfo.getPayType();
        }
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public void setReservationPassword(String reservationPassword) {
        ReservationPassword = reservationPassword;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public void setSelectedFlights(List<SelectedFlightParmas> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    /**
     * Always starts from a fresh list, dropping earlier attachments. Files whose URL
     * StringUtils.isNotEmpty rejects are skipped and do not use up a number, so for URLs a, empty,
     * b the two attachments get file types 0 and 1.
     */
    public void setUploadAttachFiles(List<OrderFileEntity> imgList) {
        AttachFiles = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            int fileType = 0;
            for (OrderFileEntity baseFile : imgList) {
                if (StringUtils.isNotEmpty(baseFile.getFileUrl())) {
                    AttachFiles.add(new AttachFileEntity(fileType, baseFile));
                    fileType++;
                }
            }
        }
    }

    /**
     * Writes the same reason onto every selected flight; with no selected flights the call does
     * nothing.
     */
    public void setViolationCabinRankReason(String reason) {
        if (SelectedFlights != null && SelectedFlights.size() > 0) {
            for (SelectedFlightParmas queryFlightSegmentBean : SelectedFlights) {
                queryFlightSegmentBean.setViolationCabinRankReason(reason);
            }
        }
    }
}
