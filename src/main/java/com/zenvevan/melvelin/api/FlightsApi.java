/*
 * Parses the flight search reply into one FlightAllInfoBean holding three lists: flights, filter
 * groups and commission entries. The constructor sets up a token-bearing POST to the search
 * endpoint. doParserObject walks "Flights", "FilterInfo" and "CommissionInfo" in turn, and each
 * section is optional. It finishes with a single sendSuccess call carrying the bean. Flights whose
 * take-off time has already passed are dropped while parsing, so the flight list can be shorter
 * than the reply's array. doParserArray does nothing.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.FlightAllInfoBean;
import com.zenvevan.melvelin.bean.FlightCabinBean;
import com.zenvevan.melvelin.bean.FlightFilterInfosBean;
import com.zenvevan.melvelin.bean.FlightInfoBean;
import com.zenvevan.melvelin.bean.FlightScreenBean;
import com.zenvevan.melvelin.bean.FlightServiceCharge;
import com.zenvevan.melvelin.bean.StopInfoBean;
import com.zenvevan.melvelin.calendar.DateUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 飞机航班信息
 */
public class FlightsApi extends BaseApi {
    public FlightsApi(Map<String, Object> map) {
        this.requestParams = map;
        this.methodName = "flights";
        this.requestUrl = "http://api.example/FlightService/flights/SearchFlightQueryNew";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        FlightAllInfoBean flightAllInfoBean = new FlightAllInfoBean();
        // A null reply still reaches sendSuccess, carrying an empty FlightAllInfoBean rather than
        // raising an error.
        if (jsonObject != null) {
            JSONArray FlightsArray = jsonObject.optJSONArray("Flights");
            if (FlightsArray != null && FlightsArray.length() > 0) {
                for (int i = 0; i < FlightsArray.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object; the
                    // exception leaves the method, so nothing is sent for the whole reply.
                    JSONObject FlightsObject = FlightsArray.getJSONObject(i);
                    long TakeoffTime = FlightsObject.optLong("TakeoffTime", 0);

                    // The cut-off is the clock value divided by 1000, so TakeoffTime is compared
                    // as seconds. With a clock value of 5,000,500 the cut-off is 5,000: a flight
                    // at 4,999 is skipped and one at 5,000 is kept. A missing TakeoffTime defaults
                    // to 0, so it is skipped whenever the cut-off is positive.
                    if (TakeoffTime < DateUtil.currentTimeMillis() / 1000)
                        continue;

                    FlightInfoBean flight = new FlightInfoBean();
                    flight.TakeoffTime = TakeoffTime;
                    flight.FlightNo = FlightsObject.optString("FlightNo", "");

                    flight.TakeoffAirport = FlightsObject.optString("TakeoffAirport", "");
                    flight.TakeoffTerminal = FlightsObject.optString("TakeoffTerminal", "");

                    flight.LandingAirport = FlightsObject.optString("LandingAirport", "");
                    flight.LandingTernimal = FlightsObject.optString("LandingTernimal", "");
                    flight.LandingTime = FlightsObject.optLong("LandingTime", 0);

                    flight.AirlineCompanyName = FlightsObject.optString("AirlineCompanyName", "");
                    flight.AirlineCompanyLogo = FlightsObject.optString("AirlineCompanyLogo", "");
                    flight.AirlineCode = FlightsObject.optString("AirlineCode", "");
                    flight.AirlineCode = FlightsObject.optString("AirlineCode", "");
                    flight.AircraftType = FlightsObject.optString("AircraftType", "");
                    flight.Discount = FlightsObject.optString("Discount", "");
                    // Numbers default to 0 and text to "" when absent, so a missing price cannot
                    // be told apart from a zero price.
                    flight.Price = FlightsObject.optDouble("Price", 0);
                    flight.CabinType = FlightsObject.optString("CabinType", "");

                    // Cabins are appended to this flight's Cabins list in reply order; a missing
                    // or empty "Cabins" array adds nothing.
                    JSONArray CabinArray = FlightsObject.optJSONArray("Cabins");
                    if (CabinArray != null && CabinArray.length() > 0) {
                        for (int j = 0; j < CabinArray.length(); j++) {
                            JSONObject CabinObject = CabinArray.getJSONObject(j);
                            FlightCabinBean flightCabin = new FlightCabinBean();
                            flightCabin.CabinType = CabinObject.optString("CabinType", "");
                            flightCabin.CabinFullName = CabinObject.optString("CabinFullName", "");
                            flightCabin.CabinName = CabinObject.optString("CabinName", "");
                            flightCabin.SalePrice = CabinObject.optDouble("SalePrice", 0);
                            flightCabin.OriginalPrice = CabinObject.optDouble("OriginalPrice", 0);
                            flightCabin.CabinPrice = CabinObject.optDouble("CabinPrice", 0);
                            flightCabin.TicketsCount = CabinObject.optInt("TicketsCount", 0);
                            flightCabin.IsCommision = CabinObject.optString("IsCommision", "");
                            flightCabin.CabinCode = CabinObject.optString("CabinCode", "");
                            flightCabin.Discount = CabinObject.optDouble("Discount", 0);
                            flightCabin.IsSpecial = CabinObject.optBoolean("IsSpecial", false);
                            flightCabin.CommissionId = CabinObject.optString("CommissionId", "");
                            flight.Cabins.add(flightCabin);
                        }
                    }
                    // With no default given, optBoolean returns false when IsRoundTrip is missing
                    // or not a boolean.
                    flight.IsRoundTrip = FlightsObject.optBoolean("IsRoundTrip");
                    flight.TicketsCount = FlightsObject.optInt("TicketsCount", 0);
                    flight.ConstructionCharge = FlightsObject.optDouble("ConstructionCharge", 0);
                    flight.FuelCharge = FlightsObject.optDouble("FuelCharge", 0);

                    flight.IsCodeShare = FlightsObject.optBoolean("IsCodeShare", false); //是否共享航班
                    flight.ActualCarryFlightNo = FlightsObject.optString("ActualCarryFlightNo", ""); //实际承载航班号
                    flight.ActualCarryAirLineName = FlightsObject.optString("ActualCarryAirLineName", ""); //实际承载航班名称
                    flight.HasMeal = FlightsObject.optBoolean("HasMeal", false); //是否包含餐食

                    // StopInfo is set only when the reply holds a "StopInfo" object; otherwise the
                    // flight keeps the StopInfo value it was created with.
                    JSONObject StopInfoObject = FlightsObject.optJSONObject("StopInfo");
                    if (StopInfoObject != null) {
                        StopInfoBean stopInfo = new StopInfoBean();
                        stopInfo.StopNumber = StopInfoObject.optString("StopNumber", "");
                        stopInfo.StopCity = StopInfoObject.optString("StopCity", "");
                        stopInfo.BeginTime = StopInfoObject.optString("BeginTime", "");
                        stopInfo.EndTime = StopInfoObject.optString("EndTime", "");
                        flight.StopInfo = stopInfo;
                    }
                    // Only flights that passed the take-off check reach the list, and they keep
                    // their reply order.
                    flightAllInfoBean.flightInfoList.add(flight);
                }
            }

            //过滤列表
            JSONArray FilterInfoArray = jsonObject.optJSONArray("FilterInfo");
            // Filter groups are parsed separately from the flights, so they are delivered even
            // when every flight was dropped as already departed.
            if (FilterInfoArray != null && FilterInfoArray.length() > 0) {
                for (int i = 0; i < FilterInfoArray.length(); i++) {
                    JSONObject FilterInfoObject = FilterInfoArray.getJSONObject(i);
                    FlightFilterInfosBean filterInfos = new FlightFilterInfosBean();
                    filterInfos.FilterName = FilterInfoObject.optString("FilterName", "");
                    filterInfos.IsRoundTrip = FilterInfoObject.optBoolean("IsRoundTrip", false);
                    // The comparison is exact, so only the name "舱位" is rewritten to "选择舱位"; a
                    // name with extra spaces keeps its reply value.
                    if (filterInfos.FilterName.equals("舱位")) {
                        filterInfos.FilterName = "选择舱位";
                    }

                    // Every group starts with a "不限" item at index 0, and the reply's items follow
                    // it. Reply items ["A","B"] give three entries: "不限", "A", "B". A group with
                    // no items still has the single "不限" entry.
                    filterInfos.Items.add(new FlightScreenBean("不限"));
                    JSONArray ItemsArray = FilterInfoObject.optJSONArray("Items");
                    if (ItemsArray != null && ItemsArray.length() > 0) {
                        for (int j = 0; j < ItemsArray.length(); j++) {
                            // Reply items are plain strings rather than objects, so each one is
                            // wrapped in a FlightScreenBean; optString turns a missing element
                            // into "".
                            FlightScreenBean filteritem = new FlightScreenBean();
                            //string的Items
                            filteritem.screenItem = ItemsArray.optString(j, "");
                            filterInfos.Items.add(filteritem);
                        }
                    }
                    flightAllInfoBean.filterInfoList.add(filterInfos);
                }
            }
            // Commission entries are read field by field as in FlightServiceChargeApi, but from
            // "CommissionInfo", and go into the bean's commissionInfo list. ServiceChargeType
            // falls back to 0 when absent.
            JSONArray CommissionInfoArray = jsonObject.optJSONArray("CommissionInfo");
            if (CommissionInfoArray != null && CommissionInfoArray.length() > 0) {
                for (int i = 0; i < CommissionInfoArray.length(); i++) {
                    JSONObject commissionObject = CommissionInfoArray.getJSONObject(i);
                    FlightServiceCharge serviceCharge = new FlightServiceCharge();
                    serviceCharge.CommissionId = commissionObject.optString("CommissionId", "");
                    serviceCharge.ServiceCharge = commissionObject.optDouble("ServiceCharge", 0);
                    serviceCharge.ServiceChargeType = commissionObject.optInt("ServiceChargeType");
                    flightAllInfoBean.commissionInfo.add(serviceCharge);

                }
            }
        }
        // sendSuccess is called once per reply, after all three sections have been read.
        this.sendSuccess(flightAllInfoBean);
    }

    /**
     * The body is empty, so an array-shaped reply produces no result from this class.
     */
    @Override
    public void doParserArray(JSONArray jsonObject) throws JSONException {
    }

}
