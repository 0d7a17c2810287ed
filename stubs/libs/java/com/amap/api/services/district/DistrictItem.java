// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// An administrative district: its name, level and sub-districts.
package com.amap.api.services.district;

import java.util.ArrayList;
import java.util.List;

public class DistrictItem {

    private final String name;
    private final String level;
    private final List<DistrictItem> subDistrict = new ArrayList<>();

    public DistrictItem(String name, String level) {
        this.name = name;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public List<DistrictItem> getSubDistrict() {
        return subDistrict;
    }
}
