/*
 * Holds a hotel's summary fields parsed from JSON, plus a no-arg constructor and a copy
 * constructor that copies the fields one by one. The JSON constructor reads every key with a
 * default (empty string, 0 or 0.0), so a missing key never throws. It then builds the facility
 * list from the FacilityList array, making one AbroadHotelFacilityBean per object element.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbroadHotelBean implements Serializable{

	/*
	 * { "CityID": "928AE5AD-6154-4653-B445-31552B5E1D72",
	 * "HotelID": "DC9AE50D-C1DB-45ED-B062-B92D267BC0FB ", 
	 * "NameChn": "新加坡东方文华大酒店",
	 *  "NameEng": "AVILO IMPERIAL", 
	 *  "Address": "",
	 *  "AddressEng": "",
	 *   "StarRate": 5, 
	 *   "Latitude": "3.4532",
	 * "Longitude": "7.223", 
	 * "Phone": "",
	 * "ThumbNailUrl": "", 
	 * "Introduction": "酒店介绍", 
	 * "CommentScore": "70.5",
	 *  "Remarks": "注意事项", 
	 *  "LowRate": 940.4, 
	 *  "FacilityList": [ { "NameChn": "1A", 
	 *  "NameEng": "AV", 
	 *  "FacDesc": "网络接入", 
	 *  } ] }
	 */

	public AbroadHotelBean(AbroadHotelBean abroadHotel) {
		// References are copied as they are, so FacilityList becomes the same list object as the
		// source's, and changing one list changes both. A null argument throws
		// NullPointerException at the first field read.
		super();
		CityID = abroadHotel.CityID;
		HotelID = abroadHotel.HotelID;
		NameChn = abroadHotel.NameChn;
		NameEng = abroadHotel.NameEng;
		Address = abroadHotel.Address;
		AddressEng = abroadHotel.AddressEng;
		StarRate = abroadHotel.StarRate;
		Latitude = abroadHotel.Latitude;
		Longitude = abroadHotel.Longitude;
		Phone = abroadHotel.Phone;
		ThumbNailUrl = abroadHotel.ThumbNailUrl;
		Introduction = abroadHotel.Introduction;
		CommentScore = abroadHotel.CommentScore;
		Remarks = abroadHotel.Remarks;
		FacilityList = abroadHotel.FacilityList;
		LowRate = abroadHotel.LowRate;
	}

	public String CityID;// 城市编号
	public String HotelID;// 酒店编号
	public String NameChn;// 酒店中文名称
	public String NameEng;// 酒店英文名称
	public String Address;// 酒店地址
	public String AddressEng;// 酒店地址(英文)
	public int StarRate;// 酒店星级(1–6)
	public String Latitude;// 纬度
	public String Longitude;// 经度
	public String Phone;// 电话
	public String ThumbNailUrl;// 酒店图片URL
	public String Introduction;// 酒店介绍
	public String CommentScore;// 酒店评分(1–100)
	public String Remarks;// 注意事项
	public double LowRate;

	/**
	 * Latitude, Longitude and CommentScore are kept as strings exactly as sent. StarRate and
	 * LowRate fall back to 0 and 0.0 when their keys are missing.
	 */
	public AbroadHotelBean(JSONObject hotelInfoObject) {
		CityID = hotelInfoObject.optString("CityID", "");
		CityID = hotelInfoObject.optString("CityID", "");
		HotelID = hotelInfoObject.optString("HotelID", "");
		NameChn = hotelInfoObject.optString("NameChn", "");
		NameEng = hotelInfoObject.optString("NameEng", "");
		Address = hotelInfoObject.optString("Address", "");
		AddressEng = hotelInfoObject.optString("AddressEng", "");
		StarRate = hotelInfoObject.optInt("StarRate", 0);
		Latitude = hotelInfoObject.optString("Latitude", "");
		Longitude = hotelInfoObject.optString("Longitude", "");
		Phone = hotelInfoObject.optString("Phone", "");
		ThumbNailUrl = hotelInfoObject.optString("ThumbNailUrl", "");
		Introduction = hotelInfoObject.optString("Introduction", "");
		CommentScore = hotelInfoObject.optString("CommentScore", "");
		Remarks = hotelInfoObject.optString("Remarks", "");
		LowRate = hotelInfoObject.optDouble("LowRate", 0.0);
		JSONArray faciltyArray = hotelInfoObject.optJSONArray("FacilityList");
		// FacilityList is created only when the array has at least one element, so it stays null
		// when the array is missing or empty. Elements that are not objects are skipped. For
		// example, [] leaves null, and [{"NameChn":"1A"}, "x"] gives a list with one facility.
		if (faciltyArray != null && faciltyArray.length() > 0) {
			FacilityList = new ArrayList<>();
			for (int j = 0; j < faciltyArray.length(); j++) {
				JSONObject faciltyObject = faciltyArray.optJSONObject(j);
				if (faciltyObject != null)
					FacilityList.add(new AbroadHotelFacilityBean(faciltyObject));
			}
		}
	}

	/**
	 * Every field keeps its Java default here, including a null FacilityList.
	 */
	public AbroadHotelBean() {
	}

	public List<AbroadHotelFacilityBean> FacilityList;// 设施列表(FacilityList →
														// Array)
}
