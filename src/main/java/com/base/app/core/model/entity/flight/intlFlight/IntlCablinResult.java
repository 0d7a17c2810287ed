/*
 * Pairs a list of fare quotes, given at construction, with a recommended low-price flight that
 * stays null until setRecommendFlight is called.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import java.util.List;

public class IntlCablinResult {
    /**
     * The list reference passed in is stored as is, so later changes the caller makes to that list
     * show through getFareInfos.
     */
    public IntlCablinResult(final List<FareInfoEntity> entities) {
        FareInfos = entities;
    }

    private IntlLowPriceInfoEntity RecommendFlight;
    private List<FareInfoEntity> FareInfos;

    public List<FareInfoEntity> getFareInfos() {
        return FareInfos;
    }

    public IntlLowPriceInfoEntity getRecommendFlight() {
        return RecommendFlight;
    }

    public void setFareInfos(List<FareInfoEntity> fareInfos) {
        FareInfos = fareInfos;
    }

    public void setRecommendFlight(IntlLowPriceInfoEntity recommendFlight) {
        RecommendFlight = recommendFlight;
    }
}
