/*
 * Holds one baggage rule for a departure-to-arrival city pair: the pair text and the rule
 * description, both read and written through accessors.
 */
package com.base.app.core.model.entity.intlFlight;

//行李信息
public class BaggageRulesEntity {
    private String CityPair;//出发地-到达地
    private String BaggageRuleDesc;//行李校验规则

    public String getCityPair() {
        return CityPair;
    }

    public void setCityPair(String cityPair) {
        CityPair = cityPair;
    }

    public String getBaggageRuleDesc() {
        return BaggageRuleDesc;
    }

    public void setBaggageRuleDesc(String baggageRuleDesc) {
        BaggageRuleDesc = baggageRuleDesc;
    }
}
