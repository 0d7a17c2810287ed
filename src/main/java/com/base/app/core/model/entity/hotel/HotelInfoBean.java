/*
 * Flattens the hotel, room and rate plan chosen for booking into one serializable bean, built from
 * either the domestic or the international trio of entities. Each constructor accepts null for any
 * source and leaves that group of fields at default. Only the domestic constructor fills
 * ImportantNotice, putting rate plan notices before hotel notices; getImportantNotice creates an
 * empty list when none was built. getRoomInfo joins bed, window, capacity and breakfast into one
 * summary line.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity;
import com.base.app.core.model.entity.hotel.other.HotelImportantNoticeEntity;
import com.base.app.core.R;
import com.base.app.core.model.entity.intlHotel.IntlHotelInfoEntity;
import com.base.app.core.model.entity.intlHotel.IntlHotelRoomEntity;
import com.base.app.core.model.entity.intlHotel.IntlRatePlanEntity;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelInfoBean implements Serializable {

    //酒店相关信息
    private String HotelID;
    private String HotelName;
    private String HotelNameEng;
    private String cityID;
    private String cityName;
    private String Address;
    private String Latitude;
    private String Longitude;
    private String Phone;
    private String SearchKey;


    //房间信息
    private String ImageUrl;
    /**
     * The international constructor puts the getRoomNameChn value here, the same value as
     * RoomName.
     */
    private String RoomID;
    private String RoomName;

    private String Floor;
    private String Broadnet;
    private String Comments;
    private String Description;
    private String Area;

    //房间优惠信息
    private boolean IsSale;      //是否可预约
    /**
     * The domestic source gives capacity as text, parsed with StrUtil.strToInt; the international
     * one gives the plan's maximum adult count. Above 0 it adds the capacity part to getRoomInfo.
     */
    private int MaxAmount;       //最大入住人数
    /**
     * Taken from getTotalRate domestically and from getTotalAmount internationally.
     */
    private double TotalRate;     //总价
    private String BedType;       //床型描述
    /**
     * Set only by the domestic constructor; international beans keep 0.
     */
    private int WindowType;      //窗型   (国内)

    private String WindowTypeDescription; //窗型描述
    private String SmokingRuleDescription;      //吸烟规则(国内)
    private String RatePlanID;    //价格计划Id
    /**
     * Both constructors fill this from the rate plan's payment type.
     */
    private int OrderType;
    private int ConfirmType;   //确认类型
    private String ConfirmTypeDescription;    //确认描述
    private String RatePlanName; //价格计划名称
    private String BreakFast;    //早餐描述
    private String CancelRuleDesc; //取消规则描述
    private String ConfirmRemake;  //确认说明
    /**
     * Set only from the domestic rate plan.
     */
    private boolean IsNeedGuarantee;
    /**
     * Neither constructor sets this; only setDays fills it.
     */
    private int days;

    //重要告知数据
    private List<HotelImportantNoticeEntity> ImportantNotice;

    /**
     * Leaves every field at default, with ImportantNotice null until getImportantNotice runs.
     */
    public HotelInfoBean() {
    }

    /**
     * Copies hotel fields, then room fields, then rate plan fields, skipping each block whose
     * source is null; HotelNameEng is not set on this path.
     */
    public HotelInfoBean(HotelInfoOldEntity hotel, HotelRoomInfoEntity entity, HotelRoomRatePlanEntity item) {
        if (hotel != null) {
            this.SearchKey = hotel.getSearchKey();
            this.HotelID = hotel.getHotelId();
            this.HotelName = hotel.getHotelName();
            this.Address = hotel.getAddress();
            this.Latitude = hotel.getLatitude();
            this.Longitude = hotel.getLongitude();
            this.Phone = hotel.getPhone();
            this.cityID = hotel.getCityID();
            this.cityName = hotel.getCityName();
        }
        if (entity != null) {
            this.RoomID = entity.getRoomId();
            this.RoomName = entity.getName();
            this.MaxAmount = StrUtil.strToInt(entity.getCapcity());
            this.Floor = entity.getFloor();
            this.Broadnet = entity.getBroadnet();
            this.Comments = entity.getComments();
            this.Description = entity.getDescription();
            this.Area = entity.getArea();
            this.ImageUrl = entity.getImageUrl();
        }
        if (item != null) {
            this.IsSale = item.isStatus();
            this.TotalRate = item.getTotalRate();
            this.BedType = item.getBedType();
            this.WindowType = item.getWindowType();
            this.WindowTypeDescription = item.getWindowTypeDescription();
            this.SmokingRuleDescription = item.getSmokingRuleDescription();
            this.RatePlanID = item.getRatePlanId();
            this.OrderType = item.getPaymentType();
            this.RatePlanName = item.getRatePlanName();
            this.BreakFast = item.getBreakFast();
            this.CancelRuleDesc = item.getCancelRuleDesc();
            this.ConfirmRemake = item.getConfirmRemake();
            this.IsNeedGuarantee = item.isNeedGuarantee();
            this.ConfirmType = item.getConfirmType();
            this.ConfirmTypeDescription = item.getConfirmTypeDescription();
        }

        //重要告知
        this.ImportantNotice = new ArrayList<>();
        // Rate plan notices go in before hotel notices, so that is the list order; with both
        // sources null the list is empty but not null.
        if (item != null) {
            ImportantNotice.addAll(item.getImportantNotice());
        }
        if (hotel != null) {
            ImportantNotice.addAll(hotel.getImportantNotice());
        }
    }


    /**
     * Unlike the domestic mapping, this fills HotelNameEng and takes Broadnet from the plan's
     * getInternet. It leaves WindowType, SmokingRuleDescription, ConfirmType,
     * ConfirmTypeDescription, IsNeedGuarantee, Comments, Description and ImportantNotice unset.
     */
    public HotelInfoBean(IntlHotelInfoEntity hotel, IntlHotelRoomEntity entity, IntlRatePlanEntity item) {
        if (hotel != null) {
            this.SearchKey = hotel.getSearchKey();
            this.HotelID = hotel.getHotelID();
            this.HotelName = hotel.getNameChn();
            this.HotelNameEng = hotel.getNameEng();
            this.Address = hotel.getAddress();
            this.Latitude = hotel.getLatitude();
            this.Longitude = hotel.getLongitude();
            this.Phone = hotel.getPhone();
            this.cityID = hotel.getCityID();
            this.cityName = hotel.getCityName();
        }
        if (entity != null) {
            this.RoomID = entity.getRoomNameChn();
            this.RoomName = entity.getRoomNameChn();
            this.Floor = entity.getFloor();
            this.Area = entity.getArea();
            this.ImageUrl = entity.getImageURl();
        }
        if (item != null) {
            this.IsSale = item.isSale();
            this.TotalRate = item.getTotalAmount();
            this.RatePlanID = item.getRateCode();
            // RatePlanName also comes from the plan's getRoomNameChn value.
            this.RatePlanName = item.getRoomNameChn();
            this.BreakFast = item.getBreadFast();
            this.CancelRuleDesc = item.getCancelRuleDesc();
            this.BedType = item.getBedType();
            this.WindowTypeDescription = item.getWindowTypeDescription();
            this.MaxAmount = item.getMaxAdultAmount();
            this.Broadnet = item.getInternet();
            this.ConfirmRemake = item.getConfirmRemake();
            this.OrderType = item.getPaymentType();
        }

    }

    /**
     * Appends each non-empty part in a fixed order. Example: BedType King, WindowTypeDescription
     * Window, MaxAmount 2, BreakFast None gives "King | Window | ", then the capacity text for 2,
     * then " | None". With MaxAmount 0 and no breakfast, BedType King alone gives "King | ",
     * ending on the separator.
     */
    public String getRoomInfo() {
        StringBuilder roomInfo = new StringBuilder();
        if (StrUtil.isNotEmpty(BedType)) {
            roomInfo.append(BedType).append(" | ");
        }
        if (StrUtil.isNotEmpty(WindowTypeDescription)) {
            roomInfo.append(WindowTypeDescription).append(" | ");
        }
        if (MaxAmount > 0) {
            // Formats the capacity resource string with MaxAmount as its number.
            roomInfo.append(ResUtils.getIntX(R.string.CanAccommodateXPeople_x, MaxAmount));
        }
        if (StrUtil.isNotEmpty(BreakFast)) {
            // Bed and window parts already end with a separator, so one is added here only after
            // the capacity text.
            if (MaxAmount > 0) {
                roomInfo.append(" | ");
            }
            roomInfo.append(BreakFast);
        }
        return roomInfo.toString();
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRatePlanID() {
        return RatePlanID;
    }

    public void setRatePlanID(String ratePlanID) {
        RatePlanID = ratePlanID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getRatePlanName() {
        return RatePlanName;
    }

    public void setRatePlanName(String ratePlanName) {
        RatePlanName = ratePlanName;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }

    public int getMaxAmount() {
        return MaxAmount;
    }

    public String getWindowTypeDescription() {
        return WindowTypeDescription;
    }

    public void setWindowTypeDescription(String windowTypeDescription) {
        WindowTypeDescription = windowTypeDescription;
    }

    public void setMaxAmount(int maxAmount) {
        MaxAmount = maxAmount;
    }

    public String getBreakFast() {
        return BreakFast;
    }

    public void setBreakFast(String breakFast) {
        BreakFast = breakFast;
    }

    public String getCancelRuleDesc() {
        return CancelRuleDesc;
    }

    public void setCancelRuleDesc(String cancelRuleDesc) {
        CancelRuleDesc = cancelRuleDesc;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getHotelNameEng() {
        return HotelNameEng;
    }

    public void setHotelNameEng(String hotelNameEng) {
        HotelNameEng = hotelNameEng;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isNeedGuarantee() {
        return IsNeedGuarantee;
    }

    public void setNeedGuarantee(boolean needGuarantee) {
        IsNeedGuarantee = needGuarantee;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public List<HotelImportantNoticeEntity> getImportantNotice() {
        // Creates and stores an empty list when none exists, which covers the international and
        // no-arg constructors and setImportantNotice(null).
        if (ImportantNotice == null) {
            ImportantNotice = new ArrayList<>();
        }
        return ImportantNotice;
    }

    public void setImportantNotice(List<HotelImportantNoticeEntity> importantNotice) {
        ImportantNotice = importantNotice;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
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

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    /**
     * Comes from the domestic plan's isStatus or the international plan's isSale.
     */
    public boolean isSale() {
        return IsSale;
    }

    public void setSale(boolean sale) {
        IsSale = sale;
    }

    public int getWindowType() {
        return WindowType;
    }

    public void setWindowType(int windowType) {
        WindowType = windowType;
    }

    public String getSmokingRuleDescription() {
        return SmokingRuleDescription;
    }

    public void setSmokingRuleDescription(String smokingRuleDescription) {
        SmokingRuleDescription = smokingRuleDescription;
    }

    public double getTotalRate() {
        return TotalRate;
    }

    public void setTotalRate(double totalRate) {
        TotalRate = totalRate;
    }

    public String getConfirmRemake() {
        return ConfirmRemake;
    }

    public void setConfirmRemake(String confirmRemake) {
        ConfirmRemake = confirmRemake;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getConfirmType() {
        return ConfirmType;
    }

    public void setConfirmType(int confirmType) {
        ConfirmType = confirmType;
    }

    public String getConfirmTypeDescription() {
        return ConfirmTypeDescription;
    }

    public void setConfirmTypeDescription(String confirmTypeDescription) {
        ConfirmTypeDescription = confirmTypeDescription;
    }
}
