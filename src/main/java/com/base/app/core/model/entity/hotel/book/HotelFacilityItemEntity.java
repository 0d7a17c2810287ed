/*
 * A facility row for a multi-type list adapter, in which Type chooses the row type through
 * getItemType.
 */
package com.base.app.core.model.entity.hotel.book;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HotelFacilityItemEntity implements MultiItemEntity {
    private String IconUrl;
    private String Name;
    private int Type;

    /**
     * Leaves IconUrl null; only the three-argument form below also sets it.
     */
    public HotelFacilityItemEntity(int type, String name) {
        Type = type;
        Name = name;
    }

    public HotelFacilityItemEntity(int type, String name, String iconUrl) {
        Type = type;
        Name = name;
        IconUrl = iconUrl;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    @Override
    public int getItemType() {
        return Type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
