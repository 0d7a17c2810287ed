/*
 * Builds a domestic hotel list-search request by copying paging, stay dates, travel type, sort,
 * price range, star rate, query text, filters, coordinates, guests and authorization from an
 * IntlHotelQueryParams. The constructor is the only code that derives field values; everything
 * after it is plain getters and setters that read or replace single fields. Some values are
 * renamed on the way in: the source's filters become HotelBasic and its shortcut filters become
 * ShortcutFilterCodes. HotelType is not taken from the source at all.
 */
package com.base.app.core.model.params.hotel.domestic;

import com.base.app.core.model.params.CheckPersonParams;
import com.base.app.core.model.params.hotel.HotelFilterParams;
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryParams;

import java.util.List;

public class HotelQueryParams {

    /**
     * Set to 0 by the constructor, whatever the source holds; only setHotelType changes it
     * afterwards.
     */
    private int HotelType;
    private String CityID;
    /**
     * PageSize and PageIndex are copied as given; this class applies no paging defaults or bounds.
     */
    private int PageSize;
    private int PageIndex;
    private int TravelType;
    private String CheckInDate;
    private String CheckOutDate;
    private int Sort;
    /**
     * HighRate and LowRate are copied as ints, and this class does not compare them with each
     * other.
     */
    private int HighRate;
    private int LowRate;
    private String StarRate;
    private String QueryText;
    /**
     * Holds the list returned by the source's getFilters. The name differs from the source's
     * getter, so a change on either side has to keep this mapping.
     */
    private List<HotelFilterParams> HotelBasic;
    private List<String> ShortcutFilterCodes;
    private String Latitude;
    private String Longitude;
    private List<CheckPersonParams> Guests;
    private String AuthorizationCode;

    /**
     * A null source is allowed: every field then keeps its Java default, meaning null for the
     * references and 0 for the ints, HotelType included. The object still builds, but it carries
     * no search data until the setters fill it.
     */
    public HotelQueryParams(IntlHotelQueryParams params) {
        if (params != null) {
            this.PageSize = params.getPageSize();
            this.PageIndex = params.getPageIndex();
            this.TravelType = params.getTravelType();
            this.CityID = params.getCityID();
            this.CheckInDate = params.getCheckInDate();
            this.CheckOutDate = params.getCheckOutDate();
            // HotelType is fixed here, not read from the source, so both domestic and
            // international callers end up with 0 unless they set it afterwards.
            this.HotelType = 0;
            this.Sort = params.getSort();
            this.HighRate = params.getHighRate();
            this.LowRate = params.getLowRate();
            this.StarRate = params.getStarRate();
            this.QueryText = params.getQueryText();
            // The lists are stored as the source's getters return them, and no copy is made here.
            // Entries added to HotelBasic, ShortcutFilterCodes or Guests afterwards therefore land
            // in whatever list the getter handed over.
            this.HotelBasic = params.getFilters();
            this.ShortcutFilterCodes = params.getShortcutFilters();
            this.Latitude = params.getLatitude();
            this.Longitude = params.getLongitude();
            this.Guests = params.getGuests();
            this.AuthorizationCode = params.getAuthorizationCode();
        }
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

    public String getCityID() {
        return CityID;
    }

    public List<CheckPersonParams> getGuests() {
        return Guests;
    }

    public int getHighRate() {
        return HighRate;
    }

    public List<HotelFilterParams> getHotelBasic() {
        return HotelBasic;
    }

    public int getHotelType() {
        return HotelType;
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

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getQueryText() {
        return QueryText;
    }

    public List<String> getShortcutFilterCodes() {
        return ShortcutFilterCodes;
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

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public void setGuests(List<CheckPersonParams> guests) {
        Guests = guests;
    }

    public void setHighRate(int highRate) {
        HighRate = highRate;
    }

    public void setHotelBasic(List<HotelFilterParams> hotelBasic) {
        HotelBasic = hotelBasic;
    }

    public void setHotelType(int hotelType) {
        HotelType = hotelType;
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

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setQueryText(String queryText) {
        QueryText = queryText;
    }

    public void setShortcutFilterCodes(List<String> shortcutFilterCodes) {
        ShortcutFilterCodes = shortcutFilterCodes;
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
