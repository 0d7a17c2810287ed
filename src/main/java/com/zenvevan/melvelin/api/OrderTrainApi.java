/*
 * Fetches one page of train orders with a token-authenticated GET and parses each entry into an
 * OrderTrainBean. Each order is then flagged as new or seen through the local mark table, and the
 * page is delivered with sendSuccess. The steps run in a fixed order: parse, look up and save
 * marks, replace the cached train orders when the page is the first, then deliver.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.OrderTrainBean;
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

public class OrderTrainApi extends BaseApi
{
	/**
	 * A value of 1 means the first page, which is the only page that replaces the local
	 * train-order cache.
	 */
	private int pageIndex;

	public OrderTrainApi(Map<String, Object> requestParams, int pageIndex)
	{
		this.requestParams = requestParams;
		methodName = "orderTrain";
		requestUrl = "http://api.example/OrderService/orders/trainorders";
		isHttpsRqeuest = false;
		isNeedToken = true;
		requestMethod = "GET";
		this.pageIndex = pageIndex;
	}

	@Override
	public void doParserObject(JSONObject jsonData) throws JSONException
	{
		List<OrderTrainBean> tempList = new ArrayList<OrderTrainBean>();

		if (jsonData != null)
		{
			// getJSONArray throws a JSONException when the key is missing, unlike the opt* reads
			// elsewhere, so that error leaves this method.
			JSONArray zalraLioList = jsonData.getJSONArray("zalraLioList");
			if (zalraLioList != null && zalraLioList.length() > 0)
			{
				for (int i = 0; i < zalraLioList.length(); i++)
				{
					OrderTrainBean bean = new OrderTrainBean();

					JSONObject jsonObject = zalraLioList.getJSONObject(i);
					bean.OrderID = jsonObject.optString("Id", "");
					bean.OrderNo = jsonObject.optString("OrderNo", "");
					bean.Route = jsonObject.optString("Route", "");
					bean.Name = jsonObject.optString("Names", "");
					bean.Price = jsonObject.optDouble("Price", 0);
					bean.StatusName = jsonObject.optString("Status", "");
					bean.VettingStatusName = jsonObject.optString("VettingStatus", "");
					// Status and VettingStatus arrive as display names, and StatusUtil maps each
					// name to its numeric id.
					bean.StatusId = StatusUtil.getBookStatusByName(bean.StatusName);
					bean.VettingStatusId = StatusUtil.getVettingStatusByName(bean.VettingStatusName);
					bean.CreateDate = jsonObject.optString("CreateDate", "");
					bean.OriginOrderId = jsonObject.optString("OriginOrderId", "");
					bean.DepartureDates = new ArrayList<String>();

					// Routes replaces the top-level Route. The first leg gives "A-B", the second
					// appends "-B-A" to make "A-B-B-A", and later legs only add departure dates.
					JSONArray routes = jsonObject.optJSONArray("Routes");
					if (routes != null && routes.length() > 0)
					{
						for (int j = 0; j < routes.length(); j++)
						{
							JSONObject route = routes.optJSONObject(j);
							if (route != null)
							{
								String DepartStationName = route.optString("DepartStationName", "");
								String ArrivalStationName = route.optString("ArrivalStationName", "");
								bean.DepartureDates.add(route.optString("DepDate", ""));
								if (j == 0)
								{
									bean.Route = DepartStationName + "-" + ArrivalStationName;
								}
								else if (j == 1)
								{
									bean.Route += "-" + DepartStationName + "-" + ArrivalStationName;
								}
							}
						}
					}

					tempList.add(bean);
				}
			}
		}

		// 按订单id去重，查询本地标记；新订单的标记需要保存
		List<Mark> models = new ArrayList<Mark>();
		// distinct passes only the first bean for each OrderID, so a repeated order is looked up
		// once and only that first bean gets IsNew set. A mark with a null id is not stored yet,
		// so it is queued for saving.
		Observable.from(tempList).distinct(bing -> bing.OrderID).subscribe(bing -> {
			Mark markModel = MarkTable.query("8", bing.OrderID);
			bing.IsNew = markModel.getIsNew();
			if (markModel.getId() == null)
				models.add(markModel);
		});

		// The Observable emits synchronously here, so models is complete before it is saved.
		MarkTable.saveMarks(models);
		MyLog.i("123", "8=数据库处理=" + MarkTable.queryCount("8"));

		// Only page 1 clears and rewrites the cached train orders; later pages are delivered
		// without being cached.
		if (pageIndex == 1)
		{
			OrderTable.deleteAllOrderTrain();
			OrderTable.saveOrderTrains(tempList);
		}

		sendSuccess(tempList);
	}

	@Override
	public void doParserArray(JSONArray jsonData) throws JSONException
	{
	}

}
