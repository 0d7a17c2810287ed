/*
 * Holds one international fare option returned for a cabin: average prices with and without tax,
 * cabin code, ticket count, tags and baggage details. As a ChildEntity subclass, it is tagged 2 by
 * getType. getPrice picks between the taxed and untaxed average and formats it as text. The
 * baggage rule list is created on first read, while the other lists may stay null.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.user.ProductTagEntity;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

//国际机票舱位信息返回
public class FareInfoEntity extends ChildEntity {
    private double AvgPrice;
    private double AvgTax;
    private double AvgPriceWithTax;
    private String CabinType;//舱位码
    private String FareInfoID;
    private int TicketCount;
    private String EX1;
    private String PriceTypeDesc;
    private List<ProductTagEntity> ProductTags;
    private List<BaggageRulesEntity> BaggageRules;
    private String FreeBaggage;
    private String PriceSourceDesc;
    private boolean IsFreeBaggage;

    /**
     * With isGetTax true the taxed average is used, otherwise the base average;
     * StrUtil.doubleToStr turns the chosen value into display text.
     */
    public String getPrice(boolean isGetTax) {
        return StrUtil.doubleToStr(isGetTax ? getAvgPriceWithTax() : getAvgPrice());
    }

    public String getPriceTypeDesc() {
        return PriceTypeDesc;
    }

    public void setPriceTypeDesc(String priceTypeDesc) {
        PriceTypeDesc = priceTypeDesc;
    }

    /**
     * May return null, unlike the baggage rule list.
     */
    public List<ProductTagEntity> getProductTags() {
        return ProductTags;
    }

    public void setProductTags(List<ProductTagEntity> productTags) {
        ProductTags = productTags;
    }

    public String getEX1() {
        return EX1;
    }

    public void setEX1(String EX1) {
        this.EX1 = EX1;
    }

    public String getFareInfoID() {
        return FareInfoID;
    }

    public void setFareInfoID(String fareInfoID) {
        FareInfoID = fareInfoID;
    }

    public double getAvgPriceWithTax() {
        return AvgPriceWithTax;
    }

    public void setAvgPriceWithTax(double avgPriceWithTax) {
        AvgPriceWithTax = avgPriceWithTax;
    }

    public double getAvgPrice() {
        return AvgPrice;
    }

    public void setAvgPrice(double avgPrice) {
        AvgPrice = avgPrice;
    }

    public double getAvgTax() {
        return AvgTax;
    }

    public void setAvgTax(double avgTax) {
        AvgTax = avgTax;
    }

    public String getCabinType() {
        return CabinType;
    }

    public void setCabinType(String cabinType) {
        CabinType = cabinType;
    }

    public int getTicketCount() {
        return TicketCount;
    }

    public void setTicketCount(int ticketCount) {
        TicketCount = ticketCount;
    }

    public List<BaggageRulesEntity> getBaggageRules() {
        // The list is created and stored on first read, so it is never null and items added to it
        // are kept on the entity.
        if (BaggageRules == null) BaggageRules = new ArrayList<>();
        return BaggageRules;
    }

    public void setBaggageRules(List<BaggageRulesEntity> baggageRules) {
        BaggageRules = baggageRules;
    }

    public String getFreeBaggage() {
        return FreeBaggage;
    }

    /**
     * This String overload sets the free baggage text; the boolean overload below sets the
     * IsFreeBaggage flag, and Java picks between them by argument type.
     */
    public void setFreeBaggage(String freeBaggage) {
        FreeBaggage = freeBaggage;
    }

    public String getPriceSourceDesc() {
        return PriceSourceDesc;
    }

    public void setPriceSourceDesc(String priceSourceDesc) {
        PriceSourceDesc = priceSourceDesc;
    }

    public boolean isFreeBaggage() {
        return IsFreeBaggage;
    }

    /**
     * This boolean overload sets the IsFreeBaggage flag, not the FreeBaggage text.
     */
    public void setFreeBaggage(boolean freeBaggage) {
        IsFreeBaggage = freeBaggage;
    }
}
