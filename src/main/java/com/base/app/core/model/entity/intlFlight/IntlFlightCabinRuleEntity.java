/*
 * Pairs a cabin change rule text with its free checked baggage text; the constructor sets both,
 * and each can be replaced afterwards on its own.
 */
package com.base.app.core.model.entity.intlFlight;

//舱位变更规则
public class IntlFlightCabinRuleEntity {
    private String Rule;//规则
    private String FreeBaggage;//免费行李（托运）

    public IntlFlightCabinRuleEntity(String rule, String freeBaggage) {
        Rule = rule;
        FreeBaggage = freeBaggage;
    }

    public String getRule() {
        return Rule;
    }

    public void setRule(String rule) {
        Rule = rule;
    }

    public String getFreeBaggage() {
        return FreeBaggage;
    }

    public void setFreeBaggage(String freeBaggage) {
        FreeBaggage = freeBaggage;
    }
}
