package com.base.app.core.model.entity.train.account;

/**
 * Answer of asking the rail account for a forgot-password code (TrainApiService
 * getTrainForgotPasswordCode): written from its callers, which keep RequestId for the next step
 * or show ErrorMsg.
 */
public class TrainForgotPasswordCodeResult {
    private boolean IsSuccess;
    private String RequestId;
    private String ErrorMsg;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }
}
