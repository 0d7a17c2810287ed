/*
 * A serializable, named group of rate-plan facilities with an icon, holding its items as a list.
 */
package com.base.app.core.model.entity.hotel.book;

import java.io.Serializable;
import java.util.List;

public class HotelRatePlanFacilityGroupEntity implements Serializable {
    private String IconUrl;
    private String Name;
    private List<HotelRatePlanFacilityItemEntity> Facilities;

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Hands back the stored list object with no copy and no null guard, so callers must check for
     * null, and their changes show here.
     */
    public List<HotelRatePlanFacilityItemEntity> getFacilities() {
        return Facilities;
    }

    public void setFacilities(List<HotelRatePlanFacilityItemEntity> facilities) {
        Facilities = facilities;
    }
}
