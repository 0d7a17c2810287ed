/*
 * Builds the request for one hotel's room details from a hotel entity, the stay dates and the
 * quick filters. It reads the travel type and stored travelers through SPUtil the same way the
 * list search does. The constructor fills every field except SearchKey and AuthorizationCode,
 * which stay null until their setters are called.
 */
package com.base.app.core.model.params.hotel;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity;
import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckPersonParams;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 酒店查询房型详情 请求参数
 * <p>
 */
public class HotelQueryRoomDetailsParams {
    /**
     * 向服务器传递的授权码
     */
    private String AuthorizationCode;

    /**
     * 查询关键字
     */
    private String SearchKey;

    /**
     * 查询类型
     */
    private int SearchType;

    /**
     * 酒店ID
     */
    private String HotelID;

    /**
     * 入住日期
     */
    private String CheckInDate;

    /**
     * 退房日期
     */
    private String CheckOutDate;

    /**
     * 出行类型
     */
    private int TravelType;

    /**
     * 入住人集合
     */
    private List<CheckPersonParams> Guests;

    /**
     * 快速筛选项
     */
    private List<String> ShortcutFilterCodes;

    /**
     * hotelEntity must not be null, since its ID is read without a check; quickFilterList may be
     * null and then adds no codes.
     */
    public HotelQueryRoomDetailsParams(int searchType, HotelInfoOldEntity hotelEntity,
                                       long CheckInDate, long CheckOutDate,
                                       List<HotelQuickFilterEntity> quickFilterList) {
        // Search type 2 is sent as 0 and every other value passes through unchanged, so 1 stays 1
        // and 2 becomes 0.
        this.SearchType = (searchType == 2 ? 0 : searchType);
        this.HotelID = hotelEntity.getHotelId();
        // The long dates are formatted by DateUtils.forYMD into day strings.
        this.CheckInDate = DateUtils.forYMD(CheckInDate);
        this.CheckOutDate = DateUtils.forYMD(CheckOutDate);
        this.TravelType = SPUtil.getTravelType();
        // Guests is always a list, with one CheckPersonParams for each traveler stored under
        // BeforeTravelerList. It is empty when that stored value is absent, null or empty.
        List<TravelerEntity> personList = SPUtil.get("BeforeTravelerList", new ArrayList<>());
        Guests = new ArrayList<>();
        if (null != personList && personList.size() > 0) {
            for (TravelerEntity travelerEntity : personList) {
                Guests.add(new CheckPersonParams(travelerEntity));
            }
        }
        //快速筛选项
        this.ShortcutFilterCodes = new ArrayList<>();
        // Only selected quick filters add their codes, kept in input order; with none selected the
        // list is empty, not null.
        if (null != quickFilterList && quickFilterList.size() > 0) {
            for (HotelQuickFilterEntity quickFilterEntity : quickFilterList) {
                if (quickFilterEntity.isSelected()) {
                    ShortcutFilterCodes.add(quickFilterEntity.getFilterCode());
                }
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
