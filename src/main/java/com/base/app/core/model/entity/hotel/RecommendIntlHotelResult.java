/*
 * Converts a hotel recommendation result whose hotels are old-style entities into one that holds
 * new-style hotel entities, and copies the search key, city and stay dates alongside them. The
 * constructor wraps each HotelInfoOldEntity in a HotelInfoNewEntity, keeping the list order.
 * getHotels creates an empty list when none is set, so it never returns null. getCheckInCityInfo
 * builds a CheckInCityBean from the city id and name whenever it is asked.
 */
package com.base.app.core.model.entity.hotel;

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
    private List<HotelInfoNewEntity> Hotels;

    /**
     * A null source leaves every field null. The hotel list is then created later, on the first
     * getHotels call.
     */
    public RecommendIntlHotelResult(RecommendHotelResult hotelResult) {
        if (hotelResult != null) {
            SearchKey = hotelResult.getSearchKey();
            CityID = hotelResult.getCityId();
            CityName = hotelResult.getCityName();
            CheckInDate = hotelResult.getCheckInDate();
            CheckOutDate = hotelResult.getCheckOutDate();
            // The list is created even when the source has no hotels. A non-null source therefore
            // always gives a non-null list, which may be empty.
            Hotels = new ArrayList<>();
            if (hotelResult.getHotels() != null && hotelResult.getHotels().size() > 0) {
                for (HotelInfoOldEntity hotel : hotelResult.getHotels()) {
                    // Each old entity becomes one new entity in the same position. For example, a
                    // source with 3 hotels gives 3 wrapped hotels in the same order.
                    Hotels.add(new HotelInfoNewEntity(hotel));
                }
            }
        }
    }

    public List<HotelInfoNewEntity> getHotels() {
        // The empty list is stored in the field, so hotels added to the returned list stay in this
        // object.
        if (Hotels == null) {
            Hotels = new ArrayList<>();
        }
        return Hotels;
    }

    /**
     * A new bean is built on every call, so changes made to it do not reach CityID or CityName
     * here.
     */
    public CheckInCityBean getCheckInCityInfo() {
        CheckInCityBean checkInCityBean = new CheckInCityBean();
        checkInCityBean.setCityId(CityID);
        checkInCityBean.setCityName(CityName);
        return checkInCityBean;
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
