/*
 * Requests a page of flight orders with a token-authenticated GET and maps each entry of the Data
 * array to an OrderFlightBean. Numeric status ids are derived from the status names through
 * StatusUtil. Each distinct OrderID then takes its IsNew flag from MarkTable under key "5", and
 * marks without an id are saved together. On page 1, the stored flight order table is replaced
 * with the parsed list before it goes to sendSuccess.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.OrderFlightBean;
import com.zenvevan.melvelin.db.MarkTable;
import com.zenvevan.melvelin.db.OrderTable;
import com.zenvevan.melvelin.db.dao.Mark;
import com.zenvevan.melvelin.definition.StatusUtil;
import com.lib.app.core.tool.MyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 机票订单列表
 */
public class OrderFlightApi extends BaseApi {

	/**
	 * Page number from the caller. Only 1 causes the cached flight orders to be rewritten.
	 */
	private int pageIndex;

	public OrderFlightApi(Map<String, Object> params,int pageIndex) {
		requestParams = params;
		methodName = "orderFlight";
		requestUrl = "http://appservice.example/OrderService/orders/flightsname";
		isHttpsRqeuest = false;
		isNeedToken = true;
		requestMethod = "GET";
		this.pageIndex=pageIndex;
	}

	@Override
	public void doParserObject(JSONObject jsonData) throws JSONException {

		List<OrderFlightBean> flightOrderList = new ArrayList<>();
		if (jsonData != null) {
			// getJSONArray throws JSONException when Data is absent or not an array, which ends
			// parsing before sendSuccess. The other reads here use the opt variants instead.
			JSONArray orderArray = jsonData.getJSONArray("Data");
			if (orderArray != null && orderArray.length() > 0) {
				for (int i = 0; i < orderArray.length(); i++) {
					OrderFlightBean bean = new OrderFlightBean();
					JSONObject orderObject = orderArray.getJSONObject(i);
					bean.OrderID = orderObject.optString("Id", "");
					bean.TravelId = orderObject.optString("TravelId", "");
					bean.Route = orderObject.optString("Route", "");
					bean.Name = orderObject.optString("Name", "");
					bean.ContName = orderObject.optString("ContName", "");
					bean.ContMobile = orderObject.optString("ContMobile", "");
					bean.ContEmail = orderObject.optString("ContEmail", "");
					// DepartureDates is always set, and it is empty when the array is missing.
					// Each entry is kept as text.
					bean.DepartureDates = new ArrayList<>();
					JSONArray departureDates = orderObject.optJSONArray("DepartureDates");
					if (departureDates != null && departureDates.length() > 0) {
						for (int j = 0; j < departureDates.length(); j++) {
							bean.DepartureDates.add(departureDates.optString(j));
						}
					}
					bean.SettlTypeName = orderObject.optString("SettlTypeName", "");
					bean.TotalPrice = orderObject.optString("TotalPrice", "");
					bean.StatusName = orderObject.optString("Status", "");
					bean.VettingStatusName = orderObject.optString("VettingStatus", "");
					bean.PayType = orderObject.optInt("PayType", 0);
					bean.PayStatus = orderObject.optInt("PayStatus", 0);
					bean.TicketSourceType = orderObject.optInt("TicketSourceType", 0);
					 bean.OrderDate = orderObject.optString("OrderDate", "");

					bean.StatusId = StatusUtil.getBookStatusByName(bean.StatusName);
					// The vetting label is rewritten for any PayType other than 1 before it is
					// mapped to an id. Such orders therefore map from "无需审批" whatever
					// VettingStatus the server sent.
					if (bean.PayType != 1) {
						bean.VettingStatusName = "无需审批";
					}
					bean.VettingStatusId = StatusUtil.getVettingStatusByName(bean.VettingStatusName);

					flightOrderList.add(bean);
				}
			}
		}

		final List<Mark> markModels = new ArrayList<>();
		// distinct runs one mark lookup per OrderID, and later duplicates keep their default
		// IsNew. The emission completes on the calling thread, before saveMarks.
		Observable.from(flightOrderList)
				.distinct(new Func1<OrderFlightBean, String>() {
					@Override
					public String call(OrderFlightBean bean) {
						return bean.OrderID;
					}
				})
				.subscribe(new Action1<OrderFlightBean>() {
					@Override
					public void call(OrderFlightBean bean) {
						Mark markModel = MarkTable.query("5", bean.OrderID);

						bean.IsNew = markModel.getIsNew();
						if (markModel.getId() == null) {
							markModels.add(markModel);
						}
					}
				});
		MarkTable.saveMarks(markModels);
		MyLog.i("123", "5=数据库处理=" + MarkTable.queryCount("5"));

		// Only the first page replaces the stored flight orders. Later pages are returned without
		// being cached.
		if(pageIndex==1){
			OrderTable.deleteAllOrderFlight();
			OrderTable.saveOrderFlights(flightOrderList);
		}

		sendSuccess(flightOrderList);
	}

	@Override
	public void doParserArray(JSONArray jsonData) throws JSONException {

	}
}
