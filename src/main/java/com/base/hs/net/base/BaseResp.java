/*
 * Generic envelope that Gson fills from a server reply, holding a success flag, error code and
 * message, version, redirect URL, currency details and a payload of type T.
 */
package com.base.hs.net.base;

import com.google.gson.annotations.SerializedName;

/**
 * The three annotated fields accept either a capitalized or a lower-camel JSON key. The other
 * fields match only their exact field names unless the Gson instance sets a naming policy.
 */
public class BaseResp<T> {
    // 返回数据
    private T ResultData;
    // 返回状态标识
    @SerializedName(value = "IsSuccess", alternate = {"isSuccess"})
    private boolean IsSuccess;
    //错误信息
    @SerializedName(value = "ErrMsg", alternate = {"errMsg"})
    private String ErrMsg;
    //异常代码
    @SerializedName(value = "ErrorCode", alternate = {"errorCode"})
    private int ErrorCode;
    //版本号
    private String Version;
    //重定向地址
    private String RedirectUrl;
    //币种
    private CurrencyInfo CurrencyInfo;

    public CurrencyInfo getCurrencyInfo() {
        return CurrencyInfo;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public T getResultData() {
        return ResultData;
    }

    public String getVersion() {
        return Version;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setCurrencyInfo(com.base.hs.net.base.CurrencyInfo currencyInfo) {
        CurrencyInfo = currencyInfo;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setRedirectUrl(String redirectUrl) {
        RedirectUrl = redirectUrl;
    }

    public void setResultData(T resultData) {
        ResultData = resultData;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public void setVersion(String version) {
        Version = version;
    }

    /**
     * Copies every field except ResultData, so a reply can be rebuilt around another payload type.
     * A null src leaves false, 0 and null. CurrencyInfo is shared by reference, not copied.
     */
    public BaseResp(BaseResp src) {
        if (src != null) {
            this.IsSuccess = src.IsSuccess;
            this.ErrMsg = src.getErrMsg();
            this.ErrorCode = src.ErrorCode;
            this.Version = src.getVersion();
            this.RedirectUrl = src.RedirectUrl;
            this.CurrencyInfo = src.getCurrencyInfo();
        }
    }

    public BaseResp() {
    }
}
