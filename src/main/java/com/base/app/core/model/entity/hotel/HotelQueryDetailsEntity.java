/*
 * Collects the inputs of a hotel query: source, city, stay dates, travel type, target hotel,
 * shortcut codes, filters, coordinates and an OA authorization window. One constructor starts from
 * a domestic hotel record plus query params, the other from an international hotel record plus
 * quick-filter chips. Both read the stay dates and travel type from SPUtil storage and set both OA
 * dates to -1. Setters can adjust any value afterwards.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity;
import com.base.app.core.model.entity.intlHotel.IntlHotelInfoEntity;
import com.base.app.core.model.params.hotel.HotelQueryParams;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * class: HotelQueryDetailsEntity <br>
 * description: 酒店查询详情
 *
 */
public class HotelQueryDetailsEntity {
    /**
     * querySource is stored exactly as the caller passes it; this class never checks or interprets
     * it.
     */
    private int querySource;
    private String CityID;
    private String CityName;
    /**
     * CheckInDate and CheckOutDate are longs read from the SPUtil keys "CheckInDate" and
     * "CheckOutDate", and are 0 when nothing is stored.
     */
    private long CheckInDate;
    private long CheckOutDate;
    private int TravelType;
    //保存酒店的id
    private String HotelID;
    private List<String> ShortcutFilterCodes;
    private String Latitude;
    private String Longitude;
    private List<HotelFilterSearchEntity> Filters;
    /** the code of oa authorization */
    private String oaAuthCode;
    /**
     * Both constructors set oaStartDate and oaEndDate to -1, and they stay -1 until setOaStartDate
     * or setOaEndDate is called.
     */
    private long oaStartDate;
    private long oaEndDate;

    public HotelQueryDetailsEntity(int querySource, HotelInfoOldEntity hotelInfo, HotelQueryParams queryParams) {
        this.querySource = querySource;
        // With a null hotelInfo, HotelID, CityID and CityName stay null unless queryParams
        // supplies CityID later.
        if (hotelInfo != null) {
            HotelID = hotelInfo.getHotelId();
            CityID = hotelInfo.getCityID();
            CityName = hotelInfo.getCityName();
        }

        // Filters starts as an empty list, so it is non-null when queryParams is null. With
        // queryParams it is replaced by whatever getHotelBasic returns.
        Filters = new ArrayList<>();
        oaStartDate = -1;
        oaEndDate = -1;

        // The dates and travel type are re-read from storage on every construction, so two objects
        // built at different times can hold different dates.
        CheckInDate = SPUtil.get("CheckInDate", 0L);
        CheckOutDate = SPUtil.get("CheckOutDate", 0L);
        TravelType = SPUtil.getTravelType();

        // queryParams is applied after hotelInfo, so its CityID overrides the hotel's CityID.
        // CityName still comes from hotelInfo, so the two can describe different cities.
        if (null != queryParams) {
            Filters = queryParams.getHotelBasic();
            ShortcutFilterCodes = queryParams.getShortcutFilterCodes();
            CityID = queryParams.getCityID();
            Latitude = queryParams.getLatitude();
            Longitude = queryParams.getLongitude();
        }
    }

    /**
     * Latitude and Longitude are never set by this constructor and stay null unless set later.
     */
    public HotelQueryDetailsEntity(int querySource, IntlHotelInfoEntity hotelInfo, List<HotelQuickFilterEntity> quickFilterList) {
        this.querySource = querySource;
        if (hotelInfo != null) {
            HotelID = hotelInfo.getHotelID();
            CityID = hotelInfo.getCityID();
            CityName = hotelInfo.getCityName();
        }

        Filters = new ArrayList<>();
        oaStartDate = -1;
        oaEndDate = -1;

        CheckInDate = SPUtil.get("CheckInDate", 0L);
        CheckOutDate = SPUtil.get("CheckOutDate", 0L);
        TravelType = SPUtil.getTravelType();

        // ShortcutFilterCodes is always a new list here, empty when quickFilterList is null or
        // empty. It keeps the codes of selected chips in list order; for example, three chips with
        // only the second selected give one code.
        ShortcutFilterCodes = new ArrayList<>();
        if (quickFilterList != null && quickFilterList.size() > 0) {
            for (HotelQuickFilterEntity filter : quickFilterList) {
                if (filter.isSelected()) {
                    ShortcutFilterCodes.add(filter.getFilterCode());
                }
            }
        }
    }

    public int getQuerySource() {
        return querySource;
    }

    public void setQuerySource(int querySource) {
        this.querySource = querySource;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public long getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(long checkInDate) {
        CheckInDate = checkInDate;
    }

    public long getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(long checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public List<HotelFilterSearchEntity> getFilters() {
        return Filters;
    }

    public void setFilters(List<HotelFilterSearchEntity> filters) {
        Filters = filters;
    }

    public String getOaAuthCode() {
        return oaAuthCode;
    }

    public void setOaAuthCode(String oaAuthCode) {
        this.oaAuthCode = oaAuthCode;
    }

    public long getOaStartDate() {
        return oaStartDate;
    }

    public void setOaStartDate(long oaStartDate) {
        this.oaStartDate = oaStartDate;
    }

    public long getOaEndDate() {
        return oaEndDate;
    }

    public void setOaEndDate(long oaEndDate) {
        this.oaEndDate = oaEndDate;
    }
}
