/*
 * Holds the state for starting a meal booking: the order number, goods name, charge info, food
 * details and extra order info, plus dining settings layered on the shared booking settings of the
 * parent class. initSetting picks the settings according to the travel rule. isSuccessInitSetting
 * then reports whether both the dining settings and the parent's common settings are ready.
 * getSetting gives callers a non-null view of the dining settings even before initialisation.
 */
package com.base.app.core.model.entity.meals;

import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.BaseBookInitEntity;
import com.base.app.core.model.manage.setting.DiningSettingsEntity;
import com.base.app.core.model.manage.setting.SettingEntity;

import java.util.List;

public class MealsBookInitEntity extends BaseBookInitEntity {

    private String OrderNo;
    private String GoodsName;//商品名称
    private MealsChargeInfoEntity PaymentAmountResponse;//费用信息
    private DiningSettingsEntity NormalSettings; //点餐配置
    private List<MealsGoodsEntity> FoodDetailsResponses;
    private MealsBookInfoEntity OrderExtInfoResponse;

    /**
     * When NormalSettings is null, a fresh default is returned but not stored, so any changes made
     * to that object are lost on the next call.
     */
    public DiningSettingsEntity getSetting() {
        return NormalSettings == null ? new DiningSettingsEntity() : NormalSettings;
    }

    /**
     * 初始化预订设置
     *
     * @param settingEntity 预订设置
     */
    public void initSetting(SettingEntity settingEntity, int travelRule) {
        // Rule 0 with settings copies the dining settings and the base settings. Rule 1 resets to
        // empty defaults and clears the base settings. Any other rule, or rule 0 with null
        // settings, leaves NormalSettings untouched.
        if (settingEntity != null && travelRule == 0) {
            NormalSettings = settingEntity.getDiningSettings();
            super.setBaseBookSettings(settingEntity);
        } else if (travelRule == 1) {
            NormalSettings = new DiningSettingsEntity();
            super.setBaseBookSettings(null);
        }
        // The notice contact is replaced with a new empty one on every call, whichever branch ran.
        setSendMessageSettingContact(new ConfigureNoticeInfo());
    }

    public boolean isSuccessInitSetting() {
        // This can be false even after travelRule 0 if getDiningSettings returned null. Rule 1
        // always leaves NormalSettings non-null, so success then depends only on the common check.
        return NormalSettings != null && isSuccessInitCommonSetting();
    }

    public DiningSettingsEntity getNormalSettings() {
        return NormalSettings;
    }

    public void setNormalSettings(DiningSettingsEntity normalSettings) {
        this.NormalSettings = normalSettings;
    }

    public void setPaymentAmountResponse(MealsChargeInfoEntity paymentAmountResponse) {
        PaymentAmountResponse = paymentAmountResponse;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public MealsChargeInfoEntity getPaymentAmountResponse() {
        return PaymentAmountResponse;
    }

    public List<MealsGoodsEntity> getFoodDetailsResponses() {
        return FoodDetailsResponses;
    }

    public void setFoodDetailsResponses(List<MealsGoodsEntity> foodDetailsResponses) {
        FoodDetailsResponses = foodDetailsResponses;
    }

    public MealsBookInfoEntity getOrderExtInfoResponse() {
        return OrderExtInfoResponse;
    }

    public void setOrderExtInfoResponse(MealsBookInfoEntity orderExtInfoResponse) {
        OrderExtInfoResponse = orderExtInfoResponse;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
}
