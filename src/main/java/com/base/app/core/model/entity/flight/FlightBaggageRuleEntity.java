/*
 * Groups a title with the list of baggage rule items it covers. The constructor sets only the
 * list, so the title stays null until setTitle is called.
 */
package com.base.app.core.model.entity.flight;

import java.util.List;

public class FlightBaggageRuleEntity {
    private String Title;   /*标题*/
    private List<FlightBaggageRuleItemEntity> BaggageRuleDetail;   /*内容*/

    /**
     * Keeps the caller's list reference as passed, so later changes to that list are seen through
     * this object.
     */
    public FlightBaggageRuleEntity(List<FlightBaggageRuleItemEntity> BaggageRuleDetail) {
        this.BaggageRuleDetail = BaggageRuleDetail;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<FlightBaggageRuleItemEntity> getBaggageRuleDetail() {
        return BaggageRuleDetail;
    }

    public void setBaggageRuleDetail(List<FlightBaggageRuleItemEntity> baggageRuleDetail) {
        BaggageRuleDetail = baggageRuleDetail;
    }
}
