/*
 * Parses one room type from JSON: its display fields with empty-string or 0.0 defaults, and its
 * rate plans. Each rate plan is built by AbroadHotelRatePlansBean from an element of the
 * RatePlanList array.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbroadHotelRoomBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/*
	 * "RoomList": [ { "RoomNameChn": "标准房", "RoomNameEng": "base", "ImageURL":
	 * "图片内容", "RoomSize": "26㎡2张床住2人住", "BedType": "单人床", "AverageRate":
	 * 366.8, "Currency": "0", "RatePlanList": [];
	 */

	public String RoomNameChn; // 房型名称(中文)
	public String RoomNameEng; // 房型名称(英文)
	public String ImageURL;// 房型图片URL
	public String RoomSize;// 房型面积(如：2床 50平米)
	public String Currency; // 币种
	public String BedType; // 床型
	public double AverageRate; // 默认显示平均价

	public List<AbroadHotelRatePlansBean> RatePlanList;// 方案列表(RatePlanList →
														// Array)

	public AbroadHotelRoomBean(JSONObject roomObject) {
		super();
		RoomNameChn = roomObject.optString("RoomNameChn", "");
		RoomNameEng = roomObject.optString("RoomNameEng", "");
		// A missing image gives "" rather than null. AbroadHotelDetailInfoBean tests for that
		// empty value and replaces it with the hotel thumbnail.
		ImageURL = roomObject.optString("ImageURL", "");
		RoomSize = roomObject.optString("RoomSize", "");
		Currency = roomObject.optString("Currency", "");
		BedType = roomObject.optString("BedType", "");
		AverageRate = roomObject.optDouble("AverageRate", 0.0);

		// RatePlanList is always created, so it is empty rather than null when the array is
		// missing. Non-object elements are skipped, so [{...}, null, {...}] yields two plans.
		RatePlanList = new ArrayList<>();
		JSONArray ratePlanArray = roomObject.optJSONArray("RatePlanList");
		if (ratePlanArray != null && ratePlanArray.length() > 0) {
			for (int i = 0; i < ratePlanArray.length(); i++) {
				JSONObject ratePlanObj = ratePlanArray.optJSONObject(i);
				if (ratePlanObj != null) {
					RatePlanList.add(new AbroadHotelRatePlansBean(ratePlanObj));
				}
			}
		}
	}

}
