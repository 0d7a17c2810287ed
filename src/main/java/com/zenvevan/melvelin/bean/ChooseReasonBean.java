package com.zenvevan.melvelin.bean;

/**
 * Written from its callers: one row of a reason list (FlightReasonCodeListActivity,
 * HotelReasonCodeListActivity) and whether it is selected.
 */
public class ChooseReasonBean {
    private String reason;
    private boolean isSelect;

    public ChooseReasonBean(String reason) {
        this.reason = reason;
    }

    public ChooseReasonBean(String reason, boolean isSelect) {
        this.reason = reason;
        this.isSelect = isSelect;
    }

    public String getReason() {
        return reason;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
