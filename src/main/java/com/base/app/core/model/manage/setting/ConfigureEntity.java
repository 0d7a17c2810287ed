/*
 * Combines form settings and the current user's traveler permissions into one object that says
 * which fields show, which are required and which can be edited. Both constructors go through
 * init. The form flags and BusinessUnitName come from a CommonSettingsEntity, and the five
 * extension slots come from an EmployeeSettingsEntity only when the settings are also given. The
 * edit and add permissions are read from PermissionsManage's traveler permission every time. The
 * isEnableEdit methods combine a stored permission with an add flag, and
 * getExtendFieldSettingsList numbers the displayed slots the same way BaseExtendFieldResult does.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.model.manage.PermissionsManage;
import com.base.app.core.model.manage.permissions.manage.TravelerManagePermissionEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfigureEntity implements Serializable {
    private String BusinessUnitName;
    /**
     * Never set by init; only setAuthorizationCodeTitle changes it from false.
     */
    private boolean AuthorizationCodeTitle;
    private boolean IsDisplayBookMessage;
    private boolean IsDisplayBusinessUnit;
    private boolean IsDisplayCostCenter;
    private boolean IsDisplayDepartment;
    private boolean IsDisplayEmployeeNo;
    private boolean IsDisplayNickName;
    private boolean IsRequiredBusinessUnit;
    private boolean IsRequiredCostCenter;
    private boolean IsRequiredDepartment;
    private boolean IsRequiredEmployeeNo;
    /**
     * user defined fields
     */
    private ExtendFieldSettingsEntity ExtendFieldSettings1;
    private ExtendFieldSettingsEntity ExtendFieldSettings2;
    private ExtendFieldSettingsEntity ExtendFieldSettings3;
    private ExtendFieldSettingsEntity ExtendFieldSettings4;
    private ExtendFieldSettingsEntity ExtendFieldSettings5;

    /**
     * These four edit permissions are filled only by init from the traveler permission and have no
     * setters. They are read through the isEnableEdit methods that take an add flag.
     */
    private boolean IsEnableEditDepartment;
    private boolean IsEnableEditBusinessUnit;
    private boolean IsEnableEditCostCenter;
    private boolean IsEnableEditEmployeeNo;

    /**
     * The add and name-edit permissions are also set only by init and are read through their plain
     * getters.
     */
    private boolean IsAllowAddCostCenter;
    private boolean IsEnableBusinessNupAdd;
    private boolean IsEnableBusinessAdd;
    private boolean IsEnableBusinessTravelNameEdit;

    /**
     * Even with no settings, init still reads the traveler permissions, so PermissionsManage must
     * be able to supply them at this point. The display, required and extension fields keep their
     * defaults of false and null.
     */
    public ConfigureEntity() {
        init(null, null);
    }

    /**
     * The extension slots are nested inside the settings check, so extension fields passed without
     * settings leave all five slots null. Slots are copied by reference, so numbering done by
     * either holder's getExtendFieldSettingsList shows up in both.
     */
    private void init(CommonSettingsEntity setting, BaseExtendFieldResult baseExtendFieldResult) {
        if (setting != null) {
            IsDisplayNickName = setting.isDisplayNickName();
            IsDisplayEmployeeNo = setting.isDisplayEmployeeNo();
            IsRequiredEmployeeNo = setting.isRequiredEmployeeNo();
            IsDisplayBookMessage = setting.isDisplayBookMessage();
            IsDisplayCostCenter = setting.isDisplayCostCenter();
            IsRequiredCostCenter = setting.isRequiredCostCenter();
            IsDisplayDepartment = setting.isDisplayDepartment();
            IsRequiredDepartment = setting.isRequiredDepartment();
            IsDisplayBusinessUnit = setting.isDisplayBusinessUnit();
            IsRequiredBusinessUnit = setting.isRequiredBusinessUnit();
            BusinessUnitName = setting.getBusinessUnitName();
            if (baseExtendFieldResult != null) {
                ExtendFieldSettings1 = baseExtendFieldResult.getExtendFieldSettings1();
                ExtendFieldSettings2 = baseExtendFieldResult.getExtendFieldSettings2();
                ExtendFieldSettings3 = baseExtendFieldResult.getExtendFieldSettings3();
                ExtendFieldSettings4 = baseExtendFieldResult.getExtendFieldSettings4();
                ExtendFieldSettings5 = baseExtendFieldResult.getExtendFieldSettings5();
            }
        }
        // Runs whether or not setting is null.
        TravelerManagePermissionEntity travelerEntity = PermissionsManage.getInstance().getTravelerPermission();
        IsEnableEditDepartment = travelerEntity.isEnableEditDepartment();
        IsEnableEditBusinessUnit = travelerEntity.isEnableEditBusinessUnit();
        IsEnableEditCostCenter = travelerEntity.isEnableEditCostCenter();
        IsAllowAddCostCenter = travelerEntity.isAllowAddCostCenter();
        // IsEnableEditEmployeeNo is taken from isEnableBusinessEdit, not from an employee-number
        // getter, so that permission controls employee-number editing here.
        IsEnableEditEmployeeNo = travelerEntity.isEnableBusinessEdit();
        IsEnableBusinessAdd = travelerEntity.isEnableBusinessAdd();
        IsEnableBusinessNupAdd = travelerEntity.isEnableBusinessNupAdd();
        IsEnableBusinessTravelNameEdit = travelerEntity.isEnableBusinessTravelNameEdit();
    }

    /**
     * An EmployeeSettingsEntity is accepted where init expects a BaseExtendFieldResult because it
     * extends that class.
     */
    public ConfigureEntity(CommonSettingsEntity setting, EmployeeSettingsEntity baseExtendFieldResult) {
        init(setting, baseExtendFieldResult);
    }

    public String getBusinessUnitName() {
        return BusinessUnitName;
    }

    public ExtendFieldSettingsEntity getExtendFieldSettings1() {
        return ExtendFieldSettings1;
    }

    public ExtendFieldSettingsEntity getExtendFieldSettings2() {
        return ExtendFieldSettings2;
    }

    public ExtendFieldSettingsEntity getExtendFieldSettings3() {
        return ExtendFieldSettings3;
    }

    public ExtendFieldSettingsEntity getExtendFieldSettings4() {
        return ExtendFieldSettings4;
    }

    public ExtendFieldSettingsEntity getExtendFieldSettings5() {
        return ExtendFieldSettings5;
    }

    /**
     * The displayed extension slots in order 1 to 5, numbered the way
     * BaseExtendFieldResult.getExtendFieldSettingsList numbers them (slot n: type n, book type n + 3).
     */
    public List<ExtendFieldSettingsEntity> getExtendFieldSettingsList() {
        List<ExtendFieldSettingsEntity> list = new ArrayList<>();
        // Array order sets the numbering: index i gives type i + 1 and book type i + 4. Index 0
        // therefore gives type 1 and book type 4, matching slot 1 in BaseExtendFieldResult.
        // Reordering the array would renumber the slots.
        ExtendFieldSettingsEntity[] slots = {ExtendFieldSettings1, ExtendFieldSettings2, ExtendFieldSettings3, ExtendFieldSettings4, ExtendFieldSettings5};
        for (int i = 0; i < slots.length; i++) {
            // The null check comes first so that getIsDisplayExtendField is never called on an
            // absent slot. Hidden slots are skipped and keep their earlier numbers.
            if (slots[i] != null && slots[i].getIsDisplayExtendField()) {
                slots[i].setType(i + 1);
                slots[i].setBookType(i + 4);
                list.add(slots[i]);
            }
        }
        return list;
    }

    public boolean isAllowAddCostCenter() {
        return IsAllowAddCostCenter;
    }

    public boolean isAuthorizationCodeTitle() {
        return AuthorizationCodeTitle;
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

    public boolean isDisplayNickName() {
        return IsDisplayNickName;
    }

    public boolean isEnableBusinessAdd() {
        return IsEnableBusinessAdd;
    }

    public boolean isEnableBusinessNupAdd() {
        return IsEnableBusinessNupAdd;
    }

    public boolean isEnableBusinessTravelNameEdit() {
        return IsEnableBusinessTravelNameEdit;
    }

    /**
     * Returns true when adding a new record, whatever the permission; when editing, the traveler
     * permission decides. Example: isAdd false with permission false gives false, while isAdd true
     * gives true either way.
     */
    public boolean isEnableEditBusinessUnit(boolean isAdd) {
        return isAdd || IsEnableEditBusinessUnit;
    }

    public boolean isEnableEditCostCenter(boolean isAdd) {
        return isAdd || IsEnableEditCostCenter;
    }

    /**
     * Same add-or-permission rule as isEnableEditBusinessUnit.
     */
    public boolean isEnableEditDepartment(boolean isAdd) {
        return isAdd || IsEnableEditDepartment;
    }

    /**
     * Same rule; the permission behind it is the business-edit one that init copied.
     */
    public boolean isEnableEditEmployeeNo(boolean isAdd) {
        return isAdd || IsEnableEditEmployeeNo;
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

    public void setAuthorizationCodeTitle(boolean authorizationCodeTitle) {
        AuthorizationCodeTitle = authorizationCodeTitle;
    }

    public void setBusinessUnitName(String businessUnitName) {
        BusinessUnitName = businessUnitName;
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

    public void setDisplayNickName(boolean displayNickName) {
        IsDisplayNickName = displayNickName;
    }

    public void setExtendFieldSettings1(ExtendFieldSettingsEntity extendFieldSettings1) {
        ExtendFieldSettings1 = extendFieldSettings1;
    }

    public void setExtendFieldSettings2(ExtendFieldSettingsEntity extendFieldSettings2) {
        ExtendFieldSettings2 = extendFieldSettings2;
    }

    public void setExtendFieldSettings3(ExtendFieldSettingsEntity extendFieldSettings3) {
        ExtendFieldSettings3 = extendFieldSettings3;
    }

    public void setExtendFieldSettings4(ExtendFieldSettingsEntity extendFieldSettings4) {
        ExtendFieldSettings4 = extendFieldSettings4;
    }

    public void setExtendFieldSettings5(ExtendFieldSettingsEntity extendFieldSettings5) {
        ExtendFieldSettings5 = extendFieldSettings5;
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
}
