package com.base.app.core.model.entity.user;

import java.io.Serializable;

/**
 * A cabin's tag: its type (1 shown in the price area, 2 among the tags), name and description.
 * Written from its callers (FlightCabinEntity, FlightRoundTripCabinEntity, FareInfoEntity and the
 * flight query screens, the product-explain dialogs).
 */
public class FlightTagEntity implements Serializable {
    private int TagType;
    private String TagName;
    private String TagDesc;

    public int getTagType() {
        return TagType;
    }

    public void setTagType(int tagType) {
        TagType = tagType;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public String getTagDesc() {
        return TagDesc;
    }

    public void setTagDesc(String tagDesc) {
        TagDesc = tagDesc;
    }
}
