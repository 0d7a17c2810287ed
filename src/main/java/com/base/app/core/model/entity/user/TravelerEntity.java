/*
 * Holds one traveler's profile: names, credentials, contact details, organization items,
 * notification flags and loyalty cards. Gson fills it, and a multi-type list shows it as an item.
 * After loading, initCredential picks the current credential and fills Name. The other methods use
 * those two fields to build display names, to work out an age-based passenger type from Birthday
 * and a departure date, and to check whether the record is complete for a business type. The
 * completeness check stops at the first missing field and shows a tip. isUpdateData compares the
 * record with another copy to find edits, and the credential-list helpers copy entries or merge
 * them back by credential type.
 */
package com.base.app.core.model.entity.user;

import com.base.app.core.R;
import com.base.app.core.model.entity.flight.refundChange.change.FlightChangePassengerEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.manage.setting.ConfigureEntity;
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity;
import com.base.app.core.util.HsUtil;
import com.base.app.core.widget.calendar.util.DateTools;
import com.base.hs.configlayer.options.BusinessOptions;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.google.gson.annotations.SerializedName;
import com.lib.app.core.tool.CodeUtil;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.ToastUtils;
import com.zenvevan.melvelin.util.IdcardValidator;
import com.lib.app.core.tool.regex.RegexUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 名称：TravelerEntity
 * 描述：成员
 */
public class TravelerEntity implements Serializable, MultiItemEntity {
    /**
     * getID turns null into an empty string; the change-passenger constructor fills this from
     * getUpID.
     */
    private String ID;//乘机人ID
    /**
     * isIncompleteInformation treats 1 as an employee, which turns on the employee number,
     * department, business unit and extend-field checks.
     */
    private int UpType;//类型
    /**
     * initCredential overwrites this with ChName or the LAST/FIRST English form; getDisplayName
     * prefers it, and validation requires it whenever businessType is not -1.
     */
    private String Name;//姓名
    private String ChName;//中文姓名
    /**
     * Gson reads either the FirstName or the ENnameFirst key into this field and writes it back as
     * FirstName; LastName below works the same way.
     */
    @SerializedName(value = "FirstName", alternate = "ENnameFirst")
    private String FirstName;//名
    @SerializedName(value = "LastName", alternate = "ENnameLast")
    private String LastName;//姓
    /**
     * getNameType reads 1 here as the choice of English-name validation, unless a name limit of 1
     * overrides it.
     */
    private int DefaultNameType;//取哪个姓名类型（0中文 1英文）
    private int DefaultCredentialType;//默认展示证件
    /**
     * Zero means no gender chosen; validation rejects 0 whenever needGender is true, and
     * isUpdateData compares it as a plain int.
     */
    private int NewGender;//性别（1男2女）
    /**
     * getAgeType parses this with DateTools.convertToMillis; when HsUtil.isEmptyforYMD says it is
     * empty, the age falls back to passengerType.
     */
    private String Birthday;//生日
    private String Email;//邮箱
    private String MobileCountryCode;//国家代码
    private String Mobile;//手机
    private String EmployeeNo;//工号
    private BusinessItemEntity Department;//部门
    private BusinessItemEntity CostCenter;//成本中心
    private BusinessItemEntity BusinessUnit;//业务单元
    /**
     * The five extend fields are reached by number 1 to 5 through getExtendField and
     * setExtendField; the configure entity's extend field settings say which ones are required.
     */
    private String ExtendField1;
    private String ExtendField2;
    private String ExtendField3;
    private String ExtendField4;
    private String ExtendField5;
    private UPRoleEntity UPRole;
    private String PersonType;
    private NationEntity Nation;//国籍对象
    /**
     * The JSON key PassengerType maps here through the annotation; the lowercase passengerType
     * field below is separate, and it is the one getAgeType reads.
     */
    @SerializedName("PassengerType")
    private int TravelerType;//旅客类型
    /**
     * getAgeType returns this value for FlightChange and whenever no age can be worked out, with 0
     * read as 1.
     */
    private int passengerType;//旅客类型
    /**
     * initCredential and the list constructor build this as a new object from the chosen
     * Credentials entry; the change-passenger constructor instead puts this same object into
     * Credentials.
     */
    private CredentialEntity Credential;//当前证件
    private List<CredentialEntity> Credentials;//证件列表
    private int TravelType;//用户角色
    /**
     * isQuickTravelerNeedEdit skips validation for a selected traveler; the no-argument setSelect
     * flips this flag.
     */
    private boolean IsSelect;
    /**
     * Only set through the two-argument constructor or setCanAdd.
     */
    private boolean canAdd;
    private int ChangeType;//改签类型
    private boolean UnSeleat;//不可改签
    private String CannotChangeDesc;
    /**
     * getItemType returns this, so the multi-type list adapter picks this item's layout from it.
     */
    private int viewType;//列表类型
    private String PsgID;

    /**
     * needSms and needEmail OR the three SMS flags and the three email flags; any email flag set
     * makes Email required during validation.
     */
    private boolean IsSendBookSms;//是否短信通知（下单）
    private boolean IsSendBookEmail;//是否邮箱通知（下单）
    private boolean IsSendIssuedSms;//是否短信通知（出票）
    private boolean IsSendIssuedEmail;//是否邮箱通知（出票）
    private boolean IsSendConfirmSms;//是否短信通知
    private boolean IsSendConfirmEmail;//是否邮箱通知
    private boolean IsSendBookWechat;
    private boolean IsSendIssuedWechat;
    private boolean IsSendConfirmWechat;
    private int OperateButtonType;//操作按钮类别
    private int OrderBusinessType;//订单审批业务类型
    private boolean IsRequiredAuthorizationCode;//是否需要授权码
    private boolean IsCurrentLoginUser;//是否当前用户
    /**
     * The getter replaces null with a new empty list, so isUpdateData sees a null list and an
     * empty list as the same JSON.
     */
    private List<TravelCardEntity> TravelCardList;//旅行卡
    private List<HotelGroupCardEntity> HotelGroupCardList;//酒店集团卡
    //客房设置
    private int guestToRoomNo;//房间号
    private boolean isMainGuest;//是否主房客
    private int saveType;

    /**
     * The list adapter calls this to choose the item layout; the value is whatever setViewType
     * stored.
     */
    @Override
    public int getItemType() {
        return viewType;
    }

    /**
     * Call after the credential list is loaded. It picks the default credential, works out
     * DefaultNameType and writes Name to match. limitNameType 1 forces the Chinese name, 2 forces
     * the English name, and any other value keeps the credential's own name type.
     */
    public void initCredential(int limitNameType) {
        if (Credentials != null && Credentials.size() > 0) {
            // Each default-flagged entry overwrites Credential, so when several entries are
            // flagged the last one wins.
            for (CredentialEntity creCredential : Credentials) {
                if (creCredential.isDefault()) {
                    Credential = new CredentialEntity(creCredential);
                }
            }
            // Credential is not cleared on entry, so this fallback runs only when no entry is
            // flagged and Credential was still null. It then marks the first list entry as default
            // in place.
            if (Credential == null) {
                Credentials.get(0).setDefault(true);
                Credential = new CredentialEntity(Credentials.get(0));
            }
        }
        // An empty or null list, with nothing set before, gets a type 1 credential. Type 1 is the
        // type that validation checks with IdcardValidator.
        if (Credential == null) {
            Credential = new CredentialEntity(1, "身份证");
        }
        // Name types other than 0 and 1 leave DefaultNameType unchanged.
        switch (Credential.getNameType()) {
            case 0:
                DefaultNameType = 0;
                break;
            case 1:
                DefaultNameType = 1;
                break;
        }
        // Example: the credential has name type 1 and limitNameType is 1, so DefaultNameType
        // becomes 0 and Name becomes ChName.
        if (limitNameType == 1) {
            DefaultNameType = 0;
        } else if (limitNameType == 2) {
            DefaultNameType = 1;
        }
        // When the English name is chosen but both English parts are empty, Name becomes an empty
        // string, and validation then reports a missing name.
        Name = DefaultNameType == 0 ? getChName() : getNameEng();
    }

    public TravelerEntity() {
    }

    /**
     * Builds a bare list entry that carries only a label and the canAdd flag.
     */
    public TravelerEntity(boolean canAdd, String Name) {
        this.Name = Name;
        this.canAdd = canAdd;
    }

    /**
     * The given list is kept as Credentials itself, and its first entry is marked default. An
     * empty or null list leaves a blank credential, so Credential is never null after this
     * constructor.
     */
    public TravelerEntity(List<CredentialEntity> SupportCredentialTypes) {
        Credentials = SupportCredentialTypes;
        if (SupportCredentialTypes != null && SupportCredentialTypes.size() > 0) {
            Credentials.get(0).setDefault(true);
            Credential = new CredentialEntity(Credentials.get(0));
        } else {
            Credential = new CredentialEntity();
        }
    }

    /**
     * Converts a change-passenger record into a traveler. Name and ChName both take the
     * passenger's single name, and DefaultNameType is fixed to 0. A null psg leaves every field at
     * its default.
     */
    public TravelerEntity(FlightChangePassengerEntity psg) {
        if (psg != null) {
            ID = psg.getUpID();
            UpType = psg.getUpType();
            Name = psg.getName();
            ChName = psg.getName();
            // Round-trips through JSON to turn the passenger's nation type into NationEntity; the
            // credential below is converted the same way and can come out null.
            Nation = JSONTools.jsonToBean(JSONTools.objectToJson(psg.getNation()), NationEntity.class);
            // A true gender flag maps to 1, anything else to 2, so this constructor never leaves
            // NewGender at 0.
            NewGender = psg.isGender() ? 1 : 2;
            Birthday = psg.getBirthDay();
            DefaultNameType = 0;
            Credential = JSONTools.jsonToBean(JSONTools.objectToJson(psg.getCredential()), CredentialEntity.class);
            Credentials = new ArrayList<>();
            if (Credential != null) {
                // The converted credential becomes the default and the only list entry.
                Credential.setDefault(true);
                String eDate = Credential.getEffectiveDate();
                // Sets the expire setting to 2 when an effective date is present, else 0. Setting
                // 2 is what makes needCertificateEffective true, so the expiry checks apply only
                // to dated credentials.
                Credential.setExpireDateSetting(StrUtil.isNotEmpty(eDate) ? 2 : 0);
                Credentials.add(Credential);
            }
            Email = psg.getEmail();
            MobileCountryCode = psg.getMobileCountryCode();
            Mobile = psg.getMobile();
            EmployeeNo = psg.getEmployeeNo();
            Department = psg.getDepartment();
            CostCenter = psg.getCostCenter();
            BusinessUnit = psg.getBusinessUnit();
            ExtendField1 = psg.getExtendField1();
            ExtendField2 = psg.getExtendField2();
            ExtendField3 = psg.getExtendField3();
            ExtendField4 = psg.getExtendField4();
            ExtendField5 = psg.getExtendField5();
            // Booking SMS and email are forced off; the other notification flags keep their false
            // defaults.
            IsSendBookSms = false;
            IsSendBookEmail = false;
            IsRequiredAuthorizationCode = psg.isRequiredAuthorizationCode();
            passengerType = psg.getPassengerType();
        }
    }

    /**
     * Returns true when this record differs from userPassenger in any compared field, and false
     * when userPassenger is null. Names are compared first, then the credential if it is shown.
     * Nationality, birthday and gender are checked next, then contact details, organization items,
     * extend fields, the six SMS and email flags, and finally the card lists as JSON.
     */
    public boolean isUpdateData(int businessType, TravelerEntity userPassenger, TravelerLimitEntity travelerLimitEntity) {
        if (userPassenger == null) {
            return false;
        }
        if (StrUtil.isNotEquals(ChName, userPassenger.getChName())) {
            return true;
        }
        if (StrUtil.isNotEquals(FirstName, userPassenger.getFirstName())) {
            return true;
        }
        if (StrUtil.isNotEquals(LastName, userPassenger.getLastName())) {
            return true;
        }
        // The credential counts only when showCredential says it is displayed, so a hidden
        // credential is never a change.
        if (showCredential(businessType, travelerLimitEntity)) {
            if (!isEqualsCredential(Credential, userPassenger.getCredential())) {
                return true;
            }
        }
        // Each of these three nested conditions passes when its field is not needed for a real
        // businessType or when the values match. Example: with businessType -1 nothing is skipped,
        // so differing Nation objects return true at the end.
        if ((businessType != -1 && !needNationality(Credential)) || isEqualsNation(Nation, userPassenger.getNation())) {
            // Birthdays are compared as strings, so the same date written in two formats counts as
            // a change.
            if ((businessType != -1 && !needBirthday(businessType)) || !StrUtil.isNotEquals(Birthday, userPassenger.getBirthday())) {
                // A gender mismatch where gender is needed falls to the else branch below and
                // returns true.
                if ((businessType != -1 && !needGender(businessType)) || NewGender == userPassenger.getNewGender()) {
                    if (StrUtil.isNotEquals(MobileCountryCode, userPassenger.getMobileCountryCode())) {
                        return true;
                    }
                    if (StrUtil.isNotEquals(Mobile, userPassenger.getMobile())) {
                        return true;
                    }
                    if (StrUtil.isNotEquals(Email, userPassenger.getEmail())) {
                        return true;
                    }
                    if (StrUtil.isNotEquals(EmployeeNo, userPassenger.getEmployeeNo())) {
                        return true;
                    }
                    if (isNotEqualsBusiness(Department, userPassenger.getDepartment())) {
                        return true;
                    }
                    if (isNotEqualsBusiness(BusinessUnit, userPassenger.getBusinessUnit())) {
                        return true;
                    }
                    if (isNotEqualsBusiness(CostCenter, userPassenger.getCostCenter())) {
                        return true;
                    }
                    if (StrUtil.isNotEquals(ExtendField1, userPassenger.getExtendField1())) {
                        return true;
                    }
                    if (StrUtil.isNotEquals(ExtendField2, userPassenger.getExtendField2())) {
                        return true;
                    }
                    if (StrUtil.isNotEquals(ExtendField3, userPassenger.getExtendField3())) {
                        return true;
                    }
                    if (StrUtil.isNotEquals(ExtendField4, userPassenger.getExtendField4())) {
                        return true;
                    }
                    if (StrUtil.isNotEquals(ExtendField5, userPassenger.getExtendField5())) {
                        return true;
                    }
                    if (IsSendBookSms != userPassenger.isSendBookSms()) {
                        return true;
                    }
                    if (IsSendBookEmail != userPassenger.isSendBookEmail()) {
                        return true;
                    }
                    if (IsSendIssuedSms != userPassenger.isSendIssuedSms()) {
                        return true;
                    }
                    if (IsSendIssuedEmail != userPassenger.isSendIssuedEmail()) {
                        return true;
                    }
                    if (IsSendConfirmSms != userPassenger.isSendConfirmSms()) {
                        return true;
                    }
                    if (IsSendConfirmEmail != userPassenger.isSendConfirmEmail()) {
                        return true;
                    }
                    // Card lists are compared by their JSON text, so the same cards in a different
                    // order count as a change.
                    if (StrUtil.isNotEquals(JSONTools.objectToJson(getTravelCardList()), JSONTools.objectToJson(userPassenger.getTravelCardList()))) {
                        return true;
                    }
                    if (StrUtil.isNotEquals(JSONTools.objectToJson(getHotelGroupCardList()), JSONTools.objectToJson(userPassenger.getHotelGroupCardList()))) {
                        return true;
                    }
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Two null credentials count as equal. Otherwise they must match on type, number, effective
     * date and signing nation, checked in that order.
     */
    private boolean isEqualsCredential(CredentialEntity credential0, CredentialEntity credential1) {
        if (credential0 == null && credential1 == null) {
            return true;
        }
        if (credential0 == null || credential1 == null) {
            return false;
        }
        if (credential0.getCredentialType() != credential1.getCredentialType()) {
            return false;
        }
        if (!StrUtil.isEquals(credential0.getCredentialNo(), credential1.getCredentialNo())) {
            return false;
        }
        if (!StrUtil.isEquals(credential0.getEffectiveDate(), credential1.getEffectiveDate())) {
            return false;
        }
        if (!isEqualsNation(credential0.getNation(), credential1.getNation())) {
            return false;
        }
        return true;
    }

    /**
     * Unlike the two helpers around it, this one returns true for a difference. Two nulls are
     * equal; otherwise ID, then name, must match.
     */
    private boolean isNotEqualsBusiness(BusinessItemEntity businessItem0, BusinessItemEntity businessItem1) {
        if (businessItem0 == null && businessItem1 == null) {
            return false;
        }
        if (businessItem0 == null || businessItem1 == null) {
            return true;
        }
        if (!StrUtil.isEquals(businessItem0.getID(), businessItem1.getID())) {
            return true;
        }
        if (!StrUtil.isEquals(businessItem0.getName(), businessItem1.getName())) {
            return true;
        }
        return false;
    }

    /**
     * Two null nations count as equal; otherwise ID and name must both match.
     */
    private boolean isEqualsNation(NationEntity nation0, NationEntity nation1) {
        if (nation0 == null && nation1 == null) {
            return true;
        }
        if (nation0 == null || nation1 == null) {
            return false;
        }
        if (!StrUtil.isEquals(nation0.getID(), nation1.getID())) {
            return false;
        }
        if (!StrUtil.isEquals(nation0.getName(), nation1.getName())) {
            return false;
        }
        return true;
    }

    public boolean isCanAdd() {
        return canAdd;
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

    /**
     * 机票业务下，旅客类型与不支持的类型一致时不可预订
     */
    public boolean notSupportBook(int businessType, String takeoffTime, boolean isSupports, int psgType) {
        // Passenger type 1 is never blocked.
        if (psgType == 1) {
            return false;
        }
        // Only Flight and FlightChange can block, and only when isSupports is false.
        boolean isAir = businessType == BusinessOptions.Flight
                || businessType == BusinessOptions.FlightChange;
        if (isAir && !isSupports) {
            // Blocks when the age-derived type for this departure equals the unsupported type
            // psgType.
            int type = getPassengerType(businessType, takeoffTime);
            if (type == psgType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses 3 as the type for travelers under fourteen days old.
     */
    public int getPassengerType(int businessType, String departDate) {
        return getPassengerType(businessType, departDate, 3);
    }

    public int getPassengerType(int businessType, String departDate, int childPsgType) {
        int val = getAgeType(businessType, departDate, childPsgType);
        // Example: a 15-year-old gets 4 from getAgeType, and 4 is returned here as 1.
        if (val == 4) {//年龄类型4按类型1处理
            val = 1;
        }
        return val;
    }

    /**
     * Returns the stored passengerType for FlightChange, 1 for every other non-Flight type, and
     * for Flight an age-based type measured at departure. The stored type is also returned when
     * either date is empty. Age bands: 18 and over give 1, 12 to 17 give 4, 2 to 11 give 2, and 1
     * year, or 0 years with at least 14 days, gives 3.
     */
    public int getAgeType(int businessType, String departDate, int childPsgType) {
        if (businessType == BusinessOptions.FlightChange) {
            return passengerType != 0 ? passengerType : 1;
        }
        if (businessType != BusinessOptions.Flight) {
            return 1;
        }
        if (HsUtil.isEmptyforYMD(Birthday) || !StrUtil.isNotEmpty(departDate)) {
            return passengerType != 0 ? passengerType : 1;
        }
        Calendar cdDepart = Calendar.getInstance();
        cdDepart.setTimeInMillis(DateTools.convertToMillis(departDate));
        Calendar cdBirthday = Calendar.getInstance();
        cdBirthday.setTimeInMillis(DateTools.convertToMillis(Birthday));
        // Whole years of age: a birthday later in the year than the departure takes one year off.
        int old = cdDepart.get(Calendar.YEAR) - cdBirthday.get(Calendar.YEAR);
        int monthLast = cdDepart.get(Calendar.MONTH) - cdBirthday.get(Calendar.MONTH);
        int dayLast = cdDepart.get(Calendar.DATE) - cdBirthday.get(Calendar.DATE);
        // Calendar months start at 0, but only the difference between them is used, so that does
        // not matter. Example: born on day 20 of month 6 and departing on day 19 of month 6
        // fourteen years later gives old 14, monthLast 0, dayLast -1, so the age is 13.
        if (monthLast < 0 || (monthLast == 0 && dayLast < 0)) {
            old--;
        }
        MyLog.i("年龄=" + old);
        if (old >= 18) {
            return 1;
        }
        if (old >= 12) {
            return 4;
        }
        if (old >= 2) {
            return 2;
        }
        // Reaching here means old is at most 1, so old >= 1 means exactly one year; at 0 years the
        // day count decides.
        if (old >= 1 || (old == 0 && diffDay(cdDepart, cdBirthday) >= 14)) {
            return 3;
        }
        // Under fourteen days old: example, a 10-day-old gets childPsgType, which is 3 through the
        // two-argument overload.
        if (old == 0) {
            return childPsgType;
        }
        // Reached only when old is negative, that is when the birthday falls after the departure
        // date.
        return passengerType != 0 ? passengerType : 1;
    }

    /**
     * 计算出发日期与出生日期相差的天数
     */
    private int diffDay(Calendar cdDepart, Calendar cdBirthday) {
        // Absolute value, so the order of the two dates does not matter.
        int diff = DateTools.differentDays(cdDepart.getTimeInMillis(), cdBirthday.getTimeInMillis());
        return Math.abs(diff);
    }

    /**
     * 快捷预订
     */
    public boolean isQuickTravelerNeedEdit(String departDate, ConfigureEntity configureEntity, int businessType) {
        // Selected travelers are never sent back for editing; everyone else gets the full check
        // with tips shown and no name limit.
        if (isSelect()) return false;
        return isIncompleteInformation(departDate, configureEntity, businessType);
    }

    /**
     * 机票预订前信息不完整
     */
    public boolean isBeforeIncompleteInformation(int businessType) {
        // This variant shows no tips and checks only Flight. There a credential is always
        // required, because needCredential is true for Flight even with a null limit.
        boolean hasCredential = businessType != -1 && needCredential(businessType, null);
        int credentialType = -1;
        if (Credential != null) {
            credentialType = Credential.getCredentialType();
        }
        if (businessType != BusinessOptions.Flight) {
            return false;
        }
        //必须填写证件
        if (hasCredential && (Credential == null || StrUtil.isEmpty(Credential.getCredentialNo()))) {
            return true;
        }
        //证件是身份证时验证身份证
        if (hasCredential && credentialType == 1 && !IdcardValidator.isValidatedAllIdcard(Credential.getCredentialNo())) {
            return true;
        }
        //必须填写姓名
        if (StrUtil.isEmpty(ChName) && StrUtil.isEmpty(FirstName) && StrUtil.isEmpty(LastName)) {
            return true;
        }
        return false;
    }

    /**
     * true=信息不完整需要完善  false=信息完整不需要完善
     */
    public boolean isIncompleteInformation(String departDate, ConfigureEntity configureEntity, int businessType) {
        // Same as the fuller overload, with no name or credential limits.
        return isIncompleteInformation(departDate, configureEntity, businessType, null);
    }

    public boolean isIncompleteInformation(String departDate, ConfigureEntity configureEntity, int businessType, TravelerLimitEntity travelerLimitEntity) {
        // Shows tips in the non-simple mode.
        return isIncompleteInformation(false, departDate, configureEntity, businessType, travelerLimitEntity);
    }

    /**
     * Runs the checks in a fixed order. The first one that fails shows a tip through
     * ToastUtils.showTip, labelled with getDisplayName, and returns true. isSimple is passed
     * through to every tip. TrainChange returns false before any check. businessType -1 skips the
     * Name and credential checks, and its name rule is set in getNameType.
     */
    public boolean isIncompleteInformation(boolean isSimple, String departDate, ConfigureEntity configureEntity, int businessType, TravelerLimitEntity travelerLimitEntity) {
        boolean isEmptyName = StrUtil.isEmpty(ChName) && StrUtil.isEmpty(FirstName) && StrUtil.isEmpty(LastName);
        // True selects English-name validation. Then LastName and FirstName must each be present
        // and pass RegexUtils.checkEnglish; in Chinese mode only ChName is required.
        boolean isOnlyNameEn = getNameType(businessType, travelerLimitEntity);//验证英文/中文
        boolean hasCredential = businessType != -1 && needCredential(businessType, travelerLimitEntity);
        int credentialType = -1;
        if (Credential != null) {
            credentialType = Credential.getCredentialType();
        }
        boolean isEmployee = UpType == 1;
        String name = getDisplayName();
        if (businessType == BusinessOptions.TrainChange) {
            return false;
        }
        if (isEmptyName) {
            ToastUtils.showTip(isSimple, R.string.PleaseCompleteYourNameInformation, name);
            return true;
        }
        //中文验证时中文姓名必填
        if (!isOnlyNameEn && StrUtil.isEmpty(ChName)) {
            ToastUtils.showTip(isSimple, R.string.PleaseFillInName, name);
            return true;
        }
        //英文验证时姓必填
        if (isOnlyNameEn && StrUtil.isEmpty(LastName)) {
            ToastUtils.showTip(isSimple, R.string.PleaseFillInLastName, name);
            return true;
        }
        //英文验证时姓须为英文
        if (isOnlyNameEn && !RegexUtils.checkEnglish(LastName)) {
            ToastUtils.showTip(isSimple, R.string.LastNameFormatIsIncorrect, name);
            return true;
        }
        if (isOnlyNameEn && StrUtil.isEmpty(FirstName)) {
            ToastUtils.showTip(isSimple, R.string.PleaseFillInFirstName, name);
            return true;
        }
        if (isOnlyNameEn && !RegexUtils.checkEnglish(FirstName)) {
            ToastUtils.showTip(isSimple, R.string.FirstNameFormatIsIncorrect, name);
            return true;
        }
        // Name is normally filled by initCredential, so a record that never went through it can
        // fail here even with ChName set.
        if (businessType != -1 && StrUtil.isEmpty(Name)) {
            ToastUtils.showTip(isSimple, R.string.PleaseFillInName, name);
            return true;
        }
        if (hasCredential && (Credential == null || StrUtil.isEmpty(Credential.getCredentialNo()))) {
            ToastUtils.showTip(isSimple, R.string.PleaseFillInIDNumber, name);
            return true;
        }
        // Runs only when a number exists, because the previous check returns true for an empty
        // number.
        if (hasCredential && credentialType == 1 && !IdcardValidator.isValidatedAllIdcard(Credential.getCredentialNo())) {
            ToastUtils.showTip(isSimple, R.string.IDCardFormatIsIncorrect, name);
            return true;
        }
        // Expire setting 2 needs an effective date. The next check then fails when departDate
        // falls after that date.
        if (needCertificateEffective(Credential)) {
            if (Credential != null && HsUtil.isEmptyforYMD(Credential.getEffectiveDate())) {
                ToastUtils.showTip(isSimple, R.string.PleaseChooseTheValidityPeriodOfTheCertificate, name);
                return true;
            }
        }
        if (needCertificateEffective(Credential) && isCertificateExpiration(departDate)) {
            ToastUtils.showTip(isSimple, R.string.TheValidityPeriodHasExpiredByReplace, name);
            return true;
        }
        // Signing-nation setting 2 needs a nation with a non-empty code on the credential.
        if (needCertificateSignNation(Credential)) {
            if (Credential != null && (Credential.getNation() == null || StrUtil.isEmpty(Credential.getNation().getCode()))) {
                ToastUtils.showTip(isSimple, R.string.PleaseChooseTheDocumentSignatory, name);
                return true;
            }
        }
        // Nationality is required by the credential's psgNation setting, not by the business type.
        if (needNationality(Credential)) {
            if (Nation == null || StrUtil.isEmpty(Nation.getCode())) {
                ToastUtils.showTip(isSimple, R.string.PleaseChooseYourNationality, name);
                return true;
            }
        }
        if (needBirthday(businessType)) {
            // A type 1 credential skips the birthday check.
            if (credentialType != 1 && HsUtil.isEmptyforYMD(Birthday)) {
                ToastUtils.showTip(isSimple, R.string.PleaseSelectTheDateOfBirth, name);
                return true;
            }
        }
        if (needGender(businessType)) {
            if (NewGender == 0) {
                ToastUtils.showTip(isSimple, ResUtils.getStrX(R.string.PleaseSelect_x, R.string.Gender), name);
                return true;
            }
        }
        // needPhone always returns true, so every traveler reaching this point needs a mobile
        // number.
        if (needPhone(businessType)) {
            if (StrUtil.isEmpty(Mobile)) {
                ToastUtils.showTip(isSimple, R.string.PleaseFillInPhoneNumber, name);
                return true;
            }
        }
        // The format is checked only when a number is present, and it is checked against
        // MobileCountryCode.
        if (StrUtil.isNotEmpty(Mobile) && !RegexUtils.isValidMobile(MobileCountryCode, Mobile)) {
            ToastUtils.showTip(isSimple, R.string.PhoneNumberFormatIsIncorrect_1, name);
            return true;
        }
        // Email is required as soon as any email notification flag is set.
        if (needEmail()) {
            if (StrUtil.isEmpty(Email)) {
                ToastUtils.showTip(isSimple, R.string.TheEmailNotificationHasBeenTurnedOn, name);
                return true;
            }
        }
        if (StrUtil.isNotEmpty(Email) && !RegexUtils.isValidEMail(Email)) {
            ToastUtils.showTip(isSimple, R.string.EmailFormatIsIncorrect, name);
            return true;
        }
        // The employee number, department and business unit checks apply only to employees and
        // need a configure entity.
        if (isEmployee && configureEntity != null && configureEntity.isRequiredEmployeeNo()) {
            if (StrUtil.isEmpty(EmployeeNo)) {
                ToastUtils.showTip(isSimple, ResUtils.getStrX(R.string.PleaseFill_x, R.string.StaffNo), name);
                return true;
            }
        }
        // Cost center is required for non-employees as well, whenever businessType is not -1.
        if ((isEmployee || businessType != -1) && configureEntity != null && configureEntity.isRequiredCostCenter()) {
            if (CostCenter == null || StrUtil.isEmpty(CostCenter.getName())) {
                ToastUtils.showTip(isSimple, R.string.PleaseSelectCostCenter, name);
                return true;
            }
        }
        if (isEmployee && configureEntity != null && configureEntity.isRequiredDepartment()) {
            if (Department == null || StrUtil.isEmpty(Department.getName())) {
                ToastUtils.showTip(isSimple, R.string.PleaseSelectDepartment, name);
                return true;
            }
        }
        if (isEmployee && configureEntity != null && configureEntity.isRequiredBusinessUnit()) {
            if (BusinessUnit == null || StrUtil.isEmpty(BusinessUnit.getName())) {
                ToastUtils.showTip(isSimple, ResUtils.getStrX(R.string.PleaseSelect_x, configureEntity.getBusinessUnitName()), name);
                return true;
            }
        }
        // The list stays null for non-employees, so they skip the extend-field checks.
        List<ExtendFieldSettingsEntity> ExtendFieldSettingsList = null;
        if (isEmployee && configureEntity != null) {
            ExtendFieldSettingsList = configureEntity.getExtendFieldSettingsList();
        }
        if (ExtendFieldSettingsList != null && ExtendFieldSettingsList.size() > 0) {
            for (ExtendFieldSettingsEntity eChild : ExtendFieldSettingsList) {
                // getExtendField returns an empty string for an unknown type, so a required
                // setting with a type outside 1 to 5 always fails.
                if (eChild.getIsRequiredExtendField()) {
                    if (StrUtil.isEmpty(getExtendField(eChild.getType()))) {
                        // The tip wording depends on the field kind: 1 asks the user to select, 2
                        // to select or enter, and anything else to fill in. The first required
                        // empty field stops the loop.
                        if (eChild.getExtendFieldType() == 1) {
                            ToastUtils.showTip(isSimple, ResUtils.getStrX(R.string.PleaseSelect_x, eChild.getExtendFieldName()), name);
                        } else if (eChild.getExtendFieldType() == 2) {
                            ToastUtils.showTip(isSimple, ResUtils.getStrX(R.string.PleaseChooseOrInput_x, eChild.getExtendFieldName()), name);
                        } else {
                            ToastUtils.showTip(isSimple, ResUtils.getStrX(R.string.PleaseFill_x, eChild.getExtendFieldName()), name);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true to validate the English name. For businessType -1 it is true when either
     * English part is filled. Otherwise && binds before ||, so it is true when there is no
     * Chinese-only limit and DefaultNameType is 1, or when onlyNameEn is true. Example: a limit of
     * 1 with DefaultNameType 1 on Flight gives false, so Chinese validation.
     */
    private boolean getNameType(int businessType, TravelerLimitEntity travelerLimitEntity) {
        if (businessType == -1) {
            return (StrUtil.isNotEmpty(LastName)
                    || StrUtil.isNotEmpty(FirstName));
        }
        //如果只支持中文则使用中文验证
        //如果默认显示英文则使用英文验证
        //如果只支持英文则使用英文验证
        return (travelerLimitEntity == null || travelerLimitEntity.getLimitNameType() != 1)
                && (DefaultNameType == 1)
                || onlyNameEn(businessType, travelerLimitEntity);
    }

    public boolean onlyNameEn(int businessType, TravelerLimitEntity travelerLimitEntity) {
        // True for a name limit of 2, or for business types IntlFlight, -13 and IntlHotel whatever
        // the limit.
        return (travelerLimitEntity != null && travelerLimitEntity.getLimitNameType() == 2)
                || businessType == BusinessOptions.IntlFlight
                || businessType == -13
                || businessType == BusinessOptions.IntlHotel;
    }

    public boolean onlyNameCh(TravelerLimitEntity travelerLimitEntity) {
        // Only a name limit of 1 forces Chinese; a null limit never does.
        return travelerLimitEntity != null && travelerLimitEntity.getLimitNameType() == 1;
    }

    public boolean onlyNameType(int businessType, TravelerLimitEntity travelerLimitEntity) {
        // True when either name form is forced, so the other form is not offered.
        return onlyNameCh(travelerLimitEntity) || onlyNameEn(businessType, travelerLimitEntity);
    }

    public boolean showCredential(int businessType, TravelerLimitEntity travelerLimitEntity) {
        // The credential is shown for a credential limit of -1 or 1, for businessType -1, or
        // whenever needCredential is true. A limit of -1 shows it without making it required.
        return (travelerLimitEntity != null && (travelerLimitEntity.getLimitCredentialType() == -1 || travelerLimitEntity.getLimitCredentialType() == 1))
                || businessType == -1
                || needCredential(businessType, travelerLimitEntity);
    }

    public boolean needCredential(int businessType, TravelerLimitEntity travelerLimitEntity) {
        // A credential limit of 1 makes the credential required for any business type; otherwise
        // only the listed flight, train and bus types require it.
        return (travelerLimitEntity != null && travelerLimitEntity.getLimitCredentialType() == 1)
                || businessType == BusinessOptions.Flight
                || businessType == BusinessOptions.FlightRefund
                || businessType == BusinessOptions.FlightChange
                || businessType == BusinessOptions.IntlFlight
                || businessType == -13
                || businessType == BusinessOptions.IntlFlightRefund
                || businessType == BusinessOptions.IntlFlightChange
                || businessType == BusinessOptions.Train
                || businessType == BusinessOptions.Bus;
    }

    public boolean isCertificateExpiration(String departDate) {
        // Checks the current Credential.
        return isCertificateExpiration(departDate, Credential);
    }

    /**
     * The parameter shadows the field. Only expire setting 2 is checked, and a null credential
     * gives setting 0 and so false. Both dates must be non-empty. The result is true when
     * DateTools.isGreaterThanDay finds the departure later than the effective date.
     */
    public boolean isCertificateExpiration(String departDate, CredentialEntity Credential) {
        int settingCertificate = Credential != null ? Credential.getExpireDateSetting() : 0;
        if (settingCertificate != 2) {
            return false;
        }
        if (StrUtil.isNotEmpty(departDate)
                && StrUtil.isNotEmpty(Credential.getEffectiveDate())) {
            long time = DateTools.convertToMillis(departDate);
            long effectiveDate = DateTools.convertToMillis(Credential.getEffectiveDate());
            return DateTools.isGreaterThanDay(time, effectiveDate);
        }
        return false;
    }

    public boolean showCertificateEffective(CredentialEntity Credential) {
        // Settings 1 and 2 both show the validity field; needCertificateEffective below requires
        // it only for 2.
        int settingCertificate = Credential != null ? Credential.getExpireDateSetting() : 0;
        return settingCertificate == 1 || settingCertificate == 2;
    }

    public boolean needCertificateEffective(CredentialEntity Credential) {
        int settingCertificate = Credential != null ? Credential.getExpireDateSetting() : 0;
        return settingCertificate == 2;
    }

    public boolean showCertificateSignNation(CredentialEntity Credential) {
        // Signing nation follows the same rule: shown for 1 or 2 and required only for 2, with a
        // null credential giving neither.
        int credentialNation = Credential != null ? Credential.getCredentialNation() : 0;
        return credentialNation == 1 || credentialNation == 2;
    }

    public boolean needCertificateSignNation(CredentialEntity Credential) {
        int credentialNation = Credential != null ? Credential.getCredentialNation() : 0;
        return credentialNation == 2;
    }

    public boolean showNationality(CredentialEntity Credential) {
        // Nationality follows the same rule, read from the credential's psgNation value.
        int psgNation = Credential != null ? Credential.getPsgNation() : 0;
        return psgNation == 1 || psgNation == 2;
    }

    public boolean needNationality(CredentialEntity Credential) {
        int psgNation = Credential != null ? Credential.getPsgNation() : 0;
        return psgNation == 2;
    }

    public boolean needSms() {
        // The WeChat flags are not part of this result, nor of needEmail below.
        return IsSendBookSms || IsSendIssuedSms || IsSendConfirmSms;
    }

    public boolean needEmail() {
        return IsSendBookEmail || IsSendIssuedEmail || IsSendConfirmEmail;
    }

    /**
     * Joins the Chinese name and a space, then the English LAST/FIRST form if it differs. Example:
     * ChName A, LastName B, FirstName C gives "A B/C"; matching names give "A " with a trailing
     * space, and no names give an empty string.
     */
    public String getFullName() {
        String str0 = "";
        if (StrUtil.isNotEmpty(ChName)) {
            str0 = ChName;
        }
        String str1 = getNameEng();
        StringBuilder s = new StringBuilder();
        if (StrUtil.isNotEmpty(str0)) {
            s.append(str0).append(" ");
        }
        if (StrUtil.notEquals(str0, str1)) {
            s.append(str1);
        }
        return s.toString();
    }

    /**
     * Example: "A(B/C)" when both names are present and differ. When they match or only one is
     * present, that one is returned; with none it returns "--".
     */
    public String getFullNameNew() {
        String str0 = "";
        if (StrUtil.isNotEmpty(ChName)) {
            str0 = ChName;
        }
        String str1 = getNameEng();
        if (StrUtil.isNotEmpty(str0) && StrUtil.isNotEmpty(str1) && StrUtil.notEquals(str0, str1)) {
            return str0 + "(" + str1 + ")";
        } else if (StrUtil.isNotEmpty(str0)) {
            return str0;
        } else if (StrUtil.isNotEmpty(str1)) {
            return str1;
        } else {
            return "--";
        }
    }

    /**
     * Fallback order is Name, ChName, the English LAST/FIRST form, NickName, then "--", so the
     * result is never empty.
     */
    public String getDisplayName() {
        if (StrUtil.isNotEmpty(Name)) {
            return Name;
        }
        if (StrUtil.isNotEmpty(ChName)) {
            return ChName;
        }
        if (StrUtil.isNotEmpty(getNameEng())) {
            return getNameEng();
        }
        if (StrUtil.isNotEmpty(NickName)) {
            return NickName;
        }
        return "--";
    }

    /**
     * Example: LastName B and FirstName C give "B/C"; one part alone is returned by itself, and
     * neither gives an empty string.
     */
    public String getNameEng() {
        String str0 = "";
        String str1 = "";
        if (StrUtil.isNotEmpty(LastName)) {
            str0 = LastName;
        }
        if (StrUtil.isNotEmpty(FirstName)) {
            str1 = FirstName;
        }
        if (StrUtil.isNotEmpty(str0) && StrUtil.isNotEmpty(str1)) {
            return str0 + "/" + str1;
        } else if (StrUtil.isNotEmpty(str0)) {
            return str0;
        } else if (StrUtil.isNotEmpty(str1)) {
            return str1;
        } else {
            return "";
        }
    }

    /**
     * A null argument leaves every flag as it was; otherwise all nine SMS, email and WeChat flags
     * are overwritten.
     */
    public void setNotice(ConfigureNoticeInfo configureNoticeInfo) {
        if (configureNoticeInfo != null) {
            IsSendBookSms = configureNoticeInfo.isSendBookSms();
            IsSendBookEmail = configureNoticeInfo.isSendBookEmail();
            IsSendBookWechat = configureNoticeInfo.isSendBookWechat();
            IsSendIssuedSms = configureNoticeInfo.isSendIssuedSms();
            IsSendIssuedEmail = configureNoticeInfo.isSendIssuedEmail();
            IsSendIssuedWechat = configureNoticeInfo.isSendIssuedWechat();
            IsSendConfirmSms = configureNoticeInfo.isSendConfirmSms();
            IsSendConfirmEmail = configureNoticeInfo.isSendConfirmEmail();
            IsSendConfirmWechat = configureNoticeInfo.isSendConfirmWechat();
        }
    }

    /**
     * Types outside 1 to 5 are ignored.
     */
    public void setExtendField(int type, String value) {
        if (type == 1) {
            ExtendField1 = value;
        } else if (type == 2) {
            ExtendField2 = value;
        } else if (type == 3) {
            ExtendField3 = value;
        } else if (type == 4) {
            ExtendField4 = value;
        } else if (type == 5) {
            ExtendField5 = value;
        }
    }

    /**
     * Types outside 1 to 5 return an empty string rather than null.
     */
    public String getExtendField(int type) {
        if (type == 1) {
            return ExtendField1;
        } else if (type == 2) {
            return ExtendField2;
        } else if (type == 3) {
            return ExtendField3;
        } else if (type == 4) {
            return ExtendField4;
        } else if (type == 5) {
            return ExtendField5;
        } else {
            return "";
        }
    }

    /**
     * With a country code, CodeUtil.phoneMaskCode formats the number using that code; without one,
     * the raw Mobile is returned.
     */
    public String getDisplayMobile() {
        if (StrUtil.isNotEmpty(MobileCountryCode)) {
            return CodeUtil.phoneMaskCode(MobileCountryCode, Mobile);
        } else {
            return Mobile;
        }
    }

    /**
     * Returns new objects built from entries that have a number. If none has a number, the list
     * holds one built from the first entry. The result is empty only when Credentials is null or
     * empty.
     */
    public List<CredentialEntity> getCredentialList() {
        List<CredentialEntity> list = new ArrayList<>();
        if (Credentials != null && Credentials.size() > 0) {
            for (CredentialEntity CertificateInfoList : Credentials) {
                if (StrUtil.isNotEmpty(CertificateInfoList.getCredentialNo())) {
                    list.add(new CredentialEntity(CertificateInfoList));
                }
            }
            if (list.size() == 0) {
                list.add(new CredentialEntity(Credentials.get(0)));
            }
        }
        return list;
    }

    /**
     * Clears the number, effective date and nation of every stored entry, then refills each entry
     * from any incoming entry of the same type that has a number. Types not supplied stay blank,
     * and among duplicates of a type the last one wins. credentialList must not be null when
     * Credentials has entries.
     */
    public void setCredentialList(List<CredentialEntity> credentialList) {
        if (Credentials != null && Credentials.size() > 0) {
            for (CredentialEntity CertificateInfoList : Credentials) {
                CertificateInfoList.setCredentialNo("");
                CertificateInfoList.setEffectiveDate("");
                CertificateInfoList.setNation(null);
                for (CredentialEntity child : credentialList) {
                    if (StrUtil.isNotEmpty(child.getCredentialNo())
                            && CertificateInfoList.getCredentialType() == child.getCredentialType()) {
                        CertificateInfoList.initCredential(child);
                    }
                }
            }
        }
    }

    /**
     * Returns new objects built from stored entries whose credential type does not appear in
     * credentialList, that is the types not yet used. A null list excludes nothing.
     */
    public List<CredentialEntity> getCredentialListSelsect(List<CredentialEntity> credentialList) {
        List versions = new ArrayList<>();
        if (credentialList != null && credentialList.size() > 0) {
            for (CredentialEntity child : credentialList) {
                versions.add(child.getCredentialType());
            }
        }
        List<CredentialEntity> list = new ArrayList<>();
        if (Credentials != null && Credentials.size() > 0) {
            for (CredentialEntity CertificateInfoList : Credentials) {
                if (!versions.contains(CertificateInfoList.getCredentialType())) {
                    list.add(new CredentialEntity(CertificateInfoList));
                }
            }
        }
        return list;
    }

    public String getID() {
        return ID == null ? "" : ID;
    }


    /**
     * Returns an empty string instead of null, like getID.
     */
    public String getTravelerID() {
        return TravelerID == null ? "" : TravelerID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getUpType() {
        return UpType;
    }

    public void setUpType(int upType) {
        UpType = upType;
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

    private String TravelerID;

    public void setTravelerID(String travelerID) {
        TravelerID = travelerID;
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

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public int getDefaultNameType() {
        return DefaultNameType;
    }

    public void setDefaultNameType(int defaultNameType) {
        DefaultNameType = defaultNameType;
    }

    public int getDefaultCredentialType() {
        return DefaultCredentialType;
    }

    public void setDefaultCredentialType(int defaultCredentialType) {
        DefaultCredentialType = defaultCredentialType;
    }

    public int getNewGender() {
        return NewGender;
    }

    public void setNewGender(int newGender) {
        NewGender = newGender;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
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

    public UPRoleEntity getUPRole() {
        return UPRole;
    }

    public void setUPRole(UPRoleEntity UPRole) {
        this.UPRole = UPRole;
    }

    public String getPersonType() {
        return PersonType;
    }

    public void setPersonType(String personType) {
        PersonType = personType;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    /**
     * Creates and stores an empty list on first access, so callers can add to the result and
     * change this traveler.
     */
    public List<CredentialEntity> getCredentials() {
        if (Credentials == null) {
            Credentials = new ArrayList<>();
        }
        return Credentials;
    }

    public void setCredentials(List<CredentialEntity> credentials) {
        Credentials = credentials;
    }

    public boolean isSelect() {
        return IsSelect;
    }

    public void setSelect(boolean select) {
        IsSelect = select;
    }

    /**
     * Flips the selection state, unlike the one-argument setter.
     */
    public void setSelect() {
        IsSelect = !IsSelect;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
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

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.EmployeeNo = employeeNo;
    }

    public int getOrderBusinessType() {
        return OrderBusinessType;
    }

    public void setOrderBusinessType(int orderBusinessType) {
        // -1 is stored as 0.
        OrderBusinessType = orderBusinessType == -1 ? 0 : orderBusinessType;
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

    /**
     * Creates and stores an empty list on first access; the hotel group card getter below does the
     * same.
     */
    public List<TravelCardEntity> getTravelCardList() {
        if (TravelCardList == null) {
            TravelCardList = new ArrayList<>();
        }
        return TravelCardList;
    }

    public void setTravelCardList(List<TravelCardEntity> travelCardList) {
        TravelCardList = travelCardList;
    }

    public List<HotelGroupCardEntity> getHotelGroupCardList() {
        if (HotelGroupCardList == null) {
            HotelGroupCardList = new ArrayList<>();
        }
        return HotelGroupCardList;
    }

    public void setHotelGroupCardList(List<HotelGroupCardEntity> hotelGroupCardList) {
        HotelGroupCardList = hotelGroupCardList;
    }

    public boolean isSendConfirmWechat() {
        return IsSendConfirmWechat;
    }

    public void setSendConfirmWechat(boolean sendConfirmWechat) {
        IsSendConfirmWechat = sendConfirmWechat;
    }

    public int getGuestToRoomNo() {
        return guestToRoomNo;
    }

    public void setGuestToRoomNo(int guestToRoomNo) {
        this.guestToRoomNo = guestToRoomNo;
    }

    public boolean isMainGuest() {
        return isMainGuest;
    }

    public void setMainGuest(boolean mainGuest) {
        isMainGuest = mainGuest;
    }

    public int getSaveType() {
        return saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public int getOperateButtonType() {
        return OperateButtonType;
    }

    public void setOperateButtonType(int operateButtonType) {
        OperateButtonType = operateButtonType;
    }

    public boolean isCurrentLoginUser() {
        return IsCurrentLoginUser;
    }

    public void setCurrentLoginUser(boolean currentLoginUser) {
        IsCurrentLoginUser = currentLoginUser;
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

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }

    public int getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public int getTravelerType() {
        return TravelerType;
    }

    public void setTravelerType(int travelerType) {
        TravelerType = travelerType;
    }

    private String NickName;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public boolean isRequiredAuthorizationCode() {
        return IsRequiredAuthorizationCode;
    }

    public void setRequiredAuthorizationCode(boolean requiredAuthorizationCode) {
        IsRequiredAuthorizationCode = requiredAuthorizationCode;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getPsgID() {
        return PsgID;
    }

    public void setPsgID(String psgID) {
        PsgID = psgID;
    }

    /**
     * Birthday is required for Flight, IntlFlight, -13 and Train; needGender below leaves out
     * Train.
     */
    public boolean needBirthday(int businessType) {
        return businessType == BusinessOptions.Flight
                || businessType == BusinessOptions.IntlFlight
                || businessType == -13
                || businessType == BusinessOptions.Train;
    }

    public boolean needGender(int businessType) {
        return businessType == BusinessOptions.Flight
                || businessType == BusinessOptions.IntlFlight
                || businessType == -13;
    }

    /**
     * Lists the business types where the notification flags apply; nothing else in this class
     * calls it.
     */
    public boolean needNotice(int businessType) {
        return businessType == BusinessOptions.Flight
                || businessType == BusinessOptions.FlightRefund
                || businessType == BusinessOptions.FlightChange
                || businessType == BusinessOptions.IntlFlight
                || businessType == BusinessOptions.IntlFlightRefund
                || businessType == BusinessOptions.IntlFlightChange
                || businessType == BusinessOptions.Hotel
                || businessType == BusinessOptions.IntlHotel
                || businessType == BusinessOptions.Car
                || businessType == BusinessOptions.Train
                || businessType == BusinessOptions.Bus;
    }

    /**
     * Ignores businessType and always returns true, so validation always requires Mobile.
     */
    public boolean needPhone(int businessType) {
        return true;
    }
}
