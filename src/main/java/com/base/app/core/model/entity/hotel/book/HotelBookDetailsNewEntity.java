/*
 * Booking-screen state that joins the search query (dates, city, room and guest counts, earlier
 * travelers) with a BookHotelInfoBean snapshot of the chosen hotel, room and rate plan. The
 * four-argument constructor copies the query values and builds that snapshot. Derived getters
 * compute nights, room and guest counts and display strings, falling back to zero or an empty
 * value when the pieces they need are missing. refreshRoomNumberInfo recounts rooms from the
 * current travelers and occupancy, and does so only for non-international bookings.
 */
package com.base.app.core.model.entity.hotel.book;

import com.base.app.core.R;
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class HotelBookDetailsNewEntity implements Serializable {
    private boolean isIntl;                                                        //bool 是否国际
    private int TravelType;                                                        //int 出差类型
    private String oaAuthCode;                                                     //string OA验证码
    private String CityID;                                                         //string 城市ID
    private String CityName;                                                       //string 城市名称
    private String StandardCityCode;                                               //string 标准城市编码
    private String SearchKey ;                                                     //String 搜索关键字
    private String HotelID;                                                    //string 酒店id
    /**
     * Dates are long timestamps passed to DateHelper. getNights and the two date-string getters
     * treat zero or below as unset.
     */
    private long CheckInDate;                           //long 入住时间
    private long CheckOutDate;                          //long 离店时间
    private RoomNumberInfoEntity RoomNumberInfo;                                   //object 房间及人数信息
    private List<TravelerEntity> beforeTravelers;   //list 出行人

    private BookHotelInfoBean hotelInfo;

    /**
     * Leaves RoomNumberInfo and hotelInfo null until their setters are called.
     */
    public HotelBookDetailsNewEntity() {
    }

    /**
     * hotelInfo is always built, even when queryDetails is null. With a null query, the query
     * fields keep their defaults and RoomNumberInfo stays null, so the count getters return 0.
     */
    public HotelBookDetailsNewEntity(HotelQueryDetailsEntity queryDetails, HotelInfoNewEntity hotleInfo, HotelRoomInfoEntity roomInfo, HotelRoomRatePlanEntity ratePlan) {
        if (queryDetails != null) {
            setIntl(queryDetails.isIntl());
            setTravelType(queryDetails.getTravelType());
            setOaAuthCode(queryDetails.getOaAuthCode());
            setCityID(queryDetails.getCityID());
            setCityName(queryDetails.getCityName());
            setStandardCityCode(queryDetails.getStandardCityCode());
            setSearchKey(queryDetails.getSearchKey());
            setHotelID(queryDetails.getHotelID());
            setCheckInDate(queryDetails.getCheckInDate());
            setCheckOutDate(queryDetails.getCheckOutDate());
            // A fresh RoomNumberInfoEntity is created and filled from the query's data, so later
            // refreshRoomNumberInfo calls update this instance's object rather than the one the
            // query holds.
            setRoomNumberInfo(new RoomNumberInfoEntity());
            getRoomNumberInfo().setNumberData(queryDetails.getRoomNumberInfo());
            setBeforeTravelers(queryDetails.getBeforeTravelers());
        }
        setHotelInfo(new BookHotelInfoBean(hotleInfo, roomInfo, ratePlan));
    }

    public int getAdultNumber() {
        return RoomNumberInfo == null ? 0 : RoomNumberInfo.getAdultNumber();
    }

    /**
     * Joins the parts with no separator. Example: bed type "King" and 2 rooms give "King", " X "
     * and the Room_x text for 2. Zero rooms gives the bed type alone, and an empty bed type with 2
     * rooms starts with " X ".
     */
    public String getBedTypeAndRoom() {
        List<String> bedRoomList = new ArrayList<>();
        if(hotelInfo != null && StringUtils.isNotEmpty(hotelInfo.getBedType()))
            bedRoomList.add(hotelInfo.getBedType());
        if (getRoomNumber() > 0) {
            bedRoomList.add(" X ");
            bedRoomList.add(ResourceHelper.formatResWithNumber(R.string.Room_x, getRoomNumber()));
        }
        return StringUtils.joinNonEmpty("", bedRoomList);
    }

    public List<TravelerEntity> getBeforeTravelers() {
        return beforeTravelers;
    }

    public long getCheckInDate() {
        return CheckInDate;
    }

    public String getCheckInDateStr(){
        return getCheckInDate() > 0 ? DateHelper.formatMillis(getCheckInDate()) : "";
    }

    public long getCheckOutDate() {
        return CheckOutDate;
    }

    public String getCheckOutDateStr(){
        return getCheckOutDate() > 0 ? DateHelper.formatMillis(getCheckOutDate()) : "";
    }

    public int getChildNumber() {
        return RoomNumberInfo == null ? 0 : RoomNumberInfo.getChildNumber();
    }

    public String getCityID() {
        return CityID;
    }

    public String getCityName() {
        return CityName;
    }

    /**
     * Unlike the date-string getters, both dates are formatted with the "MM月dd日" pattern without
     * checking for unset values. The room and night counts are then passed as strings to
     * RoomAndNight_x_x; for example, 1 room over 2 nights passes "1" and "2".
     */
    public String getDateRoomNight() {
        StringBuilder builder = new StringBuilder();

        builder.append(DateHelper.formatLocalized(getCheckInDate(),"MM月dd日"));
        builder.append("-");
        builder.append(DateHelper.formatLocalized(getCheckOutDate(),"MM月dd日"));
        builder.append(" ");
        builder.append(ResourceHelper.formatResWithTwoStrings(R.string.RoomAndNight_x_x, String.valueOf(getRoomNumber()), String.valueOf(getNights())));

        return builder.toString();
    }

    public String getHotelID() {
        return HotelID;
    }

    public BookHotelInfoBean getHotelInfo() {
        return hotelInfo;
    }

    /**
     * Falls back to 1, not 0, when hotelInfo is missing, so the occupancy passed by
     * refreshRoomNumberInfo is never zero on that path.
     */
    public int getMaxOccupancy() {
        return hotelInfo != null ? hotelInfo.getMaxOccupancy() : 1;
    }

    /**
     * Delegates to DateUtils.absDaysBetween only when both dates are positive; if either is unset
     * the result is 0.
     */
    public int getNights() {
        if (getCheckInDate() > 0 && getCheckOutDate() > 0) {
            return DateUtils.absDaysBetween(getCheckInDate(), getCheckOutDate());
        }
        return 0;
    }

    public String getOaAuthCode() {
        return oaAuthCode;
    }

    /**
     * The order type is the rate plan's payment type copied into hotelInfo, or 0 when hotelInfo is
     * absent.
     */
    public int getOrderType() {
        return hotelInfo != null ? hotelInfo.getPaymentType() : 0;
    }

    public int getPeopleNumber() {
        return RoomNumberInfo == null ? 0 : RoomNumberInfo.getPeopleNumber();
    }

    public int getRoomNumber() {
        return RoomNumberInfo == null ? 0 : RoomNumberInfo.getRoomNumber();
    }

    public RoomNumberInfoEntity getRoomNumberInfo() {
        return RoomNumberInfo;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public String getStandardCityCode() {
        return StandardCityCode;
    }

    public int getTravelType() {
        return TravelType;
    }

    public boolean isIntl() {
        return isIntl;
    }

    /**
     * International bookings are left untouched. Otherwise the current room count, getMaxOccupancy
     * and the traveler count go to setNumberData; for example, 2 rooms, occupancy 2 and 3
     * travelers pass (2, 2, 3). RoomNumberInfo is dereferenced without a null check, so it must be
     * set first, or the call throws NullPointerException.
     */
    public void refreshRoomNumberInfo() {
        if (!isIntl()) {
            int roomNumber = getRoomNumber();
            int maxOccupancy = getMaxOccupancy();

            // The merged list only supplies a count; a null beforeTravelers counts as zero
            // travelers.
            List<TravelerEntity> allTravelers = new ArrayList<>();

            if (beforeTravelers != null) {
                allTravelers.addAll(beforeTravelers);
            }

            RoomNumberInfo.setNumberData(roomNumber, maxOccupancy, allTravelers.size());
        }
    }

    public void setBeforeTravelers(List<TravelerEntity> beforeTravelers) {
        this.beforeTravelers = beforeTravelers;
    }

    public void setCheckInDate(long checkInDate) {
        CheckInDate = checkInDate;
    }

    public void setCheckOutDate(long checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public void setHotelInfo(BookHotelInfoBean hotelInfo) {
        this.hotelInfo = hotelInfo;
    }

    public void setIntl(boolean intl) {
        isIntl = intl;
    }

    public void setOaAuthCode(String oaAuthCode) {
        this.oaAuthCode = oaAuthCode;
    }

    public void setRoomNumberInfo(RoomNumberInfoEntity roomNumberInfo) {
        RoomNumberInfo = roomNumberInfo;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setStandardCityCode(String standardCityCode) {
        StandardCityCode = standardCityCode;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
