package com.base.app.core.model.entity.hotel.price;

import java.io.Serializable;

/**
 * A price tag of a room (such as a discount): its name and description. Written from its callers
 * (HotelPriceInfoEntity.Tags, the room adapters, HsPriceViewFactory.createHotelTagPriceView).
 */
public class HotelTagPrcieEntity implements Serializable {
    private String Name;
    private String Desc;

    public String getName() {
        return Name;
    }

    public String getDesc() {
        return Desc;
    }
}
