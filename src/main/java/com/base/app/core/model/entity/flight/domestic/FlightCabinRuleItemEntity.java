/*
 * One time-window row of a cabin's change or refund rules. It holds the window text, the fee,
 * whether the operation is allowed in that window, and a reason text. FlightCabinRuleInfoEntity
 * scans the IsCurrent flag to find the active row.
 */
package com.base.app.core.model.entity.flight.domestic;

public class FlightCabinRuleItemEntity {
    private boolean CanOperate;
    private double Fee;
    private boolean IsCurrent;
    private String TimeInterval;
    private String UnOperateDesc;

    public double getFee() {
        return Fee;
    }

    public String getTimeInterval() {
        return TimeInterval;
    }

    public String getUnOperateDesc() {
        return UnOperateDesc;
    }

    public boolean isCanOperate() {
        return CanOperate;
    }

    public boolean isCurrent() {
        return IsCurrent;
    }

    public void setCanOperate(boolean canOperate) {
        CanOperate = canOperate;
    }

    public void setCurrent(boolean current) {
        IsCurrent = current;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public void setTimeInterval(String timeInterval) {
        TimeInterval = timeInterval;
    }

    public void setUnOperateDesc(String unOperateDesc) {
        UnOperateDesc = unOperateDesc;
    }
}
