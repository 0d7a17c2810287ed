/*
 * Carries the hotel and room attributes of an order as string fields with plain accessors.
 * HotelOrderDetails.getHotelInfo creates an empty instance on demand, so every field here may be
 * null. getRoomInfo is the only derived value: it joins bed type, window description and breakfast
 * into a single display line.
 */
package com.base.app.core.model.entity.hotel;

import com.custom.util.StrUtil;

public class HotelOrderInfoEntity {
    private String CityCode;
    private String CityName;
    private String HotelID;
    private String RoomID;
    private String HotelName;
    private String HotelNameEN;
    private String HotelAddress;
    private String HotelAddressEN;
    private String Star;
    private String RoomType;
    private String BedType;
    /**
     * getRoomInfo tests this only for null, while the other two parts are tested with
     * StrUtil.isNotEmpty.
     */
    private String BreadFast;
    private String Wideband;
    private String Area;
    private String Telephone;
    private String Fax;
    private String CancelTime;
    private String RatePlanID;
    private String RatePlanName;
    /**
     * Read through its getter in getRoomInfo, both for the emptiness test and for the appended
     * text.
     */
    private String WindowTypeDescription;


    /**
     * Joins bed type and window description, each followed by " | " and each skipped when empty.
     * Breakfast is appended last when it is set, with no trailing separator. For example,
     * "King", "Window" and "Breakfast" give "King | Window | Breakfast"; with an empty window
     * description the result is "King | Breakfast".
     */
    public String getRoomInfo() {
        StringBuilder builder = new StringBuilder();

        if (StrUtil.isNotEmpty(BedType)) {
            builder.append(BedType).append(" | ");
        }

        // The getter is called twice here, once for the test and once for the text that is
        // appended.
        if (StrUtil.isNotEmpty(getWindowTypeDescription())) {
            builder.append(getWindowTypeDescription()).append(" | ");
        }


        // An empty string passes this check but appends nothing. When breakfast is null, the
        // separator after the previous part remains, so a bed type of "King" alone gives "King |
        // ".
        if (BreadFast != null) {
            builder.append(BreadFast);
        }

        // Returns an empty string, never null, when all three parts are missing.
        return builder.toString();
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        this.CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        this.CityName = cityName;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        this.HotelName = hotelName;
    }

    public String getHotelNameEN() {
        return HotelNameEN;
    }

    public void setHotelNameEN(String hotelNameEN) {
        HotelNameEN = hotelNameEN;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        HotelAddress = hotelAddress;
    }

    public String getHotelAddressEN() {
        return HotelAddressEN;
    }

    public void setHotelAddressEN(String hotelAddressEN) {
        HotelAddressEN = hotelAddressEN;
    }

    public String getStar() {
        return Star;
    }

    public void setStar(String star) {
        this.Star = star;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        this.RoomType = roomType;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        this.BedType = bedType;
    }

    /**
     * Returns the raw value that getRoomInfo appends, with no formatting.
     */
    public String getBreadFast() {
        return BreadFast;
    }

    public void setBreadFast(String breadFast) {
        BreadFast = breadFast;
    }

    public String getWideband() {
        return Wideband;
    }

    public void setWideband(String wideband) {
        Wideband = wideband;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String cancelTime) {
        CancelTime = cancelTime;
    }

    public String getRatePlanID() {
        return RatePlanID;
    }

    public void setRatePlanID(String ratePlanID) {
        RatePlanID = ratePlanID;
    }

    public String getRatePlanName() {
        return RatePlanName;
    }

    public void setRatePlanName(String ratePlanName) {
        RatePlanName = ratePlanName;
    }

    /**
     * Returns null when no description was set. getRoomInfo skips it in that case.
     */
    public String getWindowTypeDescription() {
        return WindowTypeDescription;
    }

    public void setWindowTypeDescription(String windowTypeDescription) {
        WindowTypeDescription = windowTypeDescription;
    }
}
