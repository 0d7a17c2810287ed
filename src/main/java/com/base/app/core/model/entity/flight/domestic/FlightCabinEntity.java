/*
 * Holds one flight cabin's fare offer: names, prices, baggage and change or refund rules,
 * insurance and rule-violation notes. The build and show methods read these fields to produce
 * display strings or lists; they only read state and change nothing. compareTo orders cabins by
 * sale price alone, so sorting a list of cabins puts the cheapest first.
 */
package com.base.app.core.model.entity.flight.domestic;

import androidx.annotation.NonNull;

import com.base.app.core.R;
import com.base.app.core.model.entity.user.FlightTagEntity;
import com.base.app.core.util.TravelUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * Natural order uses only SalePrice, so two cabins with different IDs but the same price compare
 * as 0.
 */
public class FlightCabinEntity implements Comparable<FlightCabinEntity>, Serializable {
    private String BaggageAndRefundRuleDesc;
    private String CabinID;
    private String CabinName;
    private CabinPriceInsuranceInfoEntity CabinPriceInsuranceInfo;
    private String CabinType;
    private boolean CanChangeOrRefund;
    private String ClientCabinPriceTypeDesc;
    private boolean IsFreeBaggage;
    private boolean IsLowCabinPrice;
    private String LimitCredentialTypeDesc;
    private double LowFee;
    private double OriginPrice;
    private FlightPolicyInfoEntity PolicyInfo;
    private double SalePrice;
    private FlightPricePackage SalePriceInfo;
    private List<FlightTagEntity> TagInfos;
    private String TicketsCount;
    private String UnChangeOrRefundDesc;
    private List<String> ViolateRankItemDescs;

    //舱位 行李，改签是否允许
    public String buildCablnInfo() {
        // Items are added in a fixed order (name, baggage text, change or refund status), and that
        // order is the order they appear in the joined line.
        List<String> list = new ArrayList<>();

        //名称
        if (StringUtils.isNotEmpty(CabinName))
            list.add(CabinName);
        //行李
        if (StringUtils.isNotEmpty(BaggageAndRefundRuleDesc))
            list.add(BaggageAndRefundRuleDesc);

        //改签状态
        if (!CanChangeOrRefund && StringUtils.isNotEmpty(UnChangeOrRefundDesc))
            list.add(UnChangeOrRefundDesc);
        else if (CanChangeOrRefund) {
            // The change or refund status has three outcomes. If changes are not allowed and a
            // reason text exists, that text is shown. If changes are allowed and LowFee is
            // positive, for example 50, the fee-bearing TicketRestrictions_x string is filled with
            // the formatted 50. In every other case the plain TicketRestrictions string is shown,
            // including when changes are not allowed but no reason text was given.
            if (LowFee > 0)
                list.add(ResourceHelper.formatResWithString(R.string.TicketRestrictions_x, TravelUtils.formatPrice(LowFee)));
            else
                list.add(ResourceHelper.getAppString(R.string.TicketRestrictions));
        } else
            list.add(ResourceHelper.getAppString(R.string.TicketRestrictions));

        // Joined with " | ". For example, a name, a baggage text and a restriction text become
        // "name | baggage | restriction".
        return StringUtils.joinNonEmpty(" | ", list);
    }

    /**
     * Returns an empty list when there is no insurance info.
     */
    public List<InsuranceCabinEntity> buildInsurances() {
        List<InsuranceCabinEntity> list = new ArrayList<>();
        if (CabinPriceInsuranceInfo != null) {
            // The description entry always comes first, followed by one entry per insurance
            // product in source order.
            list.add(new InsuranceCabinEntity(CabinPriceInsuranceInfo.getInsuranceDescription()));
            if (CabinPriceInsuranceInfo.getInsuranceProducts() != null)
                for (InsuranceProductEntity entity : CabinPriceInsuranceInfo.getInsuranceProducts()) {
                    list.add(new InsuranceCabinEntity(entity));
                }
        }
        return list;
    }

    //违背舱规描述
    public String buildViolateRankDescs() {
        // Each violation text gets a " ·" marker before it. The pieces are joined with no
        // separator, so ["A","B"] becomes " ·A ·B".
        List<String> list = new ArrayList<>();
        // A null or empty list skips the loop, so an empty list is passed to the join.
        if (ViolateRankItemDescs != null && ViolateRankItemDescs.size() > 0)
            for (String desc : ViolateRankItemDescs) {
                list.add(" ·");
                list.add(desc);
            }
        return StringUtils.joinList("", list);
    }

    public String getBaggageAndRefundRuleDesc() {
        return BaggageAndRefundRuleDesc;
    }

    public String getCabinID() {
        return CabinID;
    }

    public String getCabinName() {
        return CabinName;
    }

    public CabinPriceInsuranceInfoEntity getCabinPriceInsuranceInfo() {
        return CabinPriceInsuranceInfo;
    }

    public String getCabinType() {
        return CabinType;
    }

    /**
     * 儿童、婴儿价格展示
     */
    public String getChildrenAndBabyPriceShow(boolean isContainsChild, boolean isContainsBaby) {
        // Returns an empty string when SalePriceInfo is null, whatever the flags are.
        StringBuilder builder = new StringBuilder();
        if (SalePriceInfo != null) {
            if (isContainsChild)
                builder.append(SalePriceInfo.getChildrenShow());
            // The full-width bar separator is added only when both the child and the baby parts
            // are requested.
            if (isContainsChild && isContainsBaby)
                builder.append("｜");
            if (isContainsBaby)
                builder.append(SalePriceInfo.getBabyShow());
        }

        return builder.toString();
    }

    //控价类型描述
    public String getClientCabinPriceTypeDesc() {
        return ClientCabinPriceTypeDesc;
    }

    public String getLimitCredentialTypeDesc() {
        return LimitCredentialTypeDesc;
    }

    public double getLowFee() {
        return LowFee;
    }

    public double getOriginPrice() {
        return OriginPrice;
    }

    public FlightPolicyInfoEntity getPolicyInfo() {
        return PolicyInfo;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public FlightPricePackage getSalePriceInfo() {
        return SalePriceInfo;
    }

    public List<FlightTagEntity> getTagInfos() {
        return TagInfos;
    }

    public String getTicketsCount() {
        return TicketsCount;
    }

    //不可退换描述
    public String getUnChangeOrRefundDesc() {
        return UnChangeOrRefundDesc;
    }

    public List<String> getViolateRankItemDescs() {
        return ViolateRankItemDescs;
    }


    //该舱相关行李与退改情况
    public String getWithdrawalPolicyStr() {
        // Uses the same change or refund decision as buildCablnInfo, but leaves out the cabin name
        // and puts a trailing space after the baggage text instead of " | ". Edit both methods
        // together so the two outputs stay consistent.
        StringBuilder builder = new StringBuilder();
        //行李
        if (StringUtils.isNotEmpty(BaggageAndRefundRuleDesc))
            builder.append(BaggageAndRefundRuleDesc).append(" ");

        //改签状态
        if (!CanChangeOrRefund && StringUtils.isNotEmpty(UnChangeOrRefundDesc))
            builder.append(UnChangeOrRefundDesc);
        else if (CanChangeOrRefund) {
            if (LowFee > 0)
                builder.append(ResourceHelper.formatResWithString(R.string.TicketRestrictions_x, TravelUtils.formatPrice(LowFee)));
            else
                builder.append(ResourceHelper.getAppString(R.string.TicketRestrictions));
        } else
            builder.append(ResourceHelper.getAppString(R.string.TicketRestrictions));


        return builder.toString();
    }

    public boolean isCanChangeOrRefund() {
        return CanChangeOrRefund;
    }

    public boolean isFreeBaggage() {
        return IsFreeBaggage;
    }

    public boolean isLowCabinPrice() {
        return IsLowCabinPrice;
    }

    public void setBaggageAndRefundRuleDesc(String baggageAndRefundRuleDesc) {
        BaggageAndRefundRuleDesc = baggageAndRefundRuleDesc;
    }

    public void setCabinID(String cabinID) {
        CabinID = cabinID;
    }

    public void setCabinName(String cabinName) {
        CabinName = cabinName;
    }

    public void setCabinPriceInsuranceInfo(CabinPriceInsuranceInfoEntity cabinPriceInsuranceInfo) {
        CabinPriceInsuranceInfo = cabinPriceInsuranceInfo;
    }

    public void setCabinType(String cabinType) {
        CabinType = cabinType;
    }

    public void setCanChangeOrRefund(boolean canChangeOrRefund) {
        CanChangeOrRefund = canChangeOrRefund;
    }

    public void setClientCabinPriceTypeDesc(String clientCabinPriceTypeDesc) {
        ClientCabinPriceTypeDesc = clientCabinPriceTypeDesc;
    }

    public void setFreeBaggage(boolean freeBaggage) {
        IsFreeBaggage = freeBaggage;
    }

    public void setLimitCredentialTypeDesc(String limitCredentialTypeDesc) {
        LimitCredentialTypeDesc = limitCredentialTypeDesc;
    }

    public void setLowCabinPrice(boolean lowCabinPrice) {
        IsLowCabinPrice = lowCabinPrice;
    }

    public void setLowFee(double lowFee) {
        LowFee = lowFee;
    }

    public void setOriginPrice(double originPrice) {
        OriginPrice = originPrice;
    }

    public void setPolicyInfo(FlightPolicyInfoEntity policyInfo) {
        PolicyInfo = policyInfo;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public void setSalePriceInfo(FlightPricePackage salePriceInfo) {
        SalePriceInfo = salePriceInfo;
    }

    public void setTagInfos(List<FlightTagEntity> tagInfos) {
        TagInfos = tagInfos;
    }

    public void setTicketsCount(String ticketsCount) {
        TicketsCount = ticketsCount;
    }

    public void setUnChangeOrRefundDesc(String unChangeOrRefundDesc) {
        UnChangeOrRefundDesc = unChangeOrRefundDesc;
    }

    public void setViolateRankItemDescs(List<String> violateRankItemDescs) {
        ViolateRankItemDescs = violateRankItemDescs;
    }


    /**
     * Double.compare gives a negative value when this price is lower, for example 500 against 800,
     * which gives an ascending sort.
     */
    @Override
    public int compareTo(@NonNull FlightCabinEntity flightCabinEntity) {
        //按价格升序排序
        return Double.compare(this.SalePrice, flightCabinEntity.getSalePrice());
    }
}
