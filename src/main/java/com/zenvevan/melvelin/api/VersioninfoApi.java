/*
 * Configures a token-bearing plain-HTTP GET request for the latest version info, and turns the
 * JSON object reply into a VersionBean holding the Android and iOS version strings and download
 * URLs.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.VersionBean;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取最新版本信息
 */
public class VersioninfoApi extends BaseApi
{

    public VersioninfoApi(Map<String, Object> mRequestParams)
    {
        requestParams = mRequestParams;
        methodName = "versioninfoApi";
        requestUrl = "http://appservice.travelservice.example/PersonalService/usercenter/versioninfo";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonData)throws JSONException
    {
        VersionBean bean = new VersionBean();
        // A null object still produces a bean with its fields left at their defaults, so success
        // is reported either way.
        if (jsonData!=null){
            // optString with an empty default means a missing key becomes an empty string in the
            // bean rather than null.
            bean.AndroidVersion = jsonData.optString("AndroidVersion", "");//androi版本信息(当前版本,支持的最低版本)
            bean.AndroidDownloadURL = jsonData.optString("AndroidDownloadURL", "");//andro下载地址
            bean.IOSVersion = jsonData.optString("IOSVersion", "");//IOS版本信息(当前版本,支持的最低版本)
            bean.IOSDownloadURL = jsonData.optString("IOSDownloadURL", "");//ios下载地址
        }
        sendSuccess(bean);
    }

    @Override
    public void doParserArray(JSONArray jsonData)throws JSONException
    {

    }
}
