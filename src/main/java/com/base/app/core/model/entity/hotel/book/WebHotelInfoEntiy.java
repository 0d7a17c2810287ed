/*
 * Turns a list of hotel entries into HotelMapInfoEntity items, one per entry in the same order,
 * and pairs them with a WebMapKeyInfo that is set separately.
 */
package com.base.app.core.model.entity.hotel.book;

import com.lib.app.core.entity.WebMapKeyInfo;

import java.util.ArrayList;
import java.util.List;

public class WebHotelInfoEntiy {
    /**
     * Initialised here, so a null or empty list given to the constructor leaves an empty list
     * rather than null.
     */
    private List<HotelMapInfoEntity> hotelData = new ArrayList();
    /**
     * Null until setMapKey is called.
     */
    private WebMapKeyInfo mapKey;

    public WebHotelInfoEntiy(List<HotelInfoNewEntity> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (HotelInfoNewEntity hotelInfoNewEntity : list) {
            this.hotelData.add(new HotelMapInfoEntity(hotelInfoNewEntity));
        }
    }

    public List<HotelMapInfoEntity> getHotelData() {
        return this.hotelData;
    }

    public WebMapKeyInfo getMapKey() {
        return this.mapKey;
    }

    public void setHotelData(List<HotelMapInfoEntity> list) {
        this.hotelData = list;
    }

    public void setMapKey(WebMapKeyInfo webMapKeyInfo) {
        this.mapKey = webMapKeyInfo;
    }
}
