/*
 * Holds one travel credential of a passenger: its type and display name, number, expiry date,
 * nationality, issuing-place and passenger-nation IDs, plus default, deletable and changed flags.
 * Constructors start NameType at -1 rather than Java's default 0. The copy constructor and
 * initCredential duplicate another instance field by field. Two display helpers build text for
 * screens: one masks the number through CodeUtil.idCardMask, and one formats the expiry date with
 * DateTools.forYMD.
 */
package com.base.app.core.model.entity.user;

import com.base.app.core.widget.calendar.util.DateTools;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.CodeUtil;

import java.io.Serializable;

public class CredentialEntity implements Serializable {
    private String ID; // 证件ID
    private int CredentialType; // 证件类型
    private String CredentialName; // 证件类型名称，如护照、港澳通行证等
    private String CredentialNo; // 证件号码
    private String EffectiveDate; // 证件有效期
    private NationEntity Nation; // 旅客国籍
    private boolean IsDefault; // 是否为默认证件
    private boolean canDelete; // 是否可删除
    private int PsgNation; // 乘机人国籍ID
    private int CredentialNation; // 证件签发地ID
    private int ExpireDateSetting;// 证件过期有效期
    private int NameType; // 姓名拼音类型
    /**
     * No constructor and not initCredential ever write this flag, so it stays false until
     * setChange is called.
     */
    private boolean isChange; //是否被修改过

    /**
     * ID starts as an empty string rather than null; the other strings and Nation stay null, and
     * the ints other than NameType are 0.
     */
    public CredentialEntity() {
        this.NameType = -1;
        this.ID = "";
    }

    public CredentialEntity(CredentialEntity CredentialEntity) {
        this.NameType = -1;
        // Overwrites the -1 set just above with the source's NameType; a null source throws
        // NullPointerException at the first getter call.
        initCredential(CredentialEntity);
    }

    /**
     * Copies every field except canDelete and isChange, which keep their current values. Nation is
     * copied by reference, so both instances share the same NationEntity object and a change to it
     * shows in each.
     */
    public void initCredential(CredentialEntity credentialEntity) {
        this.ID = credentialEntity.getID();
        this.CredentialType = credentialEntity.getCredentialType();
        this.CredentialName = credentialEntity.getCredentialName();
        this.CredentialNo = credentialEntity.getCredentialNo();
        this.EffectiveDate = credentialEntity.getEffectiveDate();
        this.Nation = credentialEntity.getNation();
        this.IsDefault = credentialEntity.isDefault();
        this.PsgNation = credentialEntity.getPsgNation();
        this.CredentialNation = credentialEntity.getCredentialNation();
        this.ExpireDateSetting = credentialEntity.getExpireDateSetting();
        this.NameType = credentialEntity.getNameType();
    }

    public CredentialEntity(int type, String name) {
        this.ID = "";
        this.CredentialType = type;
        this.CredentialName = name;
        this.NameType = -1;
    }

    public String showCredentialInfo() {
        // Joins the credential name, a space and the number as masked by CodeUtil.idCardMask, with
        // "--" as its second argument.
        return StrUtil.appendTo(this.CredentialName, " ", CodeUtil.idCardMask(this.CredentialNo, "--"));
    }

    public String getEffectiveDateShow() {
        // Skips formatting and returns an empty string when StrUtil.isNotEmpty rejects the stored
        // date, so DateTools.forYMD only receives values that pass that check.
        if (StrUtil.isNotEmpty(this.EffectiveDate)) {
            return DateTools.forYMD(this.EffectiveDate);
        }
        return "";
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getCredentialType() {
        return CredentialType;
    }

    public void setCredentialType(int credentialType) {
        CredentialType = credentialType;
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

    public String getEffectiveDate() {
        return EffectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        EffectiveDate = effectiveDate;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public int getExpireDateSetting() {
        return ExpireDateSetting;
    }

    public void setExpireDateSetting(int expireDateSetting) {
        ExpireDateSetting = expireDateSetting;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public int getPsgNation() {
        return PsgNation;
    }

    public void setPsgNation(int psgNation) {
        PsgNation = psgNation;
    }

    public int getCredentialNation() {
        return CredentialNation;
    }

    public void setCredentialNation(int credentialNation) {
        CredentialNation = credentialNation;
    }

    public int getNameType() {
        return NameType;
    }

    public void setNameType(int nameType) {
        NameType = nameType;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
