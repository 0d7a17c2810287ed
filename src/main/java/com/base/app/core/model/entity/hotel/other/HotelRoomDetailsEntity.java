/*
 * Carries one hotel room's display data, filled by one of two constructors: one copies from an
 * order's details, the other from a booking-editing entity. Both read the source's hotel info
 * sub-object and leave fields at their defaults when the source or that sub-object is null. Only
 * the booking constructor sets IsSale and PriceInfo, so an order-built instance reports
 * not-for-sale with no price. The two string builders join only non-empty parts, with count text
 * taken from formatted string resources.
 */
package com.base.app.core.model.entity.hotel.other;

import com.base.app.core.R;
import com.base.app.core.model.entity.hotel.book.BookHotelInfoBean;
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity;
import com.base.app.core.model.entity.hotel.book.HotelCancelRulePolicyEntity;
import com.base.app.core.model.entity.hotel.book.HotelFacilityItemEntity;
import com.base.app.core.model.entity.hotel.order.HotelOrderDetails;
import com.base.app.core.model.entity.hotel.order.OrderHotelInfoEntity;
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * 酒店房间详情
 */
public class HotelRoomDetailsEntity {

    private boolean isIntl;// 是否国际酒店
    private String DateRoomNight;// 间夜数
    private String HotelID;// 酒店Id
    private String HotelNameCh;// 酒店中文名
    private String HotelNameEn;// 酒店英文名
    private String RoomID;// 房型Id
    private String RoomName;// 房型名称
    private List<String> RoomImageUrlList;// 房型图片集合
    private List<HotelTagEntity> Tags;// 房型标签
    private String BedType;// 床型
    private String Area;// 面积
    private String WindowTypeDesc;// 窗户类型
    private String BreadFastDesc;// 早餐信息描述
    private List<HotelFacilityItemEntity> FacilityList;// 设施信息列表
    /**
     * Zero is the default when the source gives nothing, and getRoomInfo then leaves out the
     * occupancy text.
     */
    private int MaxOccupancy;// 最大入住人数
    private String ConfirmRuleDesc;// 订单确认规则描述
    private HotelCancelRulePolicyEntity CancelPolicy;// 取消政策
    /**
     * Only the booking-details constructor assigns this, so it stays false on the order path
     * unless setSale is called.
     */
    private boolean IsSale;// 是否可售
    /**
     * Only the booking-details constructor assigns this, so it stays null on the order path unless
     * setPriceInfo is called.
     */
    private HotelPriceInfoEntity PriceInfo;// 价格详情


    public String getArea() {
        return Area;
    }

    public String getBedType() {
        return BedType;
    }

    /**
     * Builds bed type, " X " and the room-count text, joined with no separator. With BedType
     * "Twin" and roomCount 2 the list is ["Twin", " X ", Room_x formatted with 2]. With an empty
     * BedType and roomCount 2 the result begins with " X ".
     */
    public String getBedTypeAndRoom( int roomCount) {
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(BedType)) {
            list.add(BedType);
        }
        // A count of zero or less drops both the " X " and the count text, so the result is just
        // the bed type, or empty if that is empty too.
        if (roomCount>0){
            list.add(" X ");
            list.add(ResourceHelper.formatResWithNumber(R.string.Room_x,roomCount));
        }
        return StringUtils.joinNonEmpty("", list);
    }

    public String getBreadFastDesc() {
        return BreadFastDesc;
    }

    public HotelCancelRulePolicyEntity getCancelPolicy() {
        return CancelPolicy;
    }

    public String getConfirmRuleDesc() {
        return ConfirmRuleDesc;
    }

    public String getDateRoomNight() {
        return DateRoomNight;
    }

    public List<HotelFacilityItemEntity> getFacilityList() {
        return FacilityList;
    }

    public String getHotelID() {
        return HotelID;
    }

    public String getHotelNameCh() {
        return HotelNameCh;
    }

    public String getHotelNameEn() {
        return HotelNameEn;
    }

    public int getMaxOccupancy() {
        return MaxOccupancy;
    }

    public HotelPriceInfoEntity getPriceInfo() {
        return PriceInfo;
    }

    public String getRoomID() {
        return RoomID;
    }

    public List<String> getRoomImageUrlList() {
        return RoomImageUrlList;
    }


    /**
     * Joins breakfast, bed type, window, area and occupancy text in that fixed order with single
     * spaces, skipping each empty string. Reordering the checks changes the shown order.
     */
    public String getRoomInfo() {
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(BreadFastDesc)) {
            list.add(BreadFastDesc);
        }
        if (StringUtils.isNotEmpty(BedType)) {
            list.add(BedType);
        }
        if (StringUtils.isNotEmpty(WindowTypeDesc)) {
            list.add(WindowTypeDesc);
        }
        if (StringUtils.isNotEmpty(Area)) {
            list.add(Area);
        }
        // The unset default of 0 falls out here, so no "0 people" text appears.
        if (MaxOccupancy > 0) {
            list.add(ResourceHelper.formatResWithNumber(R.string.CanPeopleStaying_x, MaxOccupancy));
        }
        return StringUtils.joinNonEmpty(" ", list);
    }

    public String getRoomName() {
        return RoomName;
    }

    public List<HotelTagEntity> getTags() {
        return Tags;
    }

    public String getWindowTypeDesc() {
        return WindowTypeDesc;
    }

    public boolean isIntl() {
        return isIntl;
    }

    public boolean isSale() {
        return IsSale;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }

    public void setBreadFastDesc(String breadFastDesc) {
        BreadFastDesc = breadFastDesc;
    }

    public void setCancelPolicy(HotelCancelRulePolicyEntity cancelPolicy) {
        CancelPolicy = cancelPolicy;
    }

    public void setConfirmRuleDesc(String confirmRuleDesc) {
        ConfirmRuleDesc = confirmRuleDesc;
    }

    public void setDateRoomNight(String dateRoomNight) {
        DateRoomNight = dateRoomNight;
    }

    public void setFacilityList(List<HotelFacilityItemEntity> facilityList) {
        FacilityList = facilityList;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public void setHotelNameCh(String hotelNameCh) {
        HotelNameCh = hotelNameCh;
    }

    public void setHotelNameEn(String hotelNameEn) {
        HotelNameEn = hotelNameEn;
    }

    public void setIntl(boolean intl) {
        isIntl = intl;
    }

    public void setMaxOccupancy(int maxOccupancy) {
        MaxOccupancy = maxOccupancy;
    }

    public void setPriceInfo(HotelPriceInfoEntity priceInfo) {
        PriceInfo = priceInfo;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public void setRoomImageUrlList(List<String> roomImageUrlList) {
        RoomImageUrlList = roomImageUrlList;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public void setSale(boolean sale) {
        IsSale = sale;
    }

    public void setTags(List<HotelTagEntity> tags) {
        Tags = tags;
    }

    public void setWindowTypeDesc(String windowTypeDesc) {
        WindowTypeDesc = windowTypeDesc;
    }

    /**
     * isIntl comes from the argument rather than from orderDetails, and it is set even when
     * orderDetails is null.
     */
    public HotelRoomDetailsEntity(boolean isIntl, HotelOrderDetails orderDetails) {
        this.isIntl = isIntl;
        if (orderDetails != null) {
            // Set before the hotel-info check, so it is filled even when the order has no hotel
            // info.
            DateRoomNight = orderDetails.getDateRoomNight();
        }
        OrderHotelInfoEntity hotelInfo = orderDetails != null ? orderDetails.getHotelInfo() : null;
        if (hotelInfo != null) {
            HotelID = hotelInfo.getHotelID();
            HotelNameCh = hotelInfo.getHotelName();
            HotelNameEn = hotelInfo.getHotelNameEN();
            RoomID = hotelInfo.getRoomID();
            // The room name is taken from the rate plan name on this path, while the booking path
            // reads a room name.
            RoomName = hotelInfo.getRatePlanName();
            RoomImageUrlList = hotelInfo.getImageList();
            Tags = hotelInfo.getTags();
            BedType = hotelInfo.getBedType();
            Area = hotelInfo.getArea();
            WindowTypeDesc = hotelInfo.getWindowTypeDescription();
            BreadFastDesc = hotelInfo.getBreadFast();
            FacilityList = hotelInfo.getFacilityList();
            MaxOccupancy = hotelInfo.getMaxOccupancy();
            // 确认规则与取消政策
            ConfirmRuleDesc = orderDetails.getConfirmRuleDesc();
            CancelPolicy = orderDetails.getCancelRuleV2();
        }
    }

    /**
     * A null argument leaves every field at its default: isIntl false, MaxOccupancy 0, IsSale
     * false, everything else null.
     */
    public HotelRoomDetailsEntity(HotelBookDetailsNewEntity bookEditingInfo) {
        if (bookEditingInfo != null) {
            isIntl = bookEditingInfo.isIntl();
            DateRoomNight = bookEditingInfo.getDateRoomNight();
        }
        BookHotelInfoBean hotelInfo = bookEditingInfo != null ? bookEditingInfo.getHotelInfo() : null;
        if (hotelInfo != null) {
            HotelID = hotelInfo.getHotelID();
            HotelNameCh = hotelInfo.getHotelNameCh();
            HotelNameEn = hotelInfo.getHotelNameEn();
            RoomID = hotelInfo.getRoomID();
            RoomName = hotelInfo.getRoomName();
            RoomImageUrlList = hotelInfo.getRoomImageUrlList();
            Tags = hotelInfo.getTags();
            BedType = hotelInfo.getBedType();
            Area = hotelInfo.getArea();
            WindowTypeDesc = hotelInfo.getWindowTypeDesc();
            BreadFastDesc = hotelInfo.getBreadFastDesc();
            FacilityList = hotelInfo.getFacilityList();
            MaxOccupancy = hotelInfo.getMaxOccupancy();
            // 确认规则与取消政策
            if (hotelInfo.getConfirmRule() != null) {
                ConfirmRuleDesc = hotelInfo.getConfirmRule().getConfirmRuleDesc();
            }
            CancelPolicy = hotelInfo.getCancelPolicy();
            // Sale state and price are copied only on this path.
            IsSale = hotelInfo.isSale();
            PriceInfo = hotelInfo.getPriceInfo();
        }
    }
}
