/*
 * Holds one passenger's data for a flight refund request: identity and credential fields, ticket
 * and refund amounts, cost-allocation fields, contact details and two flags for refund notices.
 * initSendMessage sets the SMS and email flags from a settings object, and the plain setters can
 * change them afterwards, so whichever call runs last decides. FlightRefundSubmitBean reads the
 * select flag to decide which passengers go into a submission. The select and expand flags can
 * each be set outright or flipped with a no-argument setter. getDisplayMobile is the only other
 * derived value; it joins the country code and the number for display.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.user.NationEntity;
import com.base.app.core.model.manage.setting.common.SendMessageSettingsEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;

public class FlightRefundPassengerEntity extends BaseExtendFieldOrderParams{
    private String PsgID;

    private String MobileCountryCode;
    private String OriginTicketNo;
    private boolean CanRefund;//可退
    private String CannotRefundDesc;// 不可退说明 字符串

    /**
     * Both refund amounts are plain doubles that are only stored and returned here; nothing in
     * this class adds them together or checks their sign.
     */
    private double RefundPrice;
    private double RefundServicePrice;

    /**
     * Both flags start false and change only through the setter pairs below, either set to a given
     * value or flipped.
     */
    private boolean isExpend;
    private boolean isSelect;
    private String UpID;

    private String Name;//旅客名
    private String CredentialName;//证件名
    private String CredentialNo;//证件号
    private int PassengerType;//旅客类型
    private String Birthday;

    private String Department;
    private String Costcenter;
    private String CustomerItem;
    private String BusinessUnit;

    private String Mobile;
    private String Email;
    private boolean IsSendRefundSms;
    private boolean IsSendRefundEmail;
    private NationEntity Nation;

    /**
     * A null settings object turns both notice flags off instead of throwing; otherwise each flag
     * copies its own setting, so SMS and email are decided independently.
     */
    public void initSendMessage(SendMessageSettingsEntity settings){
        IsSendRefundSms = settings != null && settings.isSendSms();
        IsSendRefundEmail = settings != null && settings.isSendEmail();
    }

    /**
     * Adds the country code and one space only when StrUtil reports the code as non-empty; for
     * example, code "+44" and mobile "7000000" give "+44 7000000", while an empty code returns
     * Mobile unchanged.
     */
    public String getDisplayMobile(){
        return StrUtil.isNotEmpty(MobileCountryCode) ? MobileCountryCode + " " + Mobile : Mobile;
    }

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCredentialName() {
        return CredentialName;
    }

    public void setCredentialName(String credentialName) {
        CredentialName = credentialName;
    }

    public String getCredentialNo() {
        return CredentialNo;
    }

    public void setCredentialNo(String credentialNo) {
        CredentialNo = credentialNo;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getCostcenter() {
        return Costcenter;
    }

    public void setCostcenter(String costcenter) {
        Costcenter = costcenter;
    }

    public String getCustomerItem() {
        return CustomerItem;
    }

    public void setCustomerItem(String customerItem) {
        CustomerItem = customerItem;
    }

    public String getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        BusinessUnit = businessUnit;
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

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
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

    public String getPsgID() {
        return PsgID;
    }

    public void setPsgID(String psgID) {
        PsgID = psgID;
    }

    public String getOriginTicketNo() {
        return OriginTicketNo;
    }

    public void setOriginTicketNo(String originTicketNo) {
        OriginTicketNo = originTicketNo;
    }

    public boolean isCanRefund() {
        return CanRefund;
    }

    public void setCanRefund(boolean canRefund) {
        CanRefund = canRefund;
    }

    public double getRefundPrice() {
        return RefundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        RefundPrice = refundPrice;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    /**
     * Flips the current expand state, so two calls restore it; use the boolean overload when the
     * final state must be known.
     */
    public void setExpend() {
        this.isExpend = !this.isExpend;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Flips the selection; FlightRefundSubmitBean picks passengers by isSelect only once, when it
     * is built, so later toggles do not change that bean's passenger list.
     */
    public void setSelect() {
        this.isSelect = !this.isSelect;
    }

    public String getCannotRefundDesc() {
        return CannotRefundDesc;
    }

    public void setCannotRefundDesc(String cannotRefundDesc) {
        CannotRefundDesc = cannotRefundDesc;
    }

    public double getRefundServicePrice() {
        return RefundServicePrice;
    }

    public void setRefundServicePrice(double refundServicePrice) {
        RefundServicePrice = refundServicePrice;
    }
}
