package com.zenvevan.melvelin.api.exception;

/**
 * 请求成功回调
 */
public interface HttpOnNextListener<T>
{
    /**
     * 成功后回调方法
     *
     * @param resultData
     * @param method
     */
    void onSuccess(T resultData, String method);

    /**
     * 失败或者错误方法
     *
     * @param msg
     */
    void onFailure(String msg, int type);
}
