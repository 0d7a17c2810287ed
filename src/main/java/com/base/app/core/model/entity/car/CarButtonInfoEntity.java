/*
 * Holds the button flags and operation codes returned when a ride-hailing order is confirmed. The
 * setters fill it and the getters read it back, and isOperation combines two of the flags into one
 * answer.
 */
package com.base.app.core.model.entity.car;

/**
 * 网约车确认返回的按钮信息
 */
public class CarButtonInfoEntity {
    // 是否显示路径
    private boolean IsShowPath;
    // 是否显示取消网约车
    private boolean IsShowCancel;
    // 是否显示网约车支付
    private boolean IsShowPay;
    // 是否允许取消
    private boolean IsAllowCancel;
    // 是否允许发送紧急信息
    private boolean IsAllowSendEmergencyMessage;
    /**
     * The path, cancel and pay codes are plain ints. Nothing here checks their range, and a code
     * that is never set stays 0.
     */
    private int PathJumpType;
    private int CancelOperationType;
    private int PayOperationType;

    public boolean isShowPath() {
        return IsShowPath;
    }

    public boolean isShowCancel() {
        return IsShowCancel;
    }

    public boolean isShowPay() {
        return IsShowPay;
    }

    public boolean isAllowCancel() {
        return IsAllowCancel;
    }

    public boolean isAllowSendEmergencyMessage() {
        return IsAllowSendEmergencyMessage;
    }

    public int getPathJumpType() {
        return PathJumpType;
    }

    public int getCancelOperationType() {
        return CancelOperationType;
    }

    public int getPayOperationType() {
        return PayOperationType;
    }

    public void setShowPath(boolean showPath) {
        IsShowPath = showPath;
    }

    public void setShowCancel(boolean showCancel) {
        IsShowCancel = showCancel;
    }

    public void setShowPay(boolean showPay) {
        IsShowPay = showPay;
    }

    public void setAllowCancel(boolean allowCancel) {
        IsAllowCancel = allowCancel;
    }

    public void setAllowSendEmergencyMessage(boolean allowSendEmergencyMessage) {
        IsAllowSendEmergencyMessage = allowSendEmergencyMessage;
    }

    public void setPathJumpType(int pathJumpType) {
        PathJumpType = pathJumpType;
    }

    public void setCancelOperationType(int cancelOperationType) {
        CancelOperationType = cancelOperationType;
    }

    public void setPayOperationType(int payOperationType) {
        PayOperationType = payOperationType;
    }

    /**
     * 是否有操作
     *
     * @return true有，false木有
     */
    public boolean isOperation() {
        // True when either the cancel or the pay button is shown; the path and allow flags are
        // ignored, so showPath=true with IsShowCancel and IsShowPay both false gives false.
        return IsShowCancel || IsShowPay;
    }
}
