/*
 * Holds one traveler's profile (names, contact details, credentials, nationality, organisation
 * fields, five extend fields, notice switches and travel cards) as a serializable, Gson-mapped
 * object that also serves as a multi-type list item. Credential handling centres on two members:
 * the Credentials list, whose entries carry a default flag, and the single Credential in use,
 * which initCredential or the constructors pick from that list and which drives the default name
 * type. Checks are steered by a business type code, where -1 marks employee editing:
 * needCredential, onlyNameEn, needBirthday and needGender decide which fields matter,
 * isIncompleteInformation walks them in a fixed order and reports the first gap through
 * ToastUtils, and isUpdateData compares the same fields against an older copy. A
 * TravelerLimitEntity supplies the name and credential limits, the departure date used for
 * age-based passenger types and the arrive date used for credential expiry.
 */
package com.base.app.core.model.entity.traveler;

import com.base.app.core.R;
import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.flight.domestic.FlightToTravelCardInfoEntity;
import com.base.app.core.model.entity.flight.domestic.FlightTravelCardEntity;
import com.base.app.core.model.entity.flight.domestic.FlightTravelCardSettingResult;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.entity.user.UPRoleEntity;
import com.base.app.core.model.manage.setting.ConfigureEntity;
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity;
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings;
import com.base.app.core.util.TravelUtils;
import com.base.hs.configlayer.options.BusinessOptions;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.custom.util.ToastUtils;
import com.google.gson.annotations.SerializedName;
import com.lib.app.core.tool.MaskUtils;
import com.lib.app.core.tool.JsonUtil;
import com.lib.app.core.tool.LogUtils;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

import app.validation.IdCardUtil;
import app.validation.RegexValidator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Gson fills the fields by their capitalised names, except TravelerType, which has an explicit
 * key; getItemType exposes viewType so the object can sit in a multi-type list.
 */
public class TravelerEntity implements Serializable, MultiItemEntity {

    /**
     * Gson maps the JSON key PassengerType to this field, not to passengerType below; the
     * age-based type is worked out separately and kept in passengerType.
     */
    @SerializedName("PassengerType")
    private int TravelerType;

    //常旅人ID
    private String TravelerID;
    private String PsgID;
    /**
     * getID returns this lowercased and turns null into an empty string, so comparisons should go
     * through the getter.
     */
    private String ID;
    private String PersonType;
    /**
     * Zero counts as not chosen: isIncompleteInformation asks for a gender when needGender holds
     * and this is 0, and isMatchIdcard compares it with the gender IdCardUtil reads from the ID
     * number.
     */
    private int NewGender;

    private String NickName;
    private int DefaultCredentialType;
    /**
     * 0 selects the Chinese name and 1 the English LAST/FIRST form; initCredential sets it and
     * getNameType reads it through getDefaultNameType.
     */
    private int DefaultNameType;
    private String Birthday;
    private String Name;
    private String ChName;
    private String FirstName;
    private String LastName;
    private String MobileCountryCode;
    private String Mobile;
    private String Email;
    private UPRoleEntity UPRole;
    /**
     * The credential in use, kept apart from the Credentials list; initCredential and the
     * constructors take it from the entry flagged default, and the completeness checks read only
     * this one.
     */
    private CredentialEntity Credential;
    private NationEntity Nation;
    private int guestToRoomNo;
    private BusinessItemEntity Department;
    //成本中心
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity BusinessUnit;
    private String ExtendField1;
    private String ExtendField2;
    private String ExtendField3;
    private String ExtendField4;
    private String ExtendField5;
    private String EmployeeNo;
    /**
     * Supplies whether a cost center is required and the extend-field rules that
     * isIncompleteInformation checks; null switches both checks off.
     */
    private EmployeeFieldSettingsEntity EmployeeFieldSettings;

    private int TravelType;
    /**
     * Value 1 switches on the employee number, department, business unit and extend-field checks
     * in isIncompleteInformation.
     */
    private int UpType;

    //常用证件
    private List<CredentialEntity> Credentials;
    //酒店group卡
    private List<HotelGroupCardEntity> HotelGroupCardList;
    //表单提醒设置
    private boolean IsSendBookSms;
    private boolean IsSendBookEmail;
    private boolean IsSendBookWechat;
    private boolean IsSendIssuedSms;
    private boolean IsSendIssuedEmail;
    private boolean IsSendIssuedWechat;
    private boolean IsSendConfirmSms;
    private boolean IsSendConfirmEmail;
    private boolean IsSendConfirmWechat;

    /**
     * refreshTravelCardSetting sets this to whether any usable card entry was built;
     * buildUseTravelCards returns nothing while it is false.
     */
    private boolean isUseTravelCard;
    private boolean isOnlyPartialUse;
    private List<FlightToTravelCardInfoEntity> userTravelCards;
    private List<TravelCardEntity> TravelCardList;
    private int OperateButtonType;
    private int OrderBusinessType;

    private boolean IsCurrentLoginUser;
    private boolean IsSelect;
    private boolean IsRequiredAuthorizationCode;
    private boolean IsRequiredUploadAttachFile;
    /**
     * Returned by getItemType, so it picks which layout the multi-type list adapter uses for this
     * row.
     */
    private int viewType;
    /**
     * Stored passenger type, separate from the Gson-mapped TravelerType; getAgeType falls back to
     * it, reading 0 as 1, when no age can be worked out, and always uses it for flight changes.
     */
    private int passengerType;
    private int saveType;
    private boolean isMainGuest;
    //是否是可以添加的item
    private boolean canAdd;
    private int ChangeType;//改签类型
    /**
     * Set in the passenger constructor as the inverse of the passenger's isCanChange;
     * CannotChangeDesc carries the text that goes with it.
     */
    private boolean UnSeleat;//不可改签
    private String CannotChangeDesc;

    /* 构造函数 */
    public TravelerEntity() {
        // Starts with an empty list so the passenger constructor, which calls this one first, can
        // add its credential straight away.
        Credentials = new ArrayList<>();
    }

    public TravelerEntity(boolean isAdd, String name) {
        // Credentials is left null here; getCredentials creates an empty list on first access, and
        // the methods that read the field directly treat null as empty.
        this.Name = name;
        this.canAdd = isAdd;
    }

    public TravelerEntity(List<CredentialEntity> supportCredentialTypes) {
        // Keeps the caller's list object itself, so flagging the first entry default also changes
        // the caller's list; with null or empty input Credential becomes a blank CredentialEntity
        // instead.
        this.Credentials = supportCredentialTypes;
        if (this.Credentials != null && this.Credentials.size() > 0) {
            CredentialEntity c = this.Credentials.get(0);
            c.setDefault(true);
            this.Credential = CredentialEntity.build(c);
        } else {
            this.Credential = new CredentialEntity();
        }

    }

    //初始化
    public void initCredential(int limitNameType) {
        // Picks the first entry flagged default; if none is flagged and Credential is still null,
        // the first entry is flagged and used. When Credential already holds a value and no entry
        // is default, that value is kept.
        if (this.Credentials != null && this.Credentials.size() > 0) {
            for (CredentialEntity credential : this.Credentials) {
                if (credential.isDefault()) {
                    this.Credential = CredentialEntity.build(credential);
                    break;
                }
            }
            if (this.Credential == null) {
                this.Credentials.get(0).setDefault(true);
                this.Credential = CredentialEntity.build(this.Credentials.get(0));
            }
        }
        // With no usable list entry, falls back to a type 1 credential so the name-type switches
        // below always have a credential to read.
        if (this.Credential == null)
            this.Credential = new CredentialEntity(1, "身份证");
        //设置默认姓名类型类型
        switch (this.Credential.getNameType()) {
            // Credential name types other than 0 and 1 leave DefaultNameType as it was.
            case 0: //中文
                this.DefaultNameType = 0;
                break;
            case 1://英文
                this.DefaultNameType = 1;
                break;
        }
        // limitNameType overrides the credential: 1 forces Chinese and 2 forces English, other
        // values keep the credential's choice. Example: credential name type 0 with limitNameType
        // 2 gives DefaultNameType 1, so Name becomes LastName/FirstName.
        switch (limitNameType) {
            case 1://中文
                this.DefaultNameType = 0;
                break;
            case 2:
                this.DefaultNameType = 1;
                break;
        }
        //设置name
        this.Name = this.DefaultNameType == 0 ? getChName() : getNameEng();
    }

    //设置自定义字段值
    public void setExtendField(int index, String value) {
        // Indexes outside 1..5 are ignored without any change.
        if (index == 1) ExtendField1 = value;
        else if (index == 2) ExtendField2 = value;
        else if (index == 3) ExtendField3 = value;
        else if (index == 4) ExtendField4 = value;
        else if (index == 5) ExtendField5 = value;
    }

    //获取自定义字段值
    public String getExtendField(int index) {
        // Indexes outside 1..5 give an empty string, while 1..5 return the field as stored, which
        // may be null; isIncompleteInformation passes an extend-field setting's type here.
        if (index == 1) return ExtendField1;
        else if (index == 2) return ExtendField2;
        else if (index == 3) return ExtendField3;
        else if (index == 4) return ExtendField4;
        else if (index == 5) return ExtendField5;
        else return "";
    }

    //获取自定义字段值
    public String getExtendFieldValue(int index) {
        // Returns exactly what getExtendField returns for the same index.
        if (index == 1) return ExtendField1;
        else if (index == 2) return ExtendField2;
        else if (index == 3) return ExtendField3;
        else if (index == 4) return ExtendField4;
        else if (index == 5) return ExtendField5;
        else return "";
    }

    public void refreshData(TravelerEntity value) {
        // Copies only the two requirement flags from value; a null value changes nothing.
        if (value != null) {
            setRequiredAuthorizationCode(value.isRequiredAuthorizationCode());
            setRequiredUploadAttachFile(value.isRequiredUploadAttachFile());
        }
    }

    /**
     * A passenger of the order being changed, back as a traveler: the passenger's own details, the
     * notices the flight settings give a passenger, and whether the passenger may be changed.
     */
    public TravelerEntity(FlightPassengerEntity psg, FlightNormalSettings settings) {
        this();
        // ID takes the passenger's UpID, which getID later lowercases.
        ID = psg.getUpID();
        UpType = psg.getUpType();
        Name = psg.getName();
        ChName = psg.getChName();
        FirstName = psg.getENnameFirst();
        LastName = psg.getENnameLast();
        Birthday = psg.getBirthDay();
        NewGender = psg.getNewGender();
        PersonType = psg.getPersonType();
        passengerType = psg.getPassengerType();
        // The passenger's own credential object becomes both Credential and the single default
        // entry of Credentials, so later changes to one show in the other.
        Credential = psg.getCredential();
        if (Credential != null) {
            Credential.setDefault(true);
            Credentials.add(Credential);
        }
        Nation = psg.getNation();
        Email = psg.getEmail();
        MobileCountryCode = psg.getMobileCountryCode();
        Mobile = psg.getMobile();
        EmployeeNo = psg.getEmployeeNo();
        Department = psg.getDepartment();
        CostCenter = psg.getCostCenter();
        BusinessUnit = psg.getBusinessUnit();
        // Inverted: a passenger who cannot be changed is marked UnSeleat.
        UnSeleat = !psg.isCanChange();
        CannotChangeDesc = psg.getCannotChangeDesc();
        // Notice switches come from the flight settings through ConfigureNoticeInfo rather than
        // from the passenger; setNotice then copies them onto this traveler.
        ConfigureNoticeInfo notice = new ConfigureNoticeInfo();
        notice.setSendMessageSettingsFlightForIntl(settings, true);
        setNotice(notice);
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    public boolean isUnSeleat() {
        return UnSeleat;
    }

    public String getCannotChangeDesc() {
        return CannotChangeDesc;
    }

    //设置常旅人默认通知设置
    public void setNotice(ConfigureNoticeInfo p) {
        // A null argument leaves all nine switches as they were.
        if (p != null) {
            this.IsSendBookSms = p.isSendBookSms();
            this.IsSendBookEmail = p.isSendBookEmail();
            this.IsSendBookWechat = p.isSendBookWechat();
            this.IsSendIssuedSms = p.isSendIssuedSms();
            this.IsSendIssuedEmail = p.isSendIssuedEmail();
            this.IsSendIssuedWechat = p.isSendIssuedWechat();
            this.IsSendConfirmSms = p.isSendConfirmSms();
            this.IsSendConfirmEmail = p.isSendConfirmEmail();
            this.IsSendConfirmWechat = p.isSendConfirmWechat();
        }
    }

    public boolean isUpdateData(int businessType, TravelerEntity old, TravelerLimitEntity limit) {
        // Answers whether this edited copy differs from old in any field the business type uses,
        // returning at the first difference. businessType -1 marks employee editing, where
        // nationality, birthday and gender are always compared.
        boolean isEmployee = businessType == -1;
        boolean isFlightOrTrain = businessType == BusinessOptions.Flight || businessType == BusinessOptions.Train;
        // With no old copy the answer is false. Nationality, birthday and gender also count for
        // flight and train, and nationality whenever the current credential makes it required; the
        // WeChat switches are not compared; travel and hotel group cards count only in employee
        // editing and are compared as JSON text. The getters create empty lists, so a null list
        // and an empty one produce the same JSON.
        if (old == null) return false;
        else if (StringUtils.isNotEqualOrBothEmpty(ChName, old.getChName()))
            return true;
        else if (StringUtils.isNotEqualOrBothEmpty(FirstName, old.getFirstName()))
            return true;
        else if (StringUtils.isNotEqualOrBothEmpty(LastName, old.getLastName()))
            return true;
        else if (showCredential(businessType, limit) && !isEqualsCredential(this.Credential, old.getCredential())) {
            // The credential is compared only when showCredential says it is shown, so changes to
            // a hidden credential do not count as an update.
            return true;
        } else if ((isEmployee || isFlightOrTrain || needNationality(Credential))
                && !isEqualsNation(this.Nation, old.getNation()))
            return true;
        else if ((isEmployee || isFlightOrTrain || needBirthday(businessType))
                && StringUtils.isNotEqualOrBothEmpty(this.Birthday, old.getBirthday()))
            return true;
        else if ((isEmployee || isFlightOrTrain || needGender(businessType))
                && this.NewGender != old.getNewGender())
            return true;
        else if (StringUtils.isNotEqualOrBothEmpty(this.MobileCountryCode, old.getMobileCountryCode()))
            return true;
        else if (StringUtils.isNotEqualOrBothEmpty(this.Mobile, old.getMobile()))
            return true;
        else if (StringUtils.isNotEqualOrBothEmpty(this.Email, old.getEmail()))
            return true;
        else if (StringUtils.isNotEqualOrBothEmpty(this.EmployeeNo, old.getEmployeeNo()))
            return true;
        else if (isNotEqualsBusiness(this.Department, old.getDepartment()))
            return true;
        else if (isNotEqualsBusiness(this.BusinessUnit, old.getBusinessUnit()))
            return true;
        else if (isNotEqualsBusiness(this.CostCenter, old.getCostCenter()))
            return true;
        else if (StringUtils.isNotEqualOrBothEmpty(this.ExtendField1, old.getExtendField1()))
            return true;
        else if (StringUtils.isNotEqualOrBothEmpty(this.ExtendField2, old.getExtendField2()))
            return true;
        else if (StringUtils.isNotEqualOrBothEmpty(this.ExtendField3, old.getExtendField3()))
            return true;
        else if (StringUtils.isNotEqualOrBothEmpty(this.ExtendField4, old.getExtendField4()))
            return true;
        else if (StringUtils.isNotEqualOrBothEmpty(this.ExtendField5, old.getExtendField5()))
            return true;
        else if (this.IsSendBookSms != old.isSendBookSms())
            return true;
        else if (this.IsSendBookEmail != old.isSendBookEmail())
            return true;
        else if (this.IsSendIssuedSms != old.isSendIssuedSms())
            return true;
        else if (this.IsSendIssuedEmail != old.isSendIssuedEmail())
            return true;
        else if (this.IsSendConfirmSms != old.isSendConfirmSms())
            return true;
        else if (this.IsSendConfirmEmail != old.isSendConfirmEmail())
            return true;
        else if (isEmployee && StringUtils.isNotEqualOrBothEmpty(JsonUtil.toJson3(getTravelCardList()), JsonUtil.toJson3(old.getTravelCardList())))
            return true;
        else if (isEmployee && StringUtils.isNotEqualOrBothEmpty(JsonUtil.toJson3(getHotelGroupCardList()), JsonUtil.toJson3(old.getHotelGroupCardList())))
            return true;
        else
            return false;
    }

    private boolean isNotEqualsBusiness(BusinessItemEntity a, BusinessItemEntity b) {
        // Two nulls are equal, a single null differs, otherwise ID and Name must both match
        // through equalsNullSafeAlt.
        if (a == null && b == null) {
            return false;
        }
        if (a == null || b == null) {
            return true;
        }
        if (!StringUtils.equalsNullSafeAlt(a.getID(), b.getID())) return true;
        if (!StringUtils.equalsNullSafeAlt(a.getName(), b.getName())) return true;
        return false;
    }

    private boolean isEqualsCredential(CredentialEntity a, CredentialEntity b) {
        // Same null rules as isNotEqualsBusiness but answering equality; type, number, effective
        // date and issuing nation must all match.
        if (a == null && b == null) {
            return true;
        }
        if (a != null && b != null) {
            if (a.getCredentialType() != b.getCredentialType()) return false;
            if (!StringUtils.equalsNullSafeAlt(a.getCredentialNo(), b.getCredentialNo()))
                return false;
            if (!StringUtils.equalsNullSafeAlt(a.getEffectiveDate(), b.getEffectiveDate()))
                return false;
            if (!isEqualsNation(a.getNation(), b.getNation())) return false;
            return true;
        }
        return false;
    }

    private boolean isEqualsNation(NationEntity a, NationEntity b) {
        // Nations match on ID and Name only; the code is not compared.
        if (a == null && b == null) {
            return true;
        }
        if (a != null && b != null) {
            if (!StringUtils.equalsNullSafeAlt(a.getID(), b.getID())) return false;
            if (!StringUtils.equalsNullSafeAlt(a.getName(), b.getName())) return false;
            return true;
        }
        return false;
    }
    //证件匹配身份证的判断
    public boolean isMatchIdcard(int businessType, boolean isEmployee) {
        // Applies to flight and train, or to employee editing only when isEmployee is also true.
        // It looks at the first type 1 credential whose number passes IdCardUtil and reports a
        // mismatch when the stored Birthday or NewGender differs from what the number yields, or
        // when the nationality code is not CN, MO, TW or HK. Returns false when no such credential
        // exists.
        if ((businessType == BusinessOptions.Flight || businessType == BusinessOptions.Train || (isEmployee && businessType == -1)) && this.Credentials != null && this.Credentials.size() > 0) {
            for (CredentialEntity c : this.Credentials) {
                String cno = c.getCredentialNo();
                // Read from the traveler's Nation, not from the credential's own nation.
                String code = this.Nation != null ? this.Nation.getCode() : "";//国籍
                if (c.getCredentialType() == 1 && IdCardUtil.isValidIdCard(cno)) {
                    //对比身份证信息
                    String birthday = IdCardUtil.getBirthdayOrDefault(cno, "");
                    int gender = IdCardUtil.getGenderOrDefault(cno, 0);
                    return StringUtils.isNotEqualOrBothEmpty(this.Birthday, birthday) || this.NewGender != gender || !isChineseNation(code);
                }
            }
        }
        return false;
    }
    /**
     * Tests the code against the four region codes through isEqualOrBothEmpty.
     */
    private boolean isChineseNation(String code) {
        return StringUtils.isEqualOrBothEmpty(code, "CN") ||
                StringUtils.isEqualOrBothEmpty(code, "MO") ||
                StringUtils.isEqualOrBothEmpty(code, "TW") ||
                StringUtils.isEqualOrBothEmpty(code, "HK");
    }

    public void restoreCredentials(List<CredentialEntity> tmp) {
        // Replaces Credentials with entries built from tmp; a null or empty tmp keeps the current
        // list.
        if (tmp != null && tmp.size() > 0) {
            List<CredentialEntity> list = new ArrayList<>();
            for (CredentialEntity c : tmp) {
                list.add(CredentialEntity.build(c));
            }
            this.Credentials = list;
        }
    }

    //处理编辑数据-currentCredentials="默认证件"
    public void updateCredentials(CredentialEntity currentCredential, List<CredentialEntity> tmp) {
        // Rebuilds the list from tmp, flagging as default each entry whose type matches
        // currentCredential and giving it that credential's number, effective date and nation;
        // other entries keep their built values. Nothing changes unless currentCredential is
        // present and tmp is non-empty.
        if (currentCredential != null && tmp != null && tmp.size() > 0) {
            List<CredentialEntity> list = new ArrayList<>();
            for (CredentialEntity c : tmp) {
                CredentialEntity cert = CredentialEntity.build(c);
                cert.setDefault(c.getCredentialType() == currentCredential.getCredentialType());
                if (cert.isDefault()) {
                    cert.setCredentialNo(currentCredential.getCredentialNo());
                    cert.setEffectiveDate(currentCredential.getEffectiveDate());
                    cert.setNation(currentCredential.getNation());
                }
                list.add(cert);
            }
            this.Credentials = list;
        }
    }

    //处理编辑数据
    public void updateCredentials(List<CredentialEntity> tmp) {
        // Works on the existing entries in place: each first loses its number, date and nation,
        // then takes the data of every tmp entry that has a number and the same type, in tmp
        // order. A type absent from tmp ends up blank. tmp must be non-null whenever Credentials
        // has entries.
        List<CredentialEntity> list = Credentials;
        if (list != null && list.size() > 0) {
            for (CredentialEntity c : list) {
                c.setCredentialNo("");
                c.setEffectiveDate("");
                c.setNation(null);
                for (CredentialEntity t : tmp) {
                    if (StringUtils.isNotEmpty(t.getCredentialNo()) && c.getCredentialType() == t.getCredentialType()) {
                        c.refreshCredential(t);
                    }
                }
            }
        }
    }

    //构建可以编辑证件数据
    public List<CredentialEntity> buildEditCredentials() {
        // Only credentials with a number are offered for editing; when none has one, the first
        // credential is still returned so the editor gets one row. A null or empty list gives an
        // empty result.
        List<CredentialEntity> list = new ArrayList<>();
        if (Credentials != null && Credentials.size() > 0) {
            for (CredentialEntity c : Credentials) {
                if (StringUtils.isNotEmpty(c.getCredentialNo())) {
                    list.add(CredentialEntity.build(c));
                }
            }
            if (list.size() == 0) {
                list.add(CredentialEntity.build(Credentials.get(0)));
            }
        }
        return list;
    }

    //显示证件
    public List<CredentialEntity> buildShowCredentials() {
        // Like buildEditCredentials but without the first-entry fallback, so a traveler with no
        // credential number shows nothing.
        List<CredentialEntity> list = new ArrayList<>();
        if (Credentials != null && Credentials.size() > 0) {
            for (CredentialEntity c : Credentials) {
                if (StringUtils.isNotEmpty(c.getCredentialNo())) {
                    list.add(CredentialEntity.build(c));
                }
            }
        }
        return list;
    }

    //获取尚未选择的证件类型
    public List<CredentialEntity> buildCredentialListSelsect(List<CredentialEntity> selectCredentials) {
        // Collects the types already chosen; filtering is by type only, so every stored credential
        // of a chosen type is left out.
        List<Integer> list = new ArrayList<Integer>();
        if (selectCredentials != null && selectCredentials.size() > 0) {
            for (CredentialEntity c : selectCredentials) {
                list.add(c.getCredentialType());
            }
        }
        List<CredentialEntity> newList = new ArrayList<>();
        if (this.Credentials != null && this.Credentials.size() > 0) {
            for (CredentialEntity c : this.Credentials) {
                //过滤掉已经选择的
                if (!list.contains(c.getCredentialType())) {
                    newList.add(CredentialEntity.build(c));
                }
            }
        }
        return newList;
    }

    public List<TravelCardEntity> buildUseTravelCards() {
        List<TravelCardEntity> list = new ArrayList<>();
        // Builds nothing unless the card switch is on. Each entry counts only when it may use a
        // card and its chosen card has a number; airline name, airline code and number go into a
        // new TravelCardEntity.
        if (this.isUseTravelCard && userTravelCards != null && userTravelCards.size() > 0) {
            for (FlightToTravelCardInfoEntity flightToUserTravelCard : userTravelCards) {
                FlightTravelCardEntity travelCard = flightToUserTravelCard.getUseTravelCard();
                if (flightToUserTravelCard.isCanUseTravelCard() && travelCard != null && StringUtils.isNotEmpty(travelCard.getCardNo())) {
                    TravelCardEntity card = new TravelCardEntity();
                    card.setAirLineName(travelCard.getAirLineName());
                    card.setAirLineCode(travelCard.getAirLineCode());
                    card.setCardNo(travelCard.getCardNo());
                    list.add(card);
                }
            }
        }
        return list;
    }

    public void refreshTravelCardSetting(FlightTravelCardSettingResult travelCardSetting) {
        // Works on what JsonUtil.copy returns instead of on the argument itself.
        FlightTravelCardSettingResult result = (FlightTravelCardSettingResult) JsonUtil.copy(travelCardSetting,
                FlightTravelCardSettingResult.class);
        // The list is replaced on every call, so earlier card choices are dropped;
        // isOnlyPartialUse keeps its previous value when the result is null or disallows cards.
        userTravelCards = new ArrayList<>();
        if (result != null && result.isCanUseTravelCard()) {
            // Matches the setting against this traveler's own TravelCardList.
            userTravelCards.addAll(result.buildUseTravelCards(TravelCardList));
            isOnlyPartialUse = result.isOnlyPartialUse();
        }
        // The switch turns on exactly when at least one card entry was built.
        isUseTravelCard = userTravelCards.size() > 0;
    }

    public boolean showCredential(int businessType, TravelerLimitEntity dateInfo) {
        // Limit credential type -1 or 1 shows the credential even where needCredential is false,
        // for example in employee editing, where needCredential always answers false.
        return (dateInfo != null && (dateInfo.getLimitCredentialType() == -1
                || dateInfo.getLimitCredentialType() == 1))
                || needCredential(businessType, dateInfo);
    }

    public boolean needCredential(int businessType, TravelerLimitEntity dateInfo) {
        // Employee editing never needs a credential; otherwise a limit type of 1 or any listed
        // flight, train or bus business type does. Hotel, for example, needs one only through the
        // limit.
        boolean isEmployee = businessType == -1;
        boolean flag = (dateInfo != null && dateInfo.getLimitCredentialType() == 1)
                || businessType == BusinessOptions.Flight
                || businessType == BusinessOptions.FlightRefund
                || businessType == BusinessOptions.FlightChange
                || businessType == BusinessOptions.IntlFlight
                || businessType == BusinessOptions.IntlFlightEnquiry
                || businessType == BusinessOptions.IntlFlightRefund
                || businessType == BusinessOptions.IntlFlightChange
                || businessType == BusinessOptions.Train
                || businessType == BusinessOptions.Bus
                ;
        return !isEmployee && flag;
    }

    public boolean onlyNameCh(TravelerLimitEntity dateInfo) {
        // Limit name type 1 forces Chinese input; a null limit never does.
        return dateInfo != null && dateInfo.getLimitNameType() == 1;
    }

    public boolean onlyNameEn(int businessType, TravelerLimitEntity dateInfo) {
        // English is forced by limit type 2, or by international flight, international flight
        // enquiry and international hotel business whatever the limit says.
        boolean flag = (dateInfo != null && dateInfo.getLimitNameType() == 2)
                || businessType == BusinessOptions.IntlFlight
                || businessType == BusinessOptions.IntlFlightEnquiry
                || businessType == BusinessOptions.IntlHotel
                ;
        return flag;
    }

    public boolean onlyNameType(int businessType, TravelerLimitEntity dateInfo) {
        return onlyNameCh(dateInfo) || onlyNameEn(businessType, dateInfo);
    }

    /**
     * 是否需要国籍
     */
    public boolean needNationality(CredentialEntity c) {
        // Reads the credential's PsgNation setting: 2 makes nationality required and 1 only shows
        // it; a null credential reads as 0, neither.
        int type = c != null ? c.getPsgNation() : 0;
        return type == 2;
    }

    /**
     * 是否显示国籍
     */
    public boolean showNationality(CredentialEntity c) {
        // Showing covers both the show-only value 1 and the required value 2.
        int type = c != null ? c.getPsgNation() : 0;
        return type == 1 ||
                type == 2;
    }

    /**
     * 是否需要有效期
     */
    public boolean needCertificateEffective(CredentialEntity c) {
        // Same 0/1/2 scheme on ExpireDateSetting: only 2 makes the effective date required.
        int type = c != null ? c.getExpireDateSetting() : 0;
        return type == 2;
    }

    /**
     * 是否显示有效期
     */
    public boolean showCertificateEffective(CredentialEntity c) {
        int type = c != null ? c.getExpireDateSetting() : 0;
        return type == 1 ||
                type == 2;
    }

    /**
     * 证件是否过期
     */
    public boolean isCertificateExpiration(TravelerLimitEntity dateInfo) {
        // Checks the credential in use.
        return isCertificateExpiration(dateInfo, Credential);
    }

    public boolean isCertificateExpiration(TravelerLimitEntity dateInfo, CredentialEntity c) {
        // Only a required effective date is checked; a null credential gives type 0, so the
        // condition fails before c is dereferenced.
        int type = c != null ? c.getExpireDateSetting() : 0;
        // The date comes from getArriveDate of the limit, unlike the age calculation, which uses
        // getDepartDate.
        String leavingDate = dateInfo != null ? dateInfo.getArriveDate() : "";
        if (type == 2
                && StringUtils.isNotEmpty(leavingDate)
                && StringUtils.isNotEmpty(c.getEffectiveDate())) {
            long leavingTime = DateUtils.parseMillis(leavingDate);
            long creOver = DateUtils.parseMillis(c.getEffectiveDate());
            // The result is whatever DateHelper.isDayAfter reports for the arrive time against the
            // credential's effective time.
            return DateHelper.isDayAfter(leavingTime, creOver);
        } else {
            return false;
        }
    }

    /**
     * 是否需要证件签发国家
     */
    public boolean needCertificateSignNation(CredentialEntity c) {
        // Same 0/1/2 scheme on CredentialNation, for the issuing country.
        int type = c != null ? c.getCredentialNation() : 0;
        return type == 2;
    }

    /**
     * 是否显示证件签发国家
     */
    public boolean showCertificateSignNation(CredentialEntity c) {
        int type = c != null ? c.getCredentialNation() : 0;
        return type == 1 ||
                type == 2;
    }

    //判断信息是否不完整
    public boolean isBeforeIncompleteInformation(int businessType) {
        // A lighter check than isIncompleteInformation that applies to Flight only and shows no
        // message. isNeedNation holds needCredential's answer with no limit, which is true for
        // Flight, so a flight traveler needs a credential number, a valid number for type 1, and
        // at least one name part.
        boolean isEmployee = businessType == -1;
        boolean isNeedNation = !isEmployee && needCredential(businessType, null);
        int type = Credential != null ? Credential.getCredentialType() : -1;
        boolean isFlight = businessType == BusinessOptions.Flight;
        if (!isFlight) {
            return false;
        }
        if (isNeedNation && (Credential == null || StringUtils.isEmpty(Credential.getCredentialNo()))) return true;
        // Reached only with a non-null Credential, because the line above returns when it is null.
        if (isNeedNation && type == 1 && !IdCardUtil.isValidIdCard(this.Credential.getCredentialNo()))
            return true;
        return StringUtils.isEmpty(this.ChName) && StringUtils.isEmpty(this.FirstName) && StringUtils.isEmpty(this.LastName);
    }

    public boolean isIncompleteInformation(TravelerLimitEntity dateInfo, ConfigureEntity c, int businessType) {
        return isIncompleteInformation(false, dateInfo, c, businessType);
    }

    //判断是否填写完整
    public boolean isIncompleteInformation(boolean isTipShow, TravelerLimitEntity dateInfo, ConfigureEntity c, int businessType) {
        // Walks the checks in a fixed order and stops at the first gap, passing isTipShow and the
        // traveler's display name to ToastUtils with the matching message and returning true;
        // false means every check passed. Train changes are never reported as incomplete. Name
        // checks come before credential, date, contact and organisation checks, so a traveler with
        // several gaps hears about the earliest one.
        boolean isName = StringUtils.isEmpty(this.ChName) && StringUtils.isEmpty(this.FirstName) && StringUtils.isEmpty(this.LastName);
        // Example: Flight with DefaultNameType 1 and no limit gives English input, so LastName and
        // FirstName must be present and pass isValidEnglishName, while an empty ChName passes.
        boolean isNameType = getNameType(businessType, dateInfo);//true 按英文输入，false 按中文输入
        // Same as needCredential, which already answers false for -1.
        boolean isCredential = businessType != -1 && needCredential(businessType, dateInfo);
        int type = Credential != null ? Credential.getCredentialType() : -1;
        boolean isEmployee = businessType == -1;
        boolean isUpTypeOne = this.UpType == 1;
        String title = getDisplayName();
        if (businessType == BusinessOptions.TrainChange) {
            return false;
        } else
            //对姓名的判断
            if (isName) {
                ToastUtils.showWithResource(isTipShow, R.string.PleaseCompleteYourNameInformation, title);
                return true;
            } else if(!isNameType && StringUtils.isEmpty(ChName)) {
                ToastUtils.showWithResource(isTipShow, R.string.PleaseFillInName, title);
                return true;
            }else if (isNameType && StringUtils.isEmpty(LastName)) {
                ToastUtils.showWithResource(isTipShow, R.string.PleaseFillInLastName, title);
                return true;
            } else if (isNameType && !RegexValidator.isValidEnglishName(LastName)) {
                ToastUtils.showWithResource(isTipShow, R.string.LastNameFormatIsIncorrect, title);
                return true;
            } else if (isNameType && StringUtils.isEmpty(FirstName)) {
                ToastUtils.showWithResource(isTipShow, R.string.PleaseFillInFirstName, title);
                return true;
            } else if (isNameType && !RegexValidator.isValidEnglishName(FirstName)) {
                ToastUtils.showWithResource(isTipShow, R.string.FirstNameFormatIsIncorrect, title);
                return true;
            } else if ((businessType != -1) && StringUtils.isEmpty(this.Name)) {
                // Outside employee editing the combined Name, set for instance by initCredential,
                // must also be filled, even when the separate name parts are.
                ToastUtils.showWithResource(isTipShow, R.string.PleaseFillInName, title);
                return true;
            } else if (isCredential && Credential == null) {//证件
                ToastUtils.showWithResource(isTipShow, R.string.PleaseChooseIDType, title);
                return true;
            } else if (isCredential && StringUtils.isEmpty(Credential.getCredentialNo())) {  // 证件号
                ToastUtils.showWithResource(isTipShow, R.string.PleaseFillInIDNumber, title);
                return true;
            } else if (isCredential && type == 1 && !IdCardUtil.isValidIdCard(this.Credential.getCredentialNo())) { //身份证验证：
                ToastUtils.showWithResource(isTipShow, R.string.IDCardFormatIsIncorrect, title);
                return true;
                //证件有效期为必填项时的有效期
            } else if (needCertificateEffective(Credential) && Credential != null && TravelUtils.isEmptyOrDefaultDate(Credential.getEffectiveDate())) {
                // An empty or default date counts as missing only when the credential makes the
                // effective date required.
                ToastUtils.showWithResource(isTipShow, R.string.PleaseChooseTheValidityPeriodOfTheCertificate, title);
                return true;
                //证件有效期为必填项时是否已过期
            } else if (needCertificateEffective(Credential) && isCertificateExpiration(dateInfo)) {
                // Uses the arrive date from dateInfo through isCertificateExpiration on the
                // credential in use.
                ToastUtils.showWithResource(isTipShow, R.string.TheValidityPeriodHasExpiredByReplace, title);
                return true;
                //签发国家为必填项时的签发国家
            } else if (needCertificateSignNation(this.Credential) && (Credential == null || Credential.getNation() == null || StringUtils.isEmpty(this.Credential.getNation().getCode()))) {
                // The issuing nation must carry a non-empty code, not just exist.
                ToastUtils.showWithResource(isTipShow, R.string.PleaseChooseTheDocumentSignatory, title);
                return true;
            } else if (needNationality(this.Credential) && (Nation == null || StringUtils.isEmpty(this.Nation.getCode()))) {
                // The rule comes from the credential, but the traveler's own Nation is what gets
                // checked.
                ToastUtils.showWithResource(isTipShow, R.string.PleaseChooseYourNationality, title);
                return true;
            //生日
            } else if (needBirthday(businessType) && type != 1 && TravelUtils.isEmptyOrDefaultDate(this.Birthday)) {
                // Type 1 credentials skip the birthday check here; for flight and train,
                // isMatchIdcard further down compares Birthday with the date held in the ID
                // number.
                ToastUtils.showWithResource(isTipShow, R.string.PleaseSelectTheDateOfBirth, title);
                return true;
            //性别
            } else if (needGender(businessType) && this.NewGender == 0) {//需要验证性别
                // Gender 0 means nothing was chosen.
                ToastUtils.showWithDetail(isTipShow, ResourceHelper.formatResWithRes(R.string.PleaseSelect_x, R.string.Gender), title);
                return true;
            //手机号码
            } else if (needPhone(businessType) && StringUtils.isEmpty(this.Mobile)) {  //电话号码没有填写
                // needPhone answers true for every business type, so a missing mobile number
                // always stops here.
                ToastUtils.showWithResource(isTipShow, R.string.PleaseFillInPhoneNumber, title);
                return true;
            } else if (StringUtils.isNotEmpty(this.Mobile) && !RegexValidator.isValidPhoneWithRegex(this.MobileCountryCode, this.Mobile)) { //电话格式:
                // A filled number must match the pattern for its country code.
                ToastUtils.showWithResource(isTipShow, R.string.PhoneNumberFormatIsIncorrect_1, title);
                return true;
            //邮箱
            } else if (this.needEmail() && StringUtils.isEmpty(this.Email)) {  // 确认邮件开关
                // Any of the three email notice switches makes an email address required.
                ToastUtils.showWithResource(isTipShow, R.string.TheEmailNotificationHasBeenTurnedOn, title);
                return true;
            } else if (StringUtils.isNotEmpty(this.Email) && !RegexValidator.isValidEmail(this.Email)) { //邮箱格式：
                ToastUtils.showWithResource(isTipShow, R.string.EmailFormatIsIncorrect, title);
                return true;
            } else if (isUpTypeOne && c!=null && c.isRequiredEmployeeNo() &&
                    StringUtils.isEmpty(EmployeeNo)) {  //员工编号
                // Employee number, department and business unit are checked only for UpType 1 and
                // only when the configuration is present and marks them required.
                ToastUtils.showWithDetail(isTipShow, ResourceHelper.formatResWithRes(R.string.PleaseFill_x, R.string.StaffNo), title);
                return true;
            //成本中心
            } else if ((isUpTypeOne || !isEmployee) &&
                    EmployeeFieldSettings != null && EmployeeFieldSettings.getIsRequiredCostCenter() &&
                    (CostCenter == null || StringUtils.isEmpty(CostCenter.getName()))) {
                // The cost-center rule comes from EmployeeFieldSettings instead of ConfigureEntity
                // and applies to UpType 1 or to any booking outside employee editing; a cost
                // center without a name counts as missing.
                ToastUtils.showWithResource(isTipShow, R.string.PleaseSelectCostCenter, title);
                return true;
            //部门
            } else if (isUpTypeOne && c!=null && c.isRequiredDepartment() &&
                    (Department == null || StringUtils.isEmpty(Department.getName()))) {
                ToastUtils.showWithResource(isTipShow, R.string.PleaseSelectDepartment, title);
                return true;
            //业务单元
            } else if (isUpTypeOne && c!=null && c.isRequiredBusinessUnit() &&
                    (BusinessUnit == null || StringUtils.isEmpty(BusinessUnit.getName()))) {
                // The message uses the business unit name configured in c.
                ToastUtils.showWithDetail(isTipShow, ResourceHelper.formatResWithString(R.string.PleaseSelect_x, c.getBusinessUnitName()), title);
                return true;
            //匹配证件身份证
            } else if (isMatchIdcard(businessType, false)) {
                // Called with isEmployee false, so this can fire only for flight and train; the
                // message names the role that buildTitle picks.
                ToastUtils.showWithDetail(isTipShow, ResourceHelper.formatResWithString(R.string.PleaseCompleteTheInformation_x, buildTitle(businessType)), title);
                return true;
            } else {
                // Extend fields are read only for UpType 1 travelers with field settings, and the
                // loop also needs a non-null configuration.
                List<ExtendFieldSettingsEntity> arr = null;
                if (isUpTypeOne && EmployeeFieldSettings != null) {
                    arr = EmployeeFieldSettings.buildExtendFieldSettingsList();
                }
                //自定义字段
                if (c != null && arr != null && arr.size() > 0) {
                    for (ExtendFieldSettingsEntity m : arr) {
                        // getType picks which of the five extend fields to read; a setting type
                        // outside 1..5 reads as empty and so counts as missing when required.
                        if (m.getIsRequiredExtendField() && StringUtils.isEmpty(getExtendField(m.getType()))) {
                            if (m.getExtendFieldType() == 1) {// 类型1为下拉选择框
                                ToastUtils.showWithDetail(isTipShow, ResourceHelper.formatResWithString(R.string.PleaseSelect_x, m.getExtendFieldName()), title);
                            } else if (m.getExtendFieldType() == 2) {
                                ToastUtils.showWithDetail(isTipShow, ResourceHelper.formatResWithString(R.string.PleaseChooseOrInput_x, m.getExtendFieldName()), title);
                            } else {
                                // Field types other than 1 and 2 use the plain fill-in message.
                                ToastUtils.showWithDetail(isTipShow, ResourceHelper.formatResWithString(R.string.PleaseFill_x, m.getExtendFieldName()), title);
                            }
                            // Only the first missing extend field is reported.
                            return true;
                        }
                    }
                }
                return false;
            }
    }

    private String buildTitle(int businessType) {
        // Defaults to the generic passenger word; hotel, meals, apply, flight and ground-transport
        // types get their own wording.
        String title = ResourceHelper.getString(R.string.Passenger);
        if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
            title = ResourceHelper.getString(R.string.Roomer);
        } else if (businessType == BusinessOptions.Meals) {
            title = ResourceHelper.getString(R.string.Diner);
        } else if (businessType == BusinessOptions.Apply) {
            title = ResourceHelper.getString(R.string.Traveler);
        } else if (businessType == BusinessOptions.Flight ||
                businessType == BusinessOptions.IntlFlight ||
                businessType == BusinessOptions.IntlFlightEnquiry) {
            title = ResourceHelper.getString(R.string.PassengerFlight);
        } else if (businessType == BusinessOptions.Train ||
                businessType == BusinessOptions.Bus ||
                businessType == BusinessOptions.Car) {
            title = ResourceHelper.getString(R.string.PassengerVehicle);
        }
        return title;
    }

    public boolean isQuickTravelerNeedEdit(TravelerLimitEntity dateInfo, ConfigureEntity c, int businessType) {
        // Selected travelers never need editing here; the check runs with isTipShow false.
        return !isSelect() && isIncompleteInformation(dateInfo, c, businessType);
    }

    /**
     * 获取姓名输入类型
     * <p>
     * 是否按中文名或拼音姓名输入
     */
    private boolean getNameType(int businessType, TravelerLimitEntity dateInfo) {
        // In employee editing the stored name decides: any English part present means English
        // input.
        if (businessType == -1) {
            return StringUtils.isNotEmpty(LastName) || StringUtils.isNotEmpty(FirstName);
        }
        // && binds before ||: English when the limit does not force Chinese and the default name
        // type is 1, or whenever onlyNameEn holds. Example: limit 1 on an international flight
        // still yields English, because onlyNameEn is true for that business type.
        return (dateInfo == null || dateInfo.getLimitNameType() != 1) && getDefaultNameType() == 1
                || onlyNameEn(businessType, dateInfo);
    }


    public boolean needEmail() {
        // Used by isIncompleteInformation to require an email address.
        return IsSendBookEmail || IsSendIssuedEmail || IsSendConfirmEmail;
    }

    public boolean needSms() {
        return IsSendBookSms || IsSendIssuedSms || IsSendConfirmSms;
    }

    public boolean needPhone(int businessType) {
        // Ignores businessType and answers true for all of them.
        return true;
    }

    //需要生日
    public boolean needBirthday(int businessType) {
        // Flight, international flight, international flight enquiry and train; isUpdateData also
        // uses it outside employee editing.
        return businessType == BusinessOptions.Flight ||
                businessType == BusinessOptions.IntlFlight ||
                businessType == BusinessOptions.IntlFlightEnquiry ||
                businessType == BusinessOptions.Train;
    }

    //需要性别
    public boolean needGender(int businessType) {
        // Flight types only; train needs a birthday but not a gender.
        return businessType == BusinessOptions.Flight ||
                businessType == BusinessOptions.IntlFlight ||
                businessType == BusinessOptions.IntlFlightEnquiry;
    }


    public boolean isOnlyPartialUse() {
        return isOnlyPartialUse;
    }

    public void setOnlyPartialUse(boolean onlyPartialUse) {
        isOnlyPartialUse = onlyPartialUse;
    }

    public boolean isUseTravelCard() {
        return isUseTravelCard;
    }

    public void setUseTravelCard(boolean useTravelCard) {
        isUseTravelCard = useTravelCard;
    }

    public List<FlightToTravelCardInfoEntity> getUserTravelCards() {
        return userTravelCards;
    }

    public void setUserTravelCards(List<FlightToTravelCardInfoEntity> userTravelCards) {
        this.userTravelCards = userTravelCards;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getChName() {
        return ChName;
    }

    public void setChName(String chName) {
        ChName = chName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    /**
     * 获得全名（中文名及英文名）
     */
    public String getFullNameNew() {
        // Example: ChName "Chinese" with LastName "LAST" and FirstName "FIRST" gives
        // "Chinese(LAST/FIRST)"; equal parts or a missing part show one name only, and no name at
        // all gives "--".
        String c = StringUtils.isNotEmpty(ChName) ? ChName : "";
        String e = getNameEng();
        if (StringUtils.isNotEmpty(c) && StringUtils.isNotEmpty(e)
                && StringUtils.isNotEqualOrBothEmpty(c, e)) {
            return c + "(" + e + ")";
        } else if (StringUtils.isNotEmpty(c)) {
            return c;
        } else if (StringUtils.isNotEmpty(e)) {
            return e;
        } else {
            return "--";
        }
    }

    //英文
    public String getNameEng() {
        // Joins surname first with a slash, as in LAST/FIRST; a missing part drops the slash, and
        // no parts gives an empty string.
        String lastName = StringUtils.isNotEmpty(LastName) ? LastName : "";
        String firstName = StringUtils.isNotEmpty(FirstName) ? FirstName : "";
        if (StringUtils.isNotEmpty(lastName) && StringUtils.isNotEmpty(firstName)) {
            return lastName + "/" + firstName;
        } else if (StringUtils.isNotEmpty(lastName)) {
            return lastName;
        } else if (StringUtils.isNotEmpty(firstName)) {
            return firstName;
        } else {
            return "";
        }
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getDisplayMobile() {
        // With a country code the parts go through MaskUtils.instance.joinMasked; without one the
        // bare number is returned as stored.
        if (StringUtils.isNotEmpty(MobileCountryCode)) {
            return MaskUtils.instance.joinMasked(MobileCountryCode, Mobile);
        } else {
            return Mobile;
        }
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

    public UPRoleEntity getUPRole() {
        return UPRole;
    }

    public void setUPRole(UPRoleEntity UPRole) {
        this.UPRole = UPRole;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity credential) {
        this.Credential = credential;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        this.Nation = nation;
    }

    public int getGuestToRoomNo() {
        return guestToRoomNo;
    }

    public void setGuestToRoomNo(int setGuestToRoomNo) {
        this.guestToRoomNo = setGuestToRoomNo;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    public void setDepartment(BusinessItemEntity department) {
        this.Department = department;
    }

    public String getExtendField1() {
        return ExtendField1;
    }

    public void setExtendField1(String extendField1) {
        ExtendField1 = extendField1;
    }

    public String getExtendField2() {
        return ExtendField2;
    }

    public void setExtendField2(String extendField2) {
        ExtendField2 = extendField2;
    }

    public String getExtendField3() {
        return ExtendField3;
    }

    public void setExtendField3(String extendField3) {
        ExtendField3 = extendField3;
    }

    public String getExtendField4() {
        return ExtendField4;
    }

    public void setExtendField4(String extendField4) {
        ExtendField4 = extendField4;
    }

    public String getExtendField5() {
        return ExtendField5;
    }

    public void setExtendField5(String extendField5) {
        ExtendField5 = extendField5;
    }

    public List<CredentialEntity> getCredentials() {
        // Creates and keeps an empty list on first access, so callers of this getter never see
        // null, even after setCredentials(null).
        if (Credentials == null) {
            Credentials = new ArrayList<CredentialEntity>();
        }
        return Credentials;
    }

    public void setCredentials(List<CredentialEntity> credentials) {
        Credentials = credentials;
    }

    public int getDefaultCredentialType() {
        return DefaultCredentialType;
    }

    public void setDefaultCredentialType(int defaultCredentialType) {
        DefaultCredentialType = defaultCredentialType;
    }

    public int getDefaultNameType() {
        return DefaultNameType;
    }

    public void setDefaultNameType(int defaultNameType) {
        DefaultNameType = defaultNameType;
    }

    public String getID() {
        // Lowercased and never null, so it can differ from what setID stored.
        return ID == null ? "" : ID.toLowerCase();
    }

    public void setID(String iD) {
        ID = iD;
    }

    public boolean isCurrentLoginUser() {
        return IsCurrentLoginUser;
    }


    public int getTravelerType() {
        return TravelerType;
    }

    public void setTravelerType(int travelerType) {
        TravelerType = travelerType;
    }

    public String getTravelerID() {
        // Lowercased and never null, so it can differ from what setTravelerID stored.
        return TravelerID == null ? "" : TravelerID.toLowerCase();
    }

    public void setTravelerID(String travelerID) {
        TravelerID = travelerID;
    }

    public int getNewGender() {
        return NewGender;
    }

    public void setNewGender(int newGender) {
        NewGender = newGender;
    }

    public List<HotelGroupCardEntity> getHotelGroupCardList() {
        // Created lazily like getCredentials; isUpdateData relies on this getter when serializing
        // the card lists.
        if (HotelGroupCardList == null) {
            HotelGroupCardList = new ArrayList<HotelGroupCardEntity>();
        }
        return HotelGroupCardList;
    }

    public void setHotelGroupCardList(List<HotelGroupCardEntity> hotelGroupCardList) {
        HotelGroupCardList = hotelGroupCardList;
    }

    public String getPsgID() {
        return PsgID;
    }

    public void setPsgID(String psgID) {
        PsgID = psgID;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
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

    public void setCurrentLoginUser(boolean currentLoginUser) {
        IsCurrentLoginUser = currentLoginUser;
    }

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        BusinessUnit = businessUnit;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public EmployeeFieldSettingsEntity getEmployeeFieldSettings() {
        return EmployeeFieldSettings;
    }

    public void setEmployeeFieldSettings(EmployeeFieldSettingsEntity employeeFieldSettings) {
        this.EmployeeFieldSettings = employeeFieldSettings;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public void setCostCenter(BusinessItemEntity costCenter) {
        CostCenter = costCenter;
    }

    public List<TravelCardEntity> getTravelCardList() {
        // Never returns null; an empty list is created and kept on first access.
        if (TravelCardList == null) {
            TravelCardList = new ArrayList<TravelCardEntity>();
        }
        return TravelCardList;
    }

    public void setTravelCardList(List<TravelCardEntity> travelCardList) {
        TravelCardList = travelCardList;
    }

    public boolean isMainGuest() {
        return isMainGuest;
    }

    public void setMainGuest(boolean mainGuest) {
        isMainGuest = mainGuest;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getDisplayName() {
        // Prefers Name, then ChName, then the English LAST/FIRST form, then NickName, and "--"
        // when all are empty; isIncompleteInformation puts this into every message.
        if (StringUtils.isNotEmpty(this.Name)) return this.Name;
        else if (StringUtils.isNotEmpty(this.ChName)) return this.ChName;
        else if (StringUtils.isNotEmpty(this.getNameEng())) return this.getNameEng();
        else if (StringUtils.isNotEmpty(this.NickName)) return this.NickName;
        else return "--";
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setSelect() {
        // Toggles the selection; the boolean overload sets it outright.
        this.IsSelect = !this.IsSelect;
    }

    public void setSelect(boolean select) {
        this.IsSelect = select;
    }

    public boolean isSelect() {
        return IsSelect;
    }

    public boolean isRequiredAuthorizationCode() {
        return IsRequiredAuthorizationCode;
    }

    public void setRequiredAuthorizationCode(boolean requiredAuthorizationCode) {
        this.IsRequiredAuthorizationCode = requiredAuthorizationCode;
    }

    public boolean isRequiredUploadAttachFile() {
        return IsRequiredUploadAttachFile;
    }

    public void setRequiredUploadAttachFile(boolean requiredUploadAttachFile) {
        this.IsRequiredUploadAttachFile = requiredUploadAttachFile;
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

    public boolean isSendBookWechat() {
        return IsSendBookWechat;
    }

    public void setSendBookWechat(boolean sendBookWechat) {
        IsSendBookWechat = sendBookWechat;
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

    public boolean isSendIssuedWechat() {
        return IsSendIssuedWechat;
    }

    public void setSendIssuedWechat(boolean sendIssuedWechat) {
        IsSendIssuedWechat = sendIssuedWechat;
    }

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

    public boolean isSendConfirmWechat() {
        return IsSendConfirmWechat;
    }

    public void setSendConfirmWechat(boolean sendConfirmWechat) {
        IsSendConfirmWechat = sendConfirmWechat;
    }

    public int getPassengerType() {
        return passengerType;
    }

    /**
     * 获取乘机类型
     */
    public int getPassengerType(int businessType, TravelerLimitEntity dateInfo) {
        // Uses 3 as the fallback type for a flight traveler less than 14 days old on the departure
        // date.
        return getPassengerType(businessType, dateInfo, 3);
    }

    /**
     * 是否不支持预订该乘机类型
     */
    public boolean notSupportBook(int businessType, TravelerLimitEntity dateInfo, int type) {
        // Type 1 is always bookable. Types 2 and 3 are bookable only when the limit allows
        // carrying children or infants respectively; any other type counts as unsupported. The
        // answer is true only on Flight or FlightChange when the type is unsupported and this
        // traveler's computed type equals it.
        if (type == 1) return false;
        boolean carrySupport = type == 2 ? (dateInfo != null && dateInfo.isCarryChild()) : false;
        carrySupport = type == 3 ? (dateInfo != null && dateInfo.isCarryBaby()) : carrySupport;
        return (businessType == BusinessOptions.Flight || businessType == BusinessOptions.FlightChange) && !carrySupport
                && getPassengerType(businessType, dateInfo) == type;
    }

    public int getPassengerType(int businessType, TravelerLimitEntity dateInfo, int defaultAge) {
        // Age type 4, aged 12 to 17, is folded into 1 here, so callers see 1, 2, 3 or a fallback
        // value.
        int type = getAgeType(businessType, dateInfo, defaultAge);
        //type:1=成人,2=儿童,3=婴儿,4=12至17岁
        return type == 4 ? 1 : type;
    }

    private int getAgeType(int businessType, TravelerLimitEntity dateInfo, int defaultAge) {
        // The age is measured at the departure date from the limit; without a limit the string is
        // empty and the age branch is skipped.
        String leavingDate = dateInfo != null ? dateInfo.getDepartDate() : "";
        // Flight changes keep the stored passenger type, reading 0 as 1, and never recompute the
        // age.
        if (businessType == BusinessOptions.FlightChange) {
            return this.passengerType == 0 ? 1 : this.passengerType;
        }
        // Every business type other than Flight and FlightChange is treated as adult.
        if (businessType != BusinessOptions.Flight) {
            return 1;
        }
        if (!TravelUtils.isEmptyOrDefaultDate(this.Birthday) && StringUtils.isNotEmpty(leavingDate)) {
            Calendar leaving = Calendar.getInstance();
            leaving.setTimeInMillis(DateUtils.parseMillis(leavingDate));
            //出行人生日
            Calendar user = Calendar.getInstance();
            user.setTimeInMillis(DateUtils.parseMillis(this.Birthday));
            // Whole years: the year difference drops by one when the departure month and day come
            // before the birthday's. Example: born five calendar years before departure but in a
            // later month gives diff 5, then month < 0 makes it 4, which is type 2.
            int diff = leaving.get(Calendar.YEAR) - user.get(Calendar.YEAR);
            int month = leaving.get(Calendar.MONTH) - user.get(Calendar.MONTH);
            int day = leaving.get(Calendar.DATE) - user.get(Calendar.DATE);
            if (month < 0 || (month == 0 && day < 0)) {
                diff--;
            }
            LogUtils.logInfo("年龄=" + diff);
            // Bands: 18 and up is 1, 12 to 17 is 4, 2 to 11 is 2, one year or at least 14 days old
            // is 3, under 14 days falls back to defaultAge. A negative diff, a birthday after
            // departure, drops through to the stored type below.
            if (diff >= 18) return 1;
            else if (diff >= 12) return 4;
            else if (diff >= 2) return 2;
            else if (diff >= 1 || (diff == 0 && diffDay(leaving, user) >= 14)) return 3;
            else if (diff == 0) {
                //不满14天
                return defaultAge;
            }
        }
        // Also reached when the birthday is empty or default, or no departure date is known.
        return this.passengerType == 0 ? 1 : this.passengerType;
    }

    /**
     * 获取相差天数
     */
    private int diffDay(Calendar a, Calendar b) {
        // Day count between the two times from DateUtils.absDaysBetween, made non-negative with
        // Math.abs.
        return Math.abs(DateUtils.absDaysBetween(a.getTimeInMillis(), b.getTimeInMillis()));
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public int getSaveType() {
        return saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    public int getOperateButtonType() {
        return OperateButtonType;
    }

    public void setOperateButtonType(int operateButtonType) {
        OperateButtonType = operateButtonType;
    }

    public int getOrderBusinessType() {
        return OrderBusinessType;
    }

    public void setOrderBusinessType(int orderBusinessType) {
        // -1, the employee marker, is stored as 0.
        OrderBusinessType = orderBusinessType == -1 ? 0 : orderBusinessType;
    }

}
