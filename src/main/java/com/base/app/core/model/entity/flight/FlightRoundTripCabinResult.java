/*
 * Wraps the round-trip cabin groups and hands out only those that hold at least one cabin item.
 */
package com.base.app.core.model.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class FlightRoundTripCabinResult {
    private List<FlightRoundTripCabinGroup> CabinGroups;

    public List<FlightRoundTripCabinGroup> getCabinGroups() {
        // A new list is built on each call, so changing it leaves the stored groups untouched;
        // null groups and groups without items are dropped, and getCabinItems gives any group with
        // a null list an empty one.
        List<FlightRoundTripCabinGroup> list = new ArrayList<>();
        if(CabinGroups != null && CabinGroups.size() > 0){
            for (FlightRoundTripCabinGroup group : CabinGroups) {
                if(group != null && group.getCabinItems() != null && group.getCabinItems().size() > 0){
                    list.add(group);
                }
            }
        }
        return list;
    }

    public void setCabinGroups(List<FlightRoundTripCabinGroup> cabinGroups) {
        CabinGroups = cabinGroups;
    }
}
