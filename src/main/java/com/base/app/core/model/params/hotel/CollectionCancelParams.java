/*
 * Carries a list of hotel IDs; the constructor starts it with the one given ID, even a null one,
 * and setHotelIds swaps in a whole list.
 */
package com.base.app.core.model.params.hotel;

import java.util.ArrayList;
import java.util.List;

public class CollectionCancelParams {

    private List<String> HotelIds;

    public CollectionCancelParams(String hotelId) {
        HotelIds = new ArrayList<>();
        HotelIds.add(hotelId);
    }

    public List<String> getHotelIds() {
        return HotelIds;
    }

    public void setHotelIds(List<String> hotelIds) {
        HotelIds = hotelIds;
    }


}
