/*
 * Describes one coupon in a history list, with the same coupon fields as VoucherEntity plus a list
 * of business type codes and a selection flag. The selection flag can be set directly or toggled,
 * and getTotalAmount() multiplies the unit amount by UseNum. With no declared constructor, every
 * field starts at its Java default (null, 0, 0.0 or false) until it is set.
 */
package com.base.app.core.model.entity.voucher;

import java.util.List;

public class VoucherHistoryEntity {

    private String CouponProductId;
    private String CouponProductName;
    private int CustomerType;
    private int TravelType;
    private double CouponAmount;
    private double OrderAmountCondition;
    private int ValidNum;
    private int UseNum;
    private int RecommendNum;
    private String EffectiveTime;
    private String CouponDesc;
    private String CouponPic;
    /**
     * The getter and setter pass this same list object through, so any change made through either
     * one is visible in the entity.
     */
    private List<Integer> BusiType;
    /**
     * 获得 自己用
     */
    private boolean isSelect;

    public List<Integer> getBusiType() {
        return BusiType;
    }

    public double getCouponAmount() {
        return CouponAmount;
    }

    public String getCouponDesc() {
        return CouponDesc;
    }

    public String getCouponPic() {
        return CouponPic;
    }

    public String getCouponProductId() {
        return CouponProductId;
    }

    public String getCouponProductName() {
        return CouponProductName;
    }

    public int getCustomerType() {
        return CustomerType;
    }

    public String getEffectiveTime() {
        return EffectiveTime;
    }

    /**
     * Builds the same key format as VoucherEntity.getId(): product id, customer type and effective
     * time joined with no separator, so "P7", 2 and "T" give "P72T".
     */
    public String getId() {
        return CouponProductId + CustomerType + EffectiveTime;
    }

    public double getOrderAmountCondition() {
        return OrderAmountCondition;
    }

    public int getRecommendNum() {
        return RecommendNum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Amount times UseNum, so 10.0 and 2 give 20.0. Unlike VoucherEntity, there is no matching
     * order-threshold total.
     */
    public double getTotalAmount() {
        return CouponAmount * UseNum;
    }

    public int getTravelType() {
        return TravelType;
    }

    public int getUseNum() {
        return UseNum;
    }

    public int getValidNum() {
        return ValidNum;
    }

    public void setBusiType(List<Integer> busiType) {
        BusiType = busiType;
    }

    public void setCouponAmount(double couponAmount) {
        CouponAmount = couponAmount;
    }

    public void setCouponDesc(String couponDesc) {
        CouponDesc = couponDesc;
    }

    public void setCouponPic(String couponPic) {
        CouponPic = couponPic;
    }

    public void setCouponProductId(String couponProductId) {
        CouponProductId = couponProductId;
    }

    public void setCouponProductName(String couponProductName) {
        CouponProductName = couponProductName;
    }

    public void setCustomerType(int customerType) {
        CustomerType = customerType;
    }

    public void setEffectiveTime(String effectiveTime) {
        EffectiveTime = effectiveTime;
    }

    public void setOrderAmountCondition(double orderAmountCondition) {
        OrderAmountCondition = orderAmountCondition;
    }

    public void setRecommendNum(int recommendNum) {
        RecommendNum = recommendNum;
    }

    /**
     * Toggles the selection; setSelect(boolean) sets it outright.
     */
    public void setSelect() {
        this.isSelect = !this.isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setUseNum(int useNum) {
        UseNum = useNum;
    }

    public void setValidNum(int validNum) {
        ValidNum = validNum;
    }
}
