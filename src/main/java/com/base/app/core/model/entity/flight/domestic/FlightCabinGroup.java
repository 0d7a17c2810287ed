/*
 * Names one section of the cabin list, holds the cabins in it, and builds the section title from
 * the name plus an optional lowest price.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.util.TravelUtils;

import java.util.ArrayList;
import java.util.List;

public class FlightCabinGroup {
    private List<FlightCabinEntity> CabinList;
    private double LowPrice;
    private String Name;

    public FlightCabinGroup(String name, List<FlightCabinEntity> cabinList) {
        Name = name;
        CabinList = cabinList;
    }

    /**
     * Swaps in a new empty list for null, so callers can iterate without a null check.
     */
    public List<FlightCabinEntity> getCabinList() {
        if (CabinList == null)
            CabinList = new ArrayList<>();
        return CabinList;
    }

    public double getLowPrice() {
        return LowPrice;
    }

    public String getName() {
        return Name;
    }

    /**
     * LowPrice is only set from outside and never computed from CabinList. A name "A" with
     * LowPrice 500 gives "A|" plus the formatted 500; a LowPrice of 0 or below gives just the
     * name.
     */
    public String getTitle() {
        return LowPrice > 0 ? (Name + "|" + TravelUtils.formatPrice(LowPrice)) : Name;
    }

    public void setCabinList(List<FlightCabinEntity> cabinList) {
        CabinList = cabinList;
    }

    public void setLowPrice(double lowPrice) {
        LowPrice = lowPrice;
    }

    public void setName(String name) {
        Name = name;
    }
}
