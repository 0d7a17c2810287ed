/*
 * Serializable holder for one flight pricing policy: its ID, title and name, four price breakdowns
 * (rebates, commission discount, economy price and real price) and a discount value. Each
 * breakdown is a nested PriceEntity with separate adult, child and infant amounts. The class has
 * no logic, only getters and setters.
 */
package com.base.app.core.model.entity.flight;

import java.io.Serializable;

/**
 * Every field is a String, a double or a PriceEntity, and PriceEntity also implements
 * Serializable. An instance with its prices can therefore go through Java serialization.
 */
public class FlightPolicyInfoEntity implements Serializable {
    /**
     * 政策ID
     */
    private String PolicyID;

    /**
     * 标题
     */
    private String Title;

    /**
     * 名称
     */
    private String Name;

    public String getPolicyID() {
        return PolicyID;
    }

    public void setPolicyID(String policyID) {
        PolicyID = policyID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * 返利
     */
    private PriceEntity Rebates;

    /**
     * 佣金折扣
     */
    private PriceEntity CommisionDiscount;

    /**
     * 经济舱价格
     */
    private PriceEntity EcoPrice;

    /**
     * 真实价格
     */
    private PriceEntity RealPrice;

    /**
     * 折扣
     */
    private double Discount;

    /**
     * The four PriceEntity fields start as null and stay null until their setters run, so check
     * them before reading amounts.
     */
    public PriceEntity getRebates() {
        return Rebates;
    }

    public void setRebates(PriceEntity rebates) {
        Rebates = rebates;
    }

    public PriceEntity getCommisionDiscount() {
        return CommisionDiscount;
    }

    public void setCommisionDiscount(PriceEntity commisionDiscount) {
        CommisionDiscount = commisionDiscount;
    }

    public PriceEntity getEcoPrice() {
        return EcoPrice;
    }

    public void setEcoPrice(PriceEntity ecoPrice) {
        EcoPrice = ecoPrice;
    }

    public PriceEntity getRealPrice() {
        return RealPrice;
    }

    public void setRealPrice(PriceEntity realPrice) {
        RealPrice = realPrice;
    }

    /**
     * Defaults to 0.0 when never set; no range is checked.
     */
    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    /**
     * Each amount defaults to 0.0; no currency or rounding is handled here.
     */
    public static class PriceEntity implements Serializable {
        /**
         * 成人
         */
        private double Adult;
        /**
         * 儿童
         */
        private double CHD;
        /**
         * 婴儿
         */
        private double INF;

        public double getAdult() {
            return Adult;
        }

        public void setAdult(double adult) {
            Adult = adult;
        }

        public double getCHD() {
            return CHD;
        }

        public void setCHD(double CHD) {
            this.CHD = CHD;
        }

        public double getINF() {
            return INF;
        }

        public void setINF(double INF) {
            this.INF = INF;
        }
    }
}
