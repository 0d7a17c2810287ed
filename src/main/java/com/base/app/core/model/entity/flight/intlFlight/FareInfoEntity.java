/*
 * Carries one international fare quote, filled through setters: ticket count, average prices and
 * tax, baggage and refund-change text, tags, insurance data and policy-violation descriptions. On
 * top of the plain accessors it builds display values. buildInsurances flattens the insurance info
 * into a list, getPrice formats either the taxed or the untaxed average, getViolateRankDescs joins
 * the violation descriptions behind dot markers, and getWithdrawalPolicyStr joins the baggage and
 * rule text. None of these derived methods change state, so they can be called in any order once
 * the fields are set.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.model.entity.flight.domestic.CabinPriceInsuranceInfoEntity;
import com.base.app.core.model.entity.flight.domestic.InsuranceCabinEntity;
import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity;
import com.base.app.core.model.entity.user.FlightTagEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * Desc : 国际航班 - 报价信息
 */

public class FareInfoEntity extends ChildEntity {

    private String FareInfoID;

    private int TicketCount;

    private boolean IsFreeBaggage;
    /**
     * AvgPrice and AvgPriceWithTax are stored separately, and getPrice picks one of them. Nothing
     * in this class checks that the two differ by AvgTax.
     */
    private double AvgPrice;

    private double AvgPriceWithTax;

    private double AvgTax;

    private String BaggageDesc;

    private String CabinType;

    private List<FlightTagEntity> TagInfos;

    private CabinPriceInsuranceInfoEntity CabinPriceInsuranceInfo;

    private String RefundAndChangeRuleDesc;

    private List<String> ViolateRankItemDescs;

    /**
     * 构建保险
     */
    public List<InsuranceCabinEntity> buildInsurances() {
        // When there is no insurance info the list is returned empty rather than null, so callers
        // can iterate it without a null check.
        List<InsuranceCabinEntity> insuranceCabinEntities = new ArrayList<>();
        if (CabinPriceInsuranceInfo != null) {
            // The description entry is added first, before any products, and it is added even when
            // the products list is null. For example, two products give three entries, with the
            // description at index 0.
            InsuranceCabinEntity insuranceCabinEntity = new InsuranceCabinEntity(CabinPriceInsuranceInfo.getInsuranceDescription());
            insuranceCabinEntities.add(insuranceCabinEntity);
            if (CabinPriceInsuranceInfo.getInsuranceProducts() != null) {
                for (InsuranceProductEntity entity : CabinPriceInsuranceInfo.getInsuranceProducts()) {
                    insuranceCabinEntities.add(new InsuranceCabinEntity(entity));
                }
            }
        }
        return insuranceCabinEntities;
    }

    public double getAvgPrice() {
        return AvgPrice;
    }

    public double getAvgPriceWithTax() {
        return AvgPriceWithTax;
    }

    public double getAvgTax() {
        return AvgTax;
    }

    public String getBaggageDesc() {
        return BaggageDesc;
    }

    public CabinPriceInsuranceInfoEntity getCabinPriceInsuranceInfo() {
        return CabinPriceInsuranceInfo;
    }

    public String getCabinType() {
        return CabinType;
    }

    public String getFareInfoID() {
        return FareInfoID;
    }

    public String getPrice(boolean isTax) {
        // When isTax is true this formats AvgPriceWithTax, and when it is false it formats
        // AvgPrice. The formatting itself is done by StringUtils.formatMoney.
        return StringUtils.formatMoney(isTax ? AvgPriceWithTax : AvgPrice);
    }

    public String getRefundAndChangeRuleDesc() {
        return RefundAndChangeRuleDesc;
    }

    public List<FlightTagEntity> getTagInfos() {
        return TagInfos;
    }

    public int getTicketCount() {
        return TicketCount;
    }

    public String getViolateRankDescs() {
        List<String> list = new ArrayList<>();
        // Each description gets its own space-and-middle-dot marker item in front of it. Two
        // descriptions A and B build the list [" ·", "A", " ·", "B"], which is then joined with an
        // empty separator. A null or empty list passes an empty list to joinList.
        if (ViolateRankItemDescs != null && ViolateRankItemDescs.size() > 0) {
            for (final String desc : ViolateRankItemDescs) {
                list.add(" \u00b7");
                list.add(desc);
            }
        }
        return StringUtils.joinList("", list);
    }

    public List<String> getViolateRankItemDescs() {
        return ViolateRankItemDescs;
    }

    public String getWithdrawalPolicyStr() {
        StringBuilder sb = new StringBuilder();
        // The baggage text gets a trailing space only when it is present. With both values the
        // result is the baggage text, a space, then the rule. With only the rule there is no
        // leading space. With only the baggage text the result ends in a space, and with neither
        // it is an empty string.
        if (StringUtils.isNotEmpty(BaggageDesc)) {
            sb.append(BaggageDesc).append(" ");
        }
        if (StringUtils.isNotEmpty(RefundAndChangeRuleDesc)) {
            sb.append(RefundAndChangeRuleDesc);
        }
        return sb.toString();
    }

    public boolean isFreeBaggage() {
        return IsFreeBaggage;
    }

    public void setAvgPrice(double avgPrice) {
        AvgPrice = avgPrice;
    }

    public void setAvgPriceWithTax(double avgPriceWithTax) {
        AvgPriceWithTax = avgPriceWithTax;
    }

    public void setAvgTax(double avgTax) {
        AvgTax = avgTax;
    }

    public void setBaggageDesc(String baggageDesc) {
        BaggageDesc = baggageDesc;
    }

    public void setCabinPriceInsuranceInfo(CabinPriceInsuranceInfoEntity cabinPriceInsuranceInfo) {
        CabinPriceInsuranceInfo = cabinPriceInsuranceInfo;
    }

    public void setCabinType(String cabinType) {
        CabinType = cabinType;
    }

    public void setFareInfoID(String fareInfoID) {
        FareInfoID = fareInfoID;
    }

    /**
     * The setter and isFreeBaggage drop the Is prefix, but both read and write the IsFreeBaggage
     * field.
     */
    public void setFreeBaggage(boolean freeBaggage) {
        IsFreeBaggage = freeBaggage;
    }

    public void setRefundAndChangeRuleDesc(String refundAndChangeRuleDesc) {
        RefundAndChangeRuleDesc = refundAndChangeRuleDesc;
    }

    public void setTagInfos(List<FlightTagEntity> tagInfos) {
        TagInfos = tagInfos;
    }

    public void setTicketCount(int ticketCount) {
        TicketCount = ticketCount;
    }

    public void setViolateRankItemDescs(List<String> violateRankItemDescs) {
        ViolateRankItemDescs = violateRankItemDescs;
    }
}
