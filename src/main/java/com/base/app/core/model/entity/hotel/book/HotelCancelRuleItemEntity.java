/*
 * One step of a hotel cancel policy, kept in HotelCancelRulePolicyEntity's list. It holds a time
 * as text, a fee description, and three flags: whether cancelling at that point costs a fee,
 * whether the step is the current one, and whether its time has passed.
 */
package com.base.app.core.model.entity.hotel.book;

import java.io.Serializable;

public class HotelCancelRuleItemEntity implements Serializable {

    /**
     * Kept as a plain string; nothing in this class parses or checks it.
     */
    private String BeiJingTime;
    private String CancelFeeDesc;
    private boolean IsCancelFee;
    private boolean IsCurrentTime;
    private boolean IsTimePassed;

    public String getBeiJingTime() {
        return BeiJingTime;
    }

    public String getCancelFeeDesc() {
        return CancelFeeDesc;
    }

    public boolean isCancelFee() {
        return IsCancelFee;
    }

    public boolean isCurrentTime() {
        return IsCurrentTime;
    }

    public boolean isTimePassed() {
        return IsTimePassed;
    }

    public void setBeiJingTime(String beiJingTime) {
        BeiJingTime = beiJingTime;
    }

    /**
     * The boolean setters drop the Is prefix of their fields, so setCancelFee writes IsCancelFee,
     * and the same holds for the other two flags.
     */
    public void setCancelFee(boolean cancelFee) {
        IsCancelFee = cancelFee;
    }

    public void setCancelFeeDesc(String cancelFeeDesc) {
        CancelFeeDesc = cancelFeeDesc;
    }

    public void setCurrentTime(boolean currentTime) {
        IsCurrentTime = currentTime;
    }

    public void setTimePassed(boolean timePassed) {
        IsTimePassed = timePassed;
    }
}
