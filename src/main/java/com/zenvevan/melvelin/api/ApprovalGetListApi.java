/*
 * Fetches a page of approval orders, maps each JSON record into a VettingBean inside a
 * VettingAllBean, and marks which orders are new using a local mark table. The tableType field
 * selects the mark rows, and isFlag decides whether the stored new-state is copied onto the beans
 * or every bean is shown as not new. Marks not yet stored are collected during one synchronous
 * RxJava pass and saved together before sendSuccess delivers the result.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.VettingAllBean;
import com.zenvevan.melvelin.bean.VettingBean;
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

public class ApprovalGetListApi extends BaseApi {
    /**
     * When false, every processed bean gets IsNew = false, whatever its stored mark says.
     */
    private boolean isFlag;
    /**
     * Passed to every MarkTable call to choose which marks are queried, saved and counted.
     */
    private String tableType;

    public ApprovalGetListApi(Map<String, Object> requestParams, boolean isFlag, String tableType) {
        this.requestParams = requestParams;
        this.methodName = "approvalList";
        this.requestUrl = "https://appservice.example/ApprovalService/approvals/approvalList";
        this.isHttpsRqeuest = true;
        this.isNeedToken = true;
        this.requestMethod = "GET";
        this.isFlag = isFlag;
        this.tableType = tableType;
    }

    /**
     * Same setup as the other constructor, except that IsInternational set to true switches the
     * request to the international hotel approval list endpoint.
     */
    public ApprovalGetListApi(Map<String, Object> requestParams, boolean isFlag, String tableType, boolean IsInternational) {
        this.requestParams = requestParams;
        this.methodName = "approvalList";
        this.requestUrl = IsInternational ? "https://appservice.example/ApprovalService/approvals/approvalListInternationalHotel" : "https://appservice.example/ApprovalService/approvals/approvalList";
        this.isHttpsRqeuest = true;
        this.isNeedToken = true;
        this.requestMethod = "GET";
        this.isFlag = isFlag;
        this.tableType = tableType;
    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {

    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {

        VettingAllBean parserObj = new VettingAllBean();
        // With a null body the bean is sent without building vettingDtoList and without touching
        // the mark table.
        if (jsonData != null) {

            parserObj.vettingDtoList = new ArrayList<>();
            // TotalRecords is taken from the server's TotalCount, independent of how many Orders
            // entries are parsed here.
            parserObj.TotalRecords = jsonData.optInt("TotalCount", 0);
            JSONArray jVettingArray = jsonData.optJSONArray("Orders");
            if (jVettingArray != null && jVettingArray.length() > 0) {

                for (int i = 0; i < jVettingArray.length(); i++) {
                    JSONObject jRecord = jVettingArray.getJSONObject(i);
                    VettingBean record = new VettingBean();
                    record.OrderID = jRecord.optString("OrderID", "");
                    // Most keys are lowercase while OrderID, Title and TicketSourceType are not;
                    // TicketSourceType defaults to 1 rather than 0.
                    record.OrderNo = jRecord.optString("orderno", "");
                    record.OrderType = jRecord.optString("ordertype", "");
                    record.Name = jRecord.optString("name", "");
                    record.DatetimeBegin = jRecord.optString("datetimebegin", "");
                    record.DatetimeEnd = jRecord.optString("datetimeend", "");
                    record.Price = jRecord.optString("price", "");
                    record.OrderStatus = jRecord.optString("orderstatus", "");
                    record.Createdate = jRecord.optString("createdate", "");
                    record.PayStatus = jRecord.optInt("paystatus", 0);
                    record.PayType = jRecord.optInt("paytype", 0);
                    record.IsDomestic = jRecord.optBoolean("isdomestic", false);
                    record.Route = jRecord.optString("route", "");
                    record.ApprovalStatus = jRecord.optString("approvalStatus", "");
                    record.HotelType = jRecord.optString("hoteltype", "");
                    record.ApprovalType = jRecord.optString("approvaltype", "");
                    record.Title = jRecord.optString("Title", "");
                    record.NightAmount = jRecord.optInt("nightamount", 0);
                    record.RoomAmount = jRecord.optInt("roomamount", 0);
                    record.TravelDescription = jRecord.optString("traveldescription", "");
                    record.TicketSourceType = jRecord.optInt("TicketSourceType", 1);

                    // Vetting info is optional; org.json's optString without a default yields an
                    // empty string for a missing InstanceID or TemplateNodeID.
                    JSONObject jtemp = jRecord.optJSONObject("BusinessVettingInfo");
                    if (jtemp != null) {
                        record.InstanceID = jtemp.optString("InstanceID");
                        record.TemplateNodeID = jtemp.optString("TemplateNodeID");
                        record.INodeProStatus = jtemp.optInt("INodeProStatus", 0);
                    }

                    parserObj.vettingDtoList.add(record);
                }
            }

            // Mark new orders and collect marks that are not stored yet
            final List<Mark> models = new ArrayList<>();
            // With no scheduler given, Observable.from emits on the calling thread, so the
            // subscriber finishes filling models before saveMarks runs.
            Observable<VettingBean> observable = Observable.from(parserObj.vettingDtoList);
            // distinct passes on only the first bean for each OrderID, so a later bean with a
            // repeated OrderID keeps its initial IsNew and causes no second query.
            observable.distinct(bean -> bean.OrderID).
                    subscribe(bean -> {

                        Mark model = MarkTable.query(tableType, bean.OrderID);
                        if (isFlag) {
                            bean.IsNew = model.getIsNew();
                        } else {
                            bean.IsNew = false;
                        }
                        // A null id is taken to mean an unsaved mark, and only those are queued
                        // for the single saveMarks call.
                        if (model.getId() == null) {
                            models.add(model);
                        }
                    });

            MarkTable.saveMarks(models);
            // Logs the mark count for tableType after saving.
            MyLog.i("123", tableType + "=数据库处理=" + MarkTable.queryCount(tableType));
        }

        // Reached for both a null and a non-null body.
        sendSuccess(parserObj);


    }
}
