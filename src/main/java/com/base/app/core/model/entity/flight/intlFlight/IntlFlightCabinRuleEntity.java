/*
 * Holds a cabin rule text and a free-baggage text. Both are set together by the only constructor
 * and can be changed afterwards through the setters; there is no no-argument constructor.
 */
package com.base.app.core.model.entity.flight.intlFlight;

public class IntlFlightCabinRuleEntity {
    private String Rule;
    private String FreeBaggage;

    public IntlFlightCabinRuleEntity(String rule, String freeBaggage) {
        Rule = rule;
        FreeBaggage = freeBaggage;
    }

    public String getFreeBaggage() {
        return FreeBaggage;
    }

    public String getRule() {
        return Rule;
    }

    public void setFreeBaggage(String freeBaggage) {
        FreeBaggage = freeBaggage;
    }

    public void setRule(String rule) {
        Rule = rule;
    }

}
