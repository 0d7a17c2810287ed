/*
 * Holds an employee's profile: names, contact details, nation, organisation units, credentials and
 * travel cards, read and written through getters and setters. The display helpers derive text from
 * the raw fields. getNameEng joins the English last and first names, getFullNameNew builds on it
 * to combine the Chinese and English names, and getDisplayMobile prefixes the country code.
 * buildShowCredentials returns fresh copies of only those credentials that have a number and
 * leaves the stored list untouched. isSelect is a UI selection flag that setSelect can either set
 * or toggle.
 */
package com.base.app.core.model.entity.traveler;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.user.UPRoleEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class EmployeeEntity {

    private String Birthday;
    private boolean Gender;
    private String ID;
    private String MobileCountryCode;
    private String ChName;
    private String ENnameLast;
    private String ENnameFirst;
    private String Mobile;
    private String Name;
    private NationEntity Nation;
    private String PersonType;
    private String Email;
    private int TravelerEntry;
    private UPRoleEntity UPRole;
    private int UpType;
    /**
     * May be null; buildShowCredentials treats null and an empty list the same way.
     */
    private List<CredentialEntity> Credentials;
    private int TravelType;
    private List<TravelCardEntity> TravelCardList;
    private String NickName;
    private boolean IsDefault;
    private BusinessItemEntity BusinessUnit;
    private BusinessItemEntity Department;
    private BusinessItemEntity CostCenter;
    private boolean canImport;

    /**
     * Selection state, not derived from the other fields; it starts false.
     */
    private boolean isSelect;

    /**
     * 通讯录 系统旅客证件信息
     */
    public List<CredentialEntity> buildShowCredentials() {
        // The result is always a new list, empty when Credentials is null or empty. Each kept
        // entry is a copy made by CredentialEntity.build, so editing the result does not alter
        // Credentials. The copies do share the original NationEntity and have canDelete false.
        List<CredentialEntity> credentialLi = new ArrayList<>();
        if (Credentials != null && Credentials.size() > 0) {
            for (CredentialEntity sysCre : Credentials) {
                // Credentials without a number, as StringUtils.isNotEmpty judges it, are left out
                // of the display list.
                if (StringUtils.isNotEmpty(sysCre.getCredentialNo())) {
                    credentialLi.add(CredentialEntity.build(sysCre));
                }
            }
        }
        return credentialLi;
    }

    public String getBirthday() {
        return Birthday;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public String getChName() {
        return ChName;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public List<CredentialEntity> getCredentials() {
        return Credentials;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    /**
     * With a country code, the code and the number are joined by one space, so code "+86" and
     * mobile "123" give "+86 123". Without a code, Mobile is returned as it is, null included.
     */
    public String getDisplayMobile() {
        if (StringUtils.isNotEmpty(MobileCountryCode)) {
            return MobileCountryCode + " " + Mobile;
        }
        return Mobile;
    }

    public String getENnameFirst() {
        return ENnameFirst;
    }

    public String getENnameLast() {
        return ENnameLast;
    }

    public String getEmail() {
        return Email;
    }

    /**
     * Returns the first case that applies. Two differing names give "Chinese(English)"; otherwise
     * the Chinese name alone, otherwise the English name, otherwise "--". Example: ChName "A",
     * ENnameLast "B" and ENnameFirst "C" give "A(B/C)".
     */
    public String getFullNameNew() {
        String cNams = "";
        if (StringUtils.isNotEmpty(ChName)) {
            cNams = ChName;
        }

        String eName = getNameEng();

        // The inequality check, as StringUtils.isNotEqualOrBothEmpty judges it, keeps the same
        // text from appearing twice. For example, ChName "B/C" with last "B" and first "C" falls
        // to the next branch and returns just "B/C".
        if (StringUtils.isNotEmpty(cNams) && StringUtils.isNotEmpty(eName) && StringUtils.isNotEqualOrBothEmpty(cNams, eName)) {
            return cNams + "(" + eName + ")";
        } else if (StringUtils.isNotEmpty(cNams)) {
            return cNams;
        } else if (StringUtils.isNotEmpty(eName)) {
            return eName;
        } else {
            return "--";
        }
    }

    public String getID() {
        return ID;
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

    /**
     * Returns "Last/First" when both parts are present, otherwise whichever part exists, otherwise
     * "" rather than null. Because of that, getFullNameNew can test the result without a null
     * check. Example: last "B" and first "C" give "B/C".
     */
    public String getNameEng() {
        String cNams = "";
        if (StringUtils.isNotEmpty(ENnameLast)) {
            cNams = ENnameLast;
        }

        String eName = "";
        if (StringUtils.isNotEmpty(ENnameFirst)) {
            eName = ENnameFirst;
        }

        if (StringUtils.isNotEmpty(cNams) && StringUtils.isNotEmpty(eName)) {
            return cNams + "/" + eName;
        } else if (StringUtils.isNotEmpty(cNams)) {
            return cNams;
        } else if (StringUtils.isNotEmpty(eName)) {
            return eName;
        } else {
            return "";
        }
    }

    public NationEntity getNation() {
        return Nation;
    }

    public String getNickName() {
        return NickName;
    }

    public String getPersonType() {
        return PersonType;
    }

    public List<TravelCardEntity> getTravelCardList() {
        return TravelCardList;
    }

    public int getTravelType() {
        return TravelType;
    }

    public int getTravelerEntry() {
        return TravelerEntry;
    }

    public UPRoleEntity getUPRole() {
        return UPRole;
    }

    public int getUpType() {
        return UpType;
    }

    public boolean isCanImport() {
        return canImport;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public boolean isGender() {
        return Gender;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        BusinessUnit = businessUnit;
    }

    public void setCanImport(boolean canImport) {
        this.canImport = canImport;
    }

    public void setChName(String chName) {
        ChName = chName;
    }

    public void setCostCenter(BusinessItemEntity costCenter) {
        CostCenter = costCenter;
    }

    public void setCredentials(List<CredentialEntity> credentials) {
        Credentials = credentials;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public void setDepartment(BusinessItemEntity department) {
        Department = department;
    }

    public void setENnameFirst(String ENnameFirst) {
        this.ENnameFirst = ENnameFirst;
    }

    public void setENnameLast(String ENnameLast) {
        this.ENnameLast = ENnameLast;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGender(boolean gender) {
        Gender = gender;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setPersonType(String personType) {
        PersonType = personType;
    }

    /**
     * Flips the current flag, unlike the overload below, which sets it outright.
     */
    public void setSelect() {
        isSelect = !isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTravelCardList(List<TravelCardEntity> travelCardList) {
        TravelCardList = travelCardList;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setTravelerEntry(int travelerEntry) {
        TravelerEntry = travelerEntry;
    }

    public void setUPRole(UPRoleEntity UPRole) {
        this.UPRole = UPRole;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

}
