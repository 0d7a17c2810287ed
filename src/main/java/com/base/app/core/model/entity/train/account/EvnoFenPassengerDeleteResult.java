/*
 * Reports the outcome of a passenger deletion: an overall success flag, a message, and counts of
 * deletions that succeeded and failed. The fields are only stored and returned, and nothing here
 * checks that the flag agrees with the counts.
 */
package com.base.app.core.model.entity.train.account;

public class EvnoFenPassengerDeleteResult {
    /**
     * Both counts start at zero and neither is derived from the other.
     */
    private int DeleteFailedCount;
    private int DeleteSuccessCount;
    private boolean IsSuccess;
    private String Message;

    public int getDeleteFailedCount() {
        return this.DeleteFailedCount;
    }

    public int getDeleteSuccessCount() {
        return this.DeleteSuccessCount;
    }

    public String getMessage() {
        return this.Message;
    }

    public boolean isSuccess() {
        return this.IsSuccess;
    }

    public void setDeleteFailedCount(int deleteFailedCount) {
        this.DeleteFailedCount = deleteFailedCount;
    }

    public void setDeleteSuccessCount(int deleteSuccessCount) {
        this.DeleteSuccessCount = deleteSuccessCount;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setSuccess(boolean success) {
        this.IsSuccess = success;
    }
}
