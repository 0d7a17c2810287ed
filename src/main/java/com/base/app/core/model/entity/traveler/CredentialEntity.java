/*
 * Holds one traveler credential record as a serializable value object: type, name, number,
 * effective date, nation and flags. build and refreshCredential copy every field except canDelete
 * from another instance, so copies start with canDelete false. The show methods turn the name and
 * number into display text and fall back to "--" when the number is empty. getEffectiveDateShow
 * formats the stored date string only when one is present.
 */
package com.base.app.core.model.entity.traveler;

import com.lib.app.core.tool.MaskUtils;

import java.io.Serializable;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

/*旅客证件*/
public class CredentialEntity implements Serializable {

    /**
     * refreshCredential copies this flag, unlike canDelete, so a change flag carries over to
     * copies.
     */
    private boolean isChange;
    private String ID = "";
    private int CredentialType;
    private String CredentialName;
    private String CredentialNo;
    private String EffectiveDate;
    private NationEntity Nation;
    private boolean IsDefault;
    private int PsgNation;
    private int CredentialNation;
    private int ExpireDateSetting;
    /**
     * -1 is the starting value from both this initializer and the two-argument constructor;
     * refreshCredential overwrites it with the source's value.
     */
    private int NameType = -1;
    private boolean canDelete;

    /**
     * Returns a new instance filled by refreshCredential. A null argument yields a blank instance
     * with ID "" and NameType -1 rather than null.
     */
    public static CredentialEntity build(CredentialEntity credential){
        CredentialEntity entity = new CredentialEntity();
        entity.refreshCredential(credential);
        return entity;
    }

    public String getCredentialName() {
        return CredentialName;
    }

    public int getCredentialNation() {
        return CredentialNation;
    }

    public String getCredentialNo() {
        return CredentialNo;
    }

    public int getCredentialType() {
        return CredentialType;
    }

    public String getEffectiveDate() {
        return EffectiveDate;
    }

    /**
     * A null or empty EffectiveDate gives "" without calling DateHelper, so the formatter only
     * receives a non-empty string.
     */
    public String getEffectiveDateShow() {
        if (StringUtils.isNotEmpty(EffectiveDate)) {
            return DateHelper.formatParsedDate(EffectiveDate);
        }
        return "";
    }

    public int getExpireDateSetting() {
        return ExpireDateSetting;
    }

    public String getID() {
        return ID;
    }

    public int getNameType() {
        return NameType;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public int getPsgNation() {
        return PsgNation;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isChange() {
        return isChange;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    /**
     * Null input leaves this object unchanged. Nation is assigned by reference, so both objects
     * then share the same NationEntity and a change to it shows in both.
     */
    public void refreshCredential(CredentialEntity credential){
        if(credential == null){
            return;
        }
        ID = credential.getID();
        CredentialType = credential.getCredentialType();
        CredentialName = credential.getCredentialName();
        CredentialNo = credential.getCredentialNo();
        EffectiveDate = credential.getEffectiveDate();
        Nation =  credential.getNation();
        IsDefault = credential.isDefault();
        PsgNation = credential.getPsgNation();
        CredentialNation = credential.getCredentialNation();
        ExpireDateSetting = credential.getExpireDateSetting();
        NameType = credential.getNameType();
        isChange = credential.isChange();
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setCredentialName(String credentialName) {
        CredentialName = credentialName;
    }

    public void setCredentialNation(int credentialNation) {
        CredentialNation = credentialNation;
    }

    public void setCredentialNo(String credentialNo) {
        CredentialNo = credentialNo;
    }

    public void setCredentialType(int credentialType) {
        CredentialType = credentialType;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public void setEffectiveDate(String effectiveDate) {
        EffectiveDate = effectiveDate;
    }

    public void setExpireDateSetting(int expireDateSetting) {
        ExpireDateSetting = expireDateSetting;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNameType(int nameType) {
        NameType = nameType;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public void setPsgNation(int psgNation) {
        PsgNation = psgNation;
    }

    /**
     * Example: name "X" with an empty number gives "X --".
     */
    public String showCredentialInfo() {
        return StringUtils.concat(CredentialName, " ",
                StringUtils.defaultIfEmpty(CredentialNo, "--"));
    }

    /**
     * Uses the same "--" fallback as showCredentialInfo, but joins the two parts with
     * ResourceHelper.joinWithColon instead of a space.
     */
    public String showCredentialInfoColon() {
        return ResourceHelper.joinWithColon(
                CredentialName,
                StringUtils.defaultIfEmpty(CredentialNo, "--"));
    }

    /**
     * The number goes through MaskUtils.instance.maskOrDefault, with "--" passed as its fallback.
     */
    public String showCredentialInfoMask() {
        return StringUtils.concat(CredentialName, " ",
                MaskUtils.instance.maskOrDefault(CredentialNo, "--"));
    }

    public CredentialEntity() {
    }

    /**
     * Sets ID and NameType to the same values the field initializers give, so an entity built here
     * matches a no-argument one apart from type and name.
     */
    public CredentialEntity(int credentialType, String credentialName) {
        ID = "";
        this.CredentialType = credentialType;
        this.CredentialName = credentialName;
        NameType = -1;
    }
}
