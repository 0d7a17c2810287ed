/*
 * A hotel price-check answer: a message, an integer result code and the cancellation rule policy
 * carried with it.
 */
package com.base.app.core.model.entity.hotel.book;

public class HotelCheckPriceResult {
    private String Message;
    private int Result;
    /**
     * Stays null until it is set or filled in.
     */
    private HotelCancelRulePolicyEntity CancelRuleV2;

    public HotelCancelRulePolicyEntity getCancelRuleV2() {
        return CancelRuleV2;
    }

    public void setCancelRuleV2(HotelCancelRulePolicyEntity cancelRuleV2) {
        CancelRuleV2 = cancelRuleV2;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }


}
