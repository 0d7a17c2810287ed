/*
 * One serializable rate-plan facility: its name and whether it is free, where setFree sets the
 * flag rather than toggling it.
 */
package com.base.app.core.model.entity.hotel.book;

import java.io.Serializable;

public class HotelRatePlanFacilityItemEntity implements Serializable {
    private String Name;
    private boolean IsFree;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isFree() {
        return IsFree;
    }

    public void setFree(boolean free) {
        IsFree = free;
    }

}
