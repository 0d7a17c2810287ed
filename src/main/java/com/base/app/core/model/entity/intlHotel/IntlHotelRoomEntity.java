/*
 * Describes one room type of an international hotel with its names, images, bed, area and floor
 * text, and its rate plans. getRatePlans(boolean) trims the plan list to three for a collapsed
 * view and records in isMore whether the full list is shown, so the isMore flag reflects the last
 * call. Image and text helpers build display values from the stored fields.
 */
package com.base.app.core.model.entity.intlHotel;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity.HotelLabelOldEntity;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class IntlHotelRoomEntity {
    private List<HotelLabelOldEntity> Tags;
    private String RoomNameChn;
    private String RoomNameEng;
    private boolean IsSale;
    private boolean isMore;
    private List<IntlRatePlanEntity> RatePlans;
    private List<IntlHotelImageEntity> Images;
    private String Area;
    private String Floor;
    private String BedType;

    /**
     * Joins bed type, area and floor with single spaces, skipping empty parts; a space follows the
     * area even when the floor is empty, so bed 'King', area '30' and no floor give 'King 30 '.
     */
    public String getRoomInfo() {
        StringBuilder infoBuilder = new StringBuilder();
        if (StrUtil.isNotEmpty(BedType)) {
            infoBuilder.append(BedType);
            infoBuilder.append(" ");
        }
        if (StrUtil.isNotEmpty(Area)) {
            infoBuilder.append(Area);
            infoBuilder.append(" ");
        }
        if (StrUtil.isNotEmpty(Floor)) {
            infoBuilder.append(Floor);
        }
        return infoBuilder.toString();
    }

    /**
     * With more than three plans and isMore false, returns a copy of the first three and leaves
     * the flag false; otherwise sets the flag true and returns a copy of all plans. Example: five
     * plans and false give three with the flag false; two plans and false give both with the flag
     * true, since nothing is hidden. The result is a new list, so callers can change it without
     * touching RatePlans.
     */
    public List<IntlRatePlanEntity> getRatePlans(boolean isMore) {
        List<IntlRatePlanEntity> plans = new ArrayList<>();
        this.isMore = isMore;
        if (RatePlans != null && RatePlans.size() > 3 && !isMore) {
            List<IntlRatePlanEntity> subList = RatePlans.subList(0, 3);
            plans.addAll(subList);
        } else {
            this.isMore = true;
            // The no-argument getter creates and stores an empty list when RatePlans is null, so
            // this branch never adds from null.
            plans.addAll(getRatePlans());
        }
        return plans;
    }

    /**
     * Gives the first image's URL, or an empty string when there are no images.
     */
    public String getImageURl() {
        if (Images != null && Images.size() > 0) {
            return Images.get(0).getImageURL();
        } else {
            return "";
        }
    }

    public List<String> getRoomImgList() {
        List<String> images = new ArrayList<>();
        if (Images != null && Images.size() > 0) {
            for (IntlHotelImageEntity image : Images) {
                images.add(image.getImageURL());
            }
        }
        return images;
    }

    public List<HotelLabelOldEntity> getTags() {
        if (Tags == null) {
            Tags = new ArrayList<>();
        }
        return Tags;
    }

    public void setTags(List<HotelLabelOldEntity> tags) {
        Tags = tags;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public String getRoomNameChn() {
        return RoomNameChn;
    }

    public void setRoomNameChn(String roomNameChn) {
        RoomNameChn = roomNameChn;
    }

    public String getRoomNameEng() {
        return RoomNameEng;
    }

    public void setRoomNameEng(String roomNameEng) {
        RoomNameEng = roomNameEng;
    }

    public List<IntlRatePlanEntity> getRatePlans() {
        if (RatePlans == null) {
            RatePlans = new ArrayList<>();
        }
        return RatePlans;
    }

    public void setRatePlans(List<IntlRatePlanEntity> ratePlans) {
        RatePlans = ratePlans;
    }

    public List<IntlHotelImageEntity> getImages() {
        return Images;
    }

    public void setImages(List<IntlHotelImageEntity> images) {
        Images = images;
    }

    public boolean isSale() {
        return IsSale;
    }

    public void setSale(boolean sale) {
        IsSale = sale;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }
}
