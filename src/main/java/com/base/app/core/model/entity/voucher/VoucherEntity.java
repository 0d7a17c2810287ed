/*
 * Holds one coupon product as a mutable, serializable record: its amount, spending threshold,
 * description, picture, customer and travel type, validity and counts. UseNum is a per-copy
 * working count kept apart from RecommendNum, and the two totals multiply the unit amount and the
 * threshold by it. A copy made through the constructor starts with UseNum at 0. reSetUserNum()
 * then brings it to RecommendNum, and setUseNum() can set any other value. getId() and toString()
 * build string keys from the fields, and toString() also appends the count.
 */
package com.base.app.core.model.entity.voucher;

import java.io.Serializable;

public class VoucherEntity implements Serializable {

    private String CouponProductId;
    private String CouponProductName;
    private String CouponBusiTypeDesc;
    private double CouponAmount;
    private String CouponDesc;
    private String CouponPic;
    private int CustomerType;
    private String EffectiveTime;
    private int TravelType;
    private double OrderAmountCondition;
    private int UseStatus;
    private int ValidNum;
    //累计
    private int RecommendNum;
    private boolean isExtend;
    /**
     * 自己使用的值
     */
    private int UseNum;

    /**
     * Copies every descriptive field and RecommendNum from the source. It does not copy isExtend,
     * which stays false, and it sets UseNum to 0, so a fresh copy totals 0.0 until its count is
     * set. A null source throws NullPointerException.
     */
    public VoucherEntity(VoucherEntity entity) {
        CouponProductId = entity.getCouponProductId();
        CouponProductName = entity.getCouponProductName();
        CouponBusiTypeDesc = entity.getCouponBusiTypeDesc();
        CouponAmount = entity.getCouponAmount();
        CouponDesc = entity.getCouponDesc();
        CouponPic = entity.getCouponPic();
        CustomerType = entity.getCustomerType();
        EffectiveTime = entity.getEffectiveTime();
        TravelType = entity.getTravelType();
        OrderAmountCondition = entity.getOrderAmountCondition();
        UseStatus = entity.getUseStatus();
        ValidNum = entity.getValidNum();
        RecommendNum = entity.getRecommendNum();
        UseNum = 0;
    }

    public boolean isExtend() {
        return isExtend;
    }

    /**
     * Flips the expand flag on each call, unlike setExtend(boolean): true becomes false and false
     * becomes true.
     */
    public void setExtend() {
        this.isExtend = !isExtend;
    }

    public double getCouponAmount() {
        return CouponAmount;
    }

    public String getCouponBusiTypeDesc() {
        return CouponBusiTypeDesc;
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
     * Joins product id, customer type and effective time with no separator; for example "P7", 2
     * and "T" give "P72T". A null id or time appears as the text "null".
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

    /**
     * Unit amount times the working count, so 25.0 with UseNum 3 gives 75.0. It stays 0.0 while
     * UseNum is 0.
     */
    public double getTotalAmount() {
        return CouponAmount * UseNum;
    }

    public double getTotalOrderAmount() {
        return OrderAmountCondition * UseNum;
    }

    public int getTravelType() {
        return TravelType;
    }

    public int getUseNum() {
        return UseNum;
    }

    /**
     * Sets the working count back to the recommended count; for example, RecommendNum 4 makes
     * UseNum 4 and getTotalAmount() four times the amount.
     */
    public void reSetUserNum() {
        this.UseNum = RecommendNum;
    }

    public int getUseStatus() {
        return UseStatus;
    }

    public int getValidNum() {
        return ValidNum;
    }


    public void setCouponAmount(double couponAmount) {
        CouponAmount = couponAmount;
    }

    public void setCouponBusiTypeDesc(String couponBusiTypeDesc) {
        CouponBusiTypeDesc = couponBusiTypeDesc;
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

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public void setOrderAmountCondition(double orderAmountCondition) {
        OrderAmountCondition = orderAmountCondition;
    }

    public void setRecommendNum(int recommendNum) {
        RecommendNum = recommendNum;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setUseNum(int useNum) {
        UseNum = useNum;
    }

    public void setUseStatus(int useStatus) {
        UseStatus = useStatus;
    }

    public void setValidNum(int validNum) {
        ValidNum = validNum;
    }

    @Override
    public String toString() {
        // Same key as getId() with UseNum appended, so "P72T" with a count of 3 prints "P72T3".
        return CouponProductId + CustomerType + EffectiveTime+UseNum;
    }
}
