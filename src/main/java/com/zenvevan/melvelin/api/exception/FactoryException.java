package com.zenvevan.melvelin.api.exception;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns an exception met while parsing or requesting into an ApiException; missing from the tree,
 * written from its callers (BaseApi). Codes are negative like BaseApi's own failure codes.
 */
public class FactoryException {

    public static final int JSON_ERROR = -4;
    public static final int HTTP_ERROR = -5;
    public static final int UNKNOWN_ERROR = -6;

    public static ApiException analysisExcetpion(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof JSONException) {
            return new ApiException(e, JSON_ERROR, "解析错误");
        }
        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
            return new ApiException(e, HTTP_ERROR, "网络错误");
        }
        return new ApiException(e, UNKNOWN_ERROR, "未知错误");
    }
}
