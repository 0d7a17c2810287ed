/*
 * Parses one rate plan from JSON and flattens its nested parts: breakfast info into three
 * breakfast fields, the first bed entry into BedType and BedDesc, nightly rates into
 * HotelNightlyRatesBean items, and the cancellation object into an AbroadCancelPolicyBean. Each
 * scalar key falls back to an empty string, 0 or 0.0 when it is missing.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * //国内和国际订单共用
 *
 */
public class AbroadHotelRatePlansBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/*{
		RateCode":"",//唯一计划号
		"RoomNameChn":"",//房间名称(中文)
		"RoomNameEng":"",////房间名称(英文)
		"RoomSize":"",//房间面积
		"Internet":"",//网络情况
		"MaxExtrabedAmount":"",//最多加床 (未来留用)
		"MaxAdultAmount":"",//最大入住人数
		"MaxChildrenAmount":"",////未来留用
		"ChildrenAgeLimit":"",//未来预留
		"Currency":"",////币种
		"TotalAmount":"",//总房价
		"ConfirmType":"",//0不需要 1需要确认*+
		"Promotion":"",////优惠政策
		"ForbidChannel":"",//分销禁止渠道
		"Remarks":"",////注释说明
		"HsServicePrice":0,////接口direct信用卡服务费
		"HsServiceType":0,////接口信用卡服务费收费类型(1按百分比，2按固定金额)
		"PayType":"",//付款类型
		"Status":0, ////房间状态
		"AverageRate":,////平均价
		"NightlyRateDesc":"",////未来留用
		"InterfaceAverageRate":,//接口平均价
		"InterfaceTotalAmount":,//接口总价
		"NightlyRateList":[{"Date":1484524800000,"Rate":150},{"Date":1484611200000,"Rate":150}]}
		"ImageList":[],////房型图片未处理
		"BedList":[{"Name":"","Desc":""}],
		"BreakfastInfo":{"
			BreakfastType":0,
			"BreakfastDesc":"",
			"BreakfastAmount":1
		},"CancelPolicy":{"CanCancel":false,"CancelType":2,"CancelRuleDesc":"","CancelRuleDescEn":""}}*/

	public String RateCode; // 唯一计划号
	public String RoomNameChn; // 房间名称(中文)
	public String RoomNameEng; // 房间名称(英文)
	public String RoomSize; // 房间面积
	public String Internet; // 网络情况
	public int MaxExtrabedAmount; // 最多加床 (未来留用)
	public int MaxAdultAmount; // 最大入住人数
	public int MaxChildrenAmount;// 未来留用
	public int ChildrenAgeLimit; // 未来预留
	public String Currency; // 币种
	public double TotalAmount; // 总房价
	public int ConfirmType;// 0不需要 1需要确认*+
	public String Promotion;// 优惠政策
	public String ForbidChannel; // 分销禁止渠道
	public String Remarks;// 注释说明
	/**
	 * The JSON constructor does not read HsServicePrice or HsServiceType, so both stay 0 after it
	 * runs.
	 */
	public double HsServicePrice;// 接口direct信用卡服务费
	public int HsServiceType;// 接口信用卡服务费收费类型(1按百分比，2按固定金额)
	/**
	 * PayType and Status start with fixed initial values that the JSON constructor does not
	 * overwrite.
	 */
	public String PayType = "\u9884\u4ed8"; // 付款类型
	public boolean Status = true; // 房间状态
	public double AverageRate;// 平均价
	public String NightlyRateDesc; // 未来留用
	public double InterfaceAverageRate; // 接口平均价
	public double InterfaceTotalAmount; // 接口总价

	public int BreakfastType; // 0 无早 1 欧陆早 2 美式早 3 中式早 4 英式早 5 日式早 6 自助餐 7 单人早餐 8 双人早餐
	public String BreakfastDesc; // 早餐描述
	public int BreakfastAmount; // 早餐份数 如：2份早餐

	public List<HotelNightlyRatesBean> NightlyRateList;// 每日价格列表
	/**
	 * The constructor never fills ImageList, so it stays null.
	 */
	public List<AbroadHotelImageBean> ImageList; // 图片列表

	public String BedType; // 床类
	public String BedDesc; // 描述

	public AbroadCancelPolicyBean CancelPolicy; // 接口的取消规则

	public AbroadHotelRatePlansBean(JSONObject ratePlanObj) {
		super();
		RateCode = ratePlanObj.optString("RateCode", "");
		RoomNameChn = ratePlanObj.optString("RoomNameChn", "");
		RoomNameEng = ratePlanObj.optString("RoomNameEng", "");
		RoomSize = ratePlanObj.optString("RoomSize", "");
		Internet = ratePlanObj.optString("Internet", "");
		MaxExtrabedAmount = ratePlanObj.optInt("MaxExtrabedAmount", 0);
		MaxAdultAmount = ratePlanObj.optInt("MaxAdultAmount", 0);
		MaxChildrenAmount = ratePlanObj.optInt("MaxChildrenAmount", 0);
		ChildrenAgeLimit = ratePlanObj.optInt("ChildrenAgeLimit", 0);
		Currency = ratePlanObj.optString("Currency", "");
		TotalAmount = ratePlanObj.optDouble("TotalAmount", 0.0);
		ConfirmType = ratePlanObj.optInt("ConfirmType", 0);
		Promotion = ratePlanObj.optString("Promotion", "");
		ForbidChannel = ratePlanObj.optString("ForbidChannel", "");
		Remarks = ratePlanObj.optString("Remarks", "");
		AverageRate = ratePlanObj.optDouble("AverageRate", 0.0);
		NightlyRateDesc = ratePlanObj.optString("NightlyRateDesc", "");

		InterfaceAverageRate = ratePlanObj.optDouble("InterfaceAverageRate", 0.0);
		InterfaceTotalAmount = ratePlanObj.optDouble("InterfaceTotalAmount", 0.0);

		// Without a BreakfastInfo object, BreakfastType and BreakfastAmount stay 0 and
		// BreakfastDesc stays null. BreakfastDesc becomes "" only when the object exists but lacks
		// the key.
		JSONObject breakfastObj = ratePlanObj.optJSONObject("BreakfastInfo");
		if (breakfastObj != null) {
			BreakfastType = breakfastObj.optInt("BreakfastType", 0);
			BreakfastDesc = breakfastObj.optString("BreakfastDesc", "");
			BreakfastAmount = breakfastObj.optInt("BreakfastAmount", 0);
		}

		// NightlyRateList is always non-null after construction, and it is empty when the array is
		// missing or empty. Each object element gives Date from the "DateL" key (default 0) and
		// Price from "Rate" (default 0). For example, {"DateL":1484524800000,"Rate":150} gives
		// Date 1484524800000 and Price 150.0, and non-object elements are skipped.
		NightlyRateList = new ArrayList<>();
		JSONArray nightlyArray = ratePlanObj.optJSONArray("NightlyRateList");
		if (nightlyArray != null && nightlyArray.length() > 0) {
			for (int i = 0; i < nightlyArray.length(); i++) {
				JSONObject nightlyObj = nightlyArray.optJSONObject(i);
				if (nightlyObj != null) {
					HotelNightlyRatesBean ratesBean = new HotelNightlyRatesBean();
					ratesBean.Date = nightlyObj.optLong("DateL", 0L);
					ratesBean.Price = nightlyObj.optDouble("Rate", 0);
					NightlyRateList.add(ratesBean);
				}
			}
		}

		JSONArray bedArray = ratePlanObj.optJSONArray("BedList");
		// Only the first bed element is read, and later ones are ignored. When the array is
		// missing or empty, BedType and BedDesc remain null.
		if (bedArray != null && bedArray.length() > 0) {// 床描述 默认展示第一条
			JSONObject bedObj = bedArray.optJSONObject(0);
			BedType = bedObj.optString("Name", "");
			BedDesc = bedObj.optString("Desc", "");
		}

		JSONObject canclePolicyObj = ratePlanObj.optJSONObject("CancelPolicy");
		// CancelPolicy stays null when the JSON has no CancelPolicy object, so callers must check
		// it before reading its fields.
		if (canclePolicyObj != null) {// 取消规则
			CancelPolicy = new AbroadCancelPolicyBean(canclePolicyObj);
		}

	}

}
