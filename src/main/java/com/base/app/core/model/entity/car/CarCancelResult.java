/*
 * Carries the result of cancelling an order: a fee, a tip text and a list of reasons, each stored
 * and returned exactly as the setters receive them.
 */
package com.base.app.core.model.entity.car;

import java.util.List;

/**
 * 取消订单返回对象
 */

public class CarCancelResult {
    /**
     * Stored as a double and reads 0.0 until setCancelFee is called.
     */
    private double CancelFee;
    private String CancelTips;
    /**
     * Null until set; the getter returns the stored list itself, so a caller's changes to it show
     * here.
     */
    private List<String> CancelReasons;

    public double getCancelFee() {
        return CancelFee;
    }

    public String getCancelTips() {
        return CancelTips;
    }

    public void setCancelFee(double cancelFee) {
        CancelFee = cancelFee;
    }

    public void setCancelTips(String cancelTips) {
        CancelTips = cancelTips;
    }

    public List<String> getCancelReasons() {
        return CancelReasons;
    }

    public void setCancelReasons(List<String> cancelReasons) {
        CancelReasons = cancelReasons;
    }
}
