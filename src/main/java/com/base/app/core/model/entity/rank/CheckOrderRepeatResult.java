/*
 * Carries the answer to a repeat-order check: whether the order repeats an earlier one, and the
 * message to show.
 */
package com.base.app.core.model.entity.rank;

import com.google.gson.annotations.SerializedName;

public class CheckOrderRepeatResult {

    private boolean IsRepeat;
    /**
     * Gson fills this from either a Message key or an OrderRepeatText key.
     */
    @SerializedName(value = "Message", alternate = "OrderRepeatText")
    private String Message;

    public String getMessage() {
        return Message;
    }

    public boolean isRepeat() {
        return IsRepeat;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setRepeat(boolean repeat) {
        IsRepeat = repeat;
    }
}
