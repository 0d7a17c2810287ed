/*
 * Wraps the list of HotelMemberCardEntity cards. The getter returns the stored list as it is, or
 * null if no list was set.
 */
package com.base.app.core.model.entity.hotel.book;

import java.util.List;

public class HotelMemberCardInfoResult {

    private List<HotelMemberCardEntity> HotelMemberCards;

    public List<HotelMemberCardEntity> getHotelMemberCards() {
        return HotelMemberCards;
    }

    public void setHotelMemberCards(List<HotelMemberCardEntity> hotelMemberCards) {
        HotelMemberCards = hotelMemberCards;
    }
}
