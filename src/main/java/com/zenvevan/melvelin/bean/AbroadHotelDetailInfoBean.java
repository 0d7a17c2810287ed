package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hotel detail: the summary fields plus picture URLs and room types with their rate plans.
 */
public class AbroadHotelDetailInfoBean extends AbroadHotelBean implements Serializable {

	/*
	 * { "HotelID": "", "CityID": "武汉", "NameChn": "测试酒店111", "NameEng": "test",
	 * "ThumbNailUrl": "http://xxx/xxx.jpg", "StarRate": 3, "LowRate":366.8,
	 * "Address": "", "AddressEng": "test", "Latitude": "111.11",
	 * "Longitude": "22.22", "Introduction": "酒店介绍", "CommentScore": "91", "Remarks":
	 * "注意事项", "ImageList": [ { "ImageTitle": "图片名称", "ImageURL": "图片内容" } ],
	 * "Amenity": [ { "NameChn": "网络", "NameEng": "EWITF" "FacDesc": "网络接入", } ],
	 * "RoomList": [ { "RoomNameChn": "标准房", "RoomNameEng": "base", "ImageURL":
	 * "图片内容", "RoomSize": "26㎡2张床住2人住", "BedType": "单人床", "AverageRate": 366.8,
	 * "Currency": "0", "RatePlanList": [ { "RateCode": "D0A8C499-EBE8-443D-8F61-7BE82D0A568A",
	 * "RoomNameChn": "尊享房", "RoomNameEng": "base", "RoomSize": "2床 50平米",
	 * "Internet": "无", "MaxExtrabedAmount": 1, "MaxAdultAmount": 2,
	 * "MaxChildrenAmount": 3, "ChildrenAgeLimit": 5, "Currency": "0",
	 * "TotalAmount": 2, "ConfirmType": 1, "Promotion": "", "ForbidChannel": "0",
	 * "Remarks": "", "HsServicePrice": 1, "HsServiceType": 1, "AverageRate":
	 * 655.4, "BedList": [ { "Name": "单人床", "Desc": "无" } ], "NightlyRateDesc": "",
	 * "BreakfastInfo": { "BreakfastType": 0, // 0 无早 1 欧陆早 2 美式早 3 中式早 4 英式早 5
	 * 日式早 6 自助餐 7 单人早餐 8 双人早餐 "BreakfastDesc": "", // 早餐描述 如：2份欧陆早餐
	 * "BreakfastAmount": 0, // 早餐份数 }, "CancelPolicy": { "CanCancel": true,
	 * "CancelRuleDesc": "取消政策", "CancelRuleDescEn": "dsc", "CancelType": 1 },
	 * "NightlyRateList": [ //每日价格列表 { "Date": "03/06/2017", "Rate": "366.8"
	 * } ] } ] } ] }
	 */

	public List<String> Pictures = new ArrayList<>();// 图片链接列表
	public List<AbroadHotelRoomBean> Room;// 房间房型列表(RatePlanList → Array)

	public AbroadHotelDetailInfoBean(JSONObject jsonData) {
		// The summary fields, including ThumbNailUrl, are parsed first. The room loop below uses
		// ThumbNailUrl as the image fallback.
		super(jsonData);
		JSONArray imageArray = jsonData.optJSONArray("ImageList");
		if (imageArray != null && imageArray.length() > 0) {
			for (int i = 0; i < imageArray.length(); i++) {
				JSONObject imagObj = imageArray.optJSONObject(i);
				if (imagObj != null) {
					// An image object without ImageURL still adds an empty string, so Pictures can
					// hold blank entries.
					String imageUrl = imagObj.optString("ImageURL", "");
					Pictures.add(imageUrl);
				}
			}
		}

		// Room is always a list. It is empty when RoomList is missing or empty.
		Room = new ArrayList<>();
		JSONArray roomArray = jsonData.optJSONArray("RoomList");
		if (roomArray != null && roomArray.length() > 0) {
			for (int j = 0; j < roomArray.length(); j++) {
				JSONObject roomObject = roomArray.optJSONObject(j);
				if (roomObject != null) {
					AbroadHotelRoomBean abroadHotelRoom = new AbroadHotelRoomBean(roomObject);
					// 房间无图片时使用酒店缩略图
					if (StrUtil.isEmpty(abroadHotelRoom.ImageURL)) {
						abroadHotelRoom.ImageURL = ThumbNailUrl;
					}
					Room.add(abroadHotelRoom);
				}
			}
		}

	}

	/**
	 * Builds a detail from a summary before any room data exists. Room and Pictures both start as
	 * empty lists.
	 */
	public AbroadHotelDetailInfoBean(AbroadHotelBean briefInfoBean) {
		super(briefInfoBean);
		Room = new ArrayList<>();
	}
}
