/*
 * Holds one hotel for display: names, address, city, scores, star values, coordinates, years,
 * price info, tags and images. It can be built empty or copied from a HotelInfoOldEntity. A few
 * methods derive display values from the stored strings. buildOpenedInYearTag joins the formatted
 * opening and renovation years, getImageList collects the image URLs that are not empty, and
 * getLatLng turns the latitude and longitude strings into a map coordinate. cachedTargetViewId is
 * separate from the hotel data; it is only stored here and returned, starting at -1.
 */
package com.base.app.core.model.entity.hotel.book;

import com.amap.api.maps.model.LatLng;
import com.base.app.core.R;
import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity;
import com.base.app.core.model.entity.hotel.other.HotelTagEntity;
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class HotelInfoNewEntity implements Serializable {

    private String Address;
    private String CityID;
    private String CityName;
    private String ChName;
    private String CommentScore;
    private String CommentScoreDesc;
    private String DistanceDescription;
    private String EnName;
    private String Headline;
    private String HotelID;
    private int HotelStarLicence;
    private List<HotelImageEntity> Images;
    private String Latitude;
    private String Location;
    private String Longitude;
    private String OccupationDescription;
    private String OpenYear;
    private HotelPriceInfoEntity PriceInfo;
    private String RenovationYear;
    private int StarRate;
    private List<HotelTagEntity> Tags;
    private String ThumbNailUrl;
    private boolean IsSale;
    private boolean IsFavorites;

    /**
     * Starts at -1 and changes only through setCachedTargetViewId; no other member here reads it.
     */
    private int cachedTargetViewId = -1;

    {
        Images = new ArrayList<>();
    }

    public HotelInfoNewEntity() {
    }

    /**
     * An older-generation hotel (the recommendation answer) in this form: the fields both forms
     * name alike are copied, HotelId into HotelID and HotelName into ChName.
     */
    public HotelInfoNewEntity(HotelInfoOldEntity hotel) {
        // The source hotel must not be null, because its getters are called without a check.
        // Fields absent from the older form are left unset: EnName, Headline, Location,
        // DistanceDescription, CommentScore, CommentScoreDesc, PriceInfo and Tags. Images stays
        // the empty list from the initializer.
        HotelID = hotel.getHotelId();
        ChName = hotel.getHotelName();
        Address = hotel.getAddress();
        CityID = hotel.getCityID();
        CityName = hotel.getCityName();
        StarRate = hotel.getStarRate();
        HotelStarLicence = hotel.getHotelStarLicence();
        OccupationDescription = hotel.getOccupationDescription();
        ThumbNailUrl = hotel.getThumbNailUrl();
        OpenYear = hotel.getOpenYear();
        RenovationYear = hotel.getRenovationYear();
        Longitude = hotel.getLongitude();
        Latitude = hotel.getLatitude();
        IsSale = hotel.isSale();
        IsFavorites = hotel.isFavorites();
    }

    /**
     * Adds the opening year first and then the renovation year, each only when its string is not
     * empty. Each year is formatted with the pattern yyyy and placed into its resource template.
     * With both years set, the two texts are joined as "opening | renovation". With only one year
     * set, the result is that single text.
     */
    public String buildOpenedInYearTag() {
        List<String> items = new ArrayList<>();
        if (StringUtils.isNotEmpty(OpenYear)) {
            items.add(ResourceHelper.formatResWithString(R.string.OpenedInYear_x, DateHelper.formatDateString(OpenYear, "yyyy")));
        }
        if (StringUtils.isNotEmpty(RenovationYear)) {
            items.add(ResourceHelper.formatResWithString(R.string.RenovatedInYear_x, DateHelper.formatDateString(RenovationYear, "yyyy")));
        }
        return StringUtils.joinNonEmpty(" | ", items);
    }

    public String getAddress() {
        return Address;
    }

    /**
     * Returns -1 until setCachedTargetViewId has stored another value.
     */
    public int getCachedTargetViewId() {
        return cachedTargetViewId;
    }

    public String getChName() {
        return ChName;
    }

    public String getCityID() {
        return CityID;
    }

    public String getCityName() {
        return CityName;
    }

    public String getCommentScore() {
        return CommentScore;
    }

    public String getCommentScoreDesc() {
        return CommentScoreDesc;
    }

    public String getDistanceDescription() {
        return DistanceDescription;
    }

    public String getEnName() {
        return EnName;
    }

    public String getHeadline() {
        return Headline;
    }

    public String getHotelID() {
        return HotelID;
    }

    public int getHotelStarLicence() {
        return HotelStarLicence;
    }

    /**
     * Builds a new list on every call, keeping the order of Images and skipping entries whose URL
     * is empty. A null or empty Images list gives an empty list, never null.
     */
    public List<String> getImageList() {
        List<String> urls = new ArrayList<>();
        if (Images != null && Images.size() > 0) {
            for (HotelImageEntity imageEntity : Images) {
                if (StringUtils.isNotEmpty(imageEntity.getImageURL())) {
                    urls.add(imageEntity.getImageURL());
                }
            }
        }
        return urls;
    }

    public List<HotelImageEntity> getImages() {
        return Images;
    }

    /**
     * Returns null unless both coordinate strings are non-empty. Latitude goes first and longitude
     * second, matching the argument order of the AMap LatLng constructor.
     */
    public LatLng getLatLng() {
        if (StringUtils.isNotEmpty(Latitude) && StringUtils.isNotEmpty(Longitude)) {
            return new LatLng(StringUtils.parseDoubleSafe(Latitude), StringUtils.parseDoubleSafe(Longitude));
        }
        return null;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLocation() {
        return Location;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getOccupationDescription() {
        return OccupationDescription;
    }

    public String getOpenYear() {
        return OpenYear;
    }

    public HotelPriceInfoEntity getPriceInfo() {
        return PriceInfo;
    }

    public String getRenovationYear() {
        return RenovationYear;
    }

    public int getStarRate() {
        return StarRate;
    }

    public List<HotelTagEntity> getTags() {
        return Tags;
    }

    public String getThumbNailUrl() {
        return ThumbNailUrl;
    }

    public boolean isFavorites() {
        return IsFavorites;
    }

    public boolean isSale() {
        return IsSale;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCachedTargetViewId(int cachedTargetViewId) {
        this.cachedTargetViewId = cachedTargetViewId;
    }

    public void setChName(String chName) {
        ChName = chName;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setCommentScore(String commentScore) {
        CommentScore = commentScore;
    }

    public void setCommentScoreDesc(String commentScoreDesc) {
        CommentScoreDesc = commentScoreDesc;
    }

    public void setDistanceDescription(String distanceDescription) {
        DistanceDescription = distanceDescription;
    }

    public void setEnName(String enName) {
        EnName = enName;
    }

    /**
     * Writes IsFavorites, and setSale below writes IsSale; both setters drop the Is prefix of
     * their fields.
     */
    public void setFavorites(boolean favorites) {
        IsFavorites = favorites;
    }

    public void setHeadline(String headline) {
        Headline = headline;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public void setHotelStarLicence(int hotelStarLicence) {
        HotelStarLicence = hotelStarLicence;
    }

    public void setImages(List<HotelImageEntity> images) {
        Images = images;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setOccupationDescription(String occupationDescription) {
        OccupationDescription = occupationDescription;
    }

    public void setOpenYear(String openYear) {
        OpenYear = openYear;
    }

    public void setPriceInfo(HotelPriceInfoEntity priceInfo) {
        PriceInfo = priceInfo;
    }

    public void setRenovationYear(String renovationYear) {
        RenovationYear = renovationYear;
    }

    public void setSale(boolean sale) {
        IsSale = sale;
    }

    public void setStarRate(int starRate) {
        StarRate = starRate;
    }

    public void setTags(List<HotelTagEntity> tags) {
        Tags = tags;
    }

    public void setThumbNailUrl(String thumbNailUrl) {
        ThumbNailUrl = thumbNailUrl;
    }
}
