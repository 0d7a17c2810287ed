/*
 * Holds a hotel query setup: allowed cities, a default city, stay dates, and room and guest
 * counts, each group with a control level that decides whether it acts as a limit. City beans
 * reach callers only through the private buildCity helper, so every produced CityEntity gets the
 * same type code and label. Date getters turn the stored strings into epoch milliseconds and
 * return sentinel values when a date is unset or not controlled.
 */
package com.base.app.core.model.entity.oa;

import com.base.app.core.R;
import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.city.CityHotelResult;
import com.base.app.core.widget.city.entity.CitySearchEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class OaHotelQueryEntity {

    //城市
    private int CityCtrlLevel;
    /**
     * May be null or empty; every reader checks both before iterating and yields an empty list
     * instead.
     */
    private List<CityHotelResult.CityListBean> Cities;
    private CityHotelResult.CityListBean DefaultCity;

    //入离日期
    private int DateCtrlLevel;
    /**
     * Controlled dates, read only when DateCtrlLevel is 1; unlike the default dates they map to
     * -1, not 0, when unusable.
     */
    private String CheckInDate;
    private String CheckOutDate;
    private String DefaultCheckInDate;
    private String DefaultCheckOutDate;
    private int RoomAmount;
    private int GuestAmount;

    /**
     * Wraps each allowed city in a CitySearchEntity in list order, keeping duplicates; never
     * returns null.
     */
    public List<CitySearchEntity> buildLimitCityList(boolean isIntl) {
        List<CitySearchEntity> limitList = new ArrayList<>();
        if (Cities != null && Cities.size() > 0) {
            for (CityHotelResult.CityListBean entity : Cities) {
                limitList.add(new CitySearchEntity(buildCity(isIntl, entity)));
            }
        }
        return limitList;
    }

    private CityEntity buildCity(boolean isIntl, CityHotelResult.CityListBean entity){
        // isIntl picks type code 4, otherwise 2. Every built city also carries the localized City
        // label in its expand1 slot.
        CityEntity cityEntity = new CityEntity(isIntl ? 4 : 2, entity, null);
        cityEntity.setExpand1(ResourceHelper.getAppString(R.string.City));
        return cityEntity;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public List<CityHotelResult.CityListBean> getCities() {
        return Cities;
    }

    public int getCityCtrlLevel() {
        return CityCtrlLevel;
    }

    /**
     * Returns -1 unless DateCtrlLevel is 1 and CheckInDate is non-empty. Check-in goes through
     * DateHelper.parseFutureMillis, while getCtrlDateCheckOut uses DateUtils.parseMillisInZone
     * with the default time zone.
     */
    public long getCtrlDateCheckIn() {
        if (DateCtrlLevel == 1 && StringUtils.isNotEmpty(CheckInDate)) {
            return DateHelper.parseFutureMillis(CheckInDate);
        }
        return -1;
    }

    public long getCtrlDateCheckOut() {
        if (DateCtrlLevel == 1 && StringUtils.isNotEmpty(CheckOutDate)) {
            return DateUtils.parseMillisInZone(CheckOutDate, TimeZone.getDefault());
        }
        return -1;
    }

    /**
     * Level 1 with two cities yields their two codes in list order; level 0 yields an empty list
     * even when Cities is filled.
     */
    public List<String> getCtrlLevelCityList() {
        if (CityCtrlLevel == 1) {
            List<String> list = new ArrayList<>();
            if (Cities != null && Cities.size() > 0) {
                for (CityHotelResult.CityListBean entity : Cities) {
                    list.add(entity.getCityCode());
                }
            }
            return list;
        }
        return new ArrayList<>();
    }

    public int getDateCtrlLevel() {
        return DateCtrlLevel;
    }

    /**
     * An empty or null string gives 0 rather than the -1 used by the controlled getters;
     * getDefaultCheckOutDate follows the same rule.
     */
    public long getDefaultCheckInDate() {
        if (StringUtils.isNotEmpty(DefaultCheckInDate)) {
            return DateUtils.parseMillisInZone(DefaultCheckInDate, TimeZone.getDefault());
        }
        return 0;
    }

    public long getDefaultCheckOutDate() {
        if (StringUtils.isNotEmpty(DefaultCheckOutDate)) {
            return DateUtils.parseMillisInZone(DefaultCheckOutDate, TimeZone.getDefault());
        }
        return 0;
    }

    public CityHotelResult.CityListBean getDefaultCity() {
        return DefaultCity;
    }

    /**
     * Null when no default city is set; otherwise builds a new CityEntity on each call.
     */
    public CityEntity getDefaultCityInfo(boolean isIntl) {
        if (DefaultCity != null)
            return buildCity(isIntl, DefaultCity);
        return null;
    }

    public int getGuestAmount() {
        return GuestAmount;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }


    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public void setCities(List<CityHotelResult.CityListBean> cities) {
        Cities = cities;
    }

    public void setCityCtrlLevel(int cityCtrlLevel) {
        CityCtrlLevel = cityCtrlLevel;
    }

    public void setDateCtrlLevel(int dateCtrlLevel) {
        DateCtrlLevel = dateCtrlLevel;
    }

    public void setDefaultCheckInDate(String defaultCheckInDate) {
        DefaultCheckInDate = defaultCheckInDate;
    }

    public void setDefaultCheckOutDate(String defaultCheckOutDate) {
        DefaultCheckOutDate = defaultCheckOutDate;
    }

    public void setDefaultCity(CityHotelResult.CityListBean defaultCity) {
        DefaultCity = defaultCity;
    }

    public void setGuestAmount(int guestAmount) {
        GuestAmount = guestAmount;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }
}
