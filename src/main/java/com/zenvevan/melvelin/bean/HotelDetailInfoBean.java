/*
 * Extends the brief hotel record with descriptions, pictures, coordinates, room lists and special
 * requirements. It can be built empty or seeded from a brief record; either way the detail lists
 * start empty and are filled separately.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * **********************************************************************************************
 *
 * @说明：酒店详细信息
 * <p/>
 * *********************************************************************************************
 */
public class HotelDetailInfoBean extends HotelBriefInfoBean implements Serializable {

	/**
	 * Each detail list starts empty rather than null unless it is reassigned.
	 */
	public List<HotelInfosBean> FullDescription = new ArrayList<HotelInfosBean>();
	public List<String> Pictures = new ArrayList<String>();
	public String Latitude;
	public String Longitude;
	public List<HotelRoomTypeBean> Room = new ArrayList<HotelRoomTypeBean>();
	public List<HotelRoomTypeBean> AgreementHotelRoomListm = new ArrayList<>();
	public List<HotelSpecialRequireItemBean> SpecialRequirement = new ArrayList<>();

	public HotelDetailInfoBean(){

	}

	/**
	 * Copies each brief field one by one, so hotelBriefInfoBean must not be null. Facilities is
	 * assigned by reference, so both beans share the same list.
	 */
	public HotelDetailInfoBean(HotelBriefInfoBean hotelBriefInfoBean){
		this.HotelID = hotelBriefInfoBean.HotelID;
		this.HotelType = hotelBriefInfoBean.HotelType;
		this.Name = hotelBriefInfoBean.Name;
		this.Address = hotelBriefInfoBean.Address;
		this.HotelStarRate = hotelBriefInfoBean.HotelStarRate;
		this.HotelStarRateName = hotelBriefInfoBean.HotelStarRateName;
		this.ThumbPicURL = hotelBriefInfoBean.ThumbPicURL;
		this.Facilities = hotelBriefInfoBean.Facilities;
		this.LowestPrice = hotelBriefInfoBean.LowestPrice;
		this.City = hotelBriefInfoBean.City;
		this.CityCode = hotelBriefInfoBean.CityCode;
		this.Telephone = hotelBriefInfoBean.Telephone;
		this.Category = hotelBriefInfoBean.Category;
		this.PoiName = hotelBriefInfoBean.PoiName;
		this.Distance = hotelBriefInfoBean.Distance;
		this.HotelSource = hotelBriefInfoBean.HotelSource;
	}

}
