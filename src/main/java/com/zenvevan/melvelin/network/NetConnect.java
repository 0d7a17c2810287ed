/*
 * Holds the shared state of one network request, whose POST and GET transport is left to
 * subclasses. A subclass stores the HTTP status code, the response text or the IOException that
 * ended the call here, and callers read them back through the getters.
 */
package com.zenvevan.melvelin.network;

import android.app.Activity;

import java.io.IOException;

/**
 * 描述：– 网络请求抽象类
 */
public abstract class NetConnect {

    private int code;
    private String resultData;
    private IOException exception;
    /**
     * Starts true, so a request asks for a token until setNeedToken(false) is called.
     */
    private boolean isNeedToken = true; // 默认开启token
    private Activity activity;

    public abstract void requestPostData(String requestUrl, String requestParam);
    public abstract void requestGetData(String requestUrl);

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public IOException getException() {
        return exception;
    }

    public void setException(IOException exception) {
        this.exception = exception;
    }

    public boolean isNeedToken() {
        return isNeedToken;
    }

    public void setNeedToken(boolean needToken) {
        isNeedToken = needToken;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
