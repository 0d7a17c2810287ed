/*
 * Holds the frequent-traveller administration flags, split into a business side and a private
 * side, with add, batch add, import and several edit flags beneath them. Besides plain accessors
 * it derives values from the flags: a role code from the two side flags, a default staff type for
 * a travel type, and whether an add entry should appear. The add checks read the individual add
 * flags directly and never consult IsEnable, IsEnableBusiness or IsEnablePrivate, so callers gate
 * on those first.
 */
package com.base.app.core.model.manage.permissions.manage;

import java.io.Serializable;

/**
 * 常旅客管理员权限
 */
public class TravelerManagePermissionEntity implements Serializable {


    /**
     * 是否启用或显示
     */
    private boolean IsEnable;
    /**
     * 是否启用商旅或显示商旅
     */
    private boolean IsEnableBusiness;
    /**
     * 是否启用私旅或显示私旅
     */
    private boolean IsEnablePrivate;
    /**
     * 是否启用添加商旅常旅客或显示添加商旅常旅客（需先判断是否启用或显示商旅常旅客）
     */
    private boolean IsEnableBusinessAdd;
    /**
     * 是否启用添加商旅批量常旅客或显示添加商旅批量常旅客（需先判断是否启用或显示商旅常旅客）
     */
    private boolean IsEnableBusinessNupAdd;
    /**
     * 是否启用导入商旅常旅客或显示导入商旅常旅客（需先判断是否启用或显示商旅常旅客）
     */
    private boolean IsEnableBusinessImport;
    /**
     * 是否启用添加私旅常旅客或显示添加私旅常旅客（需先判断是否启用或显示私旅常旅客）
     */
    private boolean IsEnablePrivateAdd;
    /**
     * 是否启用编辑常旅客或显示编辑常旅客
     */
    private boolean IsEnableBusinessEdit;
    /**
     * 是否启用编辑商旅常旅客出行姓名或显示编辑商旅常旅客出行姓名
     */
    private boolean IsEnableBusinessTravelNameEdit;
    /**
     * 是否启用编辑商旅常旅客业务单元或显示编辑商旅常旅客业务单元
     */
    private boolean IsEnableEditBusinessUnit;
    /**
     * 是否启用编辑商旅常旅客部门或显示编辑商旅常旅客部门
     */
    private boolean IsEnableEditDepartment;
    /**
     * 是否启用编辑商旅常旅客成本中心或显示编辑商旅常旅客成本中心
     */
    private boolean IsEnableEditCostCenter;
    /**
     * 是否启用或显示添加自定义项
     */
    private boolean IsAllowAddCustomItem;
    /**
     * 是否启用或显示添加自定义成本中心
     */
    private boolean IsAllowAddCostCenter;

    /**
     * 获取常旅客角色， 0：商旅和私旅都有，1：商旅，2：私人
     */
    public int getTravelerManageRole() {
        // Maps the two side flags to a role code: business only gives 1, private only gives 2, and
        // both set or both clear fall through to 0, so a user with neither side enabled gets the
        // same code as one with both.
        if (IsEnableBusiness && !IsEnablePrivate) {
            return 1;
        } else if (!IsEnableBusiness && IsEnablePrivate) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Here travelType 0 means business. The method returns 1 only when travelType is 0 and
     * business add is allowed, and 2 in every other case; e.g. travelType 0 with
     * IsEnableBusinessAdd false gives 2, and travelType 1 always gives 2.
     */
    public int getDefaultStaffType(int travelType) {
        if (travelType == 0) {//商旅
            if (IsEnableBusinessAdd) {//商旅
                return 1;
            }
        }
        return 2;
    }

    public boolean isAllowAddCostCenter() {
        return IsAllowAddCostCenter;
    }

    public boolean isAllowAddCustomItem() {
        return IsAllowAddCustomItem;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public boolean isEnableBusiness() {
        return IsEnableBusiness;
    }

    public boolean isEnableBusinessAdd() {
        return IsEnableBusinessAdd;
    }

    public boolean isEnableBusinessEdit() {
        return IsEnableBusinessEdit;
    }

    public boolean isEnableBusinessImport() {
        return IsEnableBusinessImport;
    }

    public boolean isEnableBusinessNupAdd() {
        return IsEnableBusinessNupAdd;
    }

    public boolean isEnableBusinessTravelNameEdit() {
        return IsEnableBusinessTravelNameEdit;
    }

    public boolean isEnableEditBusinessUnit() {
        return IsEnableEditBusinessUnit;
    }

    public boolean isEnableEditCostCenter() {
        return IsEnableEditCostCenter;
    }

    public boolean isEnableEditDepartment() {
        return IsEnableEditDepartment;
    }

    public boolean isEnablePrivate() {
        return IsEnablePrivate;
    }

    public boolean isEnablePrivateAdd() {
        return IsEnablePrivateAdd;
    }

    /**
     * 常旅客中是否显示添加
     *
     * @param travelType 0：商旅，1：私旅
     */
    public boolean isNew(int travelType) {
        // Type 0 shows the add entry if any of business add, batch add or import is on; type 1
        // needs private add; any other value gives false. E.g. type 0 with only import on gives
        // true, and type 1 with only business flags on gives false.
        return (travelType == 0 && (IsEnableBusinessAdd || IsEnableBusinessNupAdd || IsEnableBusinessImport))
                || (travelType == 1 && IsEnablePrivateAdd);
    }

    /**
     * 常旅客中是否显示添加（不含导入）
     *
     * @param travelType 0：商旅，1：私旅
     */
    public boolean isNewStaff(int travelType) {
        // Same test as isNew(int) except that import is left out, so type 0 with only import on
        // gives false here while isNew(0) gives true.
        return (travelType == 0 && (IsEnableBusinessAdd || IsEnableBusinessNupAdd))
                || (travelType == 1 && IsEnablePrivateAdd);
    }

    public void setAllowAddCostCenter(boolean allowAddCostCenter) {
        IsAllowAddCostCenter = allowAddCostCenter;
    }

    public void setAllowAddCustomItem(boolean allowAddCustomItem) {
        IsAllowAddCustomItem = allowAddCustomItem;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setEnableBusiness(boolean enableBusiness) {
        IsEnableBusiness = enableBusiness;
    }

    public void setEnableBusinessAdd(boolean enableBusinessAdd) {
        IsEnableBusinessAdd = enableBusinessAdd;
    }

    public void setEnableBusinessEdit(boolean enableBusinessEdit) {
        IsEnableBusinessEdit = enableBusinessEdit;
    }

    public void setEnableBusinessImport(boolean enableBusinessImport) {
        IsEnableBusinessImport = enableBusinessImport;
    }

    public void setEnableBusinessNupAdd(boolean enableBusinessNupAdd) {
        IsEnableBusinessNupAdd = enableBusinessNupAdd;
    }

    public void setEnableBusinessTravelNameEdit(boolean enableBusinessTravelNameEdit) {
        IsEnableBusinessTravelNameEdit = enableBusinessTravelNameEdit;
    }

    public void setEnableEditBusinessUnit(boolean enableEditBusinessUnit) {
        IsEnableEditBusinessUnit = enableEditBusinessUnit;
    }

    public void setEnableEditCostCenter(boolean enableEditCostCenter) {
        IsEnableEditCostCenter = enableEditCostCenter;
    }

    public void setEnableEditDepartment(boolean enableEditDepartment) {
        IsEnableEditDepartment = enableEditDepartment;
    }

    public void setEnablePrivate(boolean enablePrivate) {
        IsEnablePrivate = enablePrivate;
    }

    public void setEnablePrivateAdd(boolean enablePrivateAdd) {
        IsEnablePrivateAdd = enablePrivateAdd;
    }

    /**
     * 常旅客中是否显示添加
     */
    public boolean isNew() {
        // Ignores the travel type and returns true if any one of private add, business add, batch
        // add or import is set. It does not look at IsEnableBusiness or IsEnablePrivate, so a
        // business add flag counts even when the business side is off.
        return IsEnablePrivateAdd || IsEnableBusinessAdd || IsEnableBusinessNupAdd || IsEnableBusinessImport;
    }
}
