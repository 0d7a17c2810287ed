/*
 * Names a group of round-trip cabin options and keeps them in a list that the getter never returns
 * as null.
 */
package com.base.app.core.model.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class FlightRoundTripCabinGroup {
    private String Name;
    private List<FlightRoundTripCabinEntity> CabinItems;

    public FlightRoundTripCabinGroup(String name, List<FlightRoundTripCabinEntity> cabinItems) {
        Name = name;
        CabinItems = cabinItems;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * A null list, including one passed to the constructor, is replaced by a new empty list stored
     * in the field, so items added to the returned list stay in the group.
     */
    public List<FlightRoundTripCabinEntity> getCabinItems() {
        if(CabinItems == null) CabinItems = new ArrayList<>();
        return CabinItems;
    }

    public void setCabinItems(List<FlightRoundTripCabinEntity> cabinItems) {
        CabinItems = cabinItems;
    }
}
