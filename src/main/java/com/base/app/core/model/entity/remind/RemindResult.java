/*
 * Holds a list of reminder entries and gives a filtered view of those whose prompt flag is set.
 * getTravelTips creates and stores an empty list when none was given. setShowTravelTips(true)
 * clears prompt flags on the stored entries, so after it the next getShowTravelTips call returns
 * an empty list.
 */
package com.base.app.core.model.entity.remind;

import java.util.ArrayList;
import java.util.List;

public class RemindResult {
    private List<RemindEntity> TravelTips;

    public RemindResult(List<RemindEntity> travelTips) {
        this.TravelTips = travelTips;
    }

    public List<RemindEntity> getShowTravelTips() {
        // Builds a new list on each call, so adding to the result leaves the stored tips
        // unchanged; a null or empty store gives an empty list.
        List<RemindEntity> travelTips = new ArrayList<>();
        List<RemindEntity> remindEntityList = this.TravelTips;
        if (remindEntityList != null && remindEntityList.size() > 0) {
            for (RemindEntity remindEntity : this.TravelTips) {
                if (remindEntity.isPrompt()) {
                    travelTips.add(remindEntity);
                }
            }
        }
        return travelTips;
    }

    public List<RemindEntity> getTravelTips() {
        if (this.TravelTips == null) {
            // Stores the new list, so later additions through the returned reference go into this
            // result and are seen by getShowTravelTips.
            this.TravelTips = new ArrayList();
        }
        return this.TravelTips;
    }

    // When the flag is set, clears the prompt flag on every tip that still has it.
    public void setShowTravelTips(boolean showTravelTips) {
        List<RemindEntity> remindEntityList = this.TravelTips;
        if (remindEntityList != null && remindEntityList.size() > 0) {
            for (RemindEntity remindEntity : this.TravelTips) {
                // With false, every entry keeps its flag; with true, the change is made on the
                // shared entry objects.
                if (showTravelTips && remindEntity.isPrompt()) {
                    remindEntity.setPrompt(false);
                }
            }
        }
    }

    public void setTravelTips(List<RemindEntity> travelTips) {
        this.TravelTips = travelTips;
    }
}
