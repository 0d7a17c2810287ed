package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.vetting.VettingInfoResult;

/**
 * Answer of the refund check (flight, international flight, bus): written from its callers
 * (FlightRefundActivity, IntlFlightRefundActivity), which show Note, act on RemindType
 * (1 confirm then go on, 2 warn and stop) and pass the result on as the vetting info.
 */
public class CheckFlightRefundResult extends VettingInfoResult {
    private int RemindType;
    private String Note;

    public int getRemindType() {
        return RemindType;
    }

    public void setRemindType(int remindType) {
        RemindType = remindType;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }
}
