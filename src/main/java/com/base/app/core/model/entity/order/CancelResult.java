package com.base.app.core.model.entity.order;

/**
 * Answer of an order cancel / refund-cancel / can-refund check (HotelApiService and the person-mode hotel service): written from its callers, which read IsSuccess and show Message when it is false.
 */
public class CancelResult {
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
