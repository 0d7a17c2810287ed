/*
 * Posts login parameters without a token and copies the reply into a LoginResultBean: identity and
 * company strings, permission flags that default to false, and a few numeric settings. The
 * AppMenus array becomes an ordered menu map that always contains key "1". For a non-null reply
 * the bean is saved through saveSharePreference and all locally stored orders are deleted, both
 * before sendSuccess.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.LoginResultBean;
import com.zenvevan.melvelin.db.OrderTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginApi extends BaseApi {

    public LoginApi(Map<String, Object> values) {
        requestParams = values;
        methodName = "Login";
        requestUrl = "http://appservice.travel.example/LoginService/Login";
        isHttpsRqeuest = false;
        // No token is sent on this request; AuthToken is read from its reply.
        isNeedToken = false;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        LoginResultBean bean = new LoginResultBean();
        if (jsonData != null) {
            bean.AuthToken = jsonData.optString("AuthToken", "");
            bean.UID = jsonData.optString("UID", "");
            bean.CMPID = jsonData.optString("CMPID", "");
            bean.CustId = jsonData.optString("CustId", "");
            bean.UserRealName = jsonData.optString("UserRealName", "");
            bean.UserCellphone = jsonData.optString("UserCellphone", "");
            bean.CompanyLogoURL = jsonData.optString("CompanyLogoURL", "");
            bean.CompanyID = jsonData.optString("CompanyID", "");
            bean.CompanyName = jsonData.optString("CompanyName", "");
            bean.DeptId = jsonData.optString("DeptId", "");
            bean.DeptName = jsonData.optString("DeptName", "");
            bean.IsApplicationApproveEnable = jsonData.optBoolean("IsApplicationApproveEnable", false);
            bean.IsFlightApproveEnable = jsonData.optBoolean("IsFlightApproveEnable", false);
            bean.IsHotelApproveEnable = jsonData.optBoolean("IsHotelApproveEnable", false);
            bean.IsTrainApproveEnable = jsonData.optBoolean("IsTrainApproveEnable", false);
            bean.IsIntFlightApproveEnable = jsonData.optBoolean("IsIntFlightApproveEnable", false);
            bean.IsFlightOrderEnable = jsonData.optBoolean("IsFlightOrderEnable", false);
            bean.IsFlightRefundOrderEnable = jsonData.optBoolean("IsFlightRefundOrderEnable", false);
            bean.IsHotelOrderEnable = jsonData.optBoolean("IsHotelOrderEnable", false);
            bean.IsZalraLioEnable = jsonData.optBoolean("IsZalraLioEnable", false);
            bean.IsIntFlightOrderEnable = jsonData.optBoolean("IsIntFlightOrderEnable", false);

            bean.IsInternationalHotelApproveEnable = jsonData.optBoolean("IsInternationalHotelApproveEnable", false);
            bean.IsInternationalHotelOrderEnable = jsonData.optBoolean("IsInternationalHotelOrderEnable", false);

            bean.IsTravelReasonRequired = jsonData.optBoolean("IsTravelReasonRequired", false);

            // Numeric settings default to 0 when absent.
            bean.AirlineOrderAuth = jsonData.optInt("AirlineOrderAuth", 0);

            bean.Sex = jsonData.optString("Sex", "");

            // FlightRange defaults to 1 rather than 0 when the key is missing.
            bean.FlightRange = jsonData.optInt("FlightRange", 1);

            bean.Email = jsonData.optString("Email", "");

            JSONArray jsonArrayMenu = jsonData.optJSONArray("AppMenus");
            if (jsonArrayMenu != null && jsonArrayMenu.length() > 0) {
                // LinkedHashMap keeps the server's menu order and merges duplicates, so
                // ["3","1","3"] gives the keys 3 and 1 in that order.
                Map<String, String> map = new LinkedHashMap<>();

                for (int i = 0; i < jsonArrayMenu.length(); i++) {
                    String value = jsonArrayMenu.getString(i);
                    map.put(value, value);
                }

                //这是个首页必须要有的
                if (!map.containsKey("1")) {
                    // A missing "1" is added at the end, so ["2","5"] becomes 2, 5, 1. Each key
                    // maps to itself.
                    map.put("1", "1");
                }

                Set<String> keyall = map.keySet();
                List<String> listmenu = new ArrayList<>();
                for (String key : keyall) {
                    listmenu.add(key);
                }
                // The map is stored only when AppMenus has at least one entry; otherwise
                // setMapType is not called.
                bean.setMapType(map);
            }

            // The preferences are written first and the stored orders deleted next, both before
            // sendSuccess. A null reply skips both steps.
            bean.saveSharePreference();
            // 删除所有
            OrderTable.deleteAllOrder();
        }
        sendSuccess(bean);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
