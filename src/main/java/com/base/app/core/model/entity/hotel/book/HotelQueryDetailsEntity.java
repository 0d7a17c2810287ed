/*
 * Carries the parameters of one hotel room query: stay dates, hotel and city identifiers,
 * coordinates, a price filter, a room-count holder, travelers and several numeric codes. The two
 * argument constructors seed the fields, and the setters fill or override them afterwards.
 * getNights and getRoomNumber derive their values from the stored fields instead of storing them.
 * The oaStartDate/oaEndDate pair starts at -1 from either argument constructor but at 0 from the
 * no-argument one, so code reading them sees a different default depending on how the object was
 * built.
 */
package com.base.app.core.model.entity.hotel.book;

import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.hotel.ReportPriceFilterParams;
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryParams;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateUtils;

public class HotelQueryDetailsEntity {
    private List<TravelerEntity> beforeTravelers;
    private int includedTaxType;
    private String oaAuthCode;
    /**
     * Only the two-argument constructor and setIntl change this; the other constructors leave it
     * false.
     */
    private boolean isIntl = false;
    private int querySource;
    private String HotelID;
    private String CityID;
    private String CityName;
    private long CheckInDate;
    private long CheckOutDate;
    /**
     * The field initialisers give 0 here, but both argument constructors overwrite these with -1.
     */
    private long oaStartDate = 0;
    private long oaEndDate = 0;
    private ReportPriceFilterParams searchFilter = null;
    private int TravelType;
    private String Latitude;
    private String Longitude;
    private String StandardCityCode;
    private String SearchKey;
    /**
     * Stays null after the no-argument constructor; getRoomNumber then returns 0 instead of
     * dereferencing it.
     */
    private RoomNumberInfoEntity RoomNumberInfo = null;

    public HotelQueryDetailsEntity() {
    }

    /**
     * Hotel fields are copied first and the query params second, so when both are non-null the
     * CityID from intlHotelQueryParams replaces the one taken from hotelInfoNewEntity. Either
     * argument may be null, which just leaves its fields unset.
     */
    public HotelQueryDetailsEntity(int querySource, HotelInfoNewEntity hotelInfoNewEntity, IntlHotelQueryParams intlHotelQueryParams) {
        this.querySource = querySource;
        if (hotelInfoNewEntity != null) {
            this.HotelID = hotelInfoNewEntity.getHotelID();
            this.CityID = hotelInfoNewEntity.getCityID();
            this.CityName = hotelInfoNewEntity.getCityName();
        }
        this.oaStartDate = -1L;
        this.oaEndDate = -1L;
        if (intlHotelQueryParams != null) {
            this.TravelType = intlHotelQueryParams.getTravelType();
            // The filter is built from the same params object, so it is set only when
            // intlHotelQueryParams is non-null and stays null otherwise.
            this.searchFilter = new ReportPriceFilterParams(intlHotelQueryParams);
            this.CityID = intlHotelQueryParams.getCityID();
            this.Latitude = intlHotelQueryParams.getLatitude();
            this.Longitude = intlHotelQueryParams.getLongitude();
        }
        this.RoomNumberInfo = new RoomNumberInfoEntity();
    }

    public HotelQueryDetailsEntity(boolean isIntl, int querySource) {
        this.isIntl = isIntl;
        this.querySource = querySource;
        this.oaStartDate = -1L;
        this.oaEndDate = -1L;
        this.RoomNumberInfo = new RoomNumberInfoEntity();
    }

    public List<TravelerEntity> getBeforeTravelers() {
        // Lazily creates an empty list, so callers never get null, even after
        // setBeforeTravelers(null); items added to the returned list are kept on this object.
        if (this.beforeTravelers == null) {
            this.beforeTravelers = new ArrayList();
        }
        return this.beforeTravelers;
    }

    public long getCheckInDate() {
        return this.CheckInDate;
    }

    public long getCheckOutDate() {
        return this.CheckOutDate;
    }

    public String getCityID() {
        return this.CityID;
    }

    public String getCityName() {
        return this.CityName;
    }

    public String getHotelID() {
        return this.HotelID;
    }

    public int getIncludedTaxType() {
        return this.includedTaxType;
    }

    public String getLatitude() {
        return this.Latitude;
    }

    public String getLongitude() {
        return this.Longitude;
    }

    public int getNights() {
        long checkIn = this.CheckInDate;
        // Unset or non-positive timestamps mean no nights: for example, a CheckInDate of 0 gives 0
        // without calling DateUtils.
        if (checkIn <= 0 || this.CheckOutDate <= 0) {
            return 0;
        }
        // Both timestamps are passed as stored; this method does not check whether check-in comes
        // before check-out.
        return DateUtils.absDaysBetween(checkIn, this.CheckOutDate);
    }

    public String getOaAuthCode() {
        return this.oaAuthCode;
    }

    public long getOaEndDate() {
        return this.oaEndDate;
    }

    public long getOaStartDate() {
        return this.oaStartDate;
    }

    public int getQuerySource() {
        return this.querySource;
    }

    public int getRoomNumber() {
        RoomNumberInfoEntity roomNumberInfoEntity = this.RoomNumberInfo;
        if (roomNumberInfoEntity != null) {
            return roomNumberInfoEntity.getRoomNumber();
        }
        return 0;
    }

    public RoomNumberInfoEntity getRoomNumberInfo() {
        return this.RoomNumberInfo;
    }

    public ReportPriceFilterParams getSearchFilter() {
        return this.searchFilter;
    }

    public String getSearchKey() {
        return this.SearchKey;
    }

    public String getStandardCityCode() {
        return this.StandardCityCode;
    }

    public int getTravelType() {
        return this.TravelType;
    }

    public boolean isIntl() {
        return this.isIntl;
    }

    public void setBeforeTravelers(List<TravelerEntity> list) {
        this.beforeTravelers = list;
    }

    public void setCheckInDate(long checkInDate) {
        this.CheckInDate = checkInDate;
    }

    public void setCheckOutDate(long checkOutDate) {
        this.CheckOutDate = checkOutDate;
    }

    public void setCityID(String str) {
        this.CityID = str;
    }

    public void setCityName(String str) {
        this.CityName = str;
    }

    /**
     * Sets both stay dates in one call, so getNights never pairs a new check-in date with a
     * check-out date left from an earlier stay.
     */
    public void setHotelCheckInDate(long checkInDate, long checkOutDate) {
        this.CheckInDate = checkInDate;
        this.CheckOutDate = checkOutDate;
    }

    public void setHotelID(String str) {
        this.HotelID = str;
    }

    public void setIncludedTaxType(int includedTaxType) {
        this.includedTaxType = includedTaxType;
    }

    public void setIntl(boolean intl) {
        this.isIntl = intl;
    }

    public void setLatitude(String str) {
        this.Latitude = str;
    }

    public void setLongitude(String str) {
        this.Longitude = str;
    }

    public void setOaAuthCode(String str) {
        this.oaAuthCode = str;
    }

    public void setOaEndDate(long oaEndDate) {
        this.oaEndDate = oaEndDate;
    }

    public void setOaStartDate(long oaStartDate) {
        this.oaStartDate = oaStartDate;
    }

    public void setQuerySource(int querySource) {
        this.querySource = querySource;
    }

    public void setRoomNumberInfo(RoomNumberInfoEntity roomNumberInfoEntity) {
        this.RoomNumberInfo = roomNumberInfoEntity;
    }

    public void setSearchFilter(ReportPriceFilterParams reportPriceFilterParams) {
        this.searchFilter = reportPriceFilterParams;
    }

    public void setSearchKey(String str) {
        this.SearchKey = str;
    }

    public void setStandardCityCode(String str) {
        this.StandardCityCode = str;
    }

    public void setTravelType(int travelType) {
        this.TravelType = travelType;
    }
}
