/*
 * Assembles the request body for an international hotel room-details query. The single constructor
 * takes the hotel entity, the check-in and check-out timestamps and the quick-filter list. It
 * fills the rest from values stored earlier through SPUtil: travel type, adult and room counts,
 * nationality and the guest list kept per room. Selected quick filters are reduced to their codes,
 * and the per-room guests are flattened into one list of CheckPersonParams. AuthorizationCode is
 * not filled by the constructor and stays null until its setter is called.
 */
package com.base.app.core.model.params.hotel;

import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity;
import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity;
import com.base.app.core.model.entity.intlHotel.IntlHotelInfoEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckPersonParams;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 国际酒店房型查询请求参数实体
 */
public class IntlHotelQueryRoomDetailsParams {
    /**
     * CityID : string
     * HotelID : string
     * CheckInDate : string
     * CheckOutDate : string
     * TravelType : 0
     * AdultAmount : 0
     * RoomAmount : 0
     * NationalityCode : string
     * ShortcutFilterCodes : ["string"]
     * AuthorizationCode : string
     * Guests : [CheckPersonParams]
     */

    private String CityID;
    private String HotelID;
    private String CheckInDate;
    private String CheckOutDate;
    private int TravelType;
    private int AdultAmount;
    private int RoomAmount;
    private String NationalityCode;
    /**
     * Holds the codes of the selected quick filters, in the order of the input list; the
     * constructor always leaves it non-null, though it may be empty.
     */
    private List<String> ShortcutFilterCodes;
    private String AuthorizationCode;
    private List<CheckPersonParams> Guests;

    /**
     * hotelInfoEntity is dereferenced at once, so it must not be null. filterEntityList may be
     * null or empty, which only leaves ShortcutFilterCodes empty.
     */
    public IntlHotelQueryRoomDetailsParams(IntlHotelInfoEntity hotelInfoEntity, long checkInTime, long checkOutTime,
                                           List<HotelQuickFilterEntity> filterEntityList) {
        this.CityID = hotelInfoEntity.getCityID();
        this.HotelID = hotelInfoEntity.getHotelID();
        // Both timestamps are turned into strings by DateUtils.forYMD; the constructor does not
        // check that check-out falls after check-in.
        this.CheckInDate = DateUtils.forYMD(checkInTime);
        this.CheckOutDate = DateUtils.forYMD(checkOutTime);
        this.TravelType = SPUtil.getTravelType();
        // Adult and room counts come from the SPUtil keys IntlAdultAmount and IntlRoomAmount, and
        // fall back to 0 when nothing is stored under them.
        this.AdultAmount = SPUtil.get("IntlAdultAmount", 0);
        this.RoomAmount = SPUtil.get("IntlRoomAmount", 0);
        // A default NationEntity is supplied for the nationality lookup. The null test still
        // guards a stored null, which yields an empty NationalityCode instead of an exception.
        NationEntity beforeHotelNation = SPUtil.get("IntlhotelNation", new NationEntity("中国"));
        this.NationalityCode = beforeHotelNation != null ? beforeHotelNation.getCode() : "";
        this.ShortcutFilterCodes = new ArrayList<>();
        if (filterEntityList != null && filterEntityList.size() > 0) {
            for (HotelQuickFilterEntity item : filterEntityList) {
                // Only selected items add a code; unselected ones are skipped, and duplicate codes
                // are kept as they appear.
                if (item.isSelected()) ShortcutFilterCodes.add(item.getFilterCode());
            }
        }
        //填充修改前的数据
        List<IntlHotelGuestByRoomEntity> allRoomList = SPUtil.get("BeforeIntlHotelGuestList", new ArrayList<>());
        this.Guests = new ArrayList<>();
        // Flattens the guests from every stored room into one list and drops the room grouping:
        // rooms holding 2 and 1 travelers give 3 Guests, in room order. Rooms whose traveler list
        // is null or empty add nothing, and a missing stored list leaves Guests empty but
        // non-null.
        if (allRoomList != null && allRoomList.size() > 0) {
            for (IntlHotelGuestByRoomEntity item : allRoomList) {
                if (item.getTravelerList() != null && item.getTravelerList().size() > 0) {
                    for (TravelerEntity traveler : item.getTravelerList()) {
                        Guests.add(new CheckPersonParams(traveler));
                    }
                }
            }
        }
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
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

    public int getAdultAmount() {
        return AdultAmount;
    }

    public void setAdultAmount(int adultAmount) {
        AdultAmount = adultAmount;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public String getNationalityCode() {
        return NationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        NationalityCode = nationalityCode;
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

    public List<CheckPersonParams> getGuests() {
        return Guests;
    }

    public void setGuests(List<CheckPersonParams> guests) {
        Guests = guests;
    }
}
