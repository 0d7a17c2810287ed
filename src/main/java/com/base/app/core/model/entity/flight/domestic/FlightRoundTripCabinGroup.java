/*
 * Names a group of round-trip cabin options. getCabinItems replaces a null list with a new empty
 * one and stores it, so later calls, and callers that add to the returned list, share that same
 * instance.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.ArrayList;
import java.util.List;

public class FlightRoundTripCabinGroup {
    private List<FlightRoundTripCabinEntity> CabinItems;
    private String Name;

    /**
     * The constructor keeps the given list itself, so a null argument is replaced only on the
     * first getCabinItems call.
     */
    public FlightRoundTripCabinGroup(String title, List<FlightRoundTripCabinEntity> cabinList) {
        Name = title;
        CabinItems = cabinList;
    }

    public List<FlightRoundTripCabinEntity> getCabinItems() {
        if (CabinItems == null) {
            CabinItems = new ArrayList<>();
        }
        return CabinItems;
    }

    public String getName() {
        return Name;
    }

    public void setCabinItems(List<FlightRoundTripCabinEntity> cabinItems) {
        CabinItems = cabinItems;
    }

    public void setName(String name) {
        Name = name;
    }
}
