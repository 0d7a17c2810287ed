/*
 * Base class for one HTTP request and the parsing of its reply. A subclass sets the URL,
 * methodName, requestMethod and params, then calls startRequest with the host activity. The
 * request runs on a ThreadUtil worker through the NetConnect from OkHttpConnect.getInstance(), and
 * the code and body are read back from that same object. A 200 reply carrying IsSuccess true has
 * its Data handed to doParserArray or doParserObject, depending on methodName. Results reach the
 * listener on the activity's UI thread, and only while that activity is still alive.
 */
package com.zenvevan.melvelin.base;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.zenvevan.melvelin.api.exception.ApiException;
import com.zenvevan.melvelin.api.exception.FactoryException;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.bean.ApprovalLevelBean;
import com.zenvevan.melvelin.bean.ApprovalPersonBean;
import com.zenvevan.melvelin.network.NetConnect;
import com.zenvevan.melvelin.network.OkHttpConnect;
import com.zenvevan.melvelin.network.ThreadUtil;
import com.zenvevan.melvelin.network.URLTools;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.NetWorkUtil;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * api基类
 *
 */
public abstract class BaseApi {
    /**
     * Gets onSuccess or onFailure on the UI thread; when it is null, every result is silently
     * dropped.
     */
    protected HttpOnNextListener onNextListener;
    /**
     * Assigned only in startRequest once the network checks pass; baseDataParser reads the
     * response code and body from it.
     */
    protected NetConnect netConnect;
    /**
     * Used three ways: to build the GET query string, to choose array or object parsing of Data,
     * and as the tag passed back in onSuccess.
     */
    protected String methodName;
    /**
     * Only the exact string "POST" sends a POST; any other value is treated as GET.
     */
    protected String requestMethod;
    /**
     * Replaced by the JSON of requestParams when that map is non-empty; otherwise whatever the
     * subclass set, or null, is sent.
     */
    protected String postData;
    protected String requestUrl;
    protected Map<String, Object> requestParams;
    protected boolean isHttpsRqeuest;
    /**
     * Copied onto netConnect before each request.
     */
    protected boolean isNeedToken; // 是否需要token

    /**
     * Error types passed to onFailure: FAILEURE when IsSuccess is false, NO_NETWORD when there is
     * no connection, and ERROR for an empty 200 body. Other failures carry the HTTP code or the
     * ApiException code.
     */
    public static final int OK = 200;
    public static final int FAILEURE = -1;
    public static final int NO_NETWORD = -2;
    public static final int ERROR = -3;
    private long startTime;
    /**
     * Serves both for the isAlive lifecycle check and for posting callbacks with runOnUiThread.
     */
    private Activity activity = null;

    /**
     * Defaults of plain GET with a token; subclasses change these fields before calling
     * startRequest.
     */
    public BaseApi() {
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }

    public void startRequest(final Activity activity) {
        startTime = System.currentTimeMillis();
        this.activity = activity;
        boolean isNetConnected = NetWorkUtil.isNetWorkConnected();
        boolean isNetAvailable = NetWorkUtil.isNetWordAvailable();
        // Both checks must pass. Otherwise the failure is reported at once and no request is made.
        if (isNetConnected && isNetAvailable) {
            netConnect = OkHttpConnect.getInstance();
            // The token flag and the activity are applied to the connection before the worker uses
            // it.
            netConnect.setNeedToken(isNeedToken);
            netConnect.setActivity(activity);

            // Everything below, including the parsing and the subclass parser, runs on the worker
            // thread; only the listener calls are posted to the UI thread.
            ThreadUtil.execute(() -> {
                if (requestMethod.equals("POST")) {
                    if (requestParams != null && requestParams.keySet().size() > 0 ) {
                        JSONObject obj = new JSONObject(requestParams);
                        postData = obj.toString();
                    }
                    Log.i("上传数据", requestUrl + "=Post==" + postData);
                    netConnect.requestPostData(requestUrl, postData);
                } else {
                    String getUrl = requestUrl;
                    if (requestParams != null && requestParams.keySet().size() > 0) {
                        // The query string built from requestParams and methodName is appended to
                        // a copy of requestUrl, so a repeated request does not append it twice.
                        getUrl += URLTools.getMapToString(requestParams, methodName);
                    }
                    Log.i("上传数据", methodName + "=getUrl==" + getUrl);
                    netConnect.requestGetData(getUrl);
                }
                MyLog.i(isNeedToken + "=数据返回", methodName + "=responseCode=" + netConnect.getCode() + ",  responseString: " + netConnect.getResultData());
                // If the activity has finished or been destroyed, the reply is not parsed and no
                // callback fires.
                if (isAlive()) baseDataParser(netConnect.getResultData());
            });
        } else {
            sendFailure("请检查网络是否正常!", NO_NETWORD);
        }
    }

    /**
     * With code 200 and {"IsSuccess":true,"Data":{...}} under a methodName not in the list, the
     * Data object goes to doParserObject. {"IsSuccess":false,"ErrorMessage":"x"} gives
     * onFailure("x", -1). A 500 reply gives onFailure(body, 500).
     */
    private void baseDataParser(String responseStr) {
        if (netConnect.getCode() == 200) {
            if (StrUtil.isNotEmpty(responseStr)) {
                try {
                    JSONObject jsonObj = new JSONObject(responseStr);
                    // A missing or non-boolean IsSuccess counts as failure.
                    boolean isSuccess = jsonObj.optBoolean("IsSuccess", false);
                    if (isSuccess) {
                        // 这些接口的Data为数组
                        if (methodName.equals("frequentflyercards")
                                || methodName.equals("allAds")
                                || methodName.equals("CheapAds")
                                || methodName.equals("trainStopInfo")
                                || methodName.equals("GetCostCenter")
                                || methodName.equals("abroadhotelCity")
                                || methodName.equals("orderTrainFail")
                                || methodName.equals("cityInfo") ) {
                            // optJSONArray and optJSONObject return null when Data is absent or of
                            // the other type, so the subclass parser may receive null.
                            JSONArray jsonData = jsonObj.optJSONArray("Data");
                            doParserArray(jsonData);
                        } else {
                            JSONObject jsonData = jsonObj.optJSONObject("Data");
                            doParserObject(jsonData);
                        }
                    } else {
                        String errorMessage = jsonObj.optString("ErrorMessage", "");
                        sendFailure(errorMessage, FAILEURE);
                    }
                } catch (Exception e) {
                    // Catches JSON errors and any exception thrown by the subclass parser, and
                    // FactoryException turns each into a message and code.
                    ApiException apiException = FactoryException.analysisExcetpion(e);
                    sendFailure(apiException.getDisplayMessage(), apiException.getCode());
                    e.printStackTrace();
                }
            } else {
                sendFailure("获取数据失败", ERROR);
            }
        } else {
            sendFailure(netConnect.getResultData(), netConnect.getCode());
        }
    }

    /**
     * isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check only
     * isFinishing. A null activity, which is the case before startRequest, returns false.
     */
    public boolean isAlive() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                : (activity != null && !activity.isFinishing());
    }

    /**
     * Only one of the two parsers runs per reply; sendSuccess is the route shown here for
     * delivering a parsed result.
     */
    public abstract void doParserObject(JSONObject jsonData) throws JSONException;

    public abstract void doParserArray(JSONArray jsonData) throws JSONException;

    /**
     * The listener and liveness check runs on the calling thread, and the activity is checked
     * again implicitly when the post runs; the result is delivered tagged with methodName.
     */
    protected void sendSuccess(final Object object) {
        MyLog.i("123", "线程1=" + Thread.currentThread().getName() + "\t\tisAlive=" + Thread.currentThread().isAlive());
        if (onNextListener != null && isAlive()) {
            activity.runOnUiThread(() -> {
                MyLog.i("123", methodName + "=请求成功时间=" + (System.currentTimeMillis() - startTime) / 1000.0);
                onNextListener.onSuccess(object, methodName);
            });
        }
    }

    public void sendFailure(final String errorMessage, final int errorType) {
        if (onNextListener != null && isAlive()) {
            activity.runOnUiThread(() -> {
                MyLog.i("123", methodName + "=请求失败时间=" + (System.currentTimeMillis() - startTime) / 1000);
                onNextListener.onFailure(errorMessage, errorType);
            });
        }
    }

    public void setOnNextListener(HttpOnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    /**
     * Walks VettingInfoList in order. For [发起, A, B, 完成], the 发起 node fills the start fields, A
     * and B become two persons, and 完成 sets EndStatus. Returns null when the list is missing or
     * empty.
     */
    protected ApprovalLevelBean parserVettingFlows(JSONObject jsonData) throws JSONException {
        JSONArray approvalLevelArray = jsonData.optJSONArray("VettingInfoList");
        ApprovalLevelBean bean = null;
        if (approvalLevelArray != null && approvalLevelArray.length() > 0) {
            bean = new ApprovalLevelBean();
            for (int j = 0; j < approvalLevelArray.length(); j++) {
                // Throws JSONException if an element is not an object, and the caller gets that
                // exception.
                JSONObject levelObject = approvalLevelArray.getJSONObject(j);
                // optString yields "" for a missing key, so equals cannot hit a null.
                String NodeName = levelObject.optString("NodeName");
                if (NodeName.equals("发起")) {
                    bean.StartName = levelObject.optString("ProcessName");
                    bean.StartStatus = levelObject.optString("NodeInfoStatus");
                } else if (NodeName.equals("完成")) {
                    bean.EndStatus = levelObject.optString("NodeInfoStatus");
                } else {
                    ApprovalPersonBean personBean = new ApprovalPersonBean();

                    personBean.InstanceID = levelObject.optString("InstanceID", "");
                    personBean.TemplateNodeID = levelObject.optString("TemplateNodeID", "");

                    // --------------Json中和类中字段对应-----------------
                    personBean.ProcessPerson = levelObject.optString("ProcessPerson", "");
                    personBean.ProcessPerson_Standby = levelObject.optString("ProcessPerson_Standby", "");
                    personBean.ProcessName = levelObject.optString("ProcessName", "");
                    personBean.ProcessName_by = levelObject.optString("ProcessName_by", "");
                    personBean.NodeInfoStatus = levelObject.optString("NodeInfoStatus", "");
                    personBean.LastSendDate_Email = levelObject.optString("LastSendDate_Email", "");
                    personBean.LastSendDate_Sms = levelObject.optString("LastSendDate_Sms", "");
                    personBean.LastSendDate_Email2 = levelObject.optString("LastSendDate_Email2", "");
                    personBean.LastSendDate_Sms2 = levelObject.optString("LastSendDate_Sms2", "");

                    personBean.NodeInfoStatus = levelObject.optString("NodeInfoStatus", "");
                    personBean.NodeProcessTime = levelObject.optString("NodeProcessTime","");
                    personBean.VettingContent = levelObject.optString("VettingContent","");
                    personBean.CommunicationTypeName = levelObject.optString("CommunicationTypeName", "");
                    bean.personPersons.add(personBean);
                }
            }
        }
        return bean;
    }
}
