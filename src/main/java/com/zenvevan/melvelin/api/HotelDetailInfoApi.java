/*
 * Turns the hotel detail response into a HotelDetailInfoBean and hands it on through sendSuccess.
 * doParserObject copies the top-level fields and small lists itself, then passes the Room and
 * AgreementHotelRoomListm arrays to parseRoomType, which builds each room and calls RoomInfo for
 * every rate plan it keeps. The payType given to the constructor is the only state the parsing
 * reads: it decides which rate plans survive, and rooms left with no rate plan are dropped.
 * Missing keys fall back to empty strings, zeros or false through the opt accessors rather than
 * throwing.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.AbroadCancelRuleBean;
import com.zenvevan.melvelin.bean.HotelBookingRuleBean;
import com.zenvevan.melvelin.bean.HotelDetailInfoBean;
import com.zenvevan.melvelin.bean.HotelFacilityBean;
import com.zenvevan.melvelin.bean.HotelGuranteeRuleBean;
import com.zenvevan.melvelin.bean.HotelInfosBean;
import com.zenvevan.melvelin.bean.HotelNightlyRatesBean;
import com.zenvevan.melvelin.bean.HotelRatePlansBean;
import com.zenvevan.melvelin.bean.HotelRoomTypeBean;
import com.zenvevan.melvelin.bean.HotelSpecialRequireItemBean;
import com.zenvevan.melvelin.bean.HotelValueAddBean;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelDetailInfoApi extends BaseApi {

	/**
	 * Rate-plan filter read by parseRoomType: -1 keeps every plan, 3 keeps only plans whose
	 * PayType is "预付", 4 keeps all others, and any other value keeps none.
	 */
	private int payType;

	/**
	 * Sets up a token-authenticated HTTPS GET against the hotel detail endpoint; params go to the
	 * base class as given, and payType is kept for filtering once the response arrives.
	 */
	public HotelDetailInfoApi(Map<String, Object> params, int payType) {
		this.requestParams = params;
		methodName = "hotelDetailInfo";
		// 请求的方法地址
		requestUrl = "https://appservice.example/HotelService/hotel/detail";
		isHttpsRqeuest = true;
		isNeedToken = true;
		requestMethod = "GET";
		this.payType = payType;
	}

	@Override
	public void doParserObject(JSONObject jsonData) throws JSONException {
		// The bean is built even when jsonData is null, so the caller still receives a success
		// callback, in that case with every field left unset.
		HotelDetailInfoBean hotelDetailBean = new HotelDetailInfoBean();
		if (jsonData != null) {
			hotelDetailBean.HotelID = jsonData.optString("HotelID", "");
			hotelDetailBean.HotelType = jsonData.optString("HotelType", "");
			hotelDetailBean.Name = jsonData.optString("Name", "");
			hotelDetailBean.Address = jsonData.optString("Address", "");
			hotelDetailBean.HotelStarRate = jsonData.optInt("HotelStarRate", 0);
			hotelDetailBean.HotelStarRateName = jsonData.optString(
					"HotelStarRateName", "");
			hotelDetailBean.ThumbPicURL = jsonData.optString("ThumbPicURL", "");
			// The fresh array is replaced at once by optJSONArray, which gives null when
			// Facilities is absent or not an array; the Facilities list is only created for a
			// non-empty array, so otherwise it stays unassigned.
			JSONArray faciltyArray = new JSONArray();
			faciltyArray = jsonData.optJSONArray("Facilities");
			if (faciltyArray != null && faciltyArray.length() > 0) {
				hotelDetailBean.Facilities = new ArrayList<HotelFacilityBean>();
				for (int j = 0; j < faciltyArray.length(); j++) {
					JSONObject faciltyObject = faciltyArray.optJSONObject(j);
					// Entries that are not JSON objects come back null from optJSONObject and are
					// skipped rather than added as empty facilities.
					if (faciltyObject != null) {
						HotelFacilityBean facilityBean = new HotelFacilityBean();
						facilityBean.FacilityID = faciltyObject.optInt(
								"FacilityID", 0);
						facilityBean.FacilityName = faciltyObject.optString(
								"FacilityName", "");
						facilityBean.FacilityCode = faciltyObject.optString(
								"FacilityCode", "");
						hotelDetailBean.Facilities.add(facilityBean);
					}
				}
			}
			hotelDetailBean.LowestPrice = jsonData.optDouble("LowestPrice", 0);
			hotelDetailBean.City = jsonData.optString("City", "");
			hotelDetailBean.CityCode = jsonData.optString("CityCode", "");
			hotelDetailBean.Telephone = jsonData.optString("Telephone", "");
			hotelDetailBean.Category = jsonData.optInt("Category", 0);
			hotelDetailBean.PoiName = jsonData.optString("PoiName", "");
			hotelDetailBean.Distance = jsonData.optString("Distance", "");
			hotelDetailBean.HotelSource = jsonData.optInt("HotelSource", 0);
			hotelDetailBean.Longitude = jsonData.optString("Longitude", "");
			hotelDetailBean.Latitude = jsonData.optString("Latitude", "");
			// 酒店信息
			JSONArray hotelInfoArray = jsonData.optJSONArray("FullDescription");
			if (hotelInfoArray != null && hotelInfoArray.length() > 0) {
				// A description group is only added when at least one of its lines survives the
				// filtering below, so a group whose lines are all empty or "null" disappears and
				// FullDescription may end up an empty list.
				hotelDetailBean.FullDescription = new ArrayList<HotelInfosBean>();
				for (int i = 0; i < hotelInfoArray.length(); i++) {
					JSONObject hotelInfObject = hotelInfoArray.optJSONObject(i);
					if (hotelInfObject != null) {
						HotelInfosBean hotelInfosBean = new HotelInfosBean();
						hotelInfosBean.Type = hotelInfObject.optString("Type",
								"");
						JSONArray hotelDescriptionArray = hotelInfObject
								.optJSONArray("Description");
						if (hotelDescriptionArray != null
								&& hotelDescriptionArray.length() > 0) {
							hotelInfosBean.Description = new ArrayList<String>();
							for (int j = 0; j < hotelDescriptionArray.length(); j++) {
								// Skips entries StrUtil.isNotEmpty rejects and entries whose text
								// is "null" in any letter case.
								if (StrUtil.isNotEmpty(hotelDescriptionArray
										.optString(j))
										&& !"null"
												.equalsIgnoreCase(hotelDescriptionArray
														.optString(j))) {

									// replaceAll takes a regex, but "/r/n" has no special
									// characters, so it matches the literal four characters slash,
									// r, slash, n and swaps them for a real CRLF; trim then strips
									// whitespace and line breaks at both ends.
									hotelInfosBean.Description
											.add(hotelDescriptionArray
													.optString(j)
													.replaceAll("/r/n", "\r\n")
													.trim()// 去除一条数据多条回车的情况
									);
								}
							}
						}
						if (hotelInfosBean.Description != null
								&& hotelInfosBean.Description.size() > 0) {
							hotelDetailBean.FullDescription.add(hotelInfosBean);
						}
					}
				}
			}
			JSONArray hotelPicArray = jsonData.optJSONArray("Pictures");
			if (hotelPicArray != null && hotelPicArray.length() > 0) {
				hotelDetailBean.Pictures = new ArrayList<String>();
				// Every element is kept as its string form with no empty check, unlike the
				// description lines above.
				for (int i = 0; i < hotelPicArray.length(); i++) {
					hotelDetailBean.Pictures.add(hotelPicArray.optString(i));
				}
			}

			// Both room arrays go through the same parseRoomType and payType filter; unlike the
			// other lists these fields are always set, to an empty list when the array is absent.
			JSONArray roomArray = jsonData.optJSONArray("Room");
			hotelDetailBean.Room = parseRoomType(roomArray);
			JSONArray agreementHotelRoomArray = jsonData
					.optJSONArray("AgreementHotelRoomListm");
			hotelDetailBean.AgreementHotelRoomListm = parseRoomType(agreementHotelRoomArray);

			// SpecialRequirement
			JSONArray specialRequirementArray = jsonData
					.optJSONArray("SpecialRequirement");
			if (specialRequirementArray != null
					&& specialRequirementArray.length() > 0) {
				hotelDetailBean.SpecialRequirement = new ArrayList<HotelSpecialRequireItemBean>();
				// Elements are read with optString, so non-string values are kept as their text;
				// the list is created before filtering and may stay empty if every item is
				// dropped.
				for (int i = 0; i < specialRequirementArray.length(); i++) {
					HotelSpecialRequireItemBean bean = new HotelSpecialRequireItemBean();
					bean.item = specialRequirementArray.optString(i, "");
					if (bean.item.contains("一定")) {
						continue; // 丢弃含“一定”的特殊要求
					}

					hotelDetailBean.SpecialRequirement.add(bean);
				}
			}
		}
		sendSuccess(hotelDetailBean);
	}

	/**
	 * An array-shaped response is ignored here: nothing is parsed and no success callback is sent.
	 */
	@Override
	public void doParserArray(JSONArray jsonData) throws JSONException {

	}

	/**
	 * Builds one HotelRoomTypeBean per JSON object in roomArray, keeping a room only if at least
	 * one of its rate plans passes the payType filter. For example, with two plans whose PayType
	 * is "预付" and "": payType 3 keeps only the first, 4 only the second, -1 both, and any other
	 * value neither, so the room is dropped. Returns a non-null list, empty for a null or empty
	 * array.
	 */
	private List<HotelRoomTypeBean> parseRoomType(JSONArray roomArray) {
		List<HotelRoomTypeBean> roomList = new ArrayList<HotelRoomTypeBean>();
		if (roomArray != null && roomArray.length() > 0) {
			for (int i = 0; i < roomArray.length(); i++) {
				JSONObject roomObject = roomArray.optJSONObject(i);
				if (roomObject != null) {
					HotelRoomTypeBean roomBean = new HotelRoomTypeBean();
					roomBean.RoomId = roomObject.optString("RoomId", "");
					roomBean.Name = roomObject.optString("Name", "");
					roomBean.Area = roomObject.optString("Area", "");
					roomBean.BedDesc = roomObject.optString("BedDesc", "");
					roomBean.BedType = roomObject.optString("BedType", "");
					roomBean.Broadnet = roomObject.optString("Broadnet", "");
					roomBean.Description = roomObject.optString("Description",
							"");
					roomBean.Floor = roomObject.optString("Floor", "");
					roomBean.ImageUrl = roomObject.optString("ImageUrl", "");
					JSONArray ratePlansArray = roomObject
							.optJSONArray("RatePlans");
					// RatePlans is created up front so the size check below works even when
					// RatePlans is missing from the room object.
					roomBean.RatePlans = new ArrayList<HotelRatePlansBean>();
					if (ratePlansArray != null && ratePlansArray.length() > 0) {
						for (int j = 0; j < ratePlansArray.length(); j++) {
							JSONObject ratePlansObject = ratePlansArray
									.optJSONObject(j);
							// The local paytype is the plan's text field, while the switch tests
							// the int field payType set in the constructor; the two only meet in
							// the comparisons below.
							String paytype = ratePlansObject.optString(
									"PayType", "");

							// The switch has no default branch, so a payType other than -1, 3 or 4
							// adds no plans.
							switch (payType) {
							case -1:
								roomBean.RatePlans
										.add(RoomInfo(ratePlansObject));
								break;

							case 3:
								if (paytype.equals("预付")) {
									roomBean.RatePlans
											.add(RoomInfo(ratePlansObject));
								}
								break;
							case 4:
								if (!paytype.equals("预付")) {
									roomBean.RatePlans
											.add(RoomInfo(ratePlansObject));
								}
								break;
							}

						}
					}
					// Rooms with no kept plan are left out of the result, so callers never see a
					// room whose RatePlans is empty.
					if (roomBean.RatePlans.size() > 0) {
						roomList.add(roomBean);
					}
				}
			}
		}
		return roomList;
	}

	/**
	 * Maps a single rate-plan object to HotelRatePlansBean. Each nested list or rule object is
	 * only created when the JSON holds a non-empty array or an object for it, so absent parts
	 * leave those fields unassigned; scalar fields always get a value, using empty strings, zero
	 * or false as defaults.
	 */
	public HotelRatePlansBean RoomInfo(JSONObject ratePlansObject) {
		HotelRatePlansBean ratePlansBean = new HotelRatePlansBean();
		ratePlansBean.RatePlanID = ratePlansObject.optString("RatePlanID", "");
		ratePlansBean.RatePlanName = ratePlansObject.optString("RatePlanName",
				"");
		ratePlansBean.PayType = ratePlansObject.optString("PayType", "");
		JSONArray serviceArray = ratePlansObject.optJSONArray("Services");
		if (serviceArray != null && serviceArray.length() > 0) {
			ratePlansBean.Services = new ArrayList<String>();
			for (int k = 0; k < serviceArray.length(); k++) {
				ratePlansBean.Services.add(serviceArray.optString(k));
			}
		}
		// NightlyRates and InterfaceNightlyRates are parsed the same way into the same bean type,
		// each entry holding a Date read as a long and a Price, both 0 when missing.
		JSONArray nightRatesArray = ratePlansObject.optJSONArray("NightlyRates");
		if (nightRatesArray != null && nightRatesArray.length() > 0) {
			ratePlansBean.NightlyRates = new ArrayList<HotelNightlyRatesBean>();
			for (int k = 0; k < nightRatesArray.length(); k++) {
				JSONObject nightRatesObject = nightRatesArray.optJSONObject(k);
				if (nightRatesObject != null) {
					HotelNightlyRatesBean nightlyRatesBean = new HotelNightlyRatesBean();
					nightlyRatesBean.Date = nightRatesObject
							.optLong("Date", 0);
					nightlyRatesBean.Price = nightRatesObject.optDouble(
							"Price", 0);
					ratePlansBean.NightlyRates.add(nightlyRatesBean);
				}
			}
		}
		JSONArray interNightRatesArray = ratePlansObject
				.optJSONArray("InterfaceNightlyRates");
		if (interNightRatesArray != null && interNightRatesArray.length() > 0) {
			ratePlansBean.InterfaceNightlyRates = new ArrayList<HotelNightlyRatesBean>();
			for (int k = 0; k < interNightRatesArray.length(); k++) {
				JSONObject interNightRatesObject = interNightRatesArray
						.optJSONObject(k);
				if (interNightRatesObject != null) {
					HotelNightlyRatesBean interNightlyRatesBean = new HotelNightlyRatesBean();
					interNightlyRatesBean.Date = interNightRatesObject
							.optLong("Date", 0);
					interNightlyRatesBean.Price = interNightRatesObject
							.optDouble("Price", 0);
					ratePlansBean.InterfaceNightlyRates
							.add(interNightlyRatesBean);
				}
			}
		}
		JSONArray servicePriceArray = ratePlansObject
				.optJSONArray("ServicesPrice");
		// Each ServicesPrice entry is copied field by field; Amount is read as an int while Price
		// and ExtPrice are doubles, and StartDate and EndDate are longs defaulting to 0.
		if (servicePriceArray != null && servicePriceArray.length() > 0) {
			ratePlansBean.ServicesPrice = new ArrayList<HotelValueAddBean>();
			for (int k = 0; k < servicePriceArray.length(); k++) {
				JSONObject servicePriceObject = servicePriceArray
						.optJSONObject(k);
				if (servicePriceObject != null) {
					HotelValueAddBean servicePriceBean = new HotelValueAddBean();
					servicePriceBean.ValueAddId = servicePriceObject
							.optString("ValueAddId", "");
					servicePriceBean.Name = servicePriceObject.optString("Name",
							"");
					servicePriceBean.TypeCode = servicePriceObject.optString(
							"TypeCode", "");
					servicePriceBean.Description = servicePriceObject
							.optString("Description", "");
					servicePriceBean.IsInclude = servicePriceObject.optBoolean(
							"IsInclude", false);
					servicePriceBean.Amount = servicePriceObject.optInt(
							"Amount", 0);
					servicePriceBean.CurrencyCode = servicePriceObject
							.optString("CurrencyCode", "");
					servicePriceBean.PriceOption = servicePriceObject
							.optString("PriceOption", "");
					servicePriceBean.Price = servicePriceObject.optDouble(
							"Price", 0);
					servicePriceBean.IsExtAdd = servicePriceObject.optBoolean(
							"IsExtAdd", false);
					servicePriceBean.ExtOption = servicePriceObject.optString(
							"ExtOption", "");
					servicePriceBean.ExtPrice = servicePriceObject.optDouble(
							"ExtPrice", 0);
					servicePriceBean.StartDate = servicePriceObject.optLong(
							"StartDate", 0);
					servicePriceBean.EndDate = servicePriceObject.optLong(
							"EndDate", 0);
					servicePriceBean.WeekSet = servicePriceObject.optString(
							"WeekSet", "");
					ratePlansBean.ServicesPrice.add(servicePriceBean);
				}
			}
		}
		JSONObject bookingRuleObject = ratePlansObject
				.optJSONObject("BookingRule");
		// BookingRule and GuranteeRule are single objects rather than arrays; a missing or
		// non-object value leaves the field unassigned.
		if (bookingRuleObject != null) {
			HotelBookingRuleBean bookingRuleBean = new HotelBookingRuleBean();
			bookingRuleBean.TypeCode = bookingRuleObject
					.optString("TypeCode", "");
			bookingRuleBean.BookingRuleId = bookingRuleObject.optLong(
					"BookingRuleId", 0);
			bookingRuleBean.Description = bookingRuleObject.optString(
					"Description", "");
			bookingRuleBean.DateType = bookingRuleObject.optInt("DateType", 0);
			bookingRuleBean.StartDate = bookingRuleObject
					.optLong("StartDate", 0);
			bookingRuleBean.EndDate = bookingRuleObject.optLong("EndDate", 0);
			bookingRuleBean.StartHour = bookingRuleObject.optString(
					"StartHour", "");
			bookingRuleBean.EndHour = bookingRuleObject.optString("EndHour", "");
			ratePlansBean.BookingRule = bookingRuleBean;
		}
		JSONObject guranteeRuleObject = ratePlansObject
				.optJSONObject("GuranteeRule");
		if (guranteeRuleObject != null) {
			HotelGuranteeRuleBean guranteeRuleBean = new HotelGuranteeRuleBean();
			guranteeRuleBean.GuranteeRuleId = guranteeRuleObject.optInt(
					"GuranteeRuleId", 0);
			guranteeRuleBean.Description = guranteeRuleObject.optString(
					"Description", "");
			guranteeRuleBean.DateType = guranteeRuleObject
					.optInt("DateType", 0);
			guranteeRuleBean.StartDate = guranteeRuleObject.optLong(
					"StartDate", 0);
			guranteeRuleBean.EndDate = guranteeRuleObject
					.optLong("EndDate", 0);
			guranteeRuleBean.WeekSet = guranteeRuleObject.optString("WeekSet",
					"");
			guranteeRuleBean.IsTimeGuarantee = guranteeRuleObject.optBoolean(
					"IsTimeGuarantee", false);
			guranteeRuleBean.StartTime = guranteeRuleObject.optLong(
					"StartTime", 0);
			guranteeRuleBean.EndTime = guranteeRuleObject.optLong("EndTime", 0);
			guranteeRuleBean.IsTomorrow = guranteeRuleObject.optBoolean(
					"IsTomorrow", false);
			guranteeRuleBean.IsAmountGuarantee = guranteeRuleObject
					.optBoolean("IsAmountGuarantee", false);
			guranteeRuleBean.Amount = guranteeRuleObject.optInt("Amount", 0);
			guranteeRuleBean.GuaranteeType = guranteeRuleObject.optString(
					"GuaranteeType", "");
			guranteeRuleBean.ChangeRule = guranteeRuleObject.optString(
					"ChangeRule", "");
			guranteeRuleBean.Day = guranteeRuleObject.optLong("Day", 0);
			guranteeRuleBean.Time = guranteeRuleObject.optLong("Time", 0);
			guranteeRuleBean.Hour = guranteeRuleObject.optInt("Hour", 0);
			ratePlansBean.GuranteeRule = guranteeRuleBean;
		}
		ratePlansBean.AverageRate = ratePlansObject.optDouble("AverageRate", 0);
		ratePlansBean.Breakfast = ratePlansObject.optString("Breakfast", "");
		ratePlansBean.BreakfastDesc = ratePlansObject.optString(
				"BreakfastDesc", "");
		ratePlansBean.TotalRate = ratePlansObject.optDouble("TotalRate", 0);
		ratePlansBean.MemberRate = ratePlansObject.optDouble("MemberRate", 0);
		ratePlansBean.HsServicePrice = ratePlansObject.optDouble(
				"HsServicePrice", 0);
		ratePlansBean.HsServiceType = ratePlansObject.optInt("HsServiceType", 0);
		// optBoolean without a fallback gives false when Status is missing or cannot be read as a
		// boolean, and the one-argument optString calls below give an empty string when the key is
		// missing.
		ratePlansBean.Status = ratePlansObject.optBoolean("Status");
		ratePlansBean.CancelRuleDesc = ratePlansObject
				.optString("CancelRuleDesc");
		ratePlansBean.InterfaceCancelRuleDesc = ratePlansObject
				.optString("InterfaceCancelRuleDesc");

		// 取消规则
		JSONObject cancelRuleObject = ratePlansObject
				.optJSONObject("CancelRule");
		if (cancelRuleObject != null) {
			// CancelType is copied both onto the rate plan itself and into the nested
			// AbroadCancelRuleBean; when CancelRule is absent neither is assigned.
			ratePlansBean.CancelType = cancelRuleObject.optInt("CancelType", 0);
			AbroadCancelRuleBean cancelRule = new AbroadCancelRuleBean();
			cancelRule.CancelType = cancelRuleObject.optInt("CancelType", 0);
			cancelRule.CancelRuleDesc = cancelRuleObject.optString(
					"CancelRuleDesc", "");
			cancelRule.CancelRuleDescEn = cancelRuleObject.optString(
					"CancelRuleDescEn", "");
			ratePlansBean.CancelRule = cancelRule;

		}
		return ratePlansBean;
	}
}
