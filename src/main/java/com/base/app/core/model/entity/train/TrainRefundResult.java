/*
 * Holds only whether a refund request succeeded; false until set.
 */
package com.base.app.core.model.entity.train;

public class TrainRefundResult {
    private boolean IsSuccess;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }
}
