/*
 * Extends the base selected-flight request with the name and reason of a cabin-rank violation and
 * the lowest-price flight details.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;

public class SelectedFlightParmas extends SelectedBaseFlightParams {

    /**
     * Both violation fields are filled only through their setters.
     */
    private String ViolationCabinRankName;       //违反的舱位等级
    private String ViolationCabinRankReason; //违反舱位等级的原因
    private LowestPriceFlightParams LowestPriceFlight;     //最低价

    public SelectedFlightParmas(SelectedFlightBean selectFlight) {
        super(selectFlight);
        // LowestPriceFlight is built only when the selected flight carries lowest-price details,
        // through the entity constructor, so its SearchKey and CabinID stay unset and IsRecommend
        // is false. Otherwise it stays null.
        if (selectFlight != null && selectFlight.getLowestPriceFlightDetails() != null) {
            LowestPriceFlight = new LowestPriceFlightParams(selectFlight.getLowestPriceFlightDetails());
        }
    }

    public LowestPriceFlightParams getLowestPriceFlight() {
        return LowestPriceFlight;
    }

    public String getViolationCabinRankName() {
        return ViolationCabinRankName;
    }

    public String getViolationCabinRankReason() {
        return ViolationCabinRankReason;
    }

    public void setLowestPriceFlight(LowestPriceFlightParams lowestPriceFlight) {
        LowestPriceFlight = lowestPriceFlight;
    }

    public void setViolationCabinRankName(String violationCabinRankName) {
        ViolationCabinRankName = violationCabinRankName;
    }

    public void setViolationCabinRankReason(String violationCabinRankReason) {
        ViolationCabinRankReason = violationCabinRankReason;
    }
}
