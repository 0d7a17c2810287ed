/*
 * Holds the check-in city that a hotel query runs for. It is built from a local CityEntity, from a
 * search suggestion or from a reverse-geocoded location, and the screens then read it through
 * language-aware getters. Each constructor copies the names in Chinese, English and Japanese. The
 * display getters choose among them with LocaleUtil.getLanguageCode: code 2 picks English and 5
 * picks Japanese when present, and anything else picks Chinese. Only the location constructor
 * marks the bean as a located place, which makes disPlayNameShow prefer its short address.
 */
package com.base.app.core.model.entity.city;

import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity;
import com.base.app.core.model.entity.map.HotelCityAddressDTO;
import com.lib.app.core.tool.LocaleUtil;

import java.io.Serializable;

/**
 * The hotel check-in city of a hotel query: the city (code and names in three languages), its
 * country, whether it is Hong Kong/Macao/Taiwan, and for a place picked on the map or by location
 * its coordinates and address.
 */
public class CheckInCityBean implements Serializable {
    /**
     * Set from nation type 2 in the CityEntity constructor. The two-argument constructors replace
     * it with the caller's value once the delegated constructor has run.
     */
    private boolean isIntl;
    private String cityId;
    private String cityName;
    private String cityNameEN;
    private String cityNameJP;
    private String displayName;
    private String nationNameCH;
    private String nationNameEN;
    private String nationNameJP;
    private boolean isGat;
    /**
     * Coordinates stay 0 when never set or when a suggestion's string did not parse.
     */
    private double latitude;
    private double longitude;
    private String shortAddress;
    private String detailAddress;
    /**
     * isLocation is set by the location constructor or setLocation(boolean). hasLocation is set by
     * the location constructor or its own setter, and no method here reads it.
     */
    private boolean isLocation;
    private boolean hasLocation;

    public CheckInCityBean() {
    }

    /**
     * A null city leaves every field at its default, so the display getters return empty text.
     */
    public CheckInCityBean(CityEntity city) {
        if (city != null) {
            isIntl = city.getNationType() == 2;
            cityId = city.getCityCode();
            cityName = city.getCityName();
            cityNameEN = city.getCityNameEN();
            cityNameJP = city.getCityNameJP();
            displayName = city.getDisplayName();
            nationNameCH = city.getNationNameCH();
            nationNameEN = city.getNationNameEN();
            nationNameJP = city.getNationNameJP();
            isGat = city.getExpandType() == 1;
        }
    }

    public CheckInCityBean(boolean isIntl, CityEntity city) {
        this(city);
        this.isIntl = isIntl;
    }

    /** A search suggestion (city, landmark, hotel): its city, and its place when it has coordinates. */
    public CheckInCityBean(HotelFilterSearchEntity search) {
        if (search != null) {
            cityId = search.getCityId();
            cityName = search.getCityName();
            cityNameEN = search.getCityName_EN();
            cityNameJP = search.getCityName_JP();
            nationNameCH = search.getCountryName();
            nationNameEN = search.getCountryName_EN();
            nationNameJP = search.getCountryName_JP();
            isGat = search.getIsGat();
            latitude = parse(search.getLatitude());
            longitude = parse(search.getLongitude());
        }
    }

    public CheckInCityBean(boolean isIntl, HotelFilterSearchEntity search) {
        this(search);
        this.isIntl = isIntl;
    }

    /** The city found for a location; the place is that location. */
    public CheckInCityBean(HotelCityAddressDTO address, double longitude, double latitude) {
        // A null address still keeps the given coordinates and both location flags.
        if (address != null) {
            cityId = address.getCityCode();
            cityName = address.getCityName_CN();
            cityNameEN = address.getCityName_EN();
            cityNameJP = address.getCityName_JP();
            nationNameCH = address.getCountryName_CN();
            nationNameEN = address.getCountryName_EN();
            nationNameJP = address.getCountryName_JP();
            isGat = address.getIsGat();
            shortAddress = address.getShortAddress();
            detailAddress = address.getDetailAddress();
        }
        this.longitude = longitude;
        this.latitude = latitude;
        this.isLocation = true;
        this.hasLocation = true;
    }

    /**
     * Null, empty or unparsable text gives 0 instead of throwing: "31.5" gives 31.5, "abc" gives
     * 0.
     */
    private static double parse(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Falls back to Chinese when the chosen language's name is null or empty, and to empty text
     * when the Chinese name is null too: code 2 with an empty English name returns the Chinese
     * one.
     */
    private static String pick(String ch, String en, String jp) {
        int type = LocaleUtil.getLanguageCode();
        if (type == 2 && en != null && !en.isEmpty()) return en;
        if (type == 5 && jp != null && !jp.isEmpty()) return jp;
        return ch != null ? ch : "";
    }

    public String getCityNameShow() {
        return pick(cityName, cityNameEN, cityNameJP);
    }

    public String buildCityNameShow() {
        return getCityNameShow();
    }

    public String getNationNameShow() {
        return pick(nationNameCH, nationNameEN, nationNameJP);
    }

    public String buildNationNameShow() {
        return getNationNameShow();
    }

    /** A located place shows its short address, a city its display name. */
    public String disPlayNameShow() {
        if (isLocation && shortAddress != null && !shortAddress.isEmpty()) return shortAddress;
        // displayName is used only outside codes 2 and 5, so English or Japanese screens show the
        // city name from pick.
        if (LocaleUtil.getLanguageCode() != 2 && LocaleUtil.getLanguageCode() != 5 && displayName != null && !displayName.isEmpty()) {
            return displayName;
        }
        return getCityNameShow();
    }

    /**
     * An unset coordinate comes out as "0.0".
     */
    public String getLatitudeStr() {
        return String.valueOf(latitude);
    }

    public String getLongitudeStr() {
        return String.valueOf(longitude);
    }

    /**
     * Prefers the detail address when it is non-empty, otherwise returns the short address, which
     * may be null.
     */
    public String getAddress() {
        return detailAddress != null && !detailAddress.isEmpty() ? detailAddress : shortAddress;
    }

    public boolean isIntl() { return isIntl; }
    public void setIntl(boolean intl) { isIntl = intl; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getCityNameEN() { return cityNameEN; }
    public String getCityNameJP() { return cityNameJP; }
    public String getNationNameCH() { return nationNameCH; }
    public String getNationNameEN() { return nationNameEN; }
    public String getNationNameJP() { return nationNameJP; }
    public boolean isGat() { return isGat; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    /**
     * Sets the coordinates only; unlike the location constructor, it leaves isLocation and
     * hasLocation as they were.
     */
    public void setLocation(double latitude, double longitude) { this.latitude = latitude; this.longitude = longitude; }
    public String getShortAddress() { return shortAddress; }
    public String getDetailAddress() { return detailAddress; }
    public void setDetailAddress(String detailAddress) { this.detailAddress = detailAddress; }
    /**
     * Writes detailAddress, so getAddress returns this value afterwards unless it is empty.
     */
    public void setAddress(String address) { this.detailAddress = address; }
    public boolean isLocation() { return isLocation; }
    public void setLocation(boolean location) { isLocation = location; }
    public boolean isHasLocation() { return hasLocation; }
    public void setHasLocation(boolean hasLocation) { this.hasLocation = hasLocation; }
}
