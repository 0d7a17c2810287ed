/*
 * Holds the request for submitting a flight refund: the refund type, the tickets to refund,
 * contacts, the reviewer, the reason, attachments and the extend fields from the base class. One
 * constructor takes the order ID and refund type from a refund query and leaves the ticket list
 * empty. The other builds one ticket item for each selected passenger. Attachments are added
 * afterwards through setRefundAttachFiles, which keeps only files that have a URL. The list
 * getters create an empty list when the field is null, so callers can add to the returned list
 * directly.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.AttachFileEntity;
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity;
import com.base.app.core.model.entity.flight.QueryRefundBean;
import com.base.app.core.model.entity.menu.BookCellInfoEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.manage.setting.BaseExtendFieldResult;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 提交退票单实体参数
 */

public class FlightSaveRefundParams extends BaseExtendFieldOrderParams {

    private String ItktID;
    private String PnrID;
    private String RecordNumber;
    private List<ContactEntity> ContactList;
    private List<TicketItemEntity> TicketList;
    private int RefundType;
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    private String RefundReason;
    private List<AttachFileEntity> AttachFiles;
    private String AuthorizationCode;
    private String OrderId;
    /**
     * Declared with its fully qualified name because this passenger type shares its simple name
     * with the imported FlightRefundPassengerEntity, which the second constructor and
     * TicketItemEntity use.
     */
    private List<com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity> Passengers;

    /**
     * The refund screen's form: order and refund type from the query, the filled-in extend fields.
     */
    public FlightSaveRefundParams(QueryRefundBean bean, List<BookCellInfoEntity> otherInfo) {
        // Uses the base class's no-argument constructor, then sets the extend fields here. This
        // path adds no tickets: TicketList starts empty and has to be filled through getTicketList
        // or setTicketList.
        setExtendFieldList(otherInfo);
        this.OrderId = bean.getOrderId();
        this.RefundType = bean.getRefundType();
        this.TicketList = new ArrayList<>();
    }

    public List<com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public FlightSaveRefundParams(BaseExtendFieldResult data, List<FlightRefundPassengerEntity> refundPassengerList, int mRefundType) {
        // A null settings result gives the base class an empty list, so the extend field list is
        // never built from null.
        super(data != null ? data.getExtendFieldSettingsList() : new ArrayList<>());
        this.RefundType = mRefundType;
        this.TicketList = new ArrayList<>();
        // Only passengers with isSelect true become ticket items; a null or empty list leaves
        // TicketList empty. For example, three passengers with two selected produce two ticket
        // items, in list order, each priced under mRefundType.
        if (refundPassengerList != null && refundPassengerList.size() > 0) {
            for (FlightRefundPassengerEntity entity : refundPassengerList) {
                if (entity.isSelect()) {
                    this.TicketList.add(new TicketItemEntity(entity, mRefundType));
                }
            }
        }
    }

    /**
     * Replaces any earlier attachment list on each call. Files with an empty URL are skipped, and
     * the index counts only the files kept, so URLs "a", "", "b" give attachments numbered 0 and
     * 1. A null or empty input leaves an empty list, not null.
     */
    public void setRefundAttachFiles(List<FileEntity> data) {
        this.AttachFiles = new ArrayList<>();
        if (data != null && data.size() > 0) {
            int i = 0;
            for (FileEntity entity : data) {
                if (StrUtil.isNotEmpty(entity.getFileUrl())) {
                    this.AttachFiles.add(new AttachFileEntity(i, entity));
                    i++;
                }
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    /**
     * Returns the stored list itself, not a copy, so additions by the caller become part of the
     * request.
     */
    public List<ContactEntity> getContactList() {
        if (ContactList == null) {
            ContactList = new ArrayList<>();
        }
        return ContactList;
    }

    public List<TicketItemEntity> getTicketList() {
        if (TicketList == null) {
            TicketList = new ArrayList<>();
        }
        return TicketList;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }

    public void setRecordNumber(String recordNumber) {
        RecordNumber = recordNumber;
    }

    /**
     * Unlike setTicketList and setAttachFiles, this setter turns null into an empty list. The
     * other two store null as given, and their getters then replace it with a new empty list.
     */
    public void setContactList(List<ContactEntity> contactList) {
        ContactList = contactList != null ? contactList : new ArrayList<>();
    }

    public String getItktID() {
        return ItktID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public String getRecordNumber() {
        return RecordNumber;
    }

    public void setTicketList(List<TicketItemEntity> ticketList) {
        TicketList = ticketList;
    }

    public int getRefundType() {
        return RefundType;
    }

    public void setRefundType(int refundType) {
        RefundType = refundType;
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

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    public List<AttachFileEntity> getAttachFiles() {
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public void setAttachFiles(List<AttachFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    /**
     * One ticket line in the refund request, copied from a selected passenger when it is built.
     * Its fields can be changed afterwards through the setters.
     */
    public static class TicketItemEntity implements Serializable {
        private String PassengerID;
        private String Name;
        private String TicketNo;
        private double RefundPrice;
        private String MobileCountryCode;
        private String Mobile;
        private String Email;
        private double ServicePrice;
        private boolean IsSendRefundSms;
        private boolean IsSendRefundEmail;
        private boolean IsSendRefundWechat;

        public TicketItemEntity(FlightRefundPassengerEntity entity, int refundType) {
            this.PassengerID = entity.getPsgID();
            this.Name = entity.getName();
            // The ticket number is taken from the passenger's original ticket number.
            this.TicketNo = entity.getOriginTicketNo();
            // Refund type 1 always sends a refund price of 0; any other type copies the
            // passenger's refund price. For example, with type 1 and a passenger price of 500 the
            // item carries 0, while with type 2 it carries 500.
            this.RefundPrice = refundType == 1 ? 0 : entity.getRefundPrice();
            this.MobileCountryCode = entity.getMobileCountryCode();
            this.Mobile = entity.getMobile();
            this.Email = entity.getEmail();
            this.ServicePrice = entity.getRefundServicePrice();
            this.IsSendRefundSms = entity.isSendRefundSms();
            this.IsSendRefundEmail = entity.isSendRefundEmail();
            // The WeChat flag is set to true for every item whatever the passenger chose, while
            // the SMS and email flags are copied from the passenger.
            this.IsSendRefundWechat = true;
        }

        public String getMobileCountryCode() {
            return MobileCountryCode;
        }

        public void setMobileCountryCode(String mobileCountryCode) {
            MobileCountryCode = mobileCountryCode;
        }

        public String getPassengerID() {
            return PassengerID;
        }

        public void setPassengerID(String passengerID) {
            PassengerID = passengerID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getTicketNo() {
            return TicketNo;
        }

        public void setTicketNo(String ticketNo) {
            TicketNo = ticketNo;
        }

        public double getRefundPrice() {
            return RefundPrice;
        }

        public void setRefundPrice(double refundPrice) {
            RefundPrice = refundPrice;
        }

        public double getServicePrice() {
            return ServicePrice;
        }

        public void setServicePrice(double servicePrice) {
            ServicePrice = servicePrice;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public boolean isSendRefundSms() {
            return IsSendRefundSms;
        }

        public void setSendRefundSms(boolean sendRefundSms) {
            IsSendRefundSms = sendRefundSms;
        }

        public boolean isSendRefundEmail() {
            return IsSendRefundEmail;
        }

        public void setSendRefundEmail(boolean sendRefundEmail) {
            IsSendRefundEmail = sendRefundEmail;
        }

        public boolean isSendRefundWechat() {
            return IsSendRefundWechat;
        }

        public void setSendRefundWechat(boolean sendRefundWechat) {
            IsSendRefundWechat = sendRefundWechat;
        }
    }
}
