/*
 * Builds the request for the room list of one overseas hotel from a HotelQueryDetailsEntity, the
 * current quick filters and the map source setting. The constructor copies identity, dates, room
 * counts, tax display type and travellers from the entity, then collects quick-filter codes from
 * the separate list. Several fields are never filled by the constructor and reach the request only
 * when a caller sets them afterwards.
 */
package com.base.app.core.model.params.hotel.overseas;

import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity;
import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity;
import com.base.app.core.model.entity.hotel.number.HotelChildInfoEntity;
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckPersonParams;
import com.base.app.core.model.params.hotel.ReportPriceFilterParams;
import com.lib.app.core.tool.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

public class IntlHotelQueryRoomDetailsParams {
    
    private int MapSource;
    private int TravelType;
    private String CityID;
    private String SearchKey;
    //酒店ID
    private String HotelID;
    private String CheckInDate;
    private String CheckOutDate;
    /**
     * IsOnlyShortcutFilt, SearchType, SearchFilterType and AuthorizationCode are not touched by
     * the constructor, so they stay false, 0 or null unless their setters are called.
     */
    private boolean IsOnlyShortcutFilt;
    private int SearchType;
    private int SearchFilterType;
    private ReportPriceFilterParams SearchFilter;
    private int RoomAmount;
    private int AdultAmount;
    private HotelChildInfoEntity ChildInfo;
    private int ShowPriceType;
    private String AuthorizationCode;
    private List<String> ShortcutFilters;
    private List<CheckPersonParams> Guests;

    /**
     * queryHotel may be null, leaving every entity-based field at its default and Guests null,
     * while shortcutFilters is handled independently and always yields a non-null ShortcutFilters
     * list.
     */
    public IntlHotelQueryRoomDetailsParams(HotelQueryDetailsEntity queryHotel, List<HotelQuickFilterEntity> shortcutFilters) {

        MapSource = SettingsStore.getMapSource();

        if (queryHotel != null) {
            TravelType = queryHotel.getTravelType();
            CityID = queryHotel.getCityID();
            SearchKey = queryHotel.getSearchKey();
            HotelID = queryHotel.getHotelID();
            // Unlike the list query, dates are formatted without checking for zero, so an unset
            // date is passed to DateHelper.formatMillis as is.
            CheckInDate = DateHelper.formatMillis(queryHotel.getCheckInDate());
            CheckOutDate = DateHelper.formatMillis(queryHotel.getCheckOutDate());
            // The entity's search filter object is stored by reference as SearchFilter rather than
            // rebuilt.
            SearchFilter = queryHotel.getSearchFilter();

            // Room and adult counts are copied only when room info exists; otherwise they stay 0.
            RoomNumberInfoEntity roomNumber = queryHotel.getRoomNumberInfo();
            if (roomNumber != null) {
                RoomAmount = roomNumber.getRoomNumber();
                AdultAmount = roomNumber.getAdultNumber();
                // ChildInfo is created only when at least one child is counted; otherwise it stays
                // null.
                if (roomNumber.getChildNumber() > 0) {
                    ChildInfo = new HotelChildInfoEntity(roomNumber);
                }
            }
            // ShowPriceType carries the entity's included-tax type, which the list query
            // constructor does not set.
            ShowPriceType = queryHotel.getIncludedTaxType();
            List<TravelerEntity> travelers = queryHotel.getBeforeTravelers();
            // Guests becomes an empty list when there are no travellers, and holds one
            // CheckPersonParams per traveller in the same order.
            Guests = new ArrayList<>();
            if(travelers != null && travelers.size() > 0) {
                for(TravelerEntity travel : travelers) {
                    Guests.add(new CheckPersonParams(travel));
                }
            }
        }

        ShortcutFilters = new ArrayList<>();
        // Only selected quick filters contribute their filter codes, in list order; a null or
        // empty list, or none selected, leaves ShortcutFilters empty.
        if (shortcutFilters != null && shortcutFilters.size() > 0) {
            for (HotelQuickFilterEntity filterItems : shortcutFilters) {
                if (filterItems.isSelected()) {
                    ShortcutFilters.add(filterItems.getFilterCode());
                }
            }
        }
    }

    public int getAdultAmount() {
        return AdultAmount;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public HotelChildInfoEntity getChildInfo() {
        return ChildInfo;
    }

    public String getCityID() {
        return CityID;
    }

    public List<CheckPersonParams> getGuests() {
        return Guests;
    }

    public String getHotelID() {
        return HotelID;
    }

    public int getMapSource() {
        return MapSource;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public ReportPriceFilterParams getSearchFilter() {
        return SearchFilter;
    }

    public int getSearchFilterType() {
        return SearchFilterType;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public int getSearchType() {
        return SearchType;
    }

    public List<String> getShortcutFilters() {
        return ShortcutFilters;
    }

    public int getShowPriceType() {
        return ShowPriceType;
    }

    public int getTravelType() {
        return TravelType;
    }

    public boolean isOnlyShortcutFilt() {
        return IsOnlyShortcutFilt;
    }

    public void setAdultAmount(int adultAmount) {
        AdultAmount = adultAmount;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public void setChildInfo(HotelChildInfoEntity childInfo) {
        ChildInfo = childInfo;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public void setGuests(List<CheckPersonParams> guests) {
        Guests = guests;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public void setMapSource(int mapSource) {
        MapSource = mapSource;
    }

    public void setOnlyShortcutFilt(boolean onlyShortcutFilt) {
        IsOnlyShortcutFilt = onlyShortcutFilt;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public void setSearchFilter(ReportPriceFilterParams searchFilter) {
        SearchFilter = searchFilter;
    }

    public void setSearchFilterType(int searchFilterType) {
        SearchFilterType = searchFilterType;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

    public void setShortcutFilters(List<String> shortcutFilters) {
        ShortcutFilters = shortcutFilters;
    }

    public void setShowPriceType(int showPriceType) {
        ShowPriceType = showPriceType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
