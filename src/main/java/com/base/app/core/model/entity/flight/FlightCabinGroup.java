/*
 * Names a group of cabin offers and holds its list. getCabinList creates and keeps an empty list
 * when none is set, including when the constructor got null, so callers can add to the result
 * directly.
 */
package com.base.app.core.model.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class FlightCabinGroup {
    private String Name;
    private List<FlightCabinEntity> CabinList;

    public FlightCabinGroup(String name, List<FlightCabinEntity> cabinList) {
        Name = name;
        CabinList = cabinList;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<FlightCabinEntity> getCabinList() {
        if (CabinList == null)
            CabinList = new ArrayList<>();
        return CabinList;
    }

    public void setCabinList(List<FlightCabinEntity> cabinList) {
        CabinList = cabinList;
    }
}
