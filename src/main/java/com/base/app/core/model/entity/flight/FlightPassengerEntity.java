/*
 * Models one passenger on a flight order: identity and names, contact details, credential,
 * department, cost center and business unit, notification flags, insurances, chosen seats and
 * ticket information. The five-argument constructor fills most fields from a TravelerEntity and
 * derives the passenger type from the business type and departure date. It also expands the
 * selected insurance products into one entry per route. Display helpers add the country code to
 * the mobile number, hide the credential expiry for credential type 1, and merge two ticket status
 * texts into one. The nested AirPassengerSeatInfo holds one seat choice per segment and passenger.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.R;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.user.InsurancesEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.traveler.TravelerLimitEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * describe:航班-乘机人信息
 */

public class FlightPassengerEntity extends BaseExtendFieldOrderParams {

    /**
     * Set only through setID. The traveler constructor leaves it null and puts the traveler's ID
     * into UpID instead.
     */
    private String ID;
    private String UpID;
    private String Name;
    private String ChName;
    private String ENnameFirst;
    private String ENnameMiddle;
    private String MobileCountryCode;
    private String ENnameLast;
    private String BirthDay;
    private int NewGender;
    private int UpType;
    private String PersonType;
    /**
     * Not copied from the traveler but computed by TravelerEntity.getPassengerType from the
     * business type and a limit object that holds the departure date.
     */
    private int PassengerType;
    private CredentialEntity Credential;
    private BusinessItemEntity Department;
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity BusinessUnit;
    private String Email;
    private String Mobile;
    private boolean IsSendBookSms;
    private boolean IsSendBookEmail;
    private boolean IsSendIssuedSms;
    private boolean IsSendIssuedEmail;
    private boolean IsSendBookWechat;
    private boolean IsSendIssuedWechat;
    /**
     * Kept apart from CanChange and CannotChangeDesc. No code here derives one from another, so
     * each must be set on its own.
     */
    private int ChangeableStatus;
    private String CannotChangeDesc;
    /**
     * Null after the no-argument constructor. After the traveler constructor it is always a list,
     * possibly empty.
     */
    private List<InsurancesEntity> Insurances;
    /**
     * Neither constructor fills it, so it stays null until setChooseSeats is called.
     */
    private List<AirPassengerSeatInfo> ChooseSeats;
    private NationEntity Nation;
    private int PassportType;
    private String TicketNo;
    private String EmployeeNo;
    /**
     * Written only by the two setTicketStatusDesc overloads, which never store an empty value.
     */
    private String ticketStatusDesc;
    private boolean CanChange;

    /**
     * Leaves every field at its Java default: null objects and lists, zero numbers, false flags.
     * Code that reads Insurances must allow for null, and isPolicyNos does.
     */
    public FlightPassengerEntity() {
    }

    /**
     * The traveler must not be null, since its getters are called at once. ID, ENnameMiddle,
     * ChangeableStatus, CannotChangeDesc, ChooseSeats, TicketNo and CanChange are not set here. A
     * routeCount of zero or less, or a null or empty product list, gives an empty Insurances list.
     */
    public FlightPassengerEntity(int businessType, TravelerEntity travelerEntity, List<InsuranceProductEntity> insuranceProductEntityList, int routeCount, String departDate) {
        super(travelerEntity);
        this.UpID = travelerEntity.getID();
        this.Name = travelerEntity.getName();
        this.ChName = travelerEntity.getChName();
        this.ENnameFirst = travelerEntity.getFirstName();
        this.ENnameLast = travelerEntity.getLastName();
        this.BirthDay = travelerEntity.getBirthday();
        this.NewGender = travelerEntity.getNewGender();
        this.UpType = travelerEntity.getUpType();
        this.PersonType = travelerEntity.getPersonType();
        TravelerLimitEntity dateInfo = new TravelerLimitEntity();
        // A null departDate becomes an empty string, so the limit object never carries null into
        // getPassengerType.
        dateInfo.setDepartDate(departDate != null ? departDate : "");
        this.PassengerType = travelerEntity.getPassengerType(businessType, dateInfo);
        this.Credential = travelerEntity.getCredential();
        this.Department = travelerEntity.getDepartment();
        this.CostCenter = travelerEntity.getCostCenter();
        this.BusinessUnit = travelerEntity.getBusinessUnit();
        this.Email = travelerEntity.getEmail();
        this.MobileCountryCode = travelerEntity.getMobileCountryCode();
        this.Mobile = travelerEntity.getMobile();
        this.IsSendBookSms = travelerEntity.isSendBookSms();
        this.IsSendBookEmail = travelerEntity.isSendBookEmail();
        this.IsSendIssuedSms = travelerEntity.isSendIssuedSms();
        this.IsSendIssuedEmail = travelerEntity.isSendIssuedEmail();
        this.IsSendBookWechat = travelerEntity.isSendBookWechat();
        this.IsSendIssuedWechat = travelerEntity.isSendIssuedWechat();

        // 每段航程各添加一份所选保险
        Insurances = new ArrayList<>();
        // Routes are numbered from 1 up to routeCount inclusive, and that number goes into each
        // InsurancesEntity. Example: routeCount 2 with products A selected, B not selected and C
        // selected gives four entries in this order: A route 1, C route 1, A route 2, C route 2.
        for (int i = 1; i <= routeCount; i++) {
            if (insuranceProductEntityList != null && insuranceProductEntityList.size() > 0) {
                for (InsuranceProductEntity item : insuranceProductEntityList) {
                    // Unselected products are skipped, so only the chosen ones are copied for each
                    // route.
                    if (item.isSelect()) {
                        Insurances.add(new InsurancesEntity(item, i));
                    }
                }
            }
        }

        this.Nation = travelerEntity.getNation();
        // Always 1 here, whatever the traveler's credential; only setPassportType changes it.
        this.PassportType = 1;
        this.EmployeeNo = travelerEntity.getEmployeeNo();
    }

    /**
     * 获取带区号的手机号码
     */
    public String getDisplayMobile() {
        // With a non-empty country code the result is the code, one space, then the number: "86"
        // and "12345" give "86 12345". Otherwise the stored Mobile is returned unchanged, and it
        // may be null.
        if (StrUtil.isNotEmpty(MobileCountryCode)) {
            return MobileCountryCode + " " + Mobile;
        } else {
            return Mobile;
        }
    }

    /**
     * 获取旅客证件有效期
     * 证件类型为1时不显示证件有效期
     */
    public String getEffectiveDate() {
        // Returns an empty string when there is no credential or its type is 1. Otherwise it
        // returns the credential's own effective date.
        if (Credential != null && Credential.getCredentialType() != 1) {
            return Credential.getEffectiveDate();
        } else {
            return "";
        }
    }


    /**
     * A null or empty value is ignored, so an earlier status text is kept rather than cleared.
     */
    public void setTicketStatusDesc(String ticketStatusDesc) {
        if (StrUtil.isNotEmpty(ticketStatusDesc)) {
            this.ticketStatusDesc = ticketStatusDesc;
        }
    }

    /**
     * Equal inputs go through the one-argument setter, so the shared text is stored, or nothing
     * changes if it is empty. Two different non-empty texts fill the GoingAndReturnTicket_x_x
     * resource, first then second. If only the first is non-empty it fills GoingTicket_x, and if
     * only the second is non-empty it fills ReturnTicket_x. Inputs that are unequal yet both empty
     * match no branch, so the old value stays.
     */
    public void setTicketStatusDesc(String ticketStatusDesc1, String ticketStatusDesc2) {
        if (StrUtil.equals(ticketStatusDesc1, ticketStatusDesc2)) {
            setTicketStatusDesc(ticketStatusDesc1);
        } else {
            if (StrUtil.isNotEmpty(ticketStatusDesc1) && StrUtil.isNotEmpty(ticketStatusDesc2)) {
                this.ticketStatusDesc = ResUtils.getStrXX(R.string.GoingAndReturnTicket_x_x, ticketStatusDesc1, ticketStatusDesc2);
            } else if (StrUtil.isNotEmpty(ticketStatusDesc1) && StrUtil.isEmpty(ticketStatusDesc2)) {
                this.ticketStatusDesc = ResUtils.getStrX(R.string.GoingTicket_x, ticketStatusDesc1);
            } else if (StrUtil.isEmpty(ticketStatusDesc1) && StrUtil.isNotEmpty(ticketStatusDesc2)) {
                this.ticketStatusDesc = ResUtils.getStrX(R.string.ReturnTicket_x, ticketStatusDesc2);
            }
        }
    }

    /**
     * Returns true at the first insurance whose policy number list is non-empty. A null or empty
     * Insurances list, or insurances whose lists are all null or empty, gives false.
     */
    public boolean isPolicyNos(){
        if(Insurances!=null && Insurances.size()>0){
            for (InsurancesEntity item: Insurances) {
                if(item.getPolicyNos()!=null && item.getPolicyNos().size()>0){
                    return true;
                }
            }
        }
        return false;
    }

    public String getTicketStatusDesc() {
        return ticketStatusDesc;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getChName() {
        return ChName;
    }

    public void setChName(String chName) {
        ChName = chName;
    }

    public String getENnameFirst() {
        return ENnameFirst;
    }

    public void setENnameFirst(String ENnameFirst) {
        this.ENnameFirst = ENnameFirst;
    }

    public String getENnameMiddle() {
        return ENnameMiddle;
    }

    public void setENnameMiddle(String ENnameMiddle) {
        this.ENnameMiddle = ENnameMiddle;
    }

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }

    public String getENnameLast() {
        return ENnameLast;
    }

    public void setENnameLast(String ENnameLast) {
        this.ENnameLast = ENnameLast;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public int getNewGender() {
        return NewGender;
    }

    public void setNewGender(int newGender) {
        NewGender = newGender;
    }

    public int getUpType() {
        return UpType;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

    public String getPersonType() {
        return PersonType;
    }

    public void setPersonType(String personType) {
        PersonType = personType;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    public void setDepartment(BusinessItemEntity department) {
        Department = department;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public void setCostCenter(BusinessItemEntity costCenter) {
        CostCenter = costCenter;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        BusinessUnit = businessUnit;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public boolean isSendBookSms() {
        return IsSendBookSms;
    }

    public void setSendBookSms(boolean sendBookSms) {
        IsSendBookSms = sendBookSms;
    }

    public boolean isSendBookEmail() {
        return IsSendBookEmail;
    }

    public void setSendBookEmail(boolean sendBookEmail) {
        IsSendBookEmail = sendBookEmail;
    }

    public boolean isSendIssuedSms() {
        return IsSendIssuedSms;
    }

    public void setSendIssuedSms(boolean sendIssuedSms) {
        IsSendIssuedSms = sendIssuedSms;
    }

    public boolean isSendIssuedEmail() {
        return IsSendIssuedEmail;
    }

    public void setSendIssuedEmail(boolean sendIssuedEmail) {
        IsSendIssuedEmail = sendIssuedEmail;
    }

    public boolean isSendBookWechat() {
        return IsSendBookWechat;
    }

    public void setSendBookWechat(boolean sendBookWechat) {
        IsSendBookWechat = sendBookWechat;
    }

    public boolean isSendIssuedWechat() {
        return IsSendIssuedWechat;
    }

    public void setSendIssuedWechat(boolean sendIssuedWechat) {
        IsSendIssuedWechat = sendIssuedWechat;
    }

    public int getChangeableStatus() {
        return ChangeableStatus;
    }

    public void setChangeableStatus(int changeableStatus) {
        ChangeableStatus = changeableStatus;
    }

    public String getCannotChangeDesc() {
        return CannotChangeDesc;
    }

    public void setCannotChangeDesc(String cannotChangeDesc) {
        CannotChangeDesc = cannotChangeDesc;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this passenger.
     */
    public List<InsurancesEntity> getInsurances() {
        return Insurances;
    }

    public void setInsurances(List<InsurancesEntity> insurances) {
        Insurances = insurances;
    }

    public List<AirPassengerSeatInfo> getChooseSeats() {
        return ChooseSeats;
    }

    public void setChooseSeats(List<AirPassengerSeatInfo> chooseSeats) {
        ChooseSeats = chooseSeats;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public int getPassportType() {
        return PassportType;
    }

    public void setPassportType(int passportType) {
        PassportType = passportType;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public void setTicketNo(String ticketNo) {
        TicketNo = ticketNo;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    /**
     * Independent of ChangeableStatus; it is set only through setCanChange.
     */
    public boolean isCanChange() {
        return CanChange;
    }

    public void setCanChange(boolean canChange) {
        CanChange = canChange;
    }

    /**
     * One chosen seat, linking a segment ID and a passenger ID to a row, a seat and a position,
     * all kept as strings. It implements Serializable and checks none of its values.
     */
    public static class AirPassengerSeatInfo implements Serializable {
        /// <summary>
        /// 航程Id
        /// </summary>
        private String SegmentID;
        /// <summary>
        /// 乘机人ID
        /// </summary>
        private String PassengerID;
        /// <summary>
        /// 行
        /// </summary>
        private String RowNumber;
        /// <summary>
        /// 列
        /// </summary>
        private String SeatNumber;
        /// <summary>
        /// 位置
        /// </summary>
        private String SeatPosition;

        public String getSegmentID() {
            return SegmentID;
        }

        public void setSegmentID(String segmentID) {
            SegmentID = segmentID;
        }

        public String getPassengerID() {
            return PassengerID;
        }

        public void setPassengerID(String passengerID) {
            PassengerID = passengerID;
        }

        public String getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(String rowNumber) {
            RowNumber = rowNumber;
        }

        public String getSeatNumber() {
            return SeatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            SeatNumber = seatNumber;
        }

        public String getSeatPosition() {
            return SeatPosition;
        }

        public void setSeatPosition(String seatPosition) {
            SeatPosition = seatPosition;
        }
    }
}
