/*
 * Holds a segment title and a rule description text, with the same two text fields found in
 * FlightCabinRuleInfoEntity.
 */
package com.base.app.core.model.entity.flight.domestic;

public class FlightCabinRuleOtherInfoEntity {
    private String RuleDesc;
    private String SegmentTitle;

    public String getRuleDesc() {
        return RuleDesc;
    }

    public String getSegmentTitle() {
        return SegmentTitle;
    }

    public void setRuleDesc(String ruleDesc) {
        RuleDesc = ruleDesc;
    }

    public void setSegmentTitle(String segmentTitle) {
        SegmentTitle = segmentTitle;
    }
}
