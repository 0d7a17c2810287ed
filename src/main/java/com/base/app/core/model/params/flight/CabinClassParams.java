/*
 * Wraps the chosen travelers for a cabin-class request, turning each TravelerEntity into a
 * CheckTravelerParams in list order. TravelType starts at 0 until setTravelType is called.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;

import java.util.ArrayList;
import java.util.List;

public class CabinClassParams {

    /**
     * 乘机人列表
     */
    private List<CheckTravelerParams> SelectedPassengers;
    /**
     * 差旅类型
     */
    private int TravelType = 0;

    public CabinClassParams(List<TravelerEntity> travelers) {
        // A null or empty traveler list still leaves SelectedPassengers as an empty list, never
        // null.
        SelectedPassengers = new ArrayList<>();
        if (travelers != null && travelers.size() > 0) {
            for (TravelerEntity entity : travelers) {
                SelectedPassengers.add(new CheckTravelerParams(entity));
            }
        }

    }

    public List<CheckTravelerParams> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setSelectedPassengers(List<CheckTravelerParams> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
