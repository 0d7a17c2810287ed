/*
 * Describes one room type in a hotel's room list: its attributes, images, tags, price and the rate
 * plans sold under it. Display helpers turn these into values ready for the UI. getRoomInfo joins
 * bed, floor and window text, and getImageList collects non-empty image URLs. getRatePlanList
 * returns either the first three plans or all of them, recording in isMore which view it produced.
 * The class is Serializable, so its non-transient field types must be serializable too.
 */
package com.base.app.core.model.entity.hotel.book;

import com.base.app.core.model.entity.hotel.other.HotelTagEntity;
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class HotelRoomInfoEntity implements Serializable {
    private String Area;
    private String BedType;
    private String Floor;
    private List<HotelImageEntity> Images;
    private boolean IsSale;
    private String Name;
    private HotelPriceInfoEntity PriceInfo;
    private List<HotelRoomRatePlanEntity> RatePlans;
    private String RoomTypeID;
    private List<HotelTagEntity> Tags;
    private int WindowType;
    private String WindowTypeDesc;
    /**
     * Written by getRatePlanList as well as setMore, so reading it after a list call tells whether
     * that call returned every plan.
     */
    private boolean isMore;
    /**
     * Starts at -1 and is only stored and returned by this class.
     */
    private int cachedTargetViewId = -1;

    /**
     * Collects bed type, floor and window text in that fixed order, skipping null or empty values,
     * so the list may be empty.
     */
    private List<String> buildRoomInfoList() {
        ArrayList arrayList = new ArrayList();
        if (StringUtils.isNotEmpty(this.BedType)) {
            arrayList.add(this.BedType);
        }
        if (StringUtils.isNotEmpty(this.Floor)) {
            arrayList.add(this.Floor);
        }
        if (StringUtils.isNotEmpty(this.WindowTypeDesc)) {
            arrayList.add(this.WindowTypeDesc);
        }
        return arrayList;
    }

    public String getArea() {
        return this.Area;
    }

    public String getBedType() {
        return this.BedType;
    }

    public int getCachedTargetViewId() {
        return this.cachedTargetViewId;
    }

    public String getFloor() {
        return this.Floor;
    }

    /**
     * Builds a fresh list on each call. Images whose URL is null or empty are dropped, so the
     * result can be shorter than Images or empty, but never null.
     */
    public List<String> getImageList() {
        ArrayList arrayList = new ArrayList();
        List<HotelImageEntity> list = this.Images;
        if (list != null && list.size() > 0) {
            for (HotelImageEntity hotelImageEntity : this.Images) {
                if (StringUtils.isNotEmpty(hotelImageEntity.getImageURL())) {
                    arrayList.add(hotelImageEntity.getImageURL());
                }
            }
        }
        return arrayList;
    }

    /**
     * Unlike getImageList, this returns the first image's URL without checking it, so the result
     * can be empty or null even when images exist; it is also null when there are no images.
     */
    public String getImageUrl() {
        List<HotelImageEntity> list = this.Images;
        if (list == null || list.size() <= 0) {
            return null;
        }
        return this.Images.get(0).getImageURL();
    }

    public List<HotelImageEntity> getImages() {
        return this.Images;
    }

    public String getName() {
        return this.Name;
    }

    public HotelPriceInfoEntity getPriceInfo() {
        return this.PriceInfo;
    }

    /**
     * Reads the field directly and returns 0 for null, without creating the empty list that
     * getRatePlans would.
     */
    public int getRatePlanCount() {
        List<HotelRoomRatePlanEntity> list = this.RatePlans;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Example: with five plans and isMore false, the result holds plans 0 to 2 and isMore stays
     * false. With two plans, or with isMore true, every plan is returned and isMore becomes true,
     * since there is nothing left to expand. The result is always a new list, so changing it does
     * not change RatePlans.
     */
    public List<HotelRoomRatePlanEntity> getRatePlanList(boolean isMore) {
        ArrayList arrayList = new ArrayList();
        this.isMore = isMore;
        List<HotelRoomRatePlanEntity> list = this.RatePlans;
        // Only the first three plans are shown until the list is expanded
        if (list != null && list.size() > 3 && !isMore) {
            arrayList.addAll(this.RatePlans.subList(0, 3));
        } else {
            this.isMore = true;
            arrayList.addAll(getRatePlans());
        }
        return arrayList;
    }

    public List<HotelRoomRatePlanEntity> getRatePlans() {
        // Creates and stores an empty list when none is set, so this never returns null.
        if (this.RatePlans == null) {
            this.RatePlans = new ArrayList();
        }
        return this.RatePlans;
    }

    public String getRoomInfo() {
        // Joins the parts from buildRoomInfoList with single spaces, so bed type and window text
        // with no floor come out as those two words in that order.
        return StringUtils.joinNonEmpty(" ", buildRoomInfoList());
    }

    public String getRoomTypeID() {
        return this.RoomTypeID;
    }

    public List<HotelTagEntity> getTags() {
        // Same lazy creation as getRatePlans; the returned list is the stored one, so additions to
        // it persist.
        if (this.Tags == null) {
            this.Tags = new ArrayList();
        }
        return this.Tags;
    }

    public int getWindowType() {
        return this.WindowType;
    }

    public String getWindowTypeDesc() {
        return this.WindowTypeDesc;
    }

    public boolean isMore() {
        return this.isMore;
    }

    public boolean isSale() {
        return this.IsSale;
    }

    public void setArea(String str) {
        this.Area = str;
    }

    public void setBedType(String str) {
        this.BedType = str;
    }

    public void setCachedTargetViewId(int cachedTargetViewId) {
        this.cachedTargetViewId = cachedTargetViewId;
    }

    public void setFloor(String str) {
        this.Floor = str;
    }

    public void setImages(List<HotelImageEntity> list) {
        this.Images = list;
    }

    public void setMore(boolean more) {
        this.isMore = more;
    }

    public void setName(String str) {
        this.Name = str;
    }

    public void setPriceInfo(HotelPriceInfoEntity hotelPriceInfoEntity) {
        this.PriceInfo = hotelPriceInfoEntity;
    }

    public void setRatePlans(List<HotelRoomRatePlanEntity> list) {
        this.RatePlans = list;
    }

    public void setRoomTypeID(String str) {
        this.RoomTypeID = str;
    }

    public void setSale(boolean sale) {
        this.IsSale = sale;
    }

    public void setTags(List<HotelTagEntity> list) {
        this.Tags = list;
    }

    public void setWindowType(int windowType) {
        this.WindowType = windowType;
    }

    public void setWindowTypeDesc(String str) {
        this.WindowTypeDesc = str;
    }
}
