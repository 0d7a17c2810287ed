/*
 * Holds the change or refund rules for one segment: a title, a description, whether changes are
 * allowed, and a list of time-window items, one of which may be marked current.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.List;

public class FlightCabinRuleInfoEntity {
    private boolean CanChangeOrRefund;
    private String RuleDesc;
    private List<FlightCabinRuleItemEntity> RuleItems;
    private String SegmentTitle;
    private String UnChangeOrRefundDesc;

    //找到当前的节点位置
    public int getIsCurrentPosition() {
        // Returns the index of the first item marked current, so flags [false, true, true] give 1.
        // A null or empty list, or one with no current item, gives -1.
        if (RuleItems != null && RuleItems.size() > 0)
            for (int i = 0; i < RuleItems.size(); i++) {
                if (RuleItems.get(i).isCurrent())
                    return i;
            }
        return -1;
    }

    public String getRuleDesc() {
        return RuleDesc;
    }

    public List<FlightCabinRuleItemEntity> getRuleItems() {
        return RuleItems;
    }

    public String getSegmentTitle() {
        return SegmentTitle;
    }

    public String getUnChangeOrRefundDesc() {
        return UnChangeOrRefundDesc;
    }

    public boolean isCanChangeOrRefund() {
        return CanChangeOrRefund;
    }

    public void setCanChangeOrRefund(boolean canChangeOrRefund) {
        CanChangeOrRefund = canChangeOrRefund;
    }

    public void setRuleDesc(String ruleDesc) {
        RuleDesc = ruleDesc;
    }

    public void setRuleItems(List<FlightCabinRuleItemEntity> ruleItems) {
        RuleItems = ruleItems;
    }

    public void setSegmentTitle(String segmentTitle) {
        SegmentTitle = segmentTitle;
    }

    public void setUnChangeOrRefundDesc(String unChangeOrRefundDesc) {
        UnChangeOrRefundDesc = unChangeOrRefundDesc;
    }
}
