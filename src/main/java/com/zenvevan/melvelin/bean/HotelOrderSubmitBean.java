/*
 * Builds the outermost booking object submitted with an order, adding the chosen room and an
 * English name and address to the brief hotel info it inherits. Each constructor fills it from a
 * different source: an empty default, a domestic detail bean with the indices of the picked room
 * and plan, or an overseas detail bean with one overseas rate plan.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.definition.HotelStarRateEnum;
import com.lib.app.core.tool.SPUtil;

/**
 * 酒店预订实体类最外层，提交订单和携带
 */

public class HotelOrderSubmitBean extends HotelBriefInfoBean {
    public HotelRoomTypeSubmitBean Room;

    public String HotelNameEN;

    public String HotelAddressEN;

    /**
     * The default still creates a room whose rate plan has its lists ready, so Room is never null
     * after construction.
     */
    public HotelOrderSubmitBean() {
        this.Room = new HotelRoomTypeSubmitBean();
    }
    /**
     * groupPosition picks the room type in detailInfoBean.Room and childPosition the rate plan
     * inside it; either out of range makes the list lookup throw.
     */
    public  HotelOrderSubmitBean(HotelDetailInfoBean detailInfoBean, int groupPosition, int childPosition) {
        this.Room = new HotelRoomTypeSubmitBean(detailInfoBean.Room.get(groupPosition), childPosition);
        this.HotelID = detailInfoBean.HotelID;
        this.HotelType = detailInfoBean.HotelType;
        this.Name = detailInfoBean.Name;
        this.Address = detailInfoBean.Address;
        this.HotelStarRate = detailInfoBean.HotelStarRate;
        this.HotelStarRateName = detailInfoBean.HotelStarRateName;
        this.ThumbPicURL = detailInfoBean.ThumbPicURL;
        this.Facilities = detailInfoBean.Facilities;
        this.LowestPrice = detailInfoBean.LowestPrice;
        this.City = detailInfoBean.City;
        this.CityCode = detailInfoBean.CityCode;
        this.Telephone = detailInfoBean.Telephone;
        this.Category = detailInfoBean.Category;
        this.PoiName = detailInfoBean.PoiName;
        this.Distance = detailInfoBean.Distance;
        this.HotelSource = detailInfoBean.HotelSource;
    }
    /**
     * Overseas fields map under other names: Name takes NameChn and the star-rate name is looked
     * up from StarRate, while HotelType, Facilities, Category, PoiName, Distance and HotelSource
     * stay unset.
     */
    public HotelOrderSubmitBean(AbroadHotelDetailInfoBean detailInfoBean, AbroadHotelRatePlansBean ratePlansBean){
        this.Room = new HotelRoomTypeSubmitBean(ratePlansBean);
        this.HotelID = detailInfoBean.HotelID;
        this.Name = detailInfoBean.NameChn;

        this.Address = detailInfoBean.Address;
        this.HotelStarRate = detailInfoBean.StarRate;
        this.HotelStarRateName = HotelStarRateEnum.getName(detailInfoBean.StarRate);
        this.ThumbPicURL = detailInfoBean.ThumbNailUrl;

        this.LowestPrice = detailInfoBean.LowRate;
        // City is read through SPUtil under the key AbroadHotelCityName with an empty-string
        // default, not taken from the detail bean.
        this.City = SPUtil.get("AbroadHotelCityName","");
        this.CityCode = detailInfoBean.CityID;
        this.Telephone = detailInfoBean.Phone;
        this.HotelNameEN=detailInfoBean.NameEng;
        this.HotelAddressEN=detailInfoBean.AddressEng;
    }


}
