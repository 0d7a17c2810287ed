/*
 * Holds one recommended cabin offer (name, prices, rule details) and turns its baggage and refund
 * fields into one display line. getWithdrawalPolicyStr reads BaggageAndRefundRuleDesc,
 * CanChangeOrRefund, UnChangeOrRefundDesc and LowFee together, while every other member reads or
 * writes a single field.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.R;
import com.base.app.core.util.TravelUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class FlightRecommendCabinEntity {

    private String BaggageAndRefundRuleDesc;
    private String CabinName;
    //舱位规则详情
    private FlightCabinRuleResult CabinRuleInfo;
    private boolean CanChangeOrRefund;
    private double LowFee;
    private double SalePrice;
    private String UnChangeOrRefundDesc;

    public String getBaggageAndRefundRuleDesc() {
        return BaggageAndRefundRuleDesc;
    }

    public String getCabinName() {
        return CabinName;
    }

    public FlightCabinRuleResult getCabinRuleInfo() {
        return CabinRuleInfo;
    }

    public double getLowFee() {
        return LowFee;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public String getUnChangeOrRefundDesc() {
        return UnChangeOrRefundDesc;
    }

    /**
     * Builds the line from an optional baggage text plus a trailing space, followed by exactly one
     * restriction text. Example: CanChangeOrRefund true and LowFee 50 gives TicketRestrictions_x
     * filled with TravelUtils.formatPrice(50). LowFee 0 gives the plain TicketRestrictions string.
     */
    public String getWithdrawalPolicyStr() {
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isNotEmpty(BaggageAndRefundRuleDesc)) {
            builder.append(BaggageAndRefundRuleDesc);
            builder.append(" ");
        }
        // A cabin that cannot be changed shows its own description only when that description is
        // non-empty. An empty description falls to the final else and shows the generic
        // restriction text, the same text as a changeable cabin with no fee.
        if (!CanChangeOrRefund && StringUtils.isNotEmpty(UnChangeOrRefundDesc)) {
            builder.append(UnChangeOrRefundDesc);
        } else if (CanChangeOrRefund) {
            if (LowFee > 0) {
                builder.append(ResourceHelper.formatResWithString(R.string.TicketRestrictions_x, TravelUtils.formatPrice(LowFee)));
            } else {
                builder.append(ResourceHelper.getAppString(R.string.TicketRestrictions));
            }
        } else {
            builder.append(ResourceHelper.getAppString(R.string.TicketRestrictions));
        }
        return builder.toString();
    }

    public boolean isCanChangeOrRefund() {
        return CanChangeOrRefund;
    }

    public void setBaggageAndRefundRuleDesc(String baggageAndRefundRuleDesc) {
        BaggageAndRefundRuleDesc = baggageAndRefundRuleDesc;
    }

    public void setCabinName(String cabinName) {
        CabinName = cabinName;
    }

    public void setCabinRuleInfo(FlightCabinRuleResult cabinRuleInfo) {
        CabinRuleInfo = cabinRuleInfo;
    }

    public void setCanChangeOrRefund(boolean canChangeOrRefund) {
        CanChangeOrRefund = canChangeOrRefund;
    }

    public void setLowFee(double lowFee) {
        LowFee = lowFee;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public void setUnChangeOrRefundDesc(String unChangeOrRefundDesc) {
        UnChangeOrRefundDesc = unChangeOrRefundDesc;
    }
}
