/*
 * A serializable hotel record for the older hotel screens, holding identity, star rating, score,
 * location, contact, price, labels, notices and images. It is filled through the no-argument
 * constructor and setters, copied from another record with a new check-in policy, or built from an
 * international hotel. Four list getters swap a null list for an empty one and keep it, so later
 * callers share that list. getAdmissionPolicy has no such guard and can return null. The
 * description line, distance line and map point are worked out on each call from the stored
 * strings and never cached.
 */
package com.base.app.core.model.entity.hotel.old;

import com.base.app.core.model.entity.hotel.other.HotelImportantNoticeEntity;
import com.base.app.core.model.entity.intlHotel.IntlHotelInfoEntity;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class HotelInfoOldEntity implements Serializable {
    /**
     * The copy constructor copies this reference, so a copy and its source share the same notice
     * list.
     */
    private List<HotelImportantNoticeEntity> ImportantNotice;
    private List<HotelImportantNoticeEntity> AdmissionPolicy;  // 入住政策
    /**
     * May be null here even though getHotelId never returns null.
     */
    private String HotelId;
    private String Score;
    private String HotelName;
    private String StarRateDesc;
    private int StarRate;
    private int HotelStarLicence;
    private String OccupationDescription;
    private String ThumbNailUrl;
    private boolean IsFavorites; // 是否已经收藏，默认false
    /**
     * OpenYear and RenovationYear are joined into one line by getHotelDesc.
     */
    private String OpenYear;
    private String RenovationYear;
    /**
     * Coordinates stay as text and are parsed only when getLatLng is called.
     */
    private String Longitude;
    private String Latitude;
    private String Phone;
    private String Address;
    private double LowRate;
    private boolean IsSale;
    private int InfoSource;
    private String Category;// 酒店类别，文字描述

    // 酒店卖点标签
    private List<HotelLabelOldEntity> SourceLabels;
    /**
     * getDistanceDesc joins this with BusinessDistrict when both are non-empty.
     */
    private String Distance;
    private String BusinessDistrict;
    private String GeneralAmenities;
    private String CityID;
    private String CityName;
    private String SearchKey;
    private String Description;
    /**
     * Both start as empty lists, but a setter or either copying constructor can replace them with
     * null or with another object's list, which is why their getters still guard against null.
     */
    private List<HotelImageOldEntity> ImageList = new ArrayList<>();
    private List<String> HotelImgList = new ArrayList<>();

    public HotelInfoOldEntity() {
    }

    /**
     * The hotel as its introduction shows it: a copy of hotel with the check-in policy that the
     * room answer brought.
     */
    public HotelInfoOldEntity(HotelInfoOldEntity hotel, List<HotelImportantNoticeEntity> admissionPolicy) {
        // Every field is copied by reference, not cloned, so the lists are the very objects held
        // by hotel, and a change made through one record shows in the other. AdmissionPolicy is
        // the only field not taken from hotel. A null hotel throws a NullPointerException at this
        // first read.
        ImportantNotice = hotel.ImportantNotice;
        AdmissionPolicy = admissionPolicy;
        HotelId = hotel.HotelId;
        Score = hotel.Score;
        HotelName = hotel.HotelName;
        StarRateDesc = hotel.StarRateDesc;
        StarRate = hotel.StarRate;
        HotelStarLicence = hotel.HotelStarLicence;
        OccupationDescription = hotel.OccupationDescription;
        ThumbNailUrl = hotel.ThumbNailUrl;
        IsFavorites = hotel.IsFavorites;
        OpenYear = hotel.OpenYear;
        RenovationYear = hotel.RenovationYear;
        Longitude = hotel.Longitude;
        Latitude = hotel.Latitude;
        Phone = hotel.Phone;
        Address = hotel.Address;
        LowRate = hotel.LowRate;
        IsSale = hotel.IsSale;
        InfoSource = hotel.InfoSource;
        Category = hotel.Category;
        SourceLabels = hotel.SourceLabels;
        Distance = hotel.Distance;
        BusinessDistrict = hotel.BusinessDistrict;
        GeneralAmenities = hotel.GeneralAmenities;
        CityID = hotel.CityID;
        CityName = hotel.CityName;
        SearchKey = hotel.SearchKey;
        Description = hotel.Description;
        ImageList = hotel.ImageList;
        HotelImgList = hotel.HotelImgList;
    }

    /**
     * An international hotel in this form, for its introduction: the fields named alike, its
     * name (Chinese, else English), score and introduction.
     */
    public HotelInfoOldEntity(IntlHotelInfoEntity hotel) {
        // Only the fields set below are filled. ImportantNotice, AdmissionPolicy,
        // OccupationDescription, Distance, BusinessDistrict and GeneralAmenities stay null,
        // IsFavorites stays false and InfoSource 0. ImageList keeps the empty list from its
        // initializer. A null hotel throws a NullPointerException here.
        HotelId = hotel.getHotelID();
        // The English name is used whenever the Chinese one is empty, even if the English name is
        // empty too.
        HotelName = StringUtils.isNotEmpty(hotel.getNameChn()) ? hotel.getNameChn() : hotel.getNameEng();
        Score = hotel.getCommentScore();
        Description = hotel.getIntroduction();
        StarRateDesc = hotel.getStarRateDesc();
        StarRate = hotel.getStarRate();
        HotelStarLicence = hotel.getHotelStarLicence();
        ThumbNailUrl = hotel.getThumbNailUrl();
        OpenYear = hotel.getOpenYear();
        RenovationYear = hotel.getRenovationYear();
        Longitude = hotel.getLongitude();
        Latitude = hotel.getLatitude();
        Phone = hotel.getPhone();
        Address = hotel.getAddress();
        LowRate = hotel.getLowRate();
        IsSale = hotel.isSale();
        Category = hotel.getCategory();
        // The tags list is assigned as it is, so this record and the international hotel share the
        // same list.
        SourceLabels = hotel.getTags();
        CityID = hotel.getCityID();
        CityName = hotel.getCityName();
        SearchKey = hotel.getSearchKey();
        // Replaces the initial empty list with the source's list, which may be null;
        // getHotelImgList then swaps null for a new empty list.
        HotelImgList = hotel.getHotelImgList();
    }

    public List<HotelLabelOldEntity> getSourceLabels() {
        // Stores the new empty list in the field, so items a caller adds to the returned list stay
        // on this record.
        if (SourceLabels == null) {
            SourceLabels = new ArrayList<>();
        }
        return SourceLabels;
    }

    public void setSourceLabels(List<HotelLabelOldEntity> sourceLabels) {
        SourceLabels = sourceLabels;
    }

    public String getThumbNailUrl() {
        return ThumbNailUrl;
    }

    public void setThumbNailUrl(String thumbNailUrl) {
        ThumbNailUrl = thumbNailUrl;
    }

    public int getHotelStarLicence() {
        return HotelStarLicence;
    }

    public void setHotelStarLicence(int hotelStarLicence) {
        HotelStarLicence = hotelStarLicence;
    }

    public String getHotelId() {
        // Gives callers an empty string for a missing ID but leaves the field itself null.
        if (HotelId != null) return HotelId;
        return "";
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getOccupationDescription() {
        return OccupationDescription;
    }

    public void setOccupationDescription(String occupationDescription) {
        OccupationDescription = occupationDescription;
    }

    public String getHotelDesc() {
        // Appends OpenYear plus a space, then RenovationYear, skipping each empty part. With A and
        // B both set the result is "A B", with only A it is "A " with a trailing space, with only
        // B it is "B", and with neither it is an empty string.
        StringBuilder desc = new StringBuilder();
        if (StringUtils.isNotEmpty(OpenYear)) {
            desc.append(OpenYear);
            desc.append(" ");
        }
        if (StringUtils.isNotEmpty(RenovationYear)) {
            desc.append(RenovationYear);
        }
        return desc.toString();
    }

    public boolean isFavorites() {
        return IsFavorites;
    }

    public void setFavorites(boolean favorites) {
        IsFavorites = favorites;
    }

    public String getOpenYear() {
        return OpenYear;
    }

    public void setOpenYear(String openYear) {
        OpenYear = openYear;
    }

    public String getRenovationYear() {
        return RenovationYear;
    }

    public void setRenovationYear(String renovationYear) {
        RenovationYear = renovationYear;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getStarRate() {
        return StarRate;
    }

    public void setStarRate(int starRate) {
        StarRate = starRate;
    }

    public String getStarRateDesc() {
        return StarRateDesc;
    }

    public void setStarRateDesc(String starRateDesc) {
        StarRateDesc = starRateDesc;
    }

    public double getLowRate() {
        return LowRate;
    }

    public void setLowRate(double lowRate) {
        LowRate = lowRate;
    }

    public boolean isSale() {
        return IsSale;
    }

    public void setSale(boolean sale) {
        IsSale = sale;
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

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getDistanceDesc() {
        // Joins the two with a middle dot only when both are non-empty, so "2km" and "Center" give
        // "2km·Center". Otherwise Distance comes back unchanged, and it may be null or empty even
        // when BusinessDistrict is set.
        if (StringUtils.isNotEmpty(Distance) && StringUtils.isNotEmpty(BusinessDistrict)) {
            return Distance + "·" + BusinessDistrict;
        } else {
            return Distance;
        }
    }

    public void setBusinessDistrict(String businessDistrict) {
        BusinessDistrict = businessDistrict;
    }

    public String getBusinessDistrict() {
        return BusinessDistrict;
    }

    public LatLng getLatLng() {
        // Returns null unless both coordinate strings are non-empty; LatLng takes latitude first
        // and longitude second, the reverse of the field order above.
        if (StringUtils.isNotEmpty(Latitude) && StringUtils.isNotEmpty(Longitude))
            return new LatLng(StringUtils.parseDoubleSafe(Latitude), StringUtils.parseDoubleSafe(Longitude));

        return null;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public String getGeneralAmenities() {
        return GeneralAmenities;
    }

    public void setGeneralAmenities(String generalAmenities) {
        GeneralAmenities = generalAmenities;
    }

    public int getInfoSource() {
        return InfoSource;
    }

    public void setInfoSource(int infoSource) {
        InfoSource = infoSource;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
    /**
     * Never returns null: a missing list becomes an empty one that is kept.
     */
    public List<HotelImportantNoticeEntity> getImportantNotice() {
        if (ImportantNotice == null) {
            ImportantNotice = new ArrayList<>();
        }
        return ImportantNotice;
    }

    /**
     * Unlike the other list getters this one has no null guard. It returns null for records from
     * the no-argument or international constructor, and for copies made with a null
     * admissionPolicy.
     */
    public List<HotelImportantNoticeEntity> getAdmissionPolicy() {
        return AdmissionPolicy;
    }


    public List<HotelImageOldEntity> getImageList() {
        // Same null guard as getSourceLabels: the empty list is kept, so additions stay on this
        // record.
        if (ImageList == null) {
            ImageList = new ArrayList<>();
        }
        return ImageList;
    }

    public void setImageList(List<HotelImageOldEntity> imageList) {
        ImageList = imageList;
    }

    public List<String> getHotelImgList() {
        // Same null guard; the international constructor can leave this null, so the fallback
        // matters most for those records.
        if (HotelImgList == null) {
            HotelImgList = new ArrayList<>();
        }
        return HotelImgList;
    }

    public void setHotelImgList(List<String> hotelImgList) {
        HotelImgList = hotelImgList;
    }

    /**
     * A static nested class, so labels can be created on their own without an enclosing hotel
     * record; each field is kept exactly as set, with no checks.
     */
    public static class HotelLabelOldEntity implements Serializable {
        private String Name;
        private String Description;
        private String Color;
        private String IconUrl;
        private int Type;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }
    }


    /**
     * Not static, so each image group holds a hidden reference to an enclosing HotelInfoOldEntity
     * and needs one to be created with new. Under Java serialization it also writes out that whole
     * record along with itself.
     */
    public class HotelImageOldEntity implements Serializable {
        private String RoomId;
        private String TypeDesc;
        private int Type;
        /**
         * Returned and set as the same list object with no null guard, unlike the outer record's
         * lists.
         */
        private List<String> Images; // 图片列表

        public String getRoomId() {
            return RoomId;
        }

        public void setRoomId(String roomId) {
            RoomId = roomId;
        }

        public String getTypeDesc() {
            return TypeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            TypeDesc = typeDesc;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public List<String> getImages() {
            return Images;
        }

        public void setImages(List<String> images) {
            Images = images;
        }
    }
}
