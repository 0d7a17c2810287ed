/*
 * Converts a recommended-hotel result into an object holding the same search key, city and stay
 * dates, with each HotelInfoOldEntity in its hotel list rebuilt as a HotelInfoNewEntity in the
 * same order. The constructor does the whole copy once. After that, getCheckInCityInfo builds a
 * CheckInCityBean from the copied city id and name, and getHotels hands out the converted list,
 * creating an empty one if none exists.
 */
package com.base.app.core.model.entity.hotel.other;

import com.base.app.core.model.entity.hotel.RecommendHotelResult;
import com.base.app.core.model.entity.city.CheckInCityBean;
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity;
import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity;

import java.util.ArrayList;
import java.util.List;

public class RecommendIntlHotelResult {

    private String SearchKey;
    private String CityID;
    private String CityName;
    private String CheckInDate;
    private String CheckOutDate;
    /**
     * Holds the converted hotels. It stays null only when the constructor got a null source and
     * setHotels was not called, a case getHotels covers by creating and storing a list.
     */
    private List<HotelInfoNewEntity> Hotels;

    /**
     * A null source leaves every field null. Otherwise the list is always created, so a source
     * with a null or empty hotel list gives an empty, non-null Hotels. For example, three old
     * hotels give three new ones in the same order.
     */
    public RecommendIntlHotelResult(RecommendHotelResult recommendHotelResult) {
        if (recommendHotelResult != null) {
            SearchKey = recommendHotelResult.getSearchKey();
            CityID = recommendHotelResult.getCityId();
            CityName = recommendHotelResult.getCityName();
            CheckInDate = recommendHotelResult.getCheckInDate();
            CheckOutDate = recommendHotelResult.getCheckOutDate();
            Hotels = new ArrayList<>();
            if (recommendHotelResult.getHotels() != null && recommendHotelResult.getHotels().size() > 0) {
                for (HotelInfoOldEntity hotelsBean : recommendHotelResult.getHotels()) {
                    Hotels.add(new HotelInfoNewEntity(hotelsBean));
                }
            }
        }
    }

    public List<HotelInfoNewEntity> getHotels() {
        if (Hotels == null) Hotels = new ArrayList<>();
        return Hotels;
    }

    /**
     * Builds a new bean on each call carrying only the city id and name. The search key and dates
     * are not passed on.
     */
    public CheckInCityBean getCheckInCityInfo(){
        CheckInCityBean city = new CheckInCityBean();
        city.setCityId(CityID);
        city.setCityName(CityName);
        return city;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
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

    public void setHotels(List<HotelInfoNewEntity> hotels) {
        Hotels = hotels;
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
}
