/*
 * Initial data for changing a train ticket: the old route, prices, approval settings and
 * approvers, a custom item, add-on products, change settings and a new authorization code.
 * initSetting copies the change settings only for travelType 0 with a non-null setting, and
 * getSetting otherwise falls back to defaults. The approval helpers combine EnableVetting and
 * VettingType to decide whether the user may pick an approver from a given list.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.user.ApproversEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.manage.setting.train.TrainNormalSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 火车改签初始数据Entity
 */
public class TrainChangeInitEntity {

    //--旧行程详情(预订界面详情)
    private ZalraLioRouteEntity Route;

    //--服务费票价
    private double ServiceCharge;
    private double SeatPrice;
    private double ChangePrice;
    //--差价/退补
    private double DiffPrice;
    //--是否开启审批
    private boolean EnableVetting;
    //--审批类型 3:指定管理员审批
    private int VettingType;

    //--审批人
    private List<ApproversEntity> Approvers;

    //--改签自定义
    private BusinessItemEntity CustomItem;
    //--附加产品
    private List<AdditionProductEntity> AdditionProducts;

    private TrainNormalSettings changeSettings;
    //新授权码
    private String AuthorizationCode;

    /**
     * The default object is created on each call and is not stored.
     */
    public TrainNormalSettings getSetting() {
        return changeSettings == null ? new TrainNormalSettings() : changeSettings;
    }

    /**
     * Any other travelType, or a null setting, leaves changeSettings unchanged, so it may still be
     * null.
     */
    public void initSetting(SettingEntity setting, int travelType) {
        if(setting != null && travelType == 0) {
            changeSettings = setting.getTrainChangeSettings();
        }
    }

    /**
     * Each product is rebuilt with the copy constructor, so its bound and selected flags come from
     * CheckedType and the stored list is never handed out. A null or empty list gives an empty
     * result.
     */
    public List<AdditionProductEntity> getAdditionProducts() {
        List<AdditionProductEntity> list = new ArrayList<>();
        if(AdditionProducts != null && AdditionProducts.size() > 0) {
            for (AdditionProductEntity e : AdditionProducts) {
                list.add(new AdditionProductEntity(e));
            }
        }
        return list;
    }

    public boolean isEnableVetting() {
        return EnableVetting;
    }

    public int getVettingType() {
        return VettingType;
    }

    /**
     * True only when approval is on and VettingType is 3. For example, EnableVetting true with
     * type 1 gives false.
     */
    public boolean isDesignatorVetting() {
        return EnableVetting && VettingType == 3;
    }

    /**
     * Also requires at least one approver in the given list, so a null or empty list gives false.
     */
    public boolean canSelectVetting(List<ApproversEntity> approvers) {
        return isDesignatorVetting() && approvers != null && approvers.size() > 0;
    }

    /**
     * Creates and stores an empty list on first need, so callers never get null.
     */
    public List<ApproversEntity> getApprovers() {
        if(Approvers == null)
            Approvers = new ArrayList<>();
        return Approvers;
    }

    public void setEnableVetting(boolean enableVetting) {
        EnableVetting = enableVetting;
    }

    public void setVettingType(int vettingType) {
        VettingType = vettingType;
    }

    public ZalraLioRouteEntity getRoute() {
        return Route;
    }

    public void setRoute(ZalraLioRouteEntity route) {
        Route = route;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public double getChangePrice() {
        return ChangePrice;
    }

    public double getDiffPrice() {
        return DiffPrice;
    }

    public void setDiffPrice(double diffPrice) {
        DiffPrice = diffPrice;
    }

    public void setChangePrice(double changePrice) {
        ChangePrice = changePrice;
    }

    public void setApprovers(List<ApproversEntity> approvers) {
        Approvers = approvers;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public TrainNormalSettings getChangeSettings() {
        return changeSettings;
    }

    public void setChangeSettings(TrainNormalSettings changeSettings) {
        this.changeSettings = changeSettings;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public double getSeatPrice() {
        return SeatPrice;
    }

    public void setSeatPrice(double seatPrice) {
        SeatPrice = seatPrice;
    }

    public void setAdditionProducts(List<AdditionProductEntity> additionProducts) {
        AdditionProducts = additionProducts;
    }
}
