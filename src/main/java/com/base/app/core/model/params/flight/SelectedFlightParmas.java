/*
 * Extends the selected-flight request from the base params with an optional lowest-price flight
 * and a name and reason for a cabin-rank violation. The lowest-price part is built in the
 * constructor, but only when the bean carries lowest-price details. The two violation fields are
 * set afterwards through setters.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;
import com.base.app.core.model.params.flight.domestic.LowestPriceFlightParams;

public class SelectedFlightParmas extends SelectedBaseFlightParams {
    /**
     * Null unless the constructor found lowest-price details; it can also be set later with
     * setLowestPriceFlight.
     */
    private LowestPriceFlightParams LowestPriceFlight;
    private String ViolationCabinRankName;
    private String ViolationCabinRankReason;

    public SelectedFlightParmas(SelectedFlightBean mFlightOrder) {
        super(mFlightOrder);
        // Both the bean and its lowest-price details must be non-null, otherwise LowestPriceFlight
        // is left null. The bean is still passed to the base constructor either way.
        if(mFlightOrder != null && mFlightOrder.getLowestPriceFlightDetails() != null){
            this.LowestPriceFlight = new LowestPriceFlightParams(mFlightOrder.getLowestPriceFlightDetails());
        }
    }

    public LowestPriceFlightParams getLowestPriceFlight() {
        return LowestPriceFlight;
    }

    public void setLowestPriceFlight(LowestPriceFlightParams lowestPriceFlight) {
        LowestPriceFlight = lowestPriceFlight;
    }

    public String getViolationCabinRankName() {
        return ViolationCabinRankName;
    }

    public void setViolationCabinRankName(String violationCabinRankName) {
        ViolationCabinRankName = violationCabinRankName;
    }

    public String getViolationCabinRankReason() {
        return ViolationCabinRankReason;
    }

    public void setViolationCabinRankReason(String violationCabinRankReason) {
        ViolationCabinRankReason = violationCabinRankReason;
    }
}
