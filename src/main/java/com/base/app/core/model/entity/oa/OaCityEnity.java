package com.base.app.core.model.entity.oa;

import java.io.Serializable;

/**
 * A city of an approval form's trip (OAHotelEntity.Cities, OASegmentEntity depart and arrival
 * cities). Written from its callers, which read its name.
 */
public class OaCityEnity implements Serializable {
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
