/*
 * Carries one passenger's identity, contact and organisation data and converts it into a
 * TravelerEntity. buildTraveler copies the identity, contact and organisation fields across. It
 * maps the boolean gender to a numeric code and wraps the single credential into a one-item list.
 * It also pulls the five extend fields from the inherited BaseExtendFieldOrderParams getters.
 */
package com.base.app.core.model.entity.train.refundChange;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import java.util.ArrayList;
import java.util.List;

public class TrainOperatePassengerEntity extends BaseExtendFieldOrderParams {
    private BusinessItemEntity BusinessUnit;//	业务单元	BusinessItemEntity
    private BusinessItemEntity CostCenter;//	消费中心	BusinessItemEntity
    private BusinessItemEntity Department;//	乘机人部门	BusinessItemEntity
    /**
     * In buildTraveler true becomes gender code 1 and false code 2, so the default false maps to
     * 2.
     */
    private boolean Gender;//	乘机人性别	bool
    private String BirthDay;//	乘机人生日	String
    /**
     * Readable only through isDisplayUploadAttachFile; buildTraveler does not copy this flag to
     * the traveler.
     */
    private boolean IsDisplayUploadAttachFile;//	是否显示上传附件开关	Bool
    private boolean IsRequiredAuthorizationCode;//	乘机人是否需要获取授权码	bool
    private boolean IsRequiredUploadAttachFile;//	乘机人是否需要上传附件	Bool
    private String Name;//	乘机人姓名	String
    /**
     * Copied to the traveler's PsgID, while UpID below becomes the traveler's ID, so the two
     * identifiers stay separate.
     */
    private String PassengerId;//	乘机人Id	String
    private String UpID;//	乘机人ID	String
    private String MobileCountryCode;//	乘机人电话区号	String
    private NationEntity Nation;//	乘机人国籍
    private String Mobile;//	乘机人手机	String
    private String Email;//	乘机人邮箱	String
    private String EmployeeNo;//	乘机人员工号	String
    /**
     * Passed unchanged to the traveler's UpType; its values are not interpreted anywhere in this
     * class.
     */
    private int UpType;//	标记乘机人类型	int
    /**
     * The single credential of this passenger; buildTraveler marks it as default before handing it
     * to the traveler.
     */
    private CredentialEntity Credential;//	乘机人证件	CredentialEntity

    /**
     * Builds a fresh TravelerEntity on each call from the current field values, with booking SMS
     * and email switched off and the default name type fixed at 0.
     */
    public TravelerEntity buildTraveler() {
        TravelerEntity mTraveler = new TravelerEntity();
        mTraveler.setPsgID(this.PassengerId);
        mTraveler.setID(this.UpID);
        mTraveler.setUpType(this.UpType);
        mTraveler.setName(this.Name);
        // The same Name fills both the name and the Chinese name of the traveler.
        mTraveler.setChName(this.Name);
        mTraveler.setNation(this.Nation);
        // Example: Gender true gives setNewGender(1) and false gives setNewGender(2); no third
        // value can arise from a boolean.
        mTraveler.setNewGender(this.Gender ? 1 : 2);
        mTraveler.setBirthday(this.BirthDay);
        mTraveler.setDefaultNameType(0);
        List<CredentialEntity> mCredenitals = new ArrayList<>();
        // With no credential the list stays empty rather than holding a null entry, and
        // setCredential below receives null.
        if (this.Credential!=null){
            // This sets the default flag on the credential object held by this passenger, so
            // getCredential afterwards returns it already marked as default.
            this.Credential.setDefault(true);
            mCredenitals.add(this.Credential);
        }
        // The traveler gets the credential both as its current one and as the sole list entry, the
        // same object in both places.
        mTraveler.setCredential(this.Credential);
        mTraveler.setCredentials(mCredenitals);
        mTraveler.setEmail(this.Email);
        mTraveler.setMobileCountryCode(this.MobileCountryCode);
        mTraveler.setMobile(this.Mobile);
        mTraveler.setEmployeeNo(this.EmployeeNo);
        mTraveler.setDepartment(this.Department);
        mTraveler.setCostCenter(this.CostCenter);
        mTraveler.setBusinessUnit(this.BusinessUnit);
        // These come from the getters inherited from BaseExtendFieldOrderParams, not from fields
        // declared in this class.
        mTraveler.setExtendField1(getExtendField1());
        mTraveler.setExtendField2(getExtendField2());
        mTraveler.setExtendField3(getExtendField3());
        mTraveler.setExtendField4(getExtendField4());
        mTraveler.setExtendField5(getExtendField5());
        mTraveler.setSendBookSms(false);
        mTraveler.setSendBookEmail(false);
        // The two requirement flags go over unchanged, so the traveler carries whether an
        // authorization code or an attachment upload is required.
        mTraveler.setRequiredAuthorizationCode(IsRequiredAuthorizationCode);
        mTraveler.setRequiredUploadAttachFile(IsRequiredUploadAttachFile);
        return mTraveler;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    public String getEmail() {
        return Email;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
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

    public NationEntity getNation() {
        return Nation;
    }

    public String getPassengerId() {
        return PassengerId;
    }

    public String getUpID() {
        return UpID;
    }

    public int getUpType() {
        return UpType;
    }

    public boolean isDisplayUploadAttachFile() {
        return IsDisplayUploadAttachFile;
    }

    public boolean isGender() {
        return Gender;
    }

    public boolean isRequiredAuthorizationCode() {
        return IsRequiredAuthorizationCode;
    }

    public boolean isRequiredUploadAttachFile() {
        return IsRequiredUploadAttachFile;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        BusinessUnit = businessUnit;
    }

    public void setCostCenter(BusinessItemEntity costCenter) {
        CostCenter = costCenter;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
    }

    public void setDepartment(BusinessItemEntity department) {
        Department = department;
    }

    public void setDisplayUploadAttachFile(boolean displayUploadAttachFile) {
        IsDisplayUploadAttachFile = displayUploadAttachFile;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public void setGender(boolean gender) {
        Gender = gender;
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

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public void setPassengerId(String passengerId) {
        PassengerId = passengerId;
    }

    public void setRequiredAuthorizationCode(boolean requiredAuthorizationCode) {
        IsRequiredAuthorizationCode = requiredAuthorizationCode;
    }

    public void setRequiredUploadAttachFile(boolean requiredUploadAttachFile) {
        IsRequiredUploadAttachFile = requiredUploadAttachFile;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }
}
