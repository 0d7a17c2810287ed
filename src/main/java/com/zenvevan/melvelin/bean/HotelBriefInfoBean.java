/*
 * Summary of one hotel: identity, type, address, star rating, thumbnail, facilities, lowest price,
 * city, phone, category, place name, distance and source. toString renders every field by name.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * **********************************************************************************************
 *
 * @说明：酒店基本信息
 * <p/>
 * *********************************************************************************************
 */
public class HotelBriefInfoBean implements Serializable {

	public String HotelID;
	public String HotelType;
	public String Name;
	public String Address;
	public int HotelStarRate;
	public String HotelStarRateName;
	public String ThumbPicURL;
	/**
	 * Starts as an empty list, so facilities can be added without a null check unless the field is
	 * reassigned.
	 */
	public List<HotelFacilityBean> Facilities = new ArrayList<HotelFacilityBean>();
	public double LowestPrice;
	public String City;
	public String CityCode;
	public String Telephone;
	public int Category;
	public String PoiName;
	public String Distance;// 距离
	public int HotelSource;

	@Override
	public String toString() {
		return "HotelBriefInfoBean{" +
				"HotelID='" + HotelID + '\'' +
				", HotelType='" + HotelType + '\'' +
				", Name='" + Name + '\'' +
				", Address='" + Address + '\'' +
				", HotelStarRate=" + HotelStarRate +
				", HotelStarRateName='" + HotelStarRateName + '\'' +
				", ThumbPicURL='" + ThumbPicURL + '\'' +
				", Facilities=" + Facilities +
				", LowestPrice=" + LowestPrice +
				", City='" + City + '\'' +
				", CityCode='" + CityCode + '\'' +
				", Telephone='" + Telephone + '\'' +
				", Category=" + Category +
				", PoiName='" + PoiName + '\'' +
				", Distance='" + Distance + '\'' +
				", HotelSource=" + HotelSource +
				'}';
	}

}
