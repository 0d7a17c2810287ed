/*
 * Builds the request for saving an international flight refund from the passengers the user ticked
 * and the images they uploaded. The constructor turns each selected passenger into one ticket
 * item, and `setRefundAttachFiles` turns each image that has a URL into a numbered attachment
 * entry. Extend-field settings go up to `BaseExtendFieldOrderParams`, with an empty list when no
 * settings result is given. Reason, approver, order IDs and contacts are filled in later through
 * plain setters. The getters for tickets, contacts and attachments create an empty list on first
 * read instead of returning null.
 */
package com.base.app.core.model.params.intlflight;

import com.base.app.core.model.entity.AttachFileEntity;
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.manage.setting.BaseExtendFieldResult;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntlFlightSaveRefundParams extends BaseExtendFieldOrderParams {
    private String AuthorizationCode;

    private String ItktID;

    private String PnrID;

    private String RecordNumber;

    private List<TicketItemEntity> TicketList;

    /**
     * Passed into every `TicketItemEntity` the constructor builds, where the value 1 zeroes that
     * ticket's refund price; changing it later through `setRefundType` does not update tickets
     * already built.
     */
    private int RefundType;

    private String AppointVettingPersonID;

    private String AppointVettingPersonName;

    private String RefundReason;

    private List<AttachFileEntity> AttachFiles;

    private List<ContactEntity> ContactList;

    /**
     * Only passengers whose `isSelect()` is true become ticket items, kept in their original
     * order. For example, three passengers with the second one unticked give two items, built from
     * the first and the third. A null or empty passenger list leaves `TicketList` empty, not null.
     */
    public IntlFlightSaveRefundParams(BaseExtendFieldResult extendRsp, List<FlightRefundPassengerEntity> refundPassengerList, int refundType) {
        // `extendRsp` may be null; the super call then gets a fresh empty list, so the base class
        // is never handed a null settings list.
        super(extendRsp != null ? extendRsp.getExtendFieldSettingsList() : new ArrayList<>());
        this.RefundType = refundType;
        this.TicketList = new ArrayList<>();
        if (refundPassengerList != null && refundPassengerList.size() > 0) {
            for (FlightRefundPassengerEntity refundPassenger : refundPassengerList) {
                if (refundPassenger.isSelect()) {
                    this.TicketList.add(new TicketItemEntity(refundPassenger, refundType));
                }
            }
        }
    }

    /**
     * Replaces any earlier `AttachFiles` with a new list rather than appending to it. Images whose
     * file URL is empty are skipped, and the index `i` counts only the images that are kept, so
     * the numbering has no gaps. For example, images with URLs a, empty and c give entries
     * numbered 0 and 1.
     */
    public void setRefundAttachFiles(List<FileEntity> imgList) {
        AttachFiles = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            int i = 0;
            for (FileEntity img : imgList) {
                if (StrUtil.isNotEmpty(img.getFileUrl())) {
                    AttachFiles.add(new AttachFileEntity(i, img));
                    i++;
                }
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String AuthorizationCode) {
        this.AuthorizationCode = AuthorizationCode;
    }

    /**
     * Stores the list it creates, so a caller can add contacts straight into the returned list and
     * they stay on this object.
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

    public void setItktID(String ItktID) {
        this.ItktID = ItktID;
    }

    public void setPnrID(String PnrID) {
        this.PnrID = PnrID;
    }

    public void setRecordNumber(String RecordNumber) {
        this.RecordNumber = RecordNumber;
    }

    /**
     * A null argument is replaced with an empty list. `setTicketList` and `setAttachFiles` store
     * null as given instead, and their getters then create an empty list on the next read.
     */
    public void setContactList(List<ContactEntity> ContactList) {
        this.ContactList = ContactList != null ? ContactList : new ArrayList<>();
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

    public void setTicketList(List<TicketItemEntity> TicketList) {
        this.TicketList = TicketList;
    }

    public int getRefundType() {
        return RefundType;
    }

    public void setRefundType(int RefundType) {
        this.RefundType = RefundType;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String AppointVettingPersonID) {
        this.AppointVettingPersonID = AppointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String AppointVettingPersonName) {
        this.AppointVettingPersonName = AppointVettingPersonName;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String RefundReason) {
        this.RefundReason = RefundReason;
    }

    public List<AttachFileEntity> getAttachFiles() {
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public void setAttachFiles(List<AttachFileEntity> AttachFiles) {
        this.AttachFiles = AttachFiles;
    }

    /**
     * One refund line per selected passenger, copied from the passenger entity once at
     * construction; later edits to that passenger are not reflected here.
     */
    public static class TicketItemEntity implements Serializable {
        private String MobileCountryCode;

        private String PassengerID;

        private String Name;

        private String TicketNo;

        private double RefundPrice;

        private double ServicePrice;

        private String Mobile;

        private String Email;

        private boolean IsSendRefundSms;

        private boolean IsSendRefundEmail;

        private boolean IsSendRefundWechat;

        public TicketItemEntity(FlightRefundPassengerEntity refundPassenger, int refundType) {
            this.PassengerID = refundPassenger.getPsgID();
            this.Name = refundPassenger.getName();
            // The ticket number sent is the passenger's original ticket number.
            this.TicketNo = refundPassenger.getOriginTicketNo();
            // Refund type 1 forces the refund price to 0 whatever the passenger's quoted price;
            // any other type copies `getRefundPrice()`. For example, a quote of 800 is sent as 0
            // when the type is 1 and as 800 when it is 2. The service price below is copied for
            // every type.
            this.RefundPrice = refundType == 1 ? 0 : refundPassenger.getRefundPrice();
            this.MobileCountryCode = refundPassenger.getMobileCountryCode();
            this.Mobile = refundPassenger.getMobile();
            this.Email = refundPassenger.getEmail();
            this.ServicePrice = refundPassenger.getRefundServicePrice();
            this.IsSendRefundSms = refundPassenger.isSendRefundSms();
            this.IsSendRefundEmail = refundPassenger.isSendRefundEmail();
            // The WeChat notice flag is always set to true here rather than read from the
            // passenger; only `setSendRefundWechat` can turn it off.
            this.IsSendRefundWechat = true;
        }

        public String getMobileCountryCode() {
            return MobileCountryCode;
        }

        public void setMobileCountryCode(String MobileCountryCode) {
            this.MobileCountryCode = MobileCountryCode;
        }

        public String getPassengerID() {
            return PassengerID;
        }

        public void setPassengerID(String PassengerID) {
            this.PassengerID = PassengerID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTicketNo() {
            return TicketNo;
        }

        public void setTicketNo(String TicketNo) {
            this.TicketNo = TicketNo;
        }

        public double getRefundPrice() {
            return RefundPrice;
        }

        public void setRefundPrice(double RefundPrice) {
            this.RefundPrice = RefundPrice;
        }

        public double getServicePrice() {
            return ServicePrice;
        }

        public void setServicePrice(double ServicePrice) {
            this.ServicePrice = ServicePrice;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public boolean isSendRefundSms() {
            return IsSendRefundSms;
        }

        public void setSendRefundSms(boolean IsSendRefundSms) {
            this.IsSendRefundSms = IsSendRefundSms;
        }

        public boolean isSendRefundEmail() {
            return IsSendRefundEmail;
        }

        public void setSendRefundEmail(boolean IsSendRefundEmail) {
            this.IsSendRefundEmail = IsSendRefundEmail;
        }

        public boolean isSendRefundWechat() {
            return IsSendRefundWechat;
        }

        public void setSendRefundWechat(boolean sendRefundWechat) {
            this.IsSendRefundWechat = sendRefundWechat;
        }
    }
}
