/*
 * Carries what a meal order cancellation returns: the fee charged, a tip text and a list of
 * selectable reasons. The getters return the stored values as they are, so the reasons list may be
 * null.
 */
package com.base.app.core.model.entity.meals;

import java.util.List;

public class MealsCancelResult {

    private double CancelFee;
    private String CancelTips;
    private List<String> CancelReasons;

    public double getCancelFee() {
        return CancelFee;
    }

    public void setCancelFee(double cancelFee) {
        CancelFee = cancelFee;
    }

    public String getCancelTips() {
        return CancelTips;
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
