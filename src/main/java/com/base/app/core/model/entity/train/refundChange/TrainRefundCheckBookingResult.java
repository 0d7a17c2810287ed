/*
 * Carries the outcome of a refund booking check: a message text plus two integer codes, one for
 * the official account validation result and one choosing the kind of prompt to show.
 */
package com.base.app.core.model.entity.train.refundChange;

public class TrainRefundCheckBookingResult {
    private String Message;//	Message	String
    private int OfficialUserValidResult;//	官网账号校验类型	int
    /**
     * Raw int code; this class names no values for it.
     */
    private int RemindType;//	弹框类型	int

    public String getMessage() {
        return Message;
    }

    public int getOfficialUserValidResult() {
        return OfficialUserValidResult;
    }

    public int getRemindType() {
        return RemindType;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setOfficialUserValidResult(int officialUserValidResult) {
        OfficialUserValidResult = officialUserValidResult;
    }

    public void setRemindType(int remindType) {
        RemindType = remindType;
    }
}
