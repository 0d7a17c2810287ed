/*
 * Data for one hotel marker on a map, built either from a bare map location or from a hotel's
 * info, with coordinates kept as strings.
 */
package com.base.app.core.model.entity.hotel.book;

import com.base.app.core.model.entity.map.MapAddressInfo;

public class HotelMapInfoEntity {
    private String HotelID;
    private String Longitude;
    private String Latitude;
    private double DisplayPrice;

    public HotelMapInfoEntity(MapAddressInfo location) {
        // A null location leaves every field at its default; otherwise only the coordinates are
        // set, turned into text with String.valueOf, while HotelID stays null and DisplayPrice 0.
        if (location != null) {
            Longitude = String.valueOf(location.getLongitude());
            Latitude = String.valueOf(location.getLatitude());
        }
    }

    public HotelMapInfoEntity(HotelInfoNewEntity hotelInfo) {
        // A null hotelInfo leaves every field at its default; otherwise the ID and coordinates are
        // copied as they come.
        if (hotelInfo != null) {
            HotelID = hotelInfo.getHotelID();
            Longitude = hotelInfo.getLongitude();
            Latitude = hotelInfo.getLatitude();
            // Without price info DisplayPrice keeps its default of 0.
            if (hotelInfo.getPriceInfo() != null)
                DisplayPrice = hotelInfo.getPriceInfo().getDisplayPrice();
        }
    }

    public double getDisplayPrice() {
        return DisplayPrice;
    }

    public void setDisplayPrice(double displayPrice) {
        DisplayPrice = displayPrice;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }
}
