/*
 * Builds the request body for loading a hotel's room details. The constructor takes search key,
 * hotel ID and the two stay dates from a HotelQueryDetailsEntity, reads the travel type and a
 * saved traveler list through SPUtil, and keeps the codes of only the quick filters the user
 * selected. AuthorizationCode is never filled by the constructor, so callers that need it must use
 * its setter afterwards.
 */
package com.base.app.core.model.params.hotel.domestic;

import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity;
import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckPersonParams;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelQueryRoomDetailsParams {

    private String SearchKey;
    private String HotelID;
    private String CheckInDate;
    private String CheckOutDate;
    private int TravelType;
    private List<CheckPersonParams> Guests;
    private List<String> ShortcutFilterCodes;
    private String AuthorizationCode;
    private int SearchType;
    /**
     * Fills every field except AuthorizationCode, so Guests and ShortcutFilterCodes are never null
     * right after construction even when all inputs are null or empty.
     */
    public HotelQueryRoomDetailsParams(int searchType,HotelQueryDetailsEntity queryHotel, List<HotelQuickFilterEntity> hotelQuickFilterEntities) {
        // Search type 2 is sent as 0
        SearchType = searchType == 2 ? 0 : searchType;
        // With a null queryHotel, SearchKey, HotelID and both dates stay null while the remaining
        // fields are still filled.
        if (queryHotel != null){
            SearchKey = queryHotel.getSearchKey();
            HotelID = queryHotel.getHotelID();
            // Dates go out as strings formatted by DateUtils.forYMD, not as the raw values held by
            // the entity.
            CheckInDate = DateUtils.forYMD(queryHotel.getCheckInDate());
            CheckOutDate = DateUtils.forYMD(queryHotel.getCheckOutDate());
        }
        TravelType = SPUtil.getTravelType();
        // Reads the list saved under the key "BeforeTravelerList", with an empty list as the
        // default when nothing is stored.
        List<TravelerEntity> travelerEntityList = SPUtil.get("BeforeTravelerList",new ArrayList<TravelerEntity>());
        Guests = new ArrayList<>();
        if (travelerEntityList != null && travelerEntityList.size() > 0){
            for (TravelerEntity item:travelerEntityList){
                Guests.add(new CheckPersonParams(item));
            }
        }
        // Only selected filters contribute, in input order; filters A (selected), B (not
        // selected), C (selected) give the codes [A, C].
        ShortcutFilterCodes = new ArrayList<>();
        if (hotelQuickFilterEntities!=null&&hotelQuickFilterEntities.size()>0){
            for (HotelQuickFilterEntity item:hotelQuickFilterEntities) {
                if (item.isSelected()) ShortcutFilterCodes.add(item.getFilterCode());
            }
        }
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public List<CheckPersonParams> getGuests() {
        return Guests;
    }

    public void setGuests(List<CheckPersonParams> guests) {
        Guests = guests;
    }

    public List<String> getShortcutFilterCodes() {
        return ShortcutFilterCodes;
    }

    public void setShortcutFilterCodes(List<String> shortcutFilterCodes) {
        ShortcutFilterCodes = shortcutFilterCodes;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public int getSearchType() {
        return SearchType;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

}
