/*
 * Holds one baggage rule as two strings, a description and a city pair. Each is stored and
 * returned unchanged by its setter and getter, with no validation or derivation.
 */
package com.base.app.core.model.entity.flight.intlFlight;

/**
 * Desc : 国际航班 - 退改签政策 - 基准行李规则 - 航段
 */

public class BaggageRulesEntity {
    private String BaggageRuleDesc;

    private String CityPair;

    public String getBaggageRuleDesc() {
        return BaggageRuleDesc;
    }

    public String getCityPair() {
        return CityPair;
    }

    public void setBaggageRuleDesc(String baggageRuleDesc) {
        BaggageRuleDesc = baggageRuleDesc;
    }

    public void setCityPair(String cityPair) {
        CityPair = cityPair;
    }
}
