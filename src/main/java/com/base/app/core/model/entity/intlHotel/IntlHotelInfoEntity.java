/*
 * Describes one international hotel as listed in GetIntlHotelInfoResult: identity, names, address,
 * location, star rating, facilities, images, rooms with their rate plans, shortcut filter tags and
 * tax display data. Most members are plain accessors; getHotelImgList falls back from the image
 * list to the thumbnail, and getHotelID, getRooms and getShortcutFilters turn null into an empty
 * value. The copy constructor carries over only the descriptive detail fields and starts with no
 * rooms or images.
 */
package com.base.app.core.model.entity.intlHotel;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity.HotelLabelOldEntity;
import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class IntlHotelInfoEntity {
    /**
     * Left null by both constructors and returned as is by getTags, unlike the room entity's tags,
     * which are created on demand.
     */
    private List<HotelLabelOldEntity> Tags;
    // 酒店信息
    private String NameEng;
    private String NameChn;
    private String Category;
    private String Remarks;
    private String HotelID;          //酒店ID
    private String CityID;           //城市ID
    private String AddressEng;       //英文地址
    private String Address;          //地址
    private String CityName;         // 城市名字
    private double LowRate;
    private int StarRate;            //星级
    private String StarRateDesc;     //星级描述 豪华型
    private int HotelStarLicence;    //政府批准星级
    private String Longitude;
    private String Latitude;
    private String CommentScore;     //评论得分
    private String Introduction;     //详情
    private String ThumbNailUrl;
    private String Phone;            //酒店电话
    private List<IntlFacilityEntity> FacilitiesList;//服务与便利设施
    /**
     * Facility identifiers as plain integers, kept alongside FacilitiesList; the copy constructor
     * carries over both.
     */
    private List<Integer> Facilities;//服务与便利设施

    private List<IntlHotelRoomEntity> Rooms;
    private List<IntlHotelImageEntity> Images;

    private boolean IsSale;//是否可售
    private String SearchKey;
    private String OpenYear;//开张时间
    private String RenovationYear;//装修时间

    private List<HotelQuickFilterEntity> ShortcutFilters;//国际酒店快捷标签

    private HotelTaxesEntity HotelTaxes;

    /**
     * Starts both facility lists, the images and the rooms as empty lists; Tags, ShortcutFilters
     * and HotelTaxes stay null and the numeric fields stay zero.
     */
    public IntlHotelInfoEntity() {
        super();
        FacilitiesList = new ArrayList<>();
        Facilities = new ArrayList<>();
        Images = new ArrayList<>();
        Rooms = new ArrayList<>();
    }

    /**
     * Copies only facilities, address, introduction, star rate and its description, and category;
     * the two facility fields take the same list objects as the source, so a change to one hotel's
     * list shows in the other. Names, IDs, prices and location stay unset, and images and rooms
     * start as new empty lists; a null source yields a hotel with only those two empty lists.
     */
    public IntlHotelInfoEntity(IntlHotelInfoEntity hotelEntity) {
        if (hotelEntity != null) {
            Facilities = hotelEntity.getFacilities();
            FacilitiesList = hotelEntity.getFacilitiesList();
            Address = hotelEntity.getAddress();
            Introduction = hotelEntity.getIntroduction();
            StarRate = hotelEntity.getStarRate();
            StarRateDesc = hotelEntity.getStarRateDesc();
            Category = hotelEntity.getCategory();
        }
        Images = new ArrayList<>();
        Rooms = new ArrayList<>();
    }

    public String getHotelDesc() {
        StrUtil.isNotEmpty(OpenYear);
        return RenovationYear;
    }

    /**
     * Returns every image URL in order when any images exist, else a one-entry list with the
     * thumbnail URL, else an empty list. Example: no images and thumbnail 't' give ['t']; two
     * images give their two URLs and the thumbnail is ignored. URLs are copied as stored, null
     * ones included.
     */
    public List<String> getHotelImgList() {
        List<String> imgList = new ArrayList<>();
        if (Images != null && Images.size() > 0) {
            for (IntlHotelImageEntity hotelImage : Images) {
                imgList.add(hotelImage.getImageURL());
            }
        } else if (ThumbNailUrl != null) {
            imgList.add(ThumbNailUrl);
        }
        return imgList;
    }

    public String getNameEng() {
        return NameEng;
    }

    public void setNameEng(String nameEng) {
        NameEng = nameEng;
    }

    public String getNameChn() {
        return NameChn;
    }

    public void setNameChn(String nameChn) {
        NameChn = nameChn;
    }

    public String getHotelID() {
        // An unset ID reads as an empty string, so callers can compare or concatenate it without a
        // null check.
        return HotelID == null ? "" : HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getAddressEng() {
        return AddressEng;
    }

    public void setAddressEng(String addressEng) {
        AddressEng = addressEng;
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

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getCommentScore() {
        return CommentScore;
    }

    public void setCommentScore(String commentScore) {
        CommentScore = commentScore;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public String getThumbNailUrl() {
        return ThumbNailUrl;
    }

    public void setThumbNailUrl(String thumbNailUrl) {
        ThumbNailUrl = thumbNailUrl;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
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

    public List<IntlFacilityEntity> getFacilitiesList() {
        return FacilitiesList;
    }

    public void setFacilitiesList(List<IntlFacilityEntity> facilitiesList) {
        FacilitiesList = facilitiesList;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public double getLowRate() {
        return LowRate;
    }

    public void setLowRate(double lowRate) {
        LowRate = lowRate;
    }

    public int getHotelStarLicence() {
        return HotelStarLicence;
    }

    public void setHotelStarLicence(int hotelStarLicence) {
        HotelStarLicence = hotelStarLicence;
    }

    public List<Integer> getFacilities() {
        return Facilities;
    }

    public void setFacilities(List<Integer> facilities) {
        Facilities = facilities;
    }

    /**
     * Can return null after setImages(null); getHotelImgList handles that case itself.
     */
    public List<IntlHotelImageEntity> getImages() {
        return Images;
    }

    public void setImages(List<IntlHotelImageEntity> images) {
        Images = images;
    }

    public List<IntlHotelRoomEntity> getRooms() {
        // Lazily creates and stores an empty list, so rooms can be added to the returned list even
        // after setRooms(null).
        if (Rooms == null) {
            Rooms = new ArrayList<>();
        }
        return Rooms;
    }

    public void setRooms(List<IntlHotelRoomEntity> rooms) {
        Rooms = rooms;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public boolean isSale() {
        return IsSale;
    }

    public void setSale(boolean sale) {
        IsSale = sale;
    }

    public List<HotelLabelOldEntity> getTags() {
        return Tags;
    }

    public void setTags(List<HotelLabelOldEntity> tags) {
        Tags = tags;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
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

    public List<HotelQuickFilterEntity> getShortcutFilters() {
        // Same lazy default as getRooms; this field starts null in both constructors, so the first
        // call creates it.
        if (ShortcutFilters == null) {
            ShortcutFilters = new ArrayList<>();
        }
        return ShortcutFilters;
    }

    public void setShortcutFilters(List<HotelQuickFilterEntity> shortcutFilters) {
        ShortcutFilters = shortcutFilters;
    }

    /**
     * May be null, since neither constructor creates a tax entity.
     */
    public HotelTaxesEntity getHotelTaxes() {
        return HotelTaxes;
    }

    public void setHotelTaxes(HotelTaxesEntity hotelTaxes) {
        HotelTaxes = hotelTaxes;
    }
}
