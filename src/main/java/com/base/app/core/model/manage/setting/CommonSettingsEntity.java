/*
 * Holds common booking form settings: three label strings, pairs of display and required flags for
 * employee number, cost center, department and business unit, and standalone display flags.
 * ConfigureEntity.init copies the display and required flags and BusinessUnitName from it. It does
 * not copy AuthorizationCodeName, CustomItemName, EnablePrivacyProtect or
 * IsDisplayFlightMultSegments. The boolean accessors drop the field's Is prefix, so
 * isDisplayCostCenter reads IsDisplayCostCenter.
 */
package com.base.app.core.model.manage.setting;

import java.io.Serializable;

public class CommonSettingsEntity implements Serializable {
    /**
     * A label string. ConfigureEntity's similarly named AuthorizationCodeTitle is a boolean set
     * only through its own setter, not from this field.
     */
    private String AuthorizationCodeName;
    /**
     * Copied into ConfigureEntity together with IsDisplayBusinessUnit and IsRequiredBusinessUnit.
     */
    private String BusinessUnitName;
    private String CustomItemName;
    /**
     * Read only through isEnablePrivacyProtect; every boolean here is false until set.
     */
    private boolean EnablePrivacyProtect;
    private boolean IsDisplayBookMessage;
    private boolean IsDisplayBusinessUnit;
    private boolean IsDisplayCostCenter;
    private boolean IsDisplayDepartment;
    private boolean IsDisplayEmployeeNo;
    /**
     * A display flag with no required counterpart, and ConfigureEntity does not copy it.
     */
    private boolean IsDisplayFlightMultSegments;
    /**
     * A display-only flag like IsDisplayBookMessage; ConfigureEntity copies both.
     */
    private boolean IsDisplayNickName;
    /**
     * The required flags are stored apart from the display flags, and nothing here ties them
     * together, so a field can be required yet hidden.
     */
    private boolean IsRequiredBusinessUnit;
    private boolean IsRequiredCostCenter;
    private boolean IsRequiredDepartment;
    private boolean IsRequiredEmployeeNo;

    public String getAuthorizationCodeName() {
        return AuthorizationCodeName;
    }

    public String getBusinessUnitName() {
        return BusinessUnitName;
    }

    public String getCustomItemName() {
        return CustomItemName;
    }

    public boolean isDisplayBookMessage() {
        return IsDisplayBookMessage;
    }

    public boolean isDisplayBusinessUnit() {
        return IsDisplayBusinessUnit;
    }

    public boolean isDisplayCostCenter() {
        return IsDisplayCostCenter;
    }

    public boolean isDisplayDepartment() {
        return IsDisplayDepartment;
    }

    public boolean isDisplayEmployeeNo() {
        return IsDisplayEmployeeNo;
    }

    public boolean isDisplayFlightMultSegments() {
        return IsDisplayFlightMultSegments;
    }

    public boolean isDisplayNickName() {
        return IsDisplayNickName;
    }

    public boolean isEnablePrivacyProtect() {
        return EnablePrivacyProtect;
    }

    public boolean isRequiredBusinessUnit() {
        return IsRequiredBusinessUnit;
    }

    public boolean isRequiredCostCenter() {
        return IsRequiredCostCenter;
    }

    public boolean isRequiredDepartment() {
        return IsRequiredDepartment;
    }

    public boolean isRequiredEmployeeNo() {
        return IsRequiredEmployeeNo;
    }

    public void setAuthorizationCodeName(String authorizationCodeName) {
        AuthorizationCodeName = authorizationCodeName;
    }

    public void setBusinessUnitName(String businessUnitName) {
        BusinessUnitName = businessUnitName;
    }

    public void setCustomItemName(String customItemName) {
        CustomItemName = customItemName;
    }

    public void setDisplayBookMessage(boolean displayBookMessage) {
        IsDisplayBookMessage = displayBookMessage;
    }

    public void setDisplayBusinessUnit(boolean displayBusinessUnit) {
        IsDisplayBusinessUnit = displayBusinessUnit;
    }

    public void setDisplayCostCenter(boolean displayCostCenter) {
        IsDisplayCostCenter = displayCostCenter;
    }

    public void setDisplayDepartment(boolean displayDepartment) {
        IsDisplayDepartment = displayDepartment;
    }

    public void setDisplayEmployeeNo(boolean displayEmployeeNo) {
        IsDisplayEmployeeNo = displayEmployeeNo;
    }

    public void setDisplayFlightMultSegments(boolean displayFlightMultSegments) {
        IsDisplayFlightMultSegments = displayFlightMultSegments;
    }

    public void setDisplayNickName(boolean displayNickName) {
        IsDisplayNickName = displayNickName;
    }

    public void setEnablePrivacyProtect(boolean enablePrivacyProtect) {
        EnablePrivacyProtect = enablePrivacyProtect;
    }

    public void setRequiredBusinessUnit(boolean requiredBusinessUnit) {
        IsRequiredBusinessUnit = requiredBusinessUnit;
    }

    public void setRequiredCostCenter(boolean requiredCostCenter) {
        IsRequiredCostCenter = requiredCostCenter;
    }

    public void setRequiredDepartment(boolean requiredDepartment) {
        IsRequiredDepartment = requiredDepartment;
    }

    public void setRequiredEmployeeNo(boolean requiredEmployeeNo) {
        IsRequiredEmployeeNo = requiredEmployeeNo;
    }
}
