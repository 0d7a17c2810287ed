package com.base.app.core.model.entity.traveler;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of airlines (KtApiService / person-mode city service getAllAirLines): written from its
 * callers, which flatten AirLines into the travel-card picker, each airline sorted under the
 * group's Label.
 */
public class AirLinesCompanyEntity {
    private String Label;
    private List<TravelCardEntity> AirLines;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public List<TravelCardEntity> getAirLines() {
        if (AirLines == null)
            AirLines = new ArrayList<>();
        return AirLines;
    }

    public void setAirLines(List<TravelCardEntity> airLines) {
        AirLines = airLines;
    }
}
