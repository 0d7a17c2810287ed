package com.base.app.core.model.entity.confirm;

/**
 * Answer of sending an order's confirmation sheet or reimbursement voucher (Flight/Hotel/TrainApiService): written from its callers, which read IsSuccess and show Message when it is false.
 */
public class OrderSendInfoResult {
    private boolean IsSuccess;
    private String Message;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
