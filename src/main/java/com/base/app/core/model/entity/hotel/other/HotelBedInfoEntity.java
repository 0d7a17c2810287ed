/*
 * Serializable pair of a bed's ID and its bed-type text, read and written only through plain
 * getters and setters.
 */
package com.base.app.core.model.entity.hotel.other;

import java.io.Serializable;

/**
 * 类: 床型信息
 */
public class HotelBedInfoEntity implements Serializable {
    private String BedID;
    private String BedType;

    public String getBedID() {
        return BedID;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedID(String bedID) {
        BedID = bedID;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }
}
