/*
 * Order parameters for booking an enquiry, extending the shared extended-field order base. The
 * constructor marks the order for the new vetting-and-pay flow and records the first segment's
 * departure time as GoDateTime. Setters then fill the rest: passengers from travelers, contacts
 * from contact entities, attachments from uploaded files and extended fields from a list.
 * judgeCertificateExpired relies on GoDateTime from the constructor or setGoDateTime. It compares
 * each passenger's certificate effective date with that time. The nested EnquiryContactEntity is
 * the serializable per-contact form with four notification flags.
 */
package com.base.app.core.model.params.enquiry;

import com.base.app.core.model.entity.enquiry.EnquiryBookInit;
import com.base.app.core.model.entity.enquiry.EnquiryExtendFieldEntity;
import com.base.app.core.model.entity.enquiry.EnquiryPassengerOrderEntity;
import com.base.app.core.model.entity.file.AttachFileEntity;
import com.base.app.core.model.entity.file.OrderFileEntity;
import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.checkin.DateUtils;

import app.util.StringUtils;

public class EnquiryOrderParams extends BaseExtendFieldOrderParams {

    private String AppointVettingPersonID;
    private String AppointVettingPersonName;


    private int TravelType;
    private String SchemeId;
    private String SerialNo;
    private List<EnquiryPassengerOrderEntity> Passengers;
    private List<EnquiryContactEntity> Contacts;
    private BusinessItemEntity CustomItem;
    private String Purpose;
    private int PayType;
    private List<AttachFileEntity> AttachFiles;
    private double TotalPrice;
    private String AuthorizationCode;//审批单号
    private String ReasonCode;
    private boolean IsNewVettingAndPay;
    /**
     * Departure time in milliseconds of the first segment; remains 0 when the book-init object has
     * no segments.
     */
    private long GoDateTime;

    /**
     * EnquiryBookInit must be non-null because its segment list is read directly. Only
     * IsNewVettingAndPay and GoDateTime are set here; everything else waits for setters.
     */
    public EnquiryOrderParams(EnquiryBookInit EnquiryBookInit, FlightNormalSettings flightNormalSettings) {
        IsNewVettingAndPay = true;
        if (EnquiryBookInit.getSegementList() != null && EnquiryBookInit.getSegementList().size() > 0) {
            // Only the first segment counts, so for a multi-leg trip the earliest listed departure
            // drives the certificate check.
            GoDateTime = DateUtils.parseMillis(EnquiryBookInit.getSegementList().get(0).getDepartureDate());
        }
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    /**
     * Creates the list on first read, so callers can add to the result without a null check and
     * their additions stay on this object.
     */
    public List<AttachFileEntity> getAttachFiles() {
        if (AttachFiles == null) {
            this.AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public List<EnquiryContactEntity> getContacts() {
        return Contacts;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public long getGoDateTime() {
        return GoDateTime;
    }

    public List<EnquiryPassengerOrderEntity> getPassengers() {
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

    public boolean isNewVettingAndPay() {
        return IsNewVettingAndPay;
    }

    /**
     * Returns names of passengers whose certificate effective date is set but not more than 180
     * days after departure. With GoDateTime on day 0, a date on day 200 is skipped, a date on day
     * 100 is listed, and a date before day 0 is listed too. Passengers without an effective date
     * are never listed.
     */
    public List<String> judgeCertificateExpired() {
        List<String> namesList = new ArrayList<>();

        if(Passengers!=null&&Passengers.size()>0){
            for (EnquiryPassengerOrderEntity bean : Passengers) {
                if (bean != null && StringUtils.isNotEmpty(bean.getEffectiveDate())) {
                    // The date string is parsed to millis with a null zone argument, so the zone
                    // choice is left to DateUtils.
                    long effectiveDate = DateUtils.parseMillisInZone(bean.getEffectiveDate(),null);

                    // Both conditions must hold to skip: the date must not precede departure, and
                    // the absolute day gap must exceed 180; exactly 180 days still gets listed.
                    if (effectiveDate >= GoDateTime
                            && DateUtils.absDaysBetween(GoDateTime, effectiveDate) > 180) {
                        continue;
                    }
                    namesList.add(bean.getName());
                }
            }
        }

        return namesList;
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

    public void setContacts(List<EnquiryContactEntity> contacts) {
        Contacts = contacts;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    /**
     * Always replaces Contacts with a new list, so a null or empty input clears any earlier
     * contacts.
     */
    public void setEnquiryContacts(List<ContactEntity> contactList) {
        this.Contacts = new ArrayList<>();
        if (contactList != null && contactList.size() > 0) {
            for (ContactEntity contact : contactList) {
                this.Contacts.add(new EnquiryContactEntity(contact));
            }
        }
    }

    /**
     * Each entry is passed to the two-argument setExtendField inherited from
     * BaseExtendFieldOrderParams, in list order; null or empty input changes nothing.
     */
    public void setExtendField(List<EnquiryExtendFieldEntity> extendFieldList) {
        if (extendFieldList != null && extendFieldList.size() > 0) {
            for (EnquiryExtendFieldEntity extField : extendFieldList) {
                setExtendField(extField.getType(), extField.getValue());
            }
        }
    }

    public void setGoDateTime(long goDateTime) {
        GoDateTime = goDateTime;
    }

    public void setNewVettingAndPay(boolean newVettingAndPay) {
        IsNewVettingAndPay = newVettingAndPay;
    }


    /**
     * Rebuilds Passengers from travelers and, as a side effect, turns off the booking SMS, email
     * and WeChat flags on the caller's own traveler objects before wrapping them. The same
     * insurance list and trip count are passed to every passenger. A null guest list yields an
     * empty list.
     */
    public void setPassengers(List<TravelerEntity> guest, List<InsuranceProductEntity> insurance,
                              int tripCount) {
        this.Passengers = new ArrayList<>();
        if (guest != null) {
            for (TravelerEntity entity : guest) {
                entity.setSendBookSms(false);
                entity.setSendBookEmail(false);
                entity.setSendBookWechat(false);
                Passengers.add(new EnquiryPassengerOrderEntity(entity, insurance, tripCount));
            }
        }
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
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

    /**
     * Only files with a non-empty URL are kept, and the index counts kept files only, so indices
     * stay consecutive from 0. For example, files with URLs [a, empty, b] give entries numbered 0
     * and 1. Each file entry must be non-null.
     */
    public void setUploadAttachFiles(List<OrderFileEntity> imgList) {
        this.AttachFiles = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            int i = 0;
            for (OrderFileEntity img : imgList) {
                if (StringUtils.isNotEmpty(img.getFileUrl())) {
                    this.AttachFiles.add(new AttachFileEntity(i, img));
                    i++;
                }
            }
        }
    }

    /**
     * This overload stores the given list as is, without the flag changes or wrapping done by the
     * traveler overload.
     */
    public void setPassengers(List<EnquiryPassengerOrderEntity> passengers) {
        this.Passengers = passengers;
    }


    /**
     * Contact as sent with the order; a null source contact leaves strings null and all four flags
     * false.
     */
    public static class EnquiryContactEntity implements Serializable {
        private String Id;
        private String UpID;
        private String Name;
        private String MobileCountryCode;
        private String Mobile;
        private String Email;

        /**
         * Four notification choices copied from the contact: SMS and email, once at booking and
         * once at issue.
         */
        private boolean SendBookingSMS;
        private boolean SendBookingEmail;
        private boolean SendIssueSMS;
        private boolean SendIssueEmail;

        public EnquiryContactEntity(ContactEntity contact) {
            if (contact != null) {
                this.Id = contact.getID();
                this.UpID = contact.getContactUpID();
                this.Name = contact.getName();
                this.MobileCountryCode = contact.getMobileCountryCode();
                this.Mobile = contact.getMobile();
                this.Email = contact.getEmail();
                this.SendBookingSMS = contact.getIsSendBookSms();
                this.SendBookingEmail = contact.getIsSendBookEmail();
                this.SendIssueSMS = contact.getIsSendIssuedSms();
                this.SendIssueEmail = contact.getIsSendIssuedEmail();
            }
        }

        public String getEmail() {
            return Email;
        }

        public String getId() {
            return Id;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getMobileCountryCode() {
            return MobileCountryCode;
        }

        public String getName() {
            return Name;
        }

        public String getUpID() {
            return UpID;
        }

        public boolean isSendBookingEmail() {
            return SendBookingEmail;
        }

        public boolean isSendBookingSMS() {
            return SendBookingSMS;
        }

        public boolean isSendIssueEmail() {
            return SendIssueEmail;
        }

        public boolean isSendIssueSMS() {
            return SendIssueSMS;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public void setMobileCountryCode(String mobileCountryCode) {
            MobileCountryCode = mobileCountryCode;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setSendBookingEmail(boolean sendBookingEmail) {
            SendBookingEmail = sendBookingEmail;
        }

        public void setSendBookingSMS(boolean sendBookingSMS) {
            SendBookingSMS = sendBookingSMS;
        }

        public void setSendIssueEmail(boolean sendIssueEmail) {
            SendIssueEmail = sendIssueEmail;
        }

        public void setSendIssueSMS(boolean sendIssueSMS) {
            SendIssueSMS = sendIssueSMS;
        }

        public void setUpID(String upID) {
            UpID = upID;
        }
    }
}
