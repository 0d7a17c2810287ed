/*
 * Groups ticket records under one Name. When SegmentNoUseTicketResult flattens the groups, it
 * copies that Name onto the first record of each group.
 */
package com.base.app.core.model.entity.flight;

import java.util.List;

public class SegmentNoUseTicketEntity {

    private String Name;
    /**
     * May be null or empty; such groups add no records when flattened.
     */
    private List<SegmentNoUseTicketItemEntity> PassengerNoUseTicketRecords;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<SegmentNoUseTicketItemEntity> getPassengerNoUseTicketRecords() {
        return PassengerNoUseTicketRecords;
    }

    public void setPassengerNoUseTicketRecords(List<SegmentNoUseTicketItemEntity> passengerNoUseTicketRecords) {
        PassengerNoUseTicketRecords = passengerNoUseTicketRecords;
    }
}
