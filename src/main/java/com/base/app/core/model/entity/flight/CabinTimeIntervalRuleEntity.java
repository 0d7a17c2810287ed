/*
 * A titled group of interval rule items. CabinRuleEntity wraps its own item list in one of these
 * and leaves the title unset.
 */
package com.base.app.core.model.entity.flight;

import java.util.List;

/**
 * 舱位按提前时间段收费的退改签规则
 */
public class CabinTimeIntervalRuleEntity {
    private String Title; // 时间段标题

    private List<CabinTimeIntervalRuleItemEntity> RuleItems; // 退改规则

    /**
     * Stores the list by reference, which may be empty; Title stays null unless set afterward.
     */
    public CabinTimeIntervalRuleEntity(List<CabinTimeIntervalRuleItemEntity> ruleItems) {
        RuleItems = ruleItems;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<CabinTimeIntervalRuleItemEntity> getRuleItems() {
        return RuleItems;
    }

    public void setRuleItems(List<CabinTimeIntervalRuleItemEntity> ruleItems) {
        RuleItems = ruleItems;
    }
}
