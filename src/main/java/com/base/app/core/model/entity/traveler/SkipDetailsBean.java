/*
 * Bundles values about one traveler that are handed between screens: business and travel type, the
 * traveler, limit conditions, configuration, a list position and three mode flags. Only
 * businessType and travelerInfo are set at construction. Every other field keeps its default of
 * false, 0 or null until its setter runs, so readers must handle a null limitCondition or
 * configureInfo. No method here checks or combines the values.
 */
package com.base.app.core.model.entity.traveler;

import com.base.app.core.model.manage.setting.ConfigureEntity;

//跳转到更新旅客详情
public class SkipDetailsBean {
  private   boolean isUpdate;
  private   boolean isAdd;
  private   boolean isBeforeQuery;

  private int businessType;
  private int travelType;

    private TravelerEntity travelerInfo;

  private TravelerLimitEntity limitCondition;
  private ConfigureEntity configureInfo;
 /**
  * Defaults to 0 when unset, so 0 alone does not show whether a position was provided.
  */
 private int position;

    /**
     * travelerInfo is stored as given, not copied, so later changes to that TravelerEntity show
     * through getTravelerInfo.
     */
    public SkipDetailsBean(int businessType,TravelerEntity travelerInfo){
        this.businessType = businessType;
        this.travelerInfo= travelerInfo;
    }

    public int getBusinessType() {
        return businessType;
    }

    public ConfigureEntity getConfigureInfo() {
        return configureInfo;
    }

    public TravelerLimitEntity getLimitCondition() {
        return limitCondition;
    }

    public int getPosition() {
        return position;
    }

    public int getTravelType() {
        return travelType;
    }

    public TravelerEntity getTravelerInfo() {
        return travelerInfo;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isBeforeQuery() {
        return isBeforeQuery;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setBeforeQuery(boolean beforeQuery) {
        isBeforeQuery = beforeQuery;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setConfigureInfo(ConfigureEntity configureInfo) {
        this.configureInfo = configureInfo;
    }

    public void setLimitCondition(TravelerLimitEntity limitCondition) {
        this.limitCondition = limitCondition;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public void setTravelerInfo(TravelerEntity travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
