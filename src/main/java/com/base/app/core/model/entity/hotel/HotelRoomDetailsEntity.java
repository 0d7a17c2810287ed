/*
 * Gathers what a room detail view needs about one hotel room, from either a finished order's
 * details or the in-progress booking info. Each constructor copies hotel identity, room name,
 * images, tags, bed, area, window, breakfast, facilities, occupancy and the confirm and cancel
 * rule texts. A null source leaves fields at their defaults. Only the booking constructor fills
 * IsSale and PriceInfo. getBedTypeAndRoom and getRoomInfo then combine the non-empty pieces into
 * display strings, using the app's string resources for the room count and occupancy texts.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.other.HotelTagEntity;
import com.base.app.core.R;
import com.base.app.core.model.entity.hotel.book.BookHotelInfoBean;
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity;
import com.base.app.core.model.entity.hotel.book.HotelFacilityItemEntity;
import com.base.app.core.model.entity.hotel.order.HotelOrderDetailsResult;
import com.base.app.core.model.entity.hotel.order.OrderHotelInfoEntity;
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomDetailsEntity {
    private String
            /**
             * 入离日期
             */
            DateRoomNight,
            /**
             * 酒店id
             */
            HotelID,
            /**
             * 中文名称
             */
            HotelNameCh,
            /**
             * 英文名称
             */
            HotelNameEn,
            /**
             * 房间代码
             */
            RoomID,
            /**
             * 房型名称
             */
            RoomName;

    private List<String>
            /**
             * 图片列表
             */
            RoomImageUrlList;
    private List<HotelTagEntity>
            /**
             * 标签
             */
            Tags;

    private String
            /**
             * 床型
             */
            BedType,
            /**
             * 面积
             */
            Area,
            /**
             * 窗户信息
             */
            WindowTypeDesc,
            /**
             * 房间早餐
             */
            BreadFastDesc;

    private List<HotelFacilityItemEntity>
            /**
             * 设施列表
             */
            FacilityList;
    /**
     * Zero, the default when no source sets it, is treated as unknown and left out of getRoomInfo.
     */
    private int
            /**
             * 最大入住人数
             */
            MaxOccupancy;
    /**
     * 确认说明
     */
    private String ConfirmRuleDesc;
    /**
     * 取消说明
     */
    private String CancelRuleDesc;

    /**
     * IsSale is set only by the booking constructor, so an object built from order details keeps
     * false unless setSale is called.
     */
    private boolean
            /**
             * 是否可售
             */
            IsSale,
            //是否是国际酒店
            isIntl;
    /**
     * 价格信息
     */
    private HotelPriceInfoEntity PriceInfo;

    /**
     * isIntl comes from the caller here, not from the order. A null orderDetails, or one without
     * hotel info, leaves every other field null or zero. Inside the hotel-info branch orderDetails
     * is known to be non-null, so the confirm and cancel texts are read from it directly; the
     * cancel text is null when CancelRuleV2 is missing. IsSale and PriceInfo are never set on this
     * path.
     */
    public HotelRoomDetailsEntity(boolean isIntl, HotelOrderDetailsResult orderDetails) {
        this.isIntl = isIntl;
        if (orderDetails != null) {
            this.DateRoomNight = orderDetails.getDateRoomNight();
        }
        OrderHotelInfoEntity hotelInfoEntity = null;
        if (orderDetails != null) {
            hotelInfoEntity = orderDetails.getHotelInfo();
        }
        if (hotelInfoEntity != null) {
            //酒店id
            this.HotelID = hotelInfoEntity.getHotelID();
            this.HotelNameCh = hotelInfoEntity.getHotelName();
            this.HotelNameEn = hotelInfoEntity.getHotelNameEN();
            /**
             * 房间代码
             */
            this.RoomID = hotelInfoEntity.getRoomID();
            // On this path the room name is taken from the order's rate plan name.
            this.RoomName = hotelInfoEntity.getRatePlanName();
            this.RoomImageUrlList = hotelInfoEntity.getImageList();
            this.Tags = hotelInfoEntity.getTags();
            this.BedType = hotelInfoEntity.getBedType();
            this.Area = hotelInfoEntity.getArea();
            this.WindowTypeDesc = hotelInfoEntity.getWindowTypeDescription();
            this.BreadFastDesc = hotelInfoEntity.getBreadFast();
            this.FacilityList = hotelInfoEntity.getFacilityList();
            this.MaxOccupancy = hotelInfoEntity.getMaxOccupancy();
            /**
             * 确认说明
             */
            this.ConfirmRuleDesc = orderDetails.getConfirmRuleDesc();
            /**
             * 取消说明
             */
            this.CancelRuleDesc = orderDetails.getCancelRuleV2() != null ? orderDetails.getCancelRuleV2().getCancelRuleDesc() : null;
        }
    }

    /**
     * A null bookEditingInfo leaves isIntl false and every field at its default. Otherwise the
     * international flag and date text come from it even when its hotel info is null. The confirm
     * and cancel texts are read only when their rule objects exist, so a missing rule leaves the
     * matching field null.
     */
    public HotelRoomDetailsEntity(HotelBookDetailsNewEntity bookEditingInfo) {
        if (bookEditingInfo != null) {
            this.isIntl = bookEditingInfo.isIntl();
            this.DateRoomNight = bookEditingInfo.getDateRoomNight();
        }
        BookHotelInfoBean bookHotelInfoBean = null;
        if (bookEditingInfo != null) {
            bookHotelInfoBean = bookEditingInfo.getHotelInfo();
        }
        if (bookHotelInfoBean != null) {
            //酒店id
            this.HotelID = bookHotelInfoBean.getHotelID();
            this.HotelNameCh = bookHotelInfoBean.getHotelNameCh();
            this.HotelNameEn = bookHotelInfoBean.getHotelNameEn();
            /**
             * 房间代码
             */
            this.RoomID = bookHotelInfoBean.getRoomID();
            this.RoomName = bookHotelInfoBean.getRoomName();
            this.RoomImageUrlList = bookHotelInfoBean.getRoomImageUrlList();
            this.Tags = bookHotelInfoBean.getTags();
            this.BedType = bookHotelInfoBean.getBedType();
            this.Area = bookHotelInfoBean.getArea();
            this.WindowTypeDesc = bookHotelInfoBean.getWindowTypeDesc();
            this.BreadFastDesc = bookHotelInfoBean.getBreadFastDesc();
            this.FacilityList = bookHotelInfoBean.getFacilityList();
            this.MaxOccupancy = bookHotelInfoBean.getMaxOccupancy();
            //获取确认免责条款
            if (bookHotelInfoBean.getConfirmRule() != null) {
                // Reached only when the confirm rule object exists.
                this.ConfirmRuleDesc = bookHotelInfoBean.getConfirmRule().getConfirmRuleDesc();
            }
            //获取取消免责条款
            if (bookHotelInfoBean.getCancelPolicy() != null) {
                // Reached only when the cancel policy object exists.
                this.CancelRuleDesc = bookHotelInfoBean.getCancelPolicy().getCancelRuleDesc();
            }

            //是否可售
            this.IsSale = bookHotelInfoBean.isSale();
            //价格信息
            this.PriceInfo = bookHotelInfoBean.getPriceInfo();
        }
    }

    /**
     * 获取床型和间数信息，例如 大床 X 1间
     *
     * @param num 间数
     * @return 床型和间数
     */
    public String getBedTypeAndRoom(int num) {
        // Joins the bed type and a room count with an empty separator; the literal " X " supplies
        // the spacing. For example, bed type "King" and num 2 give "King", then " X ", then the
        // Room_x text for 2. An empty bed type is left out.
        List<String> strings = new ArrayList<>();
        if (StrUtil.isNotEmpty(BedType)) {
            strings.add(BedType);
        }
        // A count of zero or less drops both the " X " and the room text, leaving only the bed
        // type.
        if (num > 0) {
            strings.add(" X ");
            strings.add(ResUtils.getIntX(R.string.Room_x, num));

        }
        return StrUtil.joinStrNotEmpty("", strings);
    }

    /**
     * 描述有： 1.早餐 (breadFastDesc) 2.床型 (bedType) 3.窗户信息 (windowTypeDesc)
     * 4.面积 (area) 5.可入住人数 (maxOccupancy)。
     *
     * @return 具体房间信息
     */
    public String getRoomInfo() {
        // Collects up to five parts in a fixed order (breakfast, bed type, window, area, then the
        // occupancy text), skipping empty strings, and joins them with single spaces. Example:
        // breakfast "Breakfast", bed "Twin" and MaxOccupancy 2, with no window or area, give
        // "Breakfast Twin" followed by the CanPeopleStaying_x text for 2.
        List<String> strings = new ArrayList<>();
        if (StrUtil.isNotEmpty(BreadFastDesc)) {
            strings.add(BreadFastDesc);
        }
        if (StrUtil.isNotEmpty(BedType)) {
            strings.add(BedType);
        }
        if (StrUtil.isNotEmpty(WindowTypeDesc)) {
            strings.add(WindowTypeDesc);
        }
        if (StrUtil.isNotEmpty(Area)) {
            strings.add(Area);
        }
        // An occupancy of zero or less adds nothing, so an unset value never shows as "0".
        if (MaxOccupancy > 0) {
            strings.add(ResUtils.getIntX(R.string.CanPeopleStaying_x, MaxOccupancy));
        }
        return StrUtil.joinStrNotEmpty(" ", strings);
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        this.HotelID = hotelID;
    }

    public String getHotelNameCh() {
        return HotelNameCh;
    }

    public void setHotelNameCh(String hotelNameCh) {
        this.HotelNameCh = hotelNameCh;
    }

    public String getHotelNameEn() {
        return HotelNameEn;
    }

    public void setHotelNameEn(String hotelNameEn) {
        this.HotelNameEn = hotelNameEn;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        this.RoomID = roomID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        this.RoomName = roomName;
    }

    public List<String> getRoomImageUrlList() {
        return RoomImageUrlList;
    }

    public void setRoomImageUrlList(List<String> roomImageUrlList) {
        this.RoomImageUrlList = roomImageUrlList;
    }

    public List<HotelTagEntity> getTags() {
        return Tags;
    }

    public void setTags(List<HotelTagEntity> tags) {
        this.Tags = tags;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        this.BedType = bedType;
    }

    public String getWindowTypeDesc() {
        return WindowTypeDesc;
    }

    public void setWindowTypeDesc(String windowTypeDesc) {
        this.WindowTypeDesc = windowTypeDesc;
    }

    public String getBreadFastDesc() {
        return BreadFastDesc;
    }

    public void setBreadFastDesc(String breadFastDesc) {
        this.BreadFastDesc = breadFastDesc;
    }

    public List<HotelFacilityItemEntity> getFacilityList() {
        return FacilityList;
    }

    public void setFacilityList(List<HotelFacilityItemEntity> facilityList) {
        this.FacilityList = facilityList;
    }

    public int getMaxOccupancy() {
        return MaxOccupancy;
    }

    public void setMaxOccupancy(int maxOccupancy) {
        this.MaxOccupancy = maxOccupancy;
    }

    public String getConfirmRuleDesc() {
        return ConfirmRuleDesc;
    }

    public void setConfirmRuleDesc(String confirmRuleDesc) {
        this.ConfirmRuleDesc = confirmRuleDesc;
    }

    public String getCancelRuleDesc() {
        return CancelRuleDesc;
    }

    public void setCancelRuleDesc(String cancelRuleDesc) {
        this.CancelRuleDesc = cancelRuleDesc;
    }

    public boolean isSale() {
        return IsSale;
    }

    public void setSale(boolean sale) {
        this.IsSale = sale;
    }

    public HotelPriceInfoEntity getPriceInfo() {
        return PriceInfo;
    }

    public void setPriceInfo(HotelPriceInfoEntity priceInfo) {
        this.PriceInfo = priceInfo;
    }

    public String getDateRoomNight() {
        return DateRoomNight;
    }

    public void setDateRoomNight(String dateRoomNight) {
        this.DateRoomNight = dateRoomNight;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        this.Area = area;
    }

    public boolean isIntl() {
        return isIntl;
    }

    public void setIntl(boolean intl) {
        isIntl = intl;
    }
}
