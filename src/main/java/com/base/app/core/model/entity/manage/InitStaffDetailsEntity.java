/*
 * Bundles the base data needed to add or edit an employee. It holds the employee record, the
 * option lists for each booking-rank, role and payment field, the department name, the supported
 * credential types, and the common and employee settings. The constructor makes sure there is
 * always an employee and a credential list; a new employee gets the mobile prefix "+86".
 * initSetting replaces the nickname flag given to the constructor and sets both settings objects,
 * so it must run after construction; until then getCommonSettings and getEmployeeSettings return
 * null. The class is Serializable, so every non-null field value must also be serializable.
 */
package com.base.app.core.model.entity.manage;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.user.CredentialEntity;
import com.base.app.core.model.manage.setting.CommonSettingsEntity;
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity;
import com.base.app.core.model.manage.setting.SettingEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增或编辑员工所需查询的相关基础数据
 */
public class InitStaffDetailsEntity implements Serializable {
    private StaffEntity EmployeeDetail;
    private List<BusinessItemEntity> IntlFlightRankList; //国际机票预订权限列表
    private List<BusinessItemEntity> FlightRankList;
    private List<BusinessItemEntity> HotelRankList;
    private List<BusinessItemEntity> TrainRankList;
    private List<BusinessItemEntity> BusRankList;
    private List<BusinessItemEntity> UPRoleList;
    private List<BusinessItemEntity> UpPayAuthList;
    private List<BusinessItemEntity> DiningRankList; //餐厅预订权限列表
    private String BuName; //部门名称
    private List<CredentialEntity> SupportCredentialTypes; //证件类型列表
    private List<BusinessItemEntity> IntlHotelRankList; //国际酒店
    private List<BusinessItemEntity> CarRankList; //用车权限
    private CommonSettingsEntity commonSettings;
    private EmployeeSettingsEntity employeeSettings;
    /**
     * Set first by the constructor and then replaced by initSetting or setDisplayNickName,
     * whichever runs last.
     */
    private boolean isDisplayNickName;

    public InitStaffDetailsEntity(boolean isDisplayNickName, StaffEntity employee, List<CredentialEntity> supportCredentialTypes) {
        this.isDisplayNickName = isDisplayNickName;
        EmployeeDetail = employee;
        // With a null employee the caller is creating a new staff member, so a blank record with
        // the default mobile country code is used.
        if (EmployeeDetail == null) {
            EmployeeDetail = new StaffEntity();
            EmployeeDetail.setMobileCountryCode("+86");
        }
        // A null list becomes a new empty list. A non-null list is stored as the same reference,
        // so later changes the caller makes to it also show here.
        SupportCredentialTypes = supportCredentialTypes == null ? new ArrayList<>() : supportCredentialTypes;
    }

    public void initSetting(SettingEntity settingEntity) {
        // 非空判断
        this.isDisplayNickName = settingEntity != null && settingEntity.getCommonSettings() != null && settingEntity.getCommonSettings().isDisplayNickName();
        // With a null settingEntity, both settings fields get new default objects. With a non-null
        // one, the values from its getters are stored exactly as returned, even if they are null.
        this.commonSettings = settingEntity != null ? settingEntity.getCommonSettings() : new CommonSettingsEntity();
        this.employeeSettings = settingEntity != null ? settingEntity.getEmployeeSettings() : new EmployeeSettingsEntity();
    }

    public CommonSettingsEntity getCommonSettings() {
        return commonSettings;
    }

    public StaffEntity getEmployeeDetail() {
        // Repeats the constructor's defaulting, because setEmployeeDetail can store null. Callers
        // therefore always get a record they can write to.
        if (EmployeeDetail == null) {
            EmployeeDetail = new StaffEntity();
            EmployeeDetail.setMobileCountryCode("+86");
        }
        return EmployeeDetail;
    }

    /**
     * Accepts null. The next getEmployeeDetail call then replaces it with a new record that has
     * the "+86" prefix.
     */
    public void setEmployeeDetail(StaffEntity employeeDetail) {
        EmployeeDetail = employeeDetail;
    }

    public List<BusinessItemEntity> getUPRoleList() {
        return UPRoleList;
    }

    public void setUPRoleList(List<BusinessItemEntity> UPRoleList) {
        this.UPRoleList = UPRoleList;
    }

    public List<BusinessItemEntity> getUpPayAuthList() {
        return UpPayAuthList;
    }

    public void setUpPayAuthList(List<BusinessItemEntity> upPayAuthList) {
        UpPayAuthList = upPayAuthList;
    }

    public List<BusinessItemEntity> getFlightRankList() {
        return FlightRankList;
    }

    public void setFlightRankList(List<BusinessItemEntity> flightRankList) {
        FlightRankList = flightRankList;
    }

    public List<BusinessItemEntity> getHotelRankList() {
        return HotelRankList;
    }

    public void setHotelRankList(List<BusinessItemEntity> hotelRankList) {
        HotelRankList = hotelRankList;
    }

    public List<BusinessItemEntity> getTrainRankList() {
        return TrainRankList;
    }

    public void setTrainRankList(List<BusinessItemEntity> trainRankList) {
        TrainRankList = trainRankList;
    }

    public List<BusinessItemEntity> getBusRankList() {
        return BusRankList;
    }

    public void setBusRankList(List<BusinessItemEntity> busRankList) {
        BusRankList = busRankList;
    }

    public String getBuName() {
        return BuName;
    }

    public void setBuName(String buName) {
        BuName = buName;
    }

    public List<CredentialEntity> getSupportCredentialTypes() {
        return SupportCredentialTypes;
    }

    /**
     * Unlike the constructor, this stores null as it is, so getSupportCredentialTypes can return
     * null after it is called.
     */
    public void setSupportCredentialTypes(List<CredentialEntity> supportCredentialTypes) {
        SupportCredentialTypes = supportCredentialTypes;
    }

    public List<BusinessItemEntity> getIntlHotelRankList() {
        return IntlHotelRankList;
    }

    public void setIntlHotelRankList(List<BusinessItemEntity> intlHotelRankList) {
        IntlHotelRankList = intlHotelRankList;
    }

    public List<BusinessItemEntity> getCarRankList() {
        return CarRankList;
    }

    public void setCarRankList(List<BusinessItemEntity> carRankList) {
        CarRankList = carRankList;
    }

    public List<BusinessItemEntity> getIntlFlightRankList() {
        return IntlFlightRankList;
    }

    public void setIntlFlightRankList(List<BusinessItemEntity> intlFlightRankList) {
        IntlFlightRankList = intlFlightRankList;
    }

    public List<BusinessItemEntity> getDiningRankList() {
        return DiningRankList;
    }

    public void setDiningRankList(List<BusinessItemEntity> diningRankList) {
        DiningRankList = diningRankList;
    }

    public EmployeeSettingsEntity getEmployeeSettings() {
        return employeeSettings;
    }

    public void setEmployeeSettings(EmployeeSettingsEntity employeeSettings) {
        this.employeeSettings = employeeSettings;
    }

    public boolean isDisplayNickName() {
        return isDisplayNickName;
    }

    public void setDisplayNickName(boolean displayNickName) {
        isDisplayNickName = displayNickName;
    }
}
