/*
 * Carries one bookable cabin offer of a flight: identifiers, sale and original prices, taxes,
 * policy, baggage and refund text, product tags, child and infant price info, and a list of
 * rule-violation descriptions. Most members are plain accessors over these fields. Two methods
 * build display text from the held data: one numbers the violation items and one joins the child
 * and infant price texts. compareTo orders cabins by SalePrice from lowest to highest, so a list
 * sorted by natural order puts the cheapest cabin first.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.user.ProductTagEntity;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightCabinEntity implements Comparable<FlightCabinEntity>, Serializable {
    private String CabinID;
    private String CabinCode;
    private String CabinName;
    private String CabinType;
    private String CabinFullName;
    /**
     * SalePrice is the only field compareTo reads, so changing it after a list is sorted leaves
     * that list out of order.
     */
    private double SalePrice;
    private double OriginPrice;
    private String TicketsCount;
    private double Discount;
    private String CommissionId;
    private double AirportTax;
    private double FuelOilTax;
    private FlightPolicyInfoEntity PolicyInfo;
    private int CabinPriceType;
    private double CabinPriceSource;
    private String ClientCabinPriceTypeDesc;
    private String LimitCredentialTypeDesc;
    private String Luggage;
    private String BaggageAndRefundRuleDesc;
    private boolean CanChangeOrRefund;
    private String UnChangeOrRefundDesc;
    private List<ProductTagEntity> ProductTags;
    /**
     * Source of the child and infant price texts; when it is null, getChildrenAndBabyPriceShow
     * returns an empty string whatever flags it gets.
     */
    private FlightAgedPrice SalePriceInfo;
    private double LowFee;
    private boolean IsLowCabinPrice;
    /**
     * Raw violation items are kept unnumbered here; getViolateRankDescs adds the numbering when it
     * builds display text.
     */
    private List<String> ViolateRankItemDescs;

    /**
     * Numbers each item from 1 and hands the numbered items, with a single-space separator, to
     * StrUtil.join. For example, ["Over budget", "Not lowest"] becomes the items "1.Over budget"
     * and "2.Not lowest". A null or empty list gives join an empty list, and the stored list
     * itself is left unchanged.
     */
    public String getViolateRankDescs() {
        List<String> codeList = new ArrayList<>();
        if (ViolateRankItemDescs != null && ViolateRankItemDescs.size() > 0) {
            for (int i = 0; i < ViolateRankItemDescs.size(); i++) {
                String code = (i + 1) + "." + ViolateRankItemDescs.get(i);
                codeList.add(code);
            }
        }
        return StrUtil.join(" ", codeList);
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in later
     * getViolateRankDescs results.
     */
    public List<String> getViolateRankItemDescs() {
        return ViolateRankItemDescs;
    }

    public void setViolateRankItemDescs(List<String> violateRankItemDescs) {
        ViolateRankItemDescs = violateRankItemDescs;
    }

    /**
     * Builds the child and infant price text for the passengers being booked. With children only
     * the result is just the child text; with both flags it is child text, separator, infant text;
     * with neither flag it is empty.
     */
    public String getChildrenAndBabyPriceShow(boolean hasChildren, boolean hasBaby) {
        StringBuilder priceShow = new StringBuilder();
        if (SalePriceInfo != null) {
            if (hasChildren) {
                priceShow.append(SalePriceInfo.getChildrenShow());
            }
            // The separator is added only when both flags are true, between the two appends, so it
            // always sits between child and infant text; it is a full-width vertical bar.
            if (hasChildren && hasBaby) {
                priceShow.append("｜");
            }
            if (hasBaby) {
                priceShow.append(SalePriceInfo.getBabyShow());
            }
        }
        return priceShow.toString();
    }

    public boolean isCanChangeOrRefund() {
        return CanChangeOrRefund;
    }

    public void setCanChangeOrRefund(boolean canChangeOrRefund) {
        CanChangeOrRefund = canChangeOrRefund;
    }

    public String getUnChangeOrRefundDesc() {
        return UnChangeOrRefundDesc;
    }

    public void setUnChangeOrRefundDesc(String unChangeOrRefundDesc) {
        UnChangeOrRefundDesc = unChangeOrRefundDesc;
    }

    public String getCabinID() {
        return CabinID;
    }

    public void setCabinID(String cabinID) {
        CabinID = cabinID;
    }

    public String getCabinCode() {
        return CabinCode;
    }

    public void setCabinCode(String cabinCode) {
        CabinCode = cabinCode;
    }

    public String getCabinName() {
        return CabinName;
    }

    public void setCabinName(String cabinName) {
        CabinName = cabinName;
    }

    public String getCabinType() {
        return CabinType;
    }

    public void setCabinType(String cabinType) {
        CabinType = cabinType;
    }

    public String getCabinFullName() {
        return CabinFullName;
    }

    public void setCabinFullName(String cabinFullName) {
        CabinFullName = cabinFullName;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public double getOriginPrice() {
        return OriginPrice;
    }

    public void setOriginPrice(double originPrice) {
        OriginPrice = originPrice;
    }

    public String getTicketsCount() {
        return TicketsCount;
    }

    public void setTicketsCount(String ticketsCount) {
        TicketsCount = ticketsCount;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public String getCommissionId() {
        return CommissionId;
    }

    public void setCommissionId(String commissionId) {
        CommissionId = commissionId;
    }

    public double getAirportTax() {
        return AirportTax;
    }

    public void setAirportTax(double airportTax) {
        AirportTax = airportTax;
    }

    public double getFuelOilTax() {
        return FuelOilTax;
    }

    public void setFuelOilTax(double fuelOilTax) {
        FuelOilTax = fuelOilTax;
    }

    public FlightPolicyInfoEntity getPolicyInfo() {
        return PolicyInfo;
    }

    public void setPolicyInfo(FlightPolicyInfoEntity policyInfo) {
        PolicyInfo = policyInfo;
    }

    public int getCabinPriceType() {
        return CabinPriceType;
    }

    public void setCabinPriceType(int cabinPriceType) {
        CabinPriceType = cabinPriceType;
    }

    public double getCabinPriceSource() {
        return CabinPriceSource;
    }

    public void setCabinPriceSource(double cabinPriceSource) {
        CabinPriceSource = cabinPriceSource;
    }

    public String getClientCabinPriceTypeDesc() {
        return ClientCabinPriceTypeDesc;
    }

    public void setClientCabinPriceTypeDesc(String clientCabinPriceTypeDesc) {
        ClientCabinPriceTypeDesc = clientCabinPriceTypeDesc;
    }

    public String getLimitCredentialTypeDesc() {
        return LimitCredentialTypeDesc;
    }

    public void setLimitCredentialTypeDesc(String limitCredentialTypeDesc) {
        LimitCredentialTypeDesc = limitCredentialTypeDesc;
    }

    public String getLuggage() {
        return Luggage;
    }

    public void setLuggage(String luggage) {
        Luggage = luggage;
    }

    public String getBaggageAndRefundRuleDesc() {
        return BaggageAndRefundRuleDesc;
    }

    public void setBaggageAndRefundRuleDesc(String baggageAndRefundRuleDesc) {
        BaggageAndRefundRuleDesc = baggageAndRefundRuleDesc;
    }

    public List<ProductTagEntity> getProductTags() {
        return ProductTags;
    }

    public void setProductTags(List<ProductTagEntity> productTags) {
        ProductTags = productTags;
    }

    public FlightAgedPrice getSalePriceInfo() {
        return SalePriceInfo;
    }

    public void setSalePriceInfo(FlightAgedPrice salePriceInfo) {
        SalePriceInfo = salePriceInfo;
    }

    public double getLowFee() {
        return LowFee;
    }

    public void setLowFee(double lowFee) {
        LowFee = lowFee;
    }

    /**
     * The bean accessors for IsLowCabinPrice drop the Is prefix: the getter is isLowCabinPrice and
     * the setter is setLowCabinPrice.
     */
    public boolean isLowCabinPrice() {
        return IsLowCabinPrice;
    }

    public void setLowCabinPrice(boolean lowCabinPrice) {
        IsLowCabinPrice = lowCabinPrice;
    }

    /**
     * Compares on SalePrice alone. Equal prices return 0, so two cabins with the same price
     * compare as equal and keep their list order after sorting.
     */
    @Override
    public int compareTo(FlightCabinEntity flightCabinEntity) {
        // Double.compare gives ascending order by price, treats NaN as larger than every other
        // value and -0.0 as smaller than 0.0. A null argument throws NullPointerException when
        // getSalePrice is called on it.
        return Double.compare(this.SalePrice, flightCabinEntity.getSalePrice());
    }

}
