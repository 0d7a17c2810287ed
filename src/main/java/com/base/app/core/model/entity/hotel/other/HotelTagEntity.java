package com.base.app.core.model.entity.hotel.other;

import java.io.Serializable;

/**
 * A hotel or rate tag as the server sends it (type, name and an optional description). Written from
 * its callers: type 1 shows orange, and a tag with a description shows its info icon.
 */
public class HotelTagEntity implements Serializable {
    private int TagType;
    private String Name;
    private String Desc;
    private String Color;

    public HotelTagEntity() {
    }

    public HotelTagEntity(int tagType, String name) {
        this.TagType = tagType;
        this.Name = name;
    }

    public int getTagType() {
        return TagType;
    }

    public String getName() {
        return Name;
    }

    public String getDesc() {
        return Desc;
    }

    public String getColor() {
        return Color;
    }
}
