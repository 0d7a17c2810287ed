/*
 * Holds one pricing policy for a flight: its ID, name, title, a single discount value and four
 * price groups. Each group is split into adult, child and infant amounts by the nested
 * PriceEntity. No price is computed here, only stored and returned through accessors. Both classes
 * implement Serializable, so a policy and its price groups can be serialized together with
 * standard Java serialization.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.io.Serializable;

public class FlightPolicyInfoEntity implements Serializable {
    private String PolicyID;
    private PriceEntity EcoPrice;
    private PriceEntity Rebates;
    private PriceEntity RealPrice;
    private PriceEntity CommisionDiscount;
    /**
     * A plain double with no range or scale enforced by this class; it is unrelated in code to the
     * four price groups.
     */
    private double Discount;
    private String Name;
    private String Title;

    public PriceEntity getCommisionDiscount() {
        return CommisionDiscount;
    }

    public double getDiscount() {
        return Discount;
    }

    public PriceEntity getEcoPrice() {
        return EcoPrice;
    }

    public String getName() {
        return Name;
    }

    public String getPolicyID() {
        return PolicyID;
    }

    public PriceEntity getRealPrice() {
        return RealPrice;
    }

    public PriceEntity getRebates() {
        return Rebates;
    }

    public String getTitle() {
        return Title;
    }

    public void setCommisionDiscount(PriceEntity commisionDiscount) {
        CommisionDiscount = commisionDiscount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setEcoPrice(PriceEntity ecoPrice) {
        EcoPrice = ecoPrice;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPolicyID(String policyID) {
        PolicyID = policyID;
    }

    public void setRealPrice(PriceEntity realPrice) {
        RealPrice = realPrice;
    }

    public void setRebates(PriceEntity rebates) {
        Rebates = rebates;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Static nested class, so it can be created without an outer policy. The three amounts default
     * to 0.0 until set, so an unset price reads as zero rather than as missing.
     */
    public static class PriceEntity implements Serializable {
        private double Adult;
        private double CHD;
        private double INF;

        public double getAdult() {
            return Adult;
        }

        public double getCHD() {
            return CHD;
        }

        public double getINF() {
            return INF;
        }

        public void setAdult(double adult) {
            Adult = adult;
        }

        public void setCHD(double CHD) {
            this.CHD = CHD;
        }

        public void setINF(double INF) {
            this.INF = INF;
        }
    }
}
