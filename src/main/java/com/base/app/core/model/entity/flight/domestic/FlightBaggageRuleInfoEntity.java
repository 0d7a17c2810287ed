/*
 * Holds the baggage rules of one segment: a segment title, a luggage description and the list of
 * detailed rule items.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.List;

public class FlightBaggageRuleInfoEntity {
    private List<FlightBaggageRuleItemEntity> BaggageRuleDetail;
    private String LuggageDesc;
    private String SegmentTitle;

    /**
     * Returns the stored list as is; it is null until setBaggageRuleDetail is called.
     */
    public List<FlightBaggageRuleItemEntity> getBaggageRuleDetail() {
        return BaggageRuleDetail;
    }

    public String getLuggageDesc() {
        return LuggageDesc;
    }

    public String getSegmentTitle() {
        return SegmentTitle;
    }

    public void setBaggageRuleDetail(List<FlightBaggageRuleItemEntity> baggageRuleDetail) {
        BaggageRuleDetail = baggageRuleDetail;
    }

    public void setLuggageDesc(String luggageDesc) {
        LuggageDesc = luggageDesc;
    }

    public void setSegmentTitle(String segmentTitle) {
        SegmentTitle = segmentTitle;
    }
}
