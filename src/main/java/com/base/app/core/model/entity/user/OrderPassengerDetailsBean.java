/*
 * Flattens a traveler from flight, flight refund, hotel, train, bus, bus refund, meal or car
 * entities into one object with name, contact, credential, organization and notification fields.
 * Each constructor hands its source to BaseExtendFieldOrderParams, then copies only the fields
 * that source carries, so the rest keep Java defaults: null, 0 or false. Constructors given a
 * DisplayConfigEntity then call setDisplayConfig, which fills the display flags from that config
 * and from the SettingManage singleton. Constructors without one leave every display flag false
 * and the employee settings null.
 */
package com.base.app.core.model.entity.user;

import com.base.app.core.model.entity.DisplayConfigEntity;
import com.base.app.core.model.entity.bus.BusPassengerEntity;
import com.base.app.core.model.entity.bus.BusRefundPassengerEntity;
import com.base.app.core.model.entity.car.CarPassengerEntity;
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity;
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity;
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity;
import com.base.app.core.model.entity.meals.MealsPassengerEntity;
import com.base.app.core.model.entity.train.TrainPassengerEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.manage.SettingManage;
import com.base.app.core.model.manage.setting.CommonSettingsEntity;
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;

/**
 * 订单乘客详情
 */
public class OrderPassengerDetailsBean extends BaseExtendFieldOrderParams {
    /**
     * 旅客名
     */
    private String Name;
    /**
     * 证件
     */
    private CredentialEntity Credential;
    /**
     * 旅客手机号国际区号
     */
    private String MobileCountryCode;
    /**
     * 旅客手机号
     */
    private String Mobile;
    /**
     * 旅客邮箱
     */
    private String Email;
    /**
     * 国家
     */
    private NationEntity Nation;

    /**
     * 成本中心
     */
    private BusinessItemEntity CostCenter;
    /**
     * 事业部
     */
    private BusinessItemEntity BusinessUnit;
    /**
     * 部门
     */
    private BusinessItemEntity Department;
    /**
     * 升舱状态
     */
    private int UpType;
    /**
     * 是否发送订座短信
     */
    private boolean IsSendBookSms;
    /**
     * 是否发送订座邮件
     */
    private boolean IsSendBookEmail;
    /**
     * 是否发送出票短信
     */
    private boolean IsSendIssuedSms;
    /**
     * 是否发送出票邮箱
     */
    private boolean IsSendIssuedEmail;
    /**
     * 是否发送退改短信
     */
    private boolean IsSendRefundSms;
    /**
     * 是否发送退改邮箱
     */
    private boolean IsSendRefundEmail;
    /**
     * 是否发送确认单短信
     */
    private boolean IsSendConfirmSms;
    /**
     * 是否发送确认单邮箱
     */
    private boolean IsSendConfirmEmail;
    /**
     * 是否显示成本中心、部门、事业部及事业部标题
     */
    private boolean IsDisplayCostCenter;
    /**
     * Set only by setDisplayConfig; stays false when no display config is passed or the config is
     * null.
     */
    private boolean IsDisplayDepartment;
    private boolean IsDisplayBusinessUnit;
    /**
     * Stays null unless a non-null display config supplies it.
     */
    private String BusinessUnitTitle;
    /**
     * 员工扩展字段设置
     */
    private EmployeeSettingsEntity EmployeeSettings;

    /**
     * Takes the booking and issue notification flags; refund and confirm flags stay false, and no
     * display flag is set here.
     */
    public OrderPassengerDetailsBean(FlightPassengerEntity passenger) {
        super(passenger);
        Name = passenger.getName();
        Credential = passenger.getCredential();
        MobileCountryCode = passenger.getMobileCountryCode();
        Mobile = passenger.getMobile();
        Email = passenger.getEmail();
        Nation = passenger.getNation();
        CostCenter = passenger.getCostCenter();
        BusinessUnit = passenger.getBusinessUnit();
        Department = passenger.getDepartment();
        UpType = passenger.getUpType();
        IsSendBookSms = passenger.isSendBookSms();
        IsSendBookEmail = passenger.isSendBookEmail();
        IsSendIssuedSms = passenger.isSendIssuedSms();
        IsSendIssuedEmail = passenger.isSendIssuedEmail();
    }

    /**
     * The refund source gives credential and organization data as plain values, so a new
     * CredentialEntity holding only number and name is built, and each organization value is
     * wrapped in a new BusinessItemEntity whose first argument is an empty string. Nation and
     * UpType are not copied, so they stay null and 0; only the refund notification flags are
     * taken.
     */
    public OrderPassengerDetailsBean(FlightRefundPassengerEntity passenger) {
        super(passenger);
        Name = passenger.getName();
        CredentialEntity credential = new CredentialEntity();
        credential.setCredentialNo(passenger.getCredentialNo());
        credential.setCredentialName(passenger.getCredentialName());
        Credential = credential;
        MobileCountryCode = passenger.getMobileCountryCode();
        Mobile = passenger.getMobile();
        Email = passenger.getEmail();
        CostCenter = new BusinessItemEntity<>("", passenger.getCostcenter());
        BusinessUnit = new BusinessItemEntity<>("", passenger.getBusinessUnit());
        Department = new BusinessItemEntity<>("", passenger.getDepartment());
        IsSendRefundSms = passenger.isSendRefundSms();
        IsSendRefundEmail = passenger.isSendRefundEmail();
    }

    /**
     * Hotel guests supply nation and UpType, and only the confirm notification flags are taken
     * from them.
     */
    public OrderPassengerDetailsBean(HotelGuestEntity hotelGuest) {
        super(hotelGuest);
        Name = hotelGuest.getName();
        Credential = hotelGuest.getCredential();
        MobileCountryCode = hotelGuest.getMobileCountryCode();
        Mobile = hotelGuest.getMobile();
        Email = hotelGuest.getEmail();
        Nation = hotelGuest.getNation();
        CostCenter = hotelGuest.getCostCenter();
        BusinessUnit = hotelGuest.getBusinessUnit();
        Department = hotelGuest.getDepartment();
        UpType = hotelGuest.getUpType();
        IsSendConfirmSms = hotelGuest.isSendConfirmSms();
        IsSendConfirmEmail = hotelGuest.isSendConfirmEmail();
    }

    /**
     * Java requires the delegating this(...) call to come first, so the display config is applied
     * after all traveler fields are copied; the two constructors below work the same way.
     */
    public OrderPassengerDetailsBean(FlightPassengerEntity passenger, DisplayConfigEntity displayConfig) {
        this(passenger);
        setDisplayConfig(displayConfig);
    }

    public OrderPassengerDetailsBean(FlightRefundPassengerEntity passenger, DisplayConfigEntity displayConfig) {
        this(passenger);
        setDisplayConfig(displayConfig);
    }

    public OrderPassengerDetailsBean(HotelGuestEntity hotelGuest, DisplayConfigEntity displayConfig) {
        this(hotelGuest);
        setDisplayConfig(displayConfig);
    }

    /**
     * Built from a train passenger. Only the issue notification flags are taken.
     */
    public OrderPassengerDetailsBean(TrainPassengerEntity passenger, DisplayConfigEntity displayConfig) {
        // Nation is not copied, so it stays null for train passengers.
        super(passenger);
        Name = passenger.getName();
        Credential = passenger.getCredential();
        MobileCountryCode = passenger.getMobileCountryCode();
        Mobile = passenger.getMobile();
        Email = passenger.getEmail();
        CostCenter = passenger.getCostCenter();
        BusinessUnit = passenger.getBusinessUnit();
        Department = passenger.getDepartment();
        UpType = passenger.getUpType();
        IsSendIssuedSms = passenger.isSendIssuedSms();
        IsSendIssuedEmail = passenger.isSendIssuedEmail();
        setDisplayConfig(displayConfig);
    }

    /**
     * Built from a bus passenger. Only the booking and issue notification flags are taken.
     */
    public OrderPassengerDetailsBean(BusPassengerEntity passenger, DisplayConfigEntity displayConfig) {
        super(passenger);
        // The name comes from getPassengerName on this source, not getName.
        Name = passenger.getPassengerName();
        Credential = passenger.getCredential();
        MobileCountryCode = passenger.getMobileCountryCode();
        Mobile = passenger.getMobile();
        Email = passenger.getEmail();
        CostCenter = passenger.getCostCenter();
        BusinessUnit = passenger.getBusinessUnit();
        Department = passenger.getDepartment();
        UpType = passenger.getUpType();
        IsSendBookSms = passenger.isSendBookSms();
        IsSendBookEmail = passenger.isSendBookEmail();
        IsSendIssuedSms = passenger.isSendIssuedSms();
        IsSendIssuedEmail = passenger.isSendIssuedEmail();
        setDisplayConfig(displayConfig);
    }

    /**
     * Built from a bus refund passenger, who has no notification flags. Its credential is built
     * from the number and name only, as for a flight refund passenger.
     */
    public OrderPassengerDetailsBean(BusRefundPassengerEntity passenger, DisplayConfigEntity displayConfig) {
        // Unlike the flight refund constructor, this one copies UpType and takes the organization
        // items as they are instead of wrapping plain values; nation stays null.
        super(passenger);
        Name = passenger.getName();
        Credential = new CredentialEntity();
        Credential.setCredentialNo(passenger.getCredentialNo());
        Credential.setCredentialName(passenger.getCredentialName());
        MobileCountryCode = passenger.getMobileCountryCode();
        Mobile = passenger.getMobile();
        Email = passenger.getEmail();
        CostCenter = passenger.getCostCenter();
        BusinessUnit = passenger.getBusinessUnit();
        Department = passenger.getDepartment();
        UpType = passenger.getUpType();
        setDisplayConfig(displayConfig);
    }

    /**
     * Built from a diner, who has no credential and no notification flags.
     */
    public OrderPassengerDetailsBean(MealsPassengerEntity passenger, DisplayConfigEntity displayConfig) {
        // Credential and Nation stay null here, so anything reading getCredential must allow for
        // null.
        super(passenger);
        Name = passenger.getName();
        MobileCountryCode = passenger.getMobileCountryCode();
        Mobile = passenger.getMobile();
        Email = passenger.getEmail();
        CostCenter = passenger.getCostCenter();
        BusinessUnit = passenger.getBusinessUnit();
        Department = passenger.getDepartment();
        UpType = passenger.getUpType();
        setDisplayConfig(displayConfig);
    }

    /**
     * Built from a car passenger, who has no credential. Only the confirm notification flags are
     * taken.
     */
    public OrderPassengerDetailsBean(CarPassengerEntity passenger, DisplayConfigEntity displayConfig) {
        // Nation and Credential stay null; booking, issue and refund flags stay false.
        super(passenger);
        Name = passenger.getName();
        MobileCountryCode = passenger.getMobileCountryCode();
        Mobile = passenger.getMobile();
        Email = passenger.getEmail();
        CostCenter = passenger.getCostCenter();
        BusinessUnit = passenger.getBusinessUnit();
        Department = passenger.getDepartment();
        UpType = passenger.getUpType();
        IsSendConfirmSms = passenger.isSendConfirmSms();
        IsSendConfirmEmail = passenger.isSendConfirmEmail();
        setDisplayConfig(displayConfig);
    }

    /**
     * Department and business unit rows follow the order's display config. The config has no cost
     * center flag, so that one and the employee extend fields come from the loaded settings.
     */
    private void setDisplayConfig(DisplayConfigEntity displayConfig) {
        // A null config skips these three fields, leaving both flags false and the title null,
        // while the settings below are still read.
        if (displayConfig != null) {
            IsDisplayDepartment = displayConfig.isDisplayDepartment();
            IsDisplayBusinessUnit = displayConfig.isDisplayBusinessUnit();
            BusinessUnitTitle = displayConfig.getBusinessUnitTitle();
        }
        // Settings are read from the SettingManage singleton once, when the bean is built, so
        // later setting changes do not reach an existing bean; a null result gives a false cost
        // center flag.
        CommonSettingsEntity commonSettings = SettingManage.getInstance().getCommonSettings();
        IsDisplayCostCenter = commonSettings != null && commonSettings.isDisplayCostCenter();
        // A missing setting yields null employee settings rather than an exception.
        SettingEntity setting = SettingManage.getInstance().getSettingInfo();
        EmployeeSettings = setting != null ? setting.getEmployeeSettings() : null;
    }

    public boolean isDisplayCostCenter() {
        return IsDisplayCostCenter;
    }

    public boolean isDisplayDepartment() {
        return IsDisplayDepartment;
    }

    public boolean isDisplayBusinessUnit() {
        return IsDisplayBusinessUnit;
    }

    public String getBusinessUnitTitle() {
        return BusinessUnitTitle;
    }

    public EmployeeSettingsEntity getEmployeeSettings() {
        return EmployeeSettings;
    }

    /**
     * Prefixes the country code with one space when StrUtil.isNotEmpty accepts it; for code "86"
     * and mobile "1234" the result is "86 1234", and with an empty code it is just the mobile
     * value, which may itself be null.
     */
    public String getDisplayMobile() {
        if (StrUtil.isNotEmpty(MobileCountryCode)) {
            return MobileCountryCode + " " + Mobile;
        } else {
            return Mobile;
        }
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Null for meal and car sources unless set later; flight refund and bus refund sources get a
     * fresh credential holding only number and name.
     */
    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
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

    /**
     * 0 when the source does not supply it, as for flight refund passengers.
     */
    public int getUpType() {
        return UpType;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

    /**
     * Booking flags are set only from flight and bus passengers.
     */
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

    /**
     * Issue flags are set only from flight, train and bus passengers.
     */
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

    /**
     * Confirm flags are set only from hotel guests and car passengers.
     */
    public boolean isSendConfirmSms() {
        return IsSendConfirmSms;
    }

    public void setSendConfirmSms(boolean sendConfirmSms) {
        IsSendConfirmSms = sendConfirmSms;
    }

    public boolean isSendConfirmEmail() {
        return IsSendConfirmEmail;
    }

    public void setSendConfirmEmail(boolean sendConfirmEmail) {
        IsSendConfirmEmail = sendConfirmEmail;
    }

    /**
     * Null for every source except flight passengers and hotel guests, unless setNation is called.
     */
    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    /**
     * Refund flags are set only by the flight refund constructor; bus refund passengers leave them
     * false.
     */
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

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }
}
