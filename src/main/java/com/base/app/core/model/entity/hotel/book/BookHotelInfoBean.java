/*
 * Flattens three optional sources (hotel, room type and rate plan) into one serializable booking
 * snapshot, then derives display text from it. The constructor is the only place the sources are
 * read, and each null source leaves its group of fields at null, zero or false. buildRoomInfo and
 * getRoomInfo pick different descriptive fields, drop the empty ones and join the rest with " | ".
 * getFacilityList turns the nested facility groups into one flat list of group headers, each
 * followed by its items.
 */
package com.base.app.core.model.entity.hotel.book;

import com.base.app.core.R;
import com.base.app.core.model.entity.hotel.other.HotelTagEntity;
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * Java serialization of this object only succeeds if every non-transient field value, including
 * the list elements and nested rule and price objects, is itself serializable; otherwise writing
 * it throws NotSerializableException.
 */
public class BookHotelInfoBean implements Serializable {
    private String HotelID;                                  //string 酒店ID
    private String HotelNameCh;                              //string 酒店中文名
    private String HotelNameEn;                              //string 酒店英文名
    private String Address;                                  //string 详细地址
    private String Latitude;                                 //string 纬度
    private String Longitude;                                //string 经度

    private String RoomID;                                   //string 房型ID
    private List<String> RoomImageUrlList;

    private String RoomName;                              //string 房型名称
    private String BedType;                                  //string 床型名称
    private String Area;                                     //string 房间平米数
    private String WindowTypeDesc;                           //string 窗户类型描述
    private String BreadFastDesc;                            //string 早餐描述

    /**
     * A two-level structure of groups, each holding its own facilities; getFacilityList flattens
     * it for display.
     */
    private List<HotelRatePlanFacilityGroupEntity> FacilityGroups;//房间设施分组列表
    private String RatePlanID;                               //string 房价计划ID
    private String RatePlanName;                             //string 房价计划名称
    /**
     * A value of zero or below is treated as unknown: buildRoomInfoList then leaves out the
     * occupancy line.
     */
    private int MaxOccupancy;                                //int 入住总人数
    private List<HotelTagEntity> Tags;                             //标签列表

    private HotelConfirmRuleEntity ConfirmRule;                    //object 确认方式对象
    private HotelCancelRulePolicyEntity CancelPolicy;              //object 取消规则对象
    /**
     * Read by HotelBookDetailsNewEntity.getOrderType, which reports it as the order type.
     */
    private int PaymentType;                                 //酒店支付方式
    private boolean IsSale;                                    //bool 是否可售，true：可售 false:不可售
    private HotelPriceInfoEntity PriceInfo;                        //object 价格信息

    /**
     * Each argument may be null independently; fields from a null source keep their defaults, so
     * for example a null ratePlan leaves MaxOccupancy at 0 and IsSale false. The setters store
     * whatever the source getters return, lists and nested objects included, without copying them
     * here.
     */
    public BookHotelInfoBean(HotelInfoNewEntity hotleInfo, HotelRoomInfoEntity roomInfo, HotelRoomRatePlanEntity ratePlan) {
        if (hotleInfo != null) {
            this.setHotelID(hotleInfo.getHotelID());
            this.setHotelNameCh(hotleInfo.getChName());
            this.setHotelNameEn(hotleInfo.getEnName());
            this.setAddress(hotleInfo.getAddress());
            this.setLatitude(hotleInfo.getLatitude());
            this.setLongitude(hotleInfo.getLongitude());
        }
        if(roomInfo != null){
            this.setRoomID(roomInfo.getRoomTypeID());
            this.setRoomImageUrlList(roomInfo.getImageList());
        }
        if(ratePlan != null){
            // RoomName and RatePlanName are both filled from ratePlan.getName(), so they always
            // hold the same text after construction; roomInfo supplies only the room ID and
            // images.
            this.setRoomName(ratePlan.getName());
            this.setBedType(ratePlan.getBedType());
            this.setArea(ratePlan.getArea());
            this.setWindowTypeDesc(ratePlan.getWindowTypeDesc());
            this.setBreadFastDesc(ratePlan.getBreadFastDesc());
            this.setFacilityGroups(ratePlan.getFacilityGroups());
            this.setRatePlanID(ratePlan.getRatePlanID());
            this.setRatePlanName(ratePlan.getName());
            this.setMaxOccupancy(ratePlan.getMaxOccupancy());
            this.setTags(ratePlan.getTags());
            this.setConfirmRule(ratePlan.getConfirmRule());
            // The cancel policy is taken from the rate plan's getCancelRuleV2.
            this.setCancelPolicy(ratePlan.getCancelRuleV2());
            this.setPaymentType(ratePlan.getPaymentType());
            this.setSale(ratePlan.isSale());
            this.setPriceInfo(ratePlan.getPriceInfo());
        }
    }

    /**
     * Builds the detail list in a fixed order: breakfast, bed type, window, area, then occupancy.
     * Each text field is added only when non-empty. Example: breakfast "B", empty bed type, window
     * "W", empty area and MaxOccupancy 2 give [B, W, occupancy text]. It is called only from
     * getRoomInfo.
     */
    private List<String> buildRoomInfoList() {
        List<String> infoList = new ArrayList<>();
        if (StringUtils.isNotEmpty(getBreadFastDesc())) {
            infoList.add(getBreadFastDesc());
        }
        if (StringUtils.isNotEmpty(getBedType())) {
            infoList.add(getBedType());
        }
        if (StringUtils.isNotEmpty(getWindowTypeDesc())) {
            infoList.add(getWindowTypeDesc());
        }

        if (StringUtils.isNotEmpty(getArea())) {
            infoList.add(getArea());
        }

        // The occupancy entry is produced through the CanPeopleStaying_x string resource with the
        // number filled in, and only for a positive count.
        if (getMaxOccupancy() > 0) {
            infoList.add(ResourceHelper.formatResWithNumber(R.string.CanPeopleStaying_x, getMaxOccupancy()));
        }

        return infoList;
    }

    /**
     * A shorter summary than getRoomInfo: room name, bed type and breakfast in that order, each
     * only when non-empty. Example: name "Deluxe", empty bed type and breakfast "B" give the list
     * [Deluxe, B] before it is joined with " | ".
     */
    public String buildRoomInfo(){
        List<String> infoList = new ArrayList<>();
        if(StringUtils.isNotEmpty(getRoomName())){
            infoList.add(getRoomName());
        }
        if(StringUtils.isNotEmpty(getBedType())){
            infoList.add(getBedType());
        }
        if(StringUtils.isNotEmpty(getBreadFastDesc())){
            infoList.add(getBreadFastDesc());
        }
        return StringUtils.joinNonEmpty(" | ", infoList);
    }

    public String getAddress() {
        return Address;
    }

    public String getArea() {
        return Area;
    }

    public String getBedType() {
        return BedType;
    }

    public String getBreadFastDesc() {
        return BreadFastDesc;
    }

    public HotelCancelRulePolicyEntity getCancelPolicy() {
        return CancelPolicy;
    }

    public HotelConfirmRuleEntity getConfirmRule() {
        return ConfirmRule;
    }

    public List<HotelRatePlanFacilityGroupEntity> getFacilityGroups() {
        return FacilityGroups;
    }

    /**
     * Returns a new list on every call, and never null: with null or empty groups it is empty.
     * Each group adds a type-1 header carrying its name and icon URL, even when it has no
     * facilities. Each facility then adds a type-2 entry with only its name. Example: group A with
     * facilities a1 and a2, then group B with none, gives [1:A, 2:a1, 2:a2, 1:B].
     */
    public List<HotelFacilityItemEntity> getFacilityList(){
        List<HotelFacilityItemEntity> facilityItemList = new ArrayList<>();
        if(getFacilityGroups() != null && getFacilityGroups().size() > 0){
            for(HotelRatePlanFacilityGroupEntity facilityGroup : getFacilityGroups()){
                // 1：分组标题，2：分组内设施
                facilityItemList.add(new HotelFacilityItemEntity(1, facilityGroup.getName(), facilityGroup.getIconUrl()));
                if(facilityGroup.getFacilities() != null && facilityGroup.getFacilities().size() > 0){
                    for(HotelRatePlanFacilityItemEntity facility : facilityGroup.getFacilities()){
                        facilityItemList.add(new HotelFacilityItemEntity(2, facility.getName()));
                    }
                }
            }
        }
        return facilityItemList;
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

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public int getMaxOccupancy() {
        return MaxOccupancy;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public HotelPriceInfoEntity getPriceInfo() {
        return PriceInfo;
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

    public List<String> getRoomImageUrlList() {
        return RoomImageUrlList;
    }

    /**
     * Not a stored field: it is recomputed from the current field values through buildRoomInfoList
     * on each call, so it reflects later setter changes.
     */
    public String getRoomInfo() {
        return StringUtils.joinNonEmpty(" | ", buildRoomInfoList());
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

    /**
     * Reads IsSale; a rate plan that was absent at construction leaves it false.
     */
    public boolean isSale() {
        return IsSale;
    }

    public void setAddress(String address) {
        Address = address;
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

    public void setConfirmRule(HotelConfirmRuleEntity confirmRule) {
        ConfirmRule = confirmRule;
    }

    public void setFacilityGroups(List<HotelRatePlanFacilityGroupEntity> facilityGroups) {
        FacilityGroups = facilityGroups;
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

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMaxOccupancy(int maxOccupancy) {
        MaxOccupancy = maxOccupancy;
    }

    public void setPaymentType(int paymentType) {
        PaymentType = paymentType;
    }

    public void setPriceInfo(HotelPriceInfoEntity priceInfo) {
        PriceInfo = priceInfo;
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
}
