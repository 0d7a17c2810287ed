/*
 * Holds the refund check's remind type and message; the field comment below gives the meaning of
 * each type value.
 */
package com.base.app.core.model.entity.train;

public class CheckTrainRefundResult {
    private int RemindType;//--（0：正常）1弹窗限制，2弹窗提示，3条可退票提示
    private String Message;//提示消息

    public int getRemindType() {
        return RemindType;
    }

    public void setRemindType(int remindType) {
        RemindType = remindType;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
