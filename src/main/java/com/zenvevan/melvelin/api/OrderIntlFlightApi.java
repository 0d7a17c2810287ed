/*
 * Requests international flight orders with a token-authenticated POST and maps each entry of the
 * response's "IntFlightOrderList" array into an OrderIntlFlightBean. Each distinct order is then
 * flagged from the mark stored under type "9", marks not yet holding an id are saved in one batch,
 * and the list is reported through sendSuccess. Unlike the hotel list, nothing is written to the
 * order table.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.OrderIntlFlightBean;
import com.zenvevan.melvelin.db.MarkTable;
import com.zenvevan.melvelin.db.dao.Mark;
import com.lib.app.core.tool.MyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class OrderIntlFlightApi extends BaseApi {

    private int pageIndex;

    public OrderIntlFlightApi(Map<String, Object> requestParams, int pageIndex) {
        this.requestParams = requestParams;
        this.methodName = "orderIntlFlight";
        this.requestUrl = "http://appservice.example/IntFlightService/IntFlights/GetIntFlightOrderList";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "POST";
        this.pageIndex = pageIndex;
    }

    @Override
    public void doParserObject(JSONObject response) throws JSONException {
        List<OrderIntlFlightBean> flightOrderList = new ArrayList<>();
        if (response != null) {
            JSONArray orderArray = response.optJSONArray("IntFlightOrderList");
            if (orderArray != null && orderArray.length() > 0) {
                for (int i = 0; i < orderArray.length(); i++) {
                    OrderIntlFlightBean bean = new OrderIntlFlightBean();
                    // getJSONObject throws JSONException for a non-object entry, which leaves this
                    // method before sendSuccess is reached.
                    JSONObject jsonObject = orderArray.getJSONObject(i);
                    // The order identifier is read from the key "Id".
                    bean.OrderID = jsonObject.optString("Id", "");
                    bean.OrderNo = jsonObject.optString("OrderNo", "");
                    bean.CmpId = jsonObject.optString("CmpId", "");
                    bean.Applicant = jsonObject.optString("Applicant", "");
                    bean.Route = jsonObject.optString("Route", "");
                    bean.Passenger = jsonObject.optString("Passenger", "");
                    bean.DepartureDate = jsonObject.optString("DepartureDate", "");
                    bean.PayTypeName = jsonObject.optString("PayTypeName", "");
                    // Missing codes default to 1 for PayType and -1 for Status and VettingStatus.
                    bean.PayType = jsonObject.optInt("PayType", 1);
                    bean.TotalPrice = jsonObject.optString("TotalPrice", "");
                    bean.StatusName = jsonObject.optString("StatusName", "");
                    bean.StatusId = jsonObject.optInt("Status", -1);
                    bean.VettingStatusName = jsonObject.optString("VettingStatusName", "");
                    bean.VettingStatusId = jsonObject.optInt("VettingStatus", -1);
                    bean.OrderDate = jsonObject.optString("OrderDate", "");
                    bean.PNR = jsonObject.optString("PNR", "");
                    bean.AirLineFlightNo = jsonObject.optString("AirLineFlightNo", "");
                    flightOrderList.add(bean);
                }
            }
        }
        //===============================以下是操作最新方案======================================
        List<Mark> markModels = new ArrayList<>();
        // This runs outside the null check, so a null response still reaches saveMarks, with an
        // empty list. Duplicate OrderIDs are looked up only once, and without a scheduler the
        // subscription fills markModels before saving.
        Observable.from(flightOrderList).distinct(orderIntlFlightBean -> orderIntlFlightBean.OrderID).subscribe(orderIntlFlightBean -> {
            Mark markModel = MarkTable.query("9", orderIntlFlightBean.OrderID);//根据单据类型与标识查找对象
            orderIntlFlightBean.IsNew = markModel.getIsNew();//最新标识，直接覆盖
            if (markModel.getId() == null) {
                markModels.add(markModel);
            }
        });
        MarkTable.saveMarks(markModels);
        MyLog.i("123", "9=数据库处理=" + MarkTable.queryCount("9"));
        // The list is empty when the response or its array is missing.
        sendSuccess(flightOrderList);
    }

    @Override
    public void doParserArray(JSONArray response) throws JSONException {

    }
}
