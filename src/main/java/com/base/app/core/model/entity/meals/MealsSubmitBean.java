/*
 * Collects the data of a meal booking before submission. The goods, food lines and order extension
 * come from the booking init entity; the diners, custom item, charge info, payment choice, purpose
 * and violation data are set later. The constructor seeds the inherited order settings from the
 * init entity, and setPayTypeInfo fills three payment fields at once. The passenger helpers turn
 * the stored TravelerEntity list into diner entities or into a list of names.
 */
package com.base.app.core.model.entity.meals;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.manage.setting.AuthBriefEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;

import java.util.ArrayList;
import java.util.List;

public class MealsSubmitBean extends BaseOrderSettingEntity {
    private String GoodsName;
    private List<MealsGoodsEntity> FoodDetailsResponses;
    private MealsBookInfoEntity OrderExtInfoResponse;
    private List<TravelerEntity> Passengers;
    private int TravelType;
    private BusinessItemEntity CustomItem;
    private MealsChargeInfoEntity ChargeInfo;
    private int PayType;
    private String PayTypeName;
    private String Purpose;
    private String AuthorizationCode;
    private String ViolationRankName;
    private String ViolationRankReason;
    private String PayTypeDesc;
    private String OrderNo;
    /**
     * Unlike the other fields, this one starts lowercase; its accessors are getAuthBrief and
     * setAuthBrief.
     */
    private AuthBriefEntity authBrief;

    /**
     * A null init entity is accepted and skips the setup entirely, leaving this class's fields
     * unset, so later setters must supply the data.
     */
    public MealsSubmitBean(MealsBookInitEntity b) {
        if (b != null) {
            // Uses the two-argument setup, passing the init entity's setting together with the
            // entity itself, whereas MealsOrderDetails passes a travel type.
            super.initSetting(b.getSetting(), b);
            setGoodsName(b.getGoodsName());
            setFoodDetailsResponses(b.getFoodDetailsResponses());
            setOrderExtInfoResponse(b.getOrderExtInfoResponse());
        }
    }

    /**
     * Copies pay type, name and description from p in one step, so the three fields come from the
     * same choice; p must be non-null.
     */
    public void setPayTypeInfo(PayTypeEntity p) {
        this.PayType = p.getPayType();
        this.PayTypeName = p.getPayTypeName();
        this.PayTypeDesc = p.getPayTypeDesc();
    }

    /**
     * Returns a new list on every call, wrapping each traveler in a MealsPassengerEntity in the
     * same order. A null or empty Passengers list gives an empty result; for example, two
     * travelers yield two diner entities.
     */
    public List<MealsPassengerEntity> getMealsPassengers() {
        List<MealsPassengerEntity> result = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            for (int i = 0; i < Passengers.size(); i++) {
                result.add(new MealsPassengerEntity(Passengers.get(i)));
            }
        }
        return result;
    }

    public List<String> getNameList() {
        // As a side effect, a null Passengers is replaced by an empty list, so getPassengers
        // afterwards returns that empty list rather than null.
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (TravelerEntity p : Passengers) {
            // Names are taken in passenger order, each being whatever the traveler's getName
            // returns.
            names.add(p.getName());
        }
        return names;
    }

    /**
     * Falls back to an empty string when no custom item is set, so callers can show the name
     * without a null check.
     */
    public String getCustomItemName() {
        return CustomItem != null ? CustomItem.getName() : "";
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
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

    public MealsChargeInfoEntity getChargeInfo() {
        return ChargeInfo;
    }

    public void setChargeInfo(MealsChargeInfoEntity chargeInfo) {
        ChargeInfo = chargeInfo;
    }

    public List<TravelerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        Passengers = passengers;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getViolationRankName() {
        return ViolationRankName;
    }

    public void setViolationRankName(String violationRankName) {
        ViolationRankName = violationRankName;
    }

    public String getViolationRankReason() {
        return ViolationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        ViolationRankReason = violationRankReason;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        PayTypeName = payTypeName;
    }

    public String getPayTypeDesc() {
        return PayTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        PayTypeDesc = payTypeDesc;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public AuthBriefEntity getAuthBrief() {
        return authBrief;
    }

    public void setAuthBrief(AuthBriefEntity authBrief) {
        this.authBrief = authBrief;
    }
}
