/*
 * Parses a page of train approval entries into a VettingTrainAllBean and marks each order as new
 * or seen through MarkTable. The total comes from Count, and each zalraLioList element becomes a
 * VettingTrainBean with a route label, departure dates, status ids looked up from the status
 * names, and approval ids from BusinessVettingInfo. After parsing, each distinct OrderID is looked
 * up under key 7 and its IsNew flag is copied into the bean. Marks that have no id yet are saved
 * together before the result is sent.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.VettingTrainAllBean;
import com.zenvevan.melvelin.bean.VettingTrainBean;
import com.zenvevan.melvelin.db.MarkTable;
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

/**
 * 火车票审批列表
 */
public class ApprovalTrainListApi extends BaseApi {

    /**
     * Configures a token-bearing HTTPS GET to the train approval list endpoint, with the caller's
     * map as the request parameters.
     */
    public ApprovalTrainListApi(Map<String, Object> maps) {
        requestParams = maps;
        methodName = "approvalTrainList";
        requestUrl = "https://appservice.example/ApprovalService/approvals/trainapprovallist";
        isHttpsRqeuest = true;
        isNeedToken = true;
        requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject data) throws JSONException {
        VettingTrainAllBean vettingTrainBean = new VettingTrainAllBean();
        if (data != null) {
            vettingTrainBean.vettingDtoList = new ArrayList<>();
            vettingTrainBean.TotalRecords = data.optInt("Count", 0);
            // getJSONArray throws JSONException when zalraLioList is missing or not an array, so
            // the whole parse fails instead of giving an empty list.
            JSONArray orderDtoArray = data.getJSONArray("zalraLioList");
            if (orderDtoArray != null && orderDtoArray.length() > 0) {
                for (int i = 0; i < orderDtoArray.length(); i++) {
                    VettingTrainBean bean = new VettingTrainBean();
                    // getJSONObject throws when an element is not an object, ending the whole
                    // parse rather than skipping that entry.
                    JSONObject orderDtoObject = orderDtoArray.getJSONObject(i);
                    bean.OrderID = orderDtoObject.optString("Id", "");
                    bean.OrderNo = orderDtoObject.optString("OrderNo", "");
                    // The Route read here is kept only when Routes has no usable entry; otherwise
                    // it is replaced below.
                    bean.Route = orderDtoObject.optString("Route", "");
                    bean.Name = orderDtoObject.optString("Names", "");
                    bean.Price = orderDtoObject.optDouble("Price", 0);
                    bean.StatusName = orderDtoObject.optString("Status", "");
                    bean.VettingStatusName = orderDtoObject.optString("VettingStatus", "");
                    // The ids come from StatusUtil's mapping of the display names, not from
                    // numeric fields in the response.
                    bean.StatusId = StatusUtil.getBookStatusByName(bean.StatusName);
                    bean.VettingStatusId = StatusUtil.getVettingStatusByName(bean.VettingStatusName);
                    bean.CreateDate = orderDtoObject.optString("CreateDate", "");
                    bean.DepartureDates = new ArrayList<>();
                    JSONArray DtoArray = orderDtoObject.optJSONArray("Routes");
                    if (DtoArray != null && DtoArray.length() > 0) {
                        for (int j = 0; j < DtoArray.length(); j++) {
                            JSONObject dtoObject = DtoArray.optJSONObject(j);
                            if (dtoObject != null) {
                                String DepartStationName = dtoObject.optString("DepartStationName", "");
                                String ArrivalStationName = dtoObject.optString("ArrivalStationName", "");
                                // Every route entry adds its DepDate, but only the first two shape
                                // Route. Example: A to B, then B to A, gives A-B-B-A; a third leg
                                // adds only a date.
                                bean.DepartureDates.add(dtoObject.optString("DepDate", ""));
                                if (j == 0) {
                                    bean.Route = DepartStationName + "-" + ArrivalStationName;
                                } else if (j == 1) {
                                    bean.Route = bean.Route + "-" + DepartStationName + "-" + ArrivalStationName;
                                }
                            }
                        }
                    }

                    JSONObject businessVettingInfoObj = orderDtoObject.optJSONObject("BusinessVettingInfo");
                    if (businessVettingInfoObj != null) {
                        // optString without a default yields an empty string for a missing key,
                        // and INodeProStatus falls back to 0.
                        bean.InstanceID = businessVettingInfoObj.optString("InstanceID");
                        bean.TemplateNodeID = businessVettingInfoObj.optString("TemplateNodeID");
                        bean.INodeProStatus = businessVettingInfoObj.optInt("INodeProStatus", 0);
                    }

                    vettingTrainBean.vettingDtoList.add(bean);
                }
            }
        }

        List<Mark> markModels = new ArrayList<>();
        // distinct keeps only the first bean for each OrderID, so a later duplicate is neither
        // queried nor given an IsNew value. Observable.from followed by subscribe, with no
        // scheduler, runs synchronously, so markModels is complete before saveMarks is called.
        Observable.from(vettingTrainBean.vettingDtoList)
                .distinct(vettingDtoBean -> vettingDtoBean.OrderID)
                .subscribe(vettingDtoBean ->
                {
                    Mark markModel = MarkTable.query("7", vettingDtoBean.OrderID);
                    vettingDtoBean.IsNew = markModel.getIsNew();
                    // A Mark with a null id is treated as not yet stored and is queued for saving.
                    // Marks that already have an id are only read.
                    if (markModel.getId() == null) {
                        markModels.add(markModel);
                    }
                });
        // All new marks are written in one call after the loop instead of one write per order.
        MarkTable.saveMarks(markModels);
        // Logs how many marks are stored under key 7 after the save.
        MyLog.i("123", "7=数据库处理=" + MarkTable.queryCount("7"));
        sendSuccess(vettingTrainBean);
    }

    @Override
    public void doParserArray(JSONArray data) throws JSONException {
    }

}
