/*
 * Fetches one page of international hotel orders with a token-carrying GET and builds an
 * OrderHotelBean for each object in OrderList. Each order's IsNew flag is taken from the local
 * MarkTable under type "6", and marks for orders not yet stored locally are saved in one batch.
 * When the page is the first one, the locally cached hotel orders are replaced with it. The list,
 * possibly empty, then goes to sendSuccess.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.OrderHotelBean;
import com.zenvevan.melvelin.db.MarkTable;
import com.zenvevan.melvelin.db.OrderTable;
import com.zenvevan.melvelin.db.dao.Mark;
import com.lib.app.core.tool.MyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 国际酒店订单查询列表
 */
public class OrderAbroadHotelApi extends BaseApi {
    
    /**
     * Only checked after parsing: a value of 1 replaces the local hotel-order cache, and any other
     * page leaves it untouched.
     */
    private int pageIndex;

    public OrderAbroadHotelApi(Map<String, Object> values, int pageIndex) {
        requestParams = values;
        methodName = "orderAbraodHotel";
        requestUrl = "http://appservice.travel.example/OrderService/orders/hotelsInternational";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
        this.pageIndex = pageIndex;
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        List<OrderHotelBean> hotelOrderList = new ArrayList<OrderHotelBean>();
        if (jsonData != null) {
            JSONArray hotelArray = jsonData.optJSONArray("OrderList");
            if (hotelArray != null && hotelArray.length() > 0) {
                for (int i = 0; i < hotelArray.length(); i++) {
                    JSONObject hotelObject = hotelArray.optJSONObject(i);
                    // Elements that are not JSON objects are skipped rather than failing the whole
                    // page.
                    if (hotelObject != null) {
                        OrderHotelBean bean = new OrderHotelBean();
                        bean.OrderID = hotelObject.optString("OrderID", "");
                        bean.OrderNumber = hotelObject.optString("OrderNumber", "");
                        bean.OrderPersonName = hotelObject.optString("OrderPersonName", "");
                        bean.CheckInDate = hotelObject.optString("CheckInDate", "");
                        bean.CheckOutDate = hotelObject.optString("CheckOutDate", "");
                        bean.IsInternational = hotelObject.optBoolean("IsInternational", false);
                        bean.OrderStatus = hotelObject.optInt("OrderStatus", 0);
                        bean.OrderStatusShow = hotelObject.optString("OrderStatusShow", "");
                        bean.CmpID = hotelObject.optString("CmpID", "");
                        bean.CmpName = hotelObject.optString("CmpName", "");
                        bean.CustID = hotelObject.optString("CustID", "");
                        bean.HotelID = hotelObject.optString("HotelID", "");
                        bean.HotelName = hotelObject.optString("HotelName", "");
                        bean.NightAmount = hotelObject.optInt("NightAmount", 0);
                        bean.RoomAmount = hotelObject.optInt("RoomAmount", 0);
                        bean.RoomType = hotelObject.optString("RoomType", "");
                        bean.Resource = hotelObject.optString("Resource", "");
                        bean.ApprovalStatus = hotelObject.optInt("ApprovalStatus", 0);
                        bean.ApprovalStatusShow = hotelObject.optString("ApprovalStatusShow", "");
                        bean.AdvanceStatus = hotelObject.optInt("AdvanceStatus", 0);
                        bean.BookDate = hotelObject.optString("BookDate", "");
                        // Amounts default to 0 when absent, as do the integer status codes below.
                        bean.TotalPrice = hotelObject.optDouble("TotalPrice", 0);
                        bean.ServicePrice = hotelObject.optDouble("ServicePrice", 0);

                        bean.PrivilegePrice = hotelObject.optDouble("PrivilegePrice", 0);
                        bean.SettlementPeriod = hotelObject.optString("SettlementPeriod", "");
                        bean.TravelOrderID = hotelObject.optString("TravelOrderID", "");
                        bean.HotelPlanID = hotelObject.optString("HotelPlanID", "");

                        bean.OrderType = hotelObject.optInt("OrderType", 0);
                        bean.PayType = hotelObject.optInt("PayType", 0);
                        bean.PayStatus = hotelObject.optInt("PayStatus", 0);
                        bean.GuaranteeStatus = hotelObject.optInt("GuaranteeStatus", 0);

                        hotelOrderList.add(bean);
                    }
                }
            }

            //新订单数量处理
            final List<Mark> markModels = new ArrayList<>();

            // distinct by OrderID queries MarkTable once per order ID. If the page lists the same
            // ID twice, only the first bean gets IsNew set; the later one keeps its default.
            Observable.from(hotelOrderList).distinct(it -> it.OrderID).subscribe(it -> {
                Mark markModel = MarkTable.query("6", it.OrderID);
                // IsNew is set before the beans are written to OrderTable below, so the cached
                // rows carry the flag too.
                it.IsNew = markModel.getIsNew();
                if (markModel.getId() == null) {//如果id == null 表示本地不存在该条数据,保存到本地
                    markModels.add(markModel);
                }

            });
            // The new marks are collected in the loop and saved in a single call afterwards.
            MarkTable.saveMarks(markModels);
            // Logs the count of type "6" marks after the save.
            MyLog.i("123", "6=数据库处理=" + MarkTable.queryCount("6"));

            // Only page 1 clears and rewrites the cache, so the cache holds only the first page.
            // For example, pageIndex 2 writes nothing to OrderTable.
            if (pageIndex == 1) {
                OrderTable.deleteAllOrderHotel();
                OrderTable.saveOrderHotels(hotelOrderList);
            }

        }
        // Runs for a null reply too, sending an empty list with no mark or cache work done.
        sendSuccess(hotelOrderList);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
