/*
 * Carries the parameters of a hotel search: domestic or international mode, travel type, check-in
 * and check-out dates as long timestamps, city, room counts, filters, the OA approval query and
 * auth code, and earlier travelers. The no-argument constructor seeds the dates from
 * SettingsStore, while the other constructors take them directly. refreshData copies another
 * query's state into this one, and isChangeDate compares two queries' dates so callers can tell
 * whether the stay changed. Several getters return fallback values when their backing object is
 * missing.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.city.CheckInCityBean;
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity;
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity;
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity;
import com.base.app.core.model.entity.oa.OaHotelQueryEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.lib.app.core.tool.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateUtils;
import app.checkin.DateHelper;

import app.util.StringUtils;

public class HotelQueryBean {

    private boolean isIntl;
    private int travelType;
    private long checkInDate;
    private long checkOutDate;
    private CheckInCityBean checkInCity;
    private OaHotelQueryEntity oaHotelQuery;
    private RoomNumberInfoEntity roomNumberInfo;
    private HotelFilterSearchEntity filterKey;
    private HotelFilterPriceStarEntity filterPriceStar;
    private List<TravelerEntity> beforeTravelers;
    private String oaAuthCode = "";

    public HotelQueryBean() {
        // Restore the last stored check-in/check-out dates for the current mode
        if (SettingsStore.isLoginTypeOne()) {
            checkInDate = (long) SettingsStore.get("CheckInDate", 0L);
            checkOutDate = (long) SettingsStore.get("CheckOutDate", 0L);
        } else {
            checkInDate = (long) SettingsStore.get("PersonCheckInDate", 0L);
            checkOutDate = (long) SettingsStore.get("PersonCheckOutDate", 0L);
        }
        // Each constructor creates a RoomNumberInfoEntity, so roomNumberInfo is non-null unless it
        // is later set to null through setRoomNumberInfo.
        roomNumberInfo = new RoomNumberInfoEntity();
    }

    /**
     * Takes the dates as given without reading SettingsStore; travelType stays 0.
     */
    public HotelQueryBean(boolean isIntl, long checkInDate, long checkOutDate) {
        this.isIntl = isIntl;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        roomNumberInfo = new RoomNumberInfoEntity();
    }

    public HotelQueryBean(int travelType, boolean isIntl, long checkInDate, long checkOutDate) {
        this.travelType = travelType;
        this.isIntl = isIntl;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        roomNumberInfo = new RoomNumberInfoEntity();
    }

    /**
     * Creates and stores an empty list on first access, so this never returns null and additions
     * to the returned list stay on the bean.
     */
    public List<TravelerEntity> getBeforeTravelers() {
        if (beforeTravelers == null) {
            beforeTravelers = new ArrayList<>();
        }
        return beforeTravelers;
    }

    public CheckInCityBean getCheckInCity() {
        return checkInCity;
    }

    public long getCheckInDate() {
        return checkInDate;
    }

    public long getCheckOutDate() {
        return checkOutDate;
    }

    public int getCtrlLevelCity() {
        return oaHotelQuery != null ? oaHotelQuery.getCityCtrlLevel() : 0;
    }

    public List<String> getCtrlLevelCityList() {
        // Without an OA query, a new empty list is returned on each call, so additions to it are
        // not kept.
        return oaHotelQuery != null ? oaHotelQuery.getCtrlLevelCityList() : new ArrayList<>();
    }

    public HotelFilterSearchEntity getFilterKey() {
        return filterKey;
    }

    public HotelFilterPriceStarEntity getFilterPriceStar() {
        return filterPriceStar;
    }

    /**
     * Counts nights only when both dates are positive. If either date is 0, as when nothing was
     * stored, the result is 0 and DateUtils is not called.
     */
    public int getNights() {
        if (checkInDate > 0 && checkOutDate > 0) {
            return DateUtils.absDaysBetween(checkInDate, checkOutDate);
        }
        return 0;
    }

    public String getOaAuthCode() {
        return oaAuthCode;
    }

    public OaHotelQueryEntity getOaHotelQuery() {
        return oaHotelQuery;
    }

    public int getRoomNumber() {
        return roomNumberInfo != null ? roomNumberInfo.getRoomNumber() : 0;
    }

    public RoomNumberInfoEntity getRoomNumberInfo() {
        return roomNumberInfo;
    }

    public int getTravelType() {
        return travelType;
    }

    /**
     * A null query counts as changed. Otherwise both dates are compared as DateHelper.formatMillis
     * text, so two timestamps that format to the same string count as unchanged even when their
     * raw values differ.
     */
    public boolean isChangeDate(HotelQueryBean queryHotel) {
        return queryHotel == null ||
                StringUtils.isNotEqualOrBothEmpty(DateHelper.formatMillis(checkInDate), DateHelper.formatMillis(queryHotel.getCheckInDate())) ||
                StringUtils.isNotEqualOrBothEmpty(DateHelper.formatMillis(checkOutDate), DateHelper.formatMillis(queryHotel.getCheckOutDate()));
    }

    public boolean isIntl() {
        return isIntl;
    }

    /**
     * Copies the travel type, city, dates, filter key, auth code and OA query from the source, and
     * leaves isIntl, filterPriceStar and beforeTravelers as they were. Room info is rebuilt as a
     * new object filled by setNumberData, so later room edits here do not reach the source, while
     * filterKey and oaHotelQuery remain shared references. A null source changes nothing.
     */
    public void refreshData(HotelQueryBean queryHotel) {
        if (queryHotel != null) {
            travelType = queryHotel.travelType;
            checkInCity = queryHotel.checkInCity;
            checkInDate = queryHotel.checkInDate;
            checkOutDate = queryHotel.checkOutDate;
            this.roomNumberInfo = new RoomNumberInfoEntity();
            this.roomNumberInfo.setNumberData(queryHotel.roomNumberInfo);
            filterKey = queryHotel.filterKey;
            this.oaAuthCode = queryHotel.oaAuthCode;
            this.oaHotelQuery = queryHotel.oaHotelQuery;
        }
    }

    public void setBeforeTravelers(List<TravelerEntity> beforeTravelers) {
        this.beforeTravelers = beforeTravelers;
    }

    public void setCheckInCity(CheckInCityBean checkInCity) {
        this.checkInCity = checkInCity;
    }

    public void setCheckInDate(long checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(long checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setFilterKey(HotelFilterSearchEntity filterKey) {
        this.filterKey = filterKey;
    }

    public void setFilterPriceStar(HotelFilterPriceStarEntity filterPriceStar) {
        this.filterPriceStar = filterPriceStar;
    }

    public void setHotelCheckInCity(CheckInCityBean checkInCity) {
        this.checkInCity = checkInCity;
    }

    /**
     * Sets both dates in one call, so the pair is updated together.
     */
    public void setHotelCheckInDate(long checkInDate, long checkOutDate) {
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    public void setIntl(boolean intl) {
        isIntl = intl;
    }

    public void setIntlHotelCondition(int intlRoomAmount, int intlAdultAmount, NationEntity hotelNation) {
        roomNumberInfo = new RoomNumberInfoEntity();
    }

    public void setOaAuthCode(String oaAuthCode) {
        this.oaAuthCode = oaAuthCode;
    }

    public void setOaHotelQuery(OaHotelQueryEntity oaHotelQuery) {
        this.oaHotelQuery = oaHotelQuery;
    }

    public void setRoomNumberInfo(RoomNumberInfoEntity roomNumberInfo) {
        this.roomNumberInfo = roomNumberInfo;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }
}
