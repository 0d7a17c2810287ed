/*
 * Requests one page of hotel orders with a token-authenticated GET and turns each object in the
 * response's "OrderList" array into an OrderHotelBean. Before the list is reported through
 * sendSuccess, each distinct OrderID is looked up in MarkTable under type "6", the record's
 * new-flag is copied onto the bean, and records whose id is still null are collected and saved
 * together. When pageIndex is 1 the stored hotel orders are deleted and replaced by this page, so
 * only the first page is kept locally.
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

public class OrderHotelApi extends BaseApi {

    /**
     * Page number of this request; here it only decides whether the parsed orders replace the
     * stored list, which happens for page 1 alone.
     */
    private int pageIndex;

    public OrderHotelApi(Map<String, Object> requestParams, int pageIndex) {
        this.requestParams = requestParams;
        this.methodName = "orderHotel";
        this.requestUrl = "http://appservice.example/OrderService/orders/hotels";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "GET";
        this.pageIndex = pageIndex;
    }

    @Override
    public void doParserObject(JSONObject response) throws JSONException {
        // Starts empty and stays empty when the response or its array is missing, so sendSuccess
        // always receives a list, never null.
        List<OrderHotelBean> hotelOrderList = new ArrayList<>();
        if (response != null) {
            JSONArray orderList = response.optJSONArray("OrderList");
            if (orderList != null && orderList.length() > 0) {
                for (int i = 0; i < orderList.length(); i++) {
                    // Entries that are not JSON objects come back as null and are skipped, so the
                    // list can be shorter than the array; missing keys fall back to "", 0, 0.0 or
                    // false.
                    JSONObject job = orderList.optJSONObject(i);
                    if (job != null) {
                        OrderHotelBean bean = new OrderHotelBean();
                        bean.OrderID = job.optString("OrderID", "");
                        bean.OrderNumber = job.optString("OrderNumber", "");
                        bean.OrderPersonName = job.optString("OrderPersonName", "");
                        bean.CheckInDate = job.optString("CheckInDate", "");
                        bean.CheckOutDate = job.optString("CheckOutDate", "");
                        bean.IsInternational = job.optBoolean("IsInternational", false);
                        bean.OrderStatus = job.optInt("OrderStatus", 0);
                        bean.OrderStatusShow = job.optString("OrderStatusShow", "");
                        bean.CmpID = job.optString("CmpID", "");
                        bean.CmpName = job.optString("CmpName", "");
                        bean.CustID = job.optString("CustID", "");
                        bean.HotelID = job.optString("HotelID", "");
                        bean.HotelName = job.optString("HotelName", "");
                        bean.NightAmount = job.optInt("NightAmount", 0);
                        bean.RoomAmount = job.optInt("RoomAmount", 0);
                        bean.RoomType = job.optString("RoomType", "");
                        bean.Resource = job.optString("Resource", "");
                        bean.ApprovalStatus = job.optInt("ApprovalStatus", 0);
                        bean.ApprovalStatusShow = job.optString("ApprovalStatusShow", "");
                        bean.AdvanceStatus = job.optInt("AdvanceStatus", 0);
                        bean.BookDate = job.optString("BookDate", "");
                        bean.TotalPrice = job.optDouble("TotalPrice", 0);
                        bean.ServicePrice = job.optDouble("ServicePrice", 0);
                        bean.PrivilegePrice = job.optDouble("PrivilegePrice", 0);
                        bean.SettlementPeriod = job.optString("SettlementPeriod", "");
                        bean.TravelOrderID = job.optString("TravelOrderID", "");
                        bean.HotelPlanID = job.optString("HotelPlanID", "");
                        bean.OrderType = job.optInt("OrderType", 0);
                        bean.PayType = job.optInt("PayType", 0);
                        bean.PayStatus = job.optInt("PayStatus", 0);
                        bean.GuaranteeStatus = job.optInt("GuaranteeStatus", 0);
                        hotelOrderList.add(bean);
                    }
                }
            }
            //===============================以下是操作最新方案======================================
            List<Mark> markModels = new ArrayList<>();
            // Duplicate OrderIDs are queried only once: for ids A, A, B the table is asked for A
            // and B, and the second A bean keeps its default IsNew. Observable.from without a
            // scheduler runs this synchronously, so markModels is filled before saveMarks below.
            Observable.from(hotelOrderList).distinct(orderHotelBean -> orderHotelBean.OrderID).subscribe(orderHotelBean -> {
                Mark markModel = MarkTable.query("6", orderHotelBean.OrderID);//根据单据类型与标识查找对象
                orderHotelBean.IsNew = markModel.getIsNew();//最新标识，直接覆盖
                // Only marks whose id is still null are collected, so marks that already have an
                // id are not saved again.
                if (markModel.getId() == null) {
                    markModels.add(markModel);
                }
            });
            MarkTable.saveMarks(markModels);
            MyLog.i("123", "6=数据库处理=" + MarkTable.queryCount("6"));
            //===============================以下仅保存第一页的数据==================================
            if (pageIndex == 1) {
                // Deleting first makes the stored list equal exactly this page; later pages never
                // reach the order table.
                OrderTable.deleteAllOrderHotel();
                OrderTable.saveOrderHotels(hotelOrderList);
            }
        }
        // Reached with an empty list when the response is null.
        sendSuccess(hotelOrderList);
    }

    @Override
    public void doParserArray(JSONArray response) throws JSONException {

    }

}
