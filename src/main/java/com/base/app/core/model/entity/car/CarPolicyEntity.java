/*
 * Holds one car policy, the call platforms it opens, and the platform the user has chosen.
 * setDefaultCarPlatform fills selectPlatform from getDefaultCarPlatform. isShowPlatform combines
 * the configured flag with a non-empty platform list.
 */
package com.base.app.core.model.entity.car;

import java.util.List;

/**
 * 用车政策：包含编码、是否显示叫车平台等信息。
 */
public class CarPolicyEntity {
    private String Id;                      //政策Id
    private int PolicyType;                 //政策类型
    private boolean IsShowPlatform;         //是否显示叫车平台
    private List<CarPlatformEntity> SupportPlatforms;//用车政策开放的叫车平台
    /**
     * Set either directly or by setDefaultCarPlatform, which may overwrite it with null.
     */
    private CarPlatformEntity selectPlatform;//选择平台

    /**
     * Overwrites any earlier choice, including with null when no platform is marked default.
     */
    public void setDefaultCarPlatform(){
        selectPlatform = getDefaultCarPlatform();
    }


    /**
     * 获取默认叫车平台
     */
    public CarPlatformEntity getDefaultCarPlatform() {
        // Scans in list order and returns the first platform whose isDefault is true, even if
        // later ones are also marked. A null list, an empty list, or a list with no default gives
        // null.
        if (SupportPlatforms != null && SupportPlatforms.size() > 0) {
            for (CarPlatformEntity bean : SupportPlatforms) {
                if (bean.isDefault())
                    return bean;
            }
        }
        return null;
    }


    /*配置显示，并且有支持的叫车平台，才显示*/
    public boolean isShowPlatform() {
        // For example, IsShowPlatform true with an empty or null list gives false.
        return IsShowPlatform && SupportPlatforms != null && SupportPlatforms.size() > 0;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getPolicyType() {
        return PolicyType;
    }

    public void setPolicyType(int policyType) {
        PolicyType = policyType;
    }

    /**
     * No getter reads this flag alone; isShowPlatform also checks SupportPlatforms.
     */
    public void setShowPlatform(boolean showPlatform) {
        IsShowPlatform = showPlatform;
    }

    public List<CarPlatformEntity> getSupportPlatforms() {
        return SupportPlatforms;
    }

    public void setSupportPlatforms(List<CarPlatformEntity> supportPlatforms) {
        SupportPlatforms = supportPlatforms;
    }

    public CarPlatformEntity getSelectPlatform() {
        return selectPlatform;
    }

    public void setSelectPlatform(CarPlatformEntity selectPlatform) {
        this.selectPlatform = selectPlatform;
    }
}
