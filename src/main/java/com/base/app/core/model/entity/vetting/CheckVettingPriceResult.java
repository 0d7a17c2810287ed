/*
 * Holds the outcome of a price check: a cabin entity, a flag for whether the price changed, and a
 * content text and key that go with that change. It is a plain holder with getters and setters and
 * no logic.
 */
package com.base.app.core.model.entity.vetting;

import com.base.app.core.model.entity.flight.domestic.FlightRecommendCabinEntity;

public class CheckVettingPriceResult {
    private FlightRecommendCabinEntity Cabin;
    private String ChangePriceContent;
    private String ChangePriceKey;
    private boolean IsChangePrice;

    public FlightRecommendCabinEntity getCabin() {
        return Cabin;
    }

    public String getChangePriceContent() {
        return ChangePriceContent;
    }

    public String getChangePriceKey() {
        return ChangePriceKey;
    }

    public boolean isChangePrice() {
        return IsChangePrice;
    }

    public void setCabin(FlightRecommendCabinEntity cabin) {
        Cabin = cabin;
    }

    /**
     * Bean-style setter for IsChangePrice: the name drops the Is prefix so it pairs with
     * isChangePrice().
     */
    public void setChangePrice(boolean changePrice) {
        IsChangePrice = changePrice;
    }

    public void setChangePriceContent(String changePriceContent) {
        ChangePriceContent = changePriceContent;
    }

    public void setChangePriceKey(String changePriceKey) {
        ChangePriceKey = changePriceKey;
    }
}
