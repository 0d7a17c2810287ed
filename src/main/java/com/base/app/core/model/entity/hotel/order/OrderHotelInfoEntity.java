/*
 * Holds the hotel and room details of a booked order and derives display values from them.
 * buildRoomInfoList and getRoomInfo make the detailed room line. buildRoomInfos makes a shorter
 * line that includes the room count. Other helpers flatten the nested facility groups into one
 * list, pick out non-empty image URLs, wrap each phone number as a labelled contact entry, and
 * turn the coordinate strings into a map point. None of these helpers changes the stored fields.
 * Each returns a new list or string built on every call.
 */
package com.base.app.core.model.entity.hotel.order;

import com.amap.api.maps.model.LatLng;
import com.base.app.core.R;
import com.base.app.core.model.entity.company.HSContactItemEntity;
import com.base.app.core.model.entity.hotel.book.HotelFacilityItemEntity;
import com.base.app.core.model.entity.hotel.book.HotelImageEntity;
import com.base.app.core.model.entity.hotel.book.HotelRatePlanFacilityGroupEntity;
import com.base.app.core.model.entity.hotel.book.HotelRatePlanFacilityItemEntity;
import com.base.app.core.model.entity.hotel.other.HotelTagEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * 订单的酒店信息
 */

public class OrderHotelInfoEntity {
    private String Area;
    private String BedType;
    private String BreadFast;
    private String CancelTime;
    private String CheckInTimeDesc;
    private String CheckOutTimeDesc;
    private String CityCode;
    private String CityName;
    private List<HotelRatePlanFacilityGroupEntity> FacilityGroups;
    private String Fax;
    private String HotelAddress;
    private String HotelAddressEN;
    private String HotelID;
    private String HotelName;
    private String HotelNameEN;
    private String IntroductionImageUrl;
    private String Latitude;
    private String Longitude;
    private int MaxOccupancy;
    private String RatePlanID;
    private String RatePlanName;
    private String RoomID;
    private List<HotelImageEntity> RoomImages;
    private String RoomType;
    private String Star;
    private List<HotelTagEntity> Tags;
    private String Telephone;
    private List<String> Telephones;
    private String Wideband;
    private String WindowTypeDescription;

    /**
     * Order matters because the caller joins the entries as they are: breakfast, bed type, window
     * type, area, then occupancy. Empty strings are left out. Occupancy is added only when it is
     * above zero, formatted with the CanPeopleStaying_x resource.
     */
    private List<String> buildRoomInfoList() {
        List<String> roomInfoList = new ArrayList<>();
        if (StringUtils.isNotEmpty(BreadFast)) {
            roomInfoList.add(BreadFast);
        }
        if (StringUtils.isNotEmpty(BedType)) {
            roomInfoList.add(BedType);
        }
        if (StringUtils.isNotEmpty(WindowTypeDescription)) {
            roomInfoList.add(WindowTypeDescription);
        }
        if (StringUtils.isNotEmpty(Area)) {
            roomInfoList.add(Area);
        }
        if (MaxOccupancy > 0) {
            roomInfoList.add(ResourceHelper.formatResWithNumber(R.string.CanPeopleStaying_x, MaxOccupancy));
        }
        return roomInfoList;
    }

    /**
     * The first entry is always present: the room type, or "--" when it is empty, then "·" and the
     * room count formatted with Room_x. Bed type and breakfast follow, in that order, which is the
     * reverse of buildRoomInfoList. With RoomType "Deluxe", roomAmount 2, BedType "King" and no
     * breakfast, the parts are "Deluxe·" plus the formatted count, then "King", joined with " | ".
     */
    public String buildRoomInfos(int roomAmount) {
        List<String> infoList = new ArrayList<>();
        String temp = (StringUtils.isNotEmpty(RoomType) ? RoomType : "--") + "·" + ResourceHelper.formatResWithNumber(R.string.Room_x, roomAmount);
        infoList.add(temp);
        if (StringUtils.isNotEmpty(BedType)) {
            infoList.add(BedType);
        }
        if (StringUtils.isNotEmpty(BreadFast)) {
            infoList.add(BreadFast);
        }
        return StringUtils.joinNonEmpty(" | ", infoList);
    }

    /**
     * Gives each entry of Telephones the same ContactNumber label. It returns an empty list when
     * Telephones is null or empty. The single Telephone field is not used here.
     */
    public List<HSContactItemEntity> buildTelephones() {
        List<HSContactItemEntity> retList = new ArrayList<>();
        if (Telephones != null && Telephones.size() > 0) {
            for (String info : Telephones) {
                retList.add(new HSContactItemEntity(ResourceHelper.getAppString(R.string.ContactNumber), info));
            }
        }
        return retList;
    }

    public String getArea() {
        return Area;
    }

    public String getBedType() {
        return BedType;
    }

    public String getBreadFast() {
        return BreadFast;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public String getCheckInTimeDesc() {
        return CheckInTimeDesc;
    }

    public String getCheckOutTimeDesc() {
        return CheckOutTimeDesc;
    }

    public String getCityCode() {
        return CityCode;
    }

    public String getCityName() {
        return CityName;
    }

    /**
     * Returns the raw field, which may be null. getFacilityList always returns a list.
     */
    public List<HotelRatePlanFacilityGroupEntity> getFacilityGroups() {
        return FacilityGroups;
    }

    /**
     * Flattens the groups into one list. Each group adds a level-1 item with its name and icon,
     * followed directly by a level-2 item for each of its facilities. A group with facilities X
     * and Y yields [group(1), X(2), Y(2)]. A group with no facilities still adds its level-1 item.
     */
    public List<HotelFacilityItemEntity> getFacilityList() {
        List<HotelFacilityItemEntity> retList = new ArrayList<>();
        if (FacilityGroups != null && FacilityGroups.size() > 0) {
            for (HotelRatePlanFacilityGroupEntity entity : FacilityGroups) {
                retList.add(new HotelFacilityItemEntity(1, entity.getName(), entity.getIconUrl()));
                if (entity.getFacilities() != null && entity.getFacilities().size() > 0) {
                    for (HotelRatePlanFacilityItemEntity entity2 : entity.getFacilities()) {
                        retList.add(new HotelFacilityItemEntity(2, entity2.getName()));
                    }
                }
            }
        }
        return retList;
    }

    public String getFax() {
        return Fax;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public String getHotelAddressEN() {
        return HotelAddressEN;
    }

    public String getHotelID() {
        return HotelID;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getHotelNameEN() {
        return HotelNameEN;
    }

    /**
     * Collects the image URLs of RoomImages in order and drops empty ones. It returns an empty
     * list when there are no images.
     */
    public List<String> getImageList() {
        List<String> imageList = new ArrayList<>();
        if (RoomImages != null && RoomImages.size() > 0) {
            for (HotelImageEntity entity : RoomImages) {
                if (StringUtils.isNotEmpty(entity.getImageURL())) {
                    imageList.add(entity.getImageURL());
                }
            }
        }
        return imageList;
    }

    public String getIntroductionImageUrl() {
        return IntroductionImageUrl;
    }

    /**
     * Returns null unless both coordinate strings are non-empty, so callers must check for null
     * before placing a map marker.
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

    public String getLongitude() {
        return Longitude;
    }

    public int getMaxOccupancy() {
        return MaxOccupancy;
    }

    public String getRatePlanID() {
        return RatePlanID;
    }

    public String getRatePlanName() {
        return RatePlanName;
    }

    public String getRoomID() {
        return RoomID;
    }

    public List<HotelImageEntity> getRoomImages() {
        return RoomImages;
    }

    /**
     * Joins the entries from buildRoomInfoList with " | ". Each call rebuilds the list.
     */
    public String getRoomInfo() {
        return StringUtils.joinNonEmpty(" | ", buildRoomInfoList());
    }

    public String getRoomType() {
        return RoomType;
    }

    public String getStar() {
        return Star;
    }

    public List<HotelTagEntity> getTags() {
        return Tags;
    }

    public String getTelephone() {
        return Telephone;
    }

    public List<String> getTelephones() {
        return Telephones;
    }

    public String getWideband() {
        return Wideband;
    }

    public String getWindowTypeDescription() {
        return WindowTypeDescription;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }

    public void setBreadFast(String breadFast) {
        BreadFast = breadFast;
    }

    public void setCancelTime(String cancelTime) {
        CancelTime = cancelTime;
    }

    public void setCheckInTimeDesc(String checkInTimeDesc) {
        CheckInTimeDesc = checkInTimeDesc;
    }

    public void setCheckOutTimeDesc(String checkOutTimeDesc) {
        CheckOutTimeDesc = checkOutTimeDesc;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setFacilityGroups(List<HotelRatePlanFacilityGroupEntity> facilityGroups) {
        FacilityGroups = facilityGroups;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public void setHotelAddress(String hotelAddress) {
        HotelAddress = hotelAddress;
    }

    public void setHotelAddressEN(String hotelAddressEN) {
        HotelAddressEN = hotelAddressEN;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setHotelNameEN(String hotelNameEN) {
        HotelNameEN = hotelNameEN;
    }

    public void setIntroductionImageUrl(String introductionImageUrl) {
        IntroductionImageUrl = introductionImageUrl;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMaxOccupancy(int maxOccupancy) {
        MaxOccupancy = maxOccupancy;
    }

    public void setRatePlanID(String ratePlanID) {
        RatePlanID = ratePlanID;
    }

    public void setRatePlanName(String ratePlanName) {
        RatePlanName = ratePlanName;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public void setRoomImages(List<HotelImageEntity> roomImages) {
        RoomImages = roomImages;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public void setStar(String star) {
        Star = star;
    }

    public void setTags(List<HotelTagEntity> tags) {
        Tags = tags;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setTelephones(List<String> telephones) {
        Telephones = telephones;
    }

    public void setWideband(String wideband) {
        Wideband = wideband;
    }

    public void setWindowTypeDescription(String windowTypeDescription) {
        WindowTypeDescription = windowTypeDescription;
    }
}
