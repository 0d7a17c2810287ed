/*
 * Describes one room type of a hotel: tags, name, bed, area, floor, images, rate plans, lowest
 * rate and a sale flag. getRoomInfo joins the non-empty bed type, area and floor into one summary
 * line. getRatePlanList(boolean) returns either the first three rate plans or all of them, and
 * records in isMore whether the full list is shown. The list getters lazily create and keep empty
 * lists.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity.HotelLabelOldEntity;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * class: HotelRoomInfoEntity <br>
 * description: 房型信息
 *
 */
public class HotelRoomInfoEntity implements Serializable {
    private List<HotelLabelOldEntity> Tags;
    private String RoomId;
    private String Name;
    /**
     * isMore is overwritten by every getRatePlanList(boolean) call, so it reflects the last call
     * and not a lasting user choice.
     */
    private boolean isMore;//底层判断是否展开

    /**
     * Joins bed type, area and floor in that order, adding each only when non-empty; floor gets no
     * trailing space. Bed "King", empty area and floor "5F" give "King 5F"; with an empty floor
     * the result ends in a space; all empty gives "".
     */
    public String getRoomInfo() {
        StringBuilder builder = new StringBuilder();
        if (StrUtil.isNotEmpty(BedType)) {
            builder.append(BedType).append(" ");
        }
        if (StrUtil.isNotEmpty(Area)) {
            builder.append(Area).append(" ");
        }
        if (StrUtil.isNotEmpty(Floor)) {
            builder.append(Floor);
        }

        return builder.toString();
    }

    /**
     * Truncates only when there are more than three plans and the list is not expanded; otherwise
     * it shows everything. Five plans with false give the first three and isMore false. Two plans
     * with false give both, and isMore becomes true because nothing is hidden.
     */
    public List<HotelRoomRatePlanEntity> getRatePlanList(boolean isMore) {
        List<HotelRoomRatePlanEntity> list = new ArrayList<>();
        this.isMore = isMore;
        if (RatePlanList != null && RatePlanList.size() > 3 && !isMore) {
            // subList is copied into a new list, so the caller's list is independent of
            // RatePlanList, though the plan objects are shared.
            list.addAll(RatePlanList.subList(0, 3));
        } else {
            this.isMore = true;
            // getRatePlanList() replaces a null list with an empty one, so this copy works even
            // when no plans were set.
            list.addAll(getRatePlanList());
        }
        return list;
    }

    /**
     * These fields are declared after the methods but are ordinary members; getRoomInfo reads
     * Floor, Area and BedType.
     */
    private String Floor;
    private String Broadnet;
    private String BedType;
    private String Comments;
    private String Description;
    private String Area;
    private String Capcity;
    private String ImageUrl;
    private List<HotelRoomRatePlanEntity> RatePlanList;
    // 其它参数
    private List<String> ImageList;
    private double LowRate;
    private boolean IsSale;

    public List<HotelLabelOldEntity> getTags() {
        if (Tags == null) {
            Tags = new ArrayList<>();
        }
        return Tags;
    }

    public void setTags(List<HotelLabelOldEntity> tags) {
        Tags = tags;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public String getBroadnet() {
        return Broadnet;
    }

    public void setBroadnet(String broadnet) {
        Broadnet = broadnet;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getCapcity() {
        return Capcity;
    }

    public void setCapcity(String capcity) {
        Capcity = capcity;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public List<HotelRoomRatePlanEntity> getRatePlanList() {
        // Stores the empty list it creates, so later calls and getRatePlanList(boolean) see the
        // same list object.
        if (RatePlanList == null) {
            RatePlanList = new ArrayList<>();
        }
        return RatePlanList;
    }

    public void setRatePlanList(List<HotelRoomRatePlanEntity> ratePlanList) {
        RatePlanList = ratePlanList;
    }

    public List<String> getImageList() {
        if (ImageList == null) {
            ImageList = new ArrayList<>();
        }
        return ImageList;
    }

    public void setImageList(List<String> imageList) {
        ImageList = imageList;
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

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
