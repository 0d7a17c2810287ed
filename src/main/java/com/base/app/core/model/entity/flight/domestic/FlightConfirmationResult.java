/*
 * Wraps the list of confirmation items, one FlightConfirmationItemEntity per passenger entry, as a
 * single result object.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.List;

public class FlightConfirmationResult {
    private List<FlightConfirmationItemEntity> ConfirmationSheetInfos;

    public List<FlightConfirmationItemEntity> getConfirmationSheetInfos() {
        return ConfirmationSheetInfos;
    }

    public void setConfirmationSheetInfos(List<FlightConfirmationItemEntity> confirmationSheetInfos) {
        ConfirmationSheetInfos = confirmationSheetInfos;
    }
}
