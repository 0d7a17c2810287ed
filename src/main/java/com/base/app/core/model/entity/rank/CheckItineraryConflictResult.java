/*
 * Holds the result of an itinerary conflict check: a conflict flag, a description text, and the
 * CheckItineraryEntity records involved, each exposed through plain getters and setters.
 */
package com.base.app.core.model.entity.rank;

import java.util.List;

public class CheckItineraryConflictResult {

    private String Desc;
    private boolean IsConflict;
    /**
     * Null until setItineraries is called.
     */
    private List<CheckItineraryEntity> Itineraries;

    public String getDesc() {
        return Desc;
    }

    public List<CheckItineraryEntity> getItineraries() {
        return Itineraries;
    }

    public boolean isConflict() {
        return IsConflict;
    }

    public void setConflict(boolean conflict) {
        IsConflict = conflict;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public void setItineraries(List<CheckItineraryEntity> itineraries) {
        Itineraries = itineraries;
    }
}
