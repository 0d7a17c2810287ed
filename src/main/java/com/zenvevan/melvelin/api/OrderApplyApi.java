/*
 * Requests a page of travel applications with a token-authenticated GET and turns the
 * TravelApplicationList array into OrderApplyBean objects. Each distinct ApplicationID then takes
 * its IsNew flag from the mark returned by MarkTable.query under key "4". Marks whose id is null
 * are collected and saved in one batch. When pageIndex is 1, the stored application table is
 * replaced with this page. The list goes to sendSuccess, and it is empty when the response is null
 * or holds no applications.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.OrderApplyBean;
import com.zenvevan.melvelin.calendar.DateUtil;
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
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 申请单列表
 */
public class OrderApplyApi extends BaseApi {

	/**
	 * Page number given by the caller. Only the value 1 makes the parser rewrite the stored
	 * application table.
	 */
	private int pageIndex;

	public OrderApplyApi(Map<String, Object> params, int pageIndex) {
		requestParams = params;
		methodName = "applications";
		requestUrl = "http://appservice.example/ApplyService/applications";
		isHttpsRqeuest = false;
		isNeedToken = true;
		requestMethod = "GET";
		this.pageIndex = pageIndex;
	}

	@Override
	public void doParserObject(JSONObject jsonData) throws JSONException {

		List<OrderApplyBean> orderApplylist=new ArrayList<>();
		if (jsonData != null) {
			JSONArray applicationArray = jsonData.optJSONArray("TravelApplicationList");
			if (applicationArray != null && applicationArray.length() > 0) {
				for (int i = 0; i < applicationArray.length(); i++) {
					OrderApplyBean bean = new OrderApplyBean();
					JSONObject applyObj = applicationArray.getJSONObject(i);

					bean.ApplicationID = applyObj.optString("ID", "");
					bean.ApplicationNO = applyObj.optString("OrderNO", "");
					bean.Applicant = applyObj.optString("CreateBy", "");

					JSONArray peopleArray = applyObj.optJSONArray("TravelerList");//使用人们
					if (peopleArray != null && peopleArray.length() > 0) {

						for (int j = 0; j < peopleArray.length(); j++) {
							JSONObject obApplycant = peopleArray.getJSONObject(j);

							bean.PeopleCompany.add(obApplycant.optString("CHName", ""));
						}
					}

					bean.TravelReason = applyObj.optString("Description", "");

					// A TravelStatus of 3 overrides the vetting fields with a fixed Status of 8
					// and a fixed label. Otherwise both come from VettingStatus and
					// VettingStatusShow, giving -1 and an empty label when they are absent.
					if(applyObj.optInt("TravelStatus", -1) == 3){
						bean.Status=8;
						bean.StatusDisplayName="申请取消";

					}else {
						bean.Status = applyObj.optInt("VettingStatus", -1);
						bean.StatusDisplayName = applyObj.optString("VettingStatusShow", "");
					}

					// Both timestamps are parsed from text in the "yyyy-MM-dd HH:mm:ss" pattern. A
					// missing date reaches DateUtil as an empty string.
					bean.ApplyDate=DateUtil.convertToLong(applyObj.optString("CreateDate", ""),"yyyy-MM-dd HH:mm:ss",1);
					bean.LastUpdateDate=DateUtil.convertToLong(applyObj.optString("ModifyDate", ""),"yyyy-MM-dd HH:mm:ss",1);

					orderApplylist.add(bean);
				}
			}

			final List<Mark> markModels = new ArrayList<>();
			// distinct keeps only the first bean per ApplicationID, so for IDs "A", "A", "B" only
			// two lookups run and the second "A" bean keeps its default IsNew. Observable.from
			// emits on the calling thread, so markModels is complete before saveMarks runs.
			Observable.from(orderApplylist)
					.distinct(new Func1<OrderApplyBean, String>() {
						@Override
						public String call(OrderApplyBean bean) {
							return bean.ApplicationID;
						}
					})
					.subscribe(new Action1<OrderApplyBean>() {
						@Override
						public void call(OrderApplyBean bean) {
							Mark markModel = MarkTable.query("4", bean.ApplicationID);

							bean.IsNew = markModel.getIsNew();
							if (markModel.getId() == null) {
								markModels.add(markModel);
							}
						}
					});
			MarkTable.saveMarks(markModels);
			MyLog.i("123", "4=数据库处理=" + MarkTable.queryCount("4"));

			// Only the first page replaces the stored list. Later pages are returned but not
			// cached, so the table holds page one alone.
			if (pageIndex == 1) {
				OrderTable.deleteAllOrderApply();
				OrderTable.saveOrderApplys(orderApplylist);
			}
		}

		sendSuccess(orderApplylist);
	}

	@Override
	public void doParserArray(JSONArray jsonArray) throws JSONException {

	}
}
