/*
 * Builds the request for a paged overseas hotel list search by merging three sources: the query
 * bean (dates, city, rooms, travellers, price and star limits, typed search key), the filter bean
 * (selected panel filters, quick filters, sort) and the map source setting. All conversion happens
 * in the constructor, which accepts a null query bean or filter bean and then leaves the matching
 * fields at their defaults. Selected panel filters are collected before the typed search key is
 * considered, so the key can be checked against them for duplicates. The accessors only read or
 * replace single fields.
 */
package com.base.app.core.model.params.hotel.overseas;

import com.base.app.core.model.entity.city.CheckInCityBean;
import com.base.app.core.model.entity.hotel.HotelQueryBean;
import com.base.app.core.model.entity.hotel.filter.HotelFilterBean;
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity;
import com.base.app.core.model.entity.hotel.filter.HotelFilterItemEntity;
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity;
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity;
import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity;
import com.base.app.core.model.entity.hotel.number.HotelChildInfoEntity;
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckPersonParams;
import com.base.app.core.model.params.hotel.HotelFilterParams;
import com.lib.app.core.tool.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.StringUtils;

public class IntlHotelQueryParams {
    private int MapSource;
    private int TravelType;
    private String CityID;
    private String CheckInDate;
    private String CheckOutDate;
    private String Latitude;
    private String Longitude;
    private int RoomAmount;
    private int AdultAmount;
    private HotelChildInfoEntity ChildInfo;
    private int ShowPriceType;
    private String AuthorizationCode;
    private String QueryText;
    private List<HotelFilterParams> Filters;
    private List<String> ShortcutFilters;
    private int Sort;
    private int HighRate;
    private int LowRate;
    private String StarRate;
    private int PageIndex;
    private int PageSize;
    private List<CheckPersonParams> Guests;

    /**
     * Either object argument may be null. With a null queryHotel, Guests, dates, city and room
     * fields stay null or zero, while Filters and ShortcutFilters are still created as empty
     * lists; pageIndex is stored unchanged.
     */
    public IntlHotelQueryParams(HotelQueryBean queryHotel, int pageIndex, HotelFilterBean intlHotelFilter) {
        MapSource = SettingsStore.getMapSource();

        if (queryHotel != null) {
            TravelType = queryHotel.getTravelType();
            AuthorizationCode = queryHotel.getOaAuthCode();
            // A date of zero or less is treated as unset and sent as an empty string instead of
            // being formatted; for example a check-out of 0 gives CheckOutDate "".
            CheckInDate = queryHotel.getCheckInDate() > 0 ? DateHelper.formatMillis(queryHotel.getCheckInDate()) : "";
            CheckOutDate = queryHotel.getCheckOutDate() > 0 ? DateHelper.formatMillis(queryHotel.getCheckOutDate()) : "";
            CheckInCityBean checkInCity = queryHotel.getCheckInCity();
            if (checkInCity != null) {
                CityID = checkInCity.getCityId();
                // Coordinates are sent only for a located city that also has a non-empty detail
                // address; a plain city choice leaves Latitude and Longitude null and only CityID
                // is set.
                if (checkInCity.isLocation() && StringUtils.isNotEmpty(checkInCity.getDetailAddress())) {
                    Latitude = checkInCity.getLatitudeStr();
                    Longitude = checkInCity.getLongitudeStr();
                }
            }

            RoomNumberInfoEntity roomNumber = queryHotel.getRoomNumberInfo();
            if (roomNumber != null) {
                RoomAmount = roomNumber.getRoomNumber();
                AdultAmount = roomNumber.getAdultNumber();
                // ChildInfo is built only when at least one child is counted, so zero children
                // leaves it null rather than an empty child record.
                if (roomNumber.getChildNumber() > 0) {
                    ChildInfo = new HotelChildInfoEntity(roomNumber);
                }
            }
            List<TravelerEntity> travelers = queryHotel.getBeforeTravelers();
            // Guests is created as an empty list whenever queryHotel exists, so no travellers
            // gives an empty list, not null; each traveller becomes one CheckPersonParams in the
            // same order.
            Guests = new ArrayList<>();
            if(travelers != null && travelers.size() > 0) {
                for(TravelerEntity travel : travelers) {
                    Guests.add(new CheckPersonParams(travel));
                }
            }
        }

        PageIndex = pageIndex;
        // Page size is fixed at 20 here; a different size needs setPageSize after construction.
        PageSize = 20;

        // Filters are flattened from a two-level tree: for an item that has sub-items, only its
        // selected sub-items are sent and the item's own selection is ignored; an item without
        // sub-items is sent if it is selected itself. For example, a parent with items A
        // (sub-items A1 selected, A2 not) and B (selected, no sub-items) yields filters A1 and B.
        Filters = new ArrayList<>();
        List<HotelFilterEntity> parentFilters = intlHotelFilter != null ? intlHotelFilter.getFilterList() : null;
        if (parentFilters != null && parentFilters.size() > 0) {
            for (HotelFilterEntity parent : parentFilters) {
                for (HotelFilterItemEntity item : parent.buildChildItemList()) {
                    if (item.buildChildChildItemList().size() > 0) {
                        for (HotelFilterItemEntity childItem : item.buildChildChildItemList()) {
                            if (childItem.isSelect()) {
                                Filters.add(new HotelFilterParams(childItem));
                            }
                        }
                    } else {
                        if (item.isSelect()) {
                            Filters.add(new HotelFilterParams(item));
                        }
                    }
                }
            }
        }
        HotelFilterSearchEntity searchFilter = queryHotel != null ? queryHotel.getFilterKey() : null;
        if (searchFilter != null) {
            // A search key of type -1 is free text and goes to QueryText instead of Filters; any
            // other type is treated as a filter with an ID.
            if (searchFilter.getType() == -1) {
                QueryText = searchFilter.getName();
            } else {
                // The typed key is added only if no panel filter already has the same ID; the
                // comparison is null-safe, and because this runs after the panel filters are
                // collected, picking the same filter in both places sends it once.
                boolean isDup = false;
                for (HotelFilterParams filters : Filters) {
                    if (StringUtils.equalsNullSafe(searchFilter.getId(), filters.getID())) {
                        isDup = true;
                        break;
                    }
                }
                if (!isDup) {
                    Filters.add(new HotelFilterParams(searchFilter));
                }
            }
        }

        // Only selected quick filters are sent, as their filter codes in list order; with no
        // filter bean or none selected the list is empty.
        ShortcutFilters = new ArrayList<>();
        List<HotelQuickFilterEntity> shortcutFilters = intlHotelFilter != null ? intlHotelFilter.getQuickFilterList() : null;
        if (shortcutFilters != null && shortcutFilters.size() > 0) {
            for (HotelQuickFilterEntity filterItems : shortcutFilters) {
                if (filterItems.isSelected()) {
                    ShortcutFilters.add(filterItems.getFilterCode());
                }
            }
        }

        // Sort stays 0 when no filter bean is given.
        if (intlHotelFilter != null) {
            Sort = intlHotelFilter.getSortId();
        }

        HotelFilterPriceStarEntity filterPriceStar = queryHotel != null ? queryHotel.getFilterPriceStar() : null;
        if (filterPriceStar != null) {
            // Price bounds are copied only when positive, so a zero or negative high or low price
            // leaves that bound at 0; for example high 0 and low 300 sends HighRate 0 and LowRate
            // 300.
            if (filterPriceStar.getHighPrice() > 0) {
                HighRate = filterPriceStar.getHighPrice();
            }
            if (filterPriceStar.getLowPrice() > 0) {
                LowRate = filterPriceStar.getLowPrice();
            }
            // The star value is copied as is, even when it is empty or null.
            StarRate = filterPriceStar.getFilterStarValue();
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

    public List<HotelFilterParams> getFilters() {
        return Filters;
    }

    public List<CheckPersonParams> getGuests() {
        return Guests;
    }

    public int getHighRate() {
        return HighRate;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public int getLowRate() {
        return LowRate;
    }

    public int getMapSource() {
        return MapSource;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getQueryText() {
        return QueryText;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public List<String> getShortcutFilters() {
        return ShortcutFilters;
    }

    public int getShowPriceType() {
        return ShowPriceType;
    }

    public int getSort() {
        return Sort;
    }

    public String getStarRate() {
        return StarRate;
    }

    public int getTravelType() {
        return TravelType;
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

    public void setFilters(List<HotelFilterParams> filters) {
        Filters = filters;
    }

    public void setGuests(List<CheckPersonParams> guests) {
        Guests = guests;
    }

    public void setHighRate(int highRate) {
        HighRate = highRate;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setLowRate(int lowRate) {
        LowRate = lowRate;
    }

    public void setMapSource(int mapSource) {
        MapSource = mapSource;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setQueryText(String queryText) {
        QueryText = queryText;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public void setShortcutFilters(List<String> shortcutFilters) {
        ShortcutFilters = shortcutFilters;
    }

    public void setShowPriceType(int showPriceType) {
        ShowPriceType = showPriceType;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setStarRate(String starRate) {
        StarRate = starRate;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
