/*
 * Groups flight settings: a ticket-number display flag plus separate settings for normal booking,
 * changes and refunds. Change and normal settings share the FlightNormalSettings type, while
 * refunds use FlightRefundSettings. Unlike the other settings holders here, it has no base class
 * and does not implement Serializable.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.model.manage.setting.flight.FlightNormalSettings;
import com.base.app.core.model.manage.setting.flight.FlightRefundSettings;

public class FlightSettingsEntity {

    /**
     * False until set; read through isDisplayTicketNo.
     */
    private boolean IsDisplayTicketNo;
    private FlightNormalSettings ChangeSettings;
    private FlightNormalSettings NormalSettings;
    private FlightRefundSettings RefundSettings;

    public FlightNormalSettings getChangeSettings() {
        return ChangeSettings;
    }

    public FlightNormalSettings getNormalSettings() {
        return NormalSettings;
    }

    public FlightRefundSettings getRefundSettings() {
        return RefundSettings;
    }

    public boolean isDisplayTicketNo() {
        return IsDisplayTicketNo;
    }

    public void setChangeSettings(FlightNormalSettings changeSettings) {
        ChangeSettings = changeSettings;
    }

    public void setDisplayTicketNo(boolean displayTicketNo) {
        IsDisplayTicketNo = displayTicketNo;
    }

    public void setNormalSettings(FlightNormalSettings normalSettings) {
        NormalSettings = normalSettings;
    }

    public void setRefundSettings(FlightRefundSettings refundSettings) {
        RefundSettings = refundSettings;
    }
}
