/*
 * Holds the result of a room lookup: the rooms, a search key, a standard city code and quick
 * filter entries. Its two derived queries scan every rate plan of every room. Both reach the plans
 * through getRatePlans, which stores an empty list on any room that had none.
 */
package com.base.app.core.model.entity.hotel.book;

import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity;
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity;

import java.util.List;

public class HotelRoomResult {
    private List<HotelRoomInfoEntity> Rooms;
    private String SearchKey;
    private List<HotelQuickFilterEntity> ShortcutFilters;
    private String StandardCityCode;

    // Lowest display price among all rate plans that are on sale
    public HotelPriceInfoEntity getLowPriceInfo() {
        // Ties keep the earlier plan because the comparison is strict: sale plans priced 300, 250
        // and 250 give the first 250. Plans not on sale or without price info are skipped, and
        // null is returned when none qualify, including when Rooms is null or empty.
        HotelPriceInfoEntity hotelPriceInfoEntity = null;
        if (this.Rooms != null && getRooms().size() > 0) {
            for (HotelRoomInfoEntity hotelRoomInfoEntity : getRooms()) {
                if (hotelRoomInfoEntity.getRatePlans() != null && hotelRoomInfoEntity.getRatePlans().size() > 0) {
                    for (HotelRoomRatePlanEntity hotelRoomRatePlanEntity : hotelRoomInfoEntity.getRatePlans()) {
                        if (hotelRoomRatePlanEntity.isSale() && hotelRoomRatePlanEntity.getPriceInfo() != null && (hotelPriceInfoEntity == null || hotelPriceInfoEntity.getDisplayPrice() > hotelRoomRatePlanEntity.getPriceInfo().getDisplayPrice())) {
                            hotelPriceInfoEntity = hotelRoomRatePlanEntity.getPriceInfo();
                        }
                    }
                }
            }
        }
        return hotelPriceInfoEntity;
    }

    public List<HotelRoomInfoEntity> getRooms() {
        return this.Rooms;
    }

    public String getSearchKey() {
        return this.SearchKey;
    }

    public List<HotelQuickFilterEntity> getShortcutFilters() {
        return this.ShortcutFilters;
    }

    public String getStandardCityCode() {
        return this.StandardCityCode;
    }

    /**
     * Returns true at the first plan on sale, whether or not it has price info, so this can be
     * true while getLowPriceInfo returns null.
     */
    public boolean isSale() {
        List<HotelRoomInfoEntity> list = this.Rooms;
        if (list != null && list.size() > 0) {
            for (HotelRoomInfoEntity hotelRoomInfoEntity : this.Rooms) {
                if (hotelRoomInfoEntity.getRatePlans() != null && hotelRoomInfoEntity.getRatePlans().size() > 0) {
                    for (HotelRoomRatePlanEntity hotelRoomRatePlanEntity : hotelRoomInfoEntity.getRatePlans()) {
                        if (hotelRoomRatePlanEntity.isSale()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void setRooms(List<HotelRoomInfoEntity> list) {
        this.Rooms = list;
    }

    public void setSearchKey(String str) {
        this.SearchKey = str;
    }

    public void setShortcutFilters(List<HotelQuickFilterEntity> list) {
        this.ShortcutFilters = list;
    }

    public void setStandardCityCode(String str) {
        this.StandardCityCode = str;
    }
}
