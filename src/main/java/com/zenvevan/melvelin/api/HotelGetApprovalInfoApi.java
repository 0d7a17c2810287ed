/*
 * Posts a caller-supplied JSON string to the hotel approval-info endpoint with a token and turns
 * the JSON object reply into one HotelNeedApprovalBean passed to sendSuccess. The constructor only
 * fills the request fields inherited from BaseApi. doParserObject reads the two top-level flags
 * and builds a HotelVettingPersonBean for each object in VettingPersons. It then keeps only the
 * first person for each TemplateID before storing the list. A null reply still produces a bean
 * holding its defaults, and doParserArray has an empty body.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.HotelNeedApprovalBean;
import com.zenvevan.melvelin.bean.HotelVettingPersonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 获取审批流程
 */
public class HotelGetApprovalInfoApi extends BaseApi {

    public HotelGetApprovalInfoApi(String params) {
        super();
        // No parameter map is set, so the JSON string in postData is the only payload this request
        // carries.
        requestParams = null;
        postData = params;
        methodName = "hotelGetApprovalInfo";
        requestUrl = "http://api.travel.example/HotelService/hotel/approvalinfo";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        HotelNeedApprovalBean bean = new HotelNeedApprovalBean();
        if (jsonData != null) {
            bean.IsApproval = jsonData.optBoolean("IsApproval", false);
            bean.CanPassValidation = jsonData.optBoolean("CanPassValidation", false);
            JSONArray vettingPersonsArray = jsonData.optJSONArray("VettingPersons");
            // When VettingPersons is missing or empty, bean.VettingPersons is not assigned here
            // and keeps whatever value HotelNeedApprovalBean starts with.
            if (vettingPersonsArray != null && vettingPersonsArray.length() > 0) {
                List<HotelVettingPersonBean> VettingPersons = new ArrayList<>();
                for (int i = 0; i < vettingPersonsArray.length(); i++) {
                    JSONObject vettingPersonsObject = vettingPersonsArray.optJSONObject(i);
                    // Elements that are not JSON objects make optJSONObject return null and are
                    // skipped, so the list can be shorter than the array.
                    if (vettingPersonsObject != null) {
                        HotelVettingPersonBean vettingPersonBean = new HotelVettingPersonBean();
                        vettingPersonBean.DepartmentID = vettingPersonsObject.optString("DepartmentID", "");
                        vettingPersonBean.IsApproval = vettingPersonsObject.optBoolean("IsApproval", false);
                        vettingPersonBean.IsVetting = vettingPersonsObject.optBoolean("IsVetting", false);
                        vettingPersonBean.TemplateID = vettingPersonsObject.optInt("TemplateID", 0);
                        vettingPersonBean.UID = vettingPersonsObject.optString("UID", "");
                        vettingPersonBean.Uname = vettingPersonsObject.optString("Uname", "");
                        // A person without a VettingName gets the fallback text 无需审批 instead of an
                        // empty string.
                        vettingPersonBean.VettingName = vettingPersonsObject.optString("VettingName", "无需审批");
                        vettingPersonBean.VettingUID = vettingPersonsObject.optString("VettingUID", "");
                        VettingPersons.add(vettingPersonBean);
                    }
                }
                // distinct keyed on TemplateID keeps the first person seen for each key and drops
                // later ones, so TemplateIDs 3, 3, 7 give two entries: the first 3 and the 7. A
                // missing TemplateID parses as 0, so all such persons collapse into one entry.
                // Observable.from over a list with no scheduler emits synchronously, so the list
                // is full before sendSuccess runs.
                bean.VettingPersons = new ArrayList<>();
                // 按审批流模板ID去重
                Observable.from(VettingPersons)
                        .distinct(vettingPersonBean -> vettingPersonBean.TemplateID)
                        .subscribe(vettingPersonBean -> {
                            bean.VettingPersons.add(vettingPersonBean);
                        });
            }
            bean.CanPassValidation = jsonData.optBoolean("CanPassValidation");
        }
        // sendSuccess runs on every path through this method, including a null reply, so the
        // caller always gets a bean.
        sendSuccess(bean);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }

}
