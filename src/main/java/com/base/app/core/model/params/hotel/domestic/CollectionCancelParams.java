/*
 * Request holding the hotel ids to cancel or act on as a group. The constructor starts it with
 * exactly one id, and setHotelIds can replace the whole list later.
 */
package com.base.app.core.model.params.hotel.domestic;

import java.util.ArrayList;
import java.util.List;

public class CollectionCancelParams {

    private List<String> HotelIds;

    /**
     * The list is a new ArrayList, so callers may add more ids through getHotelIds; a null hotelId
     * is stored as a null element.
     */
    public CollectionCancelParams(String hotelId) {
        this.HotelIds = new ArrayList<>();
        this.HotelIds.add(hotelId);
    }

    public List<String> getHotelIds() {
        return HotelIds;
    }

    public void setHotelIds(List<String> hotelIds) {
        HotelIds = hotelIds;
    }
}
