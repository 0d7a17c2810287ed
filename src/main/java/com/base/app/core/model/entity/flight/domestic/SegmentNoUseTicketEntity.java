/*
 * Pairs one passenger name with that passenger's unused ticket records. SegmentNoUseTicketResult
 * flattens these groups and copies this name onto the first record of each non-empty list.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.List;

public class SegmentNoUseTicketEntity {
    /**
     * 旅客姓名
     */
    private String Name;

    /**
     * 旅客票未使用信息汇总
     */
    private List<SegmentNoUseTicketItemEntity> PassengerNoUseTicketRecords;

    public String getName() {
        return Name;
    }

    public List<SegmentNoUseTicketItemEntity> getPassengerNoUseTicketRecords() {
        return PassengerNoUseTicketRecords;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPassengerNoUseTicketRecords(List<SegmentNoUseTicketItemEntity> passengerNoUseTicketRecords) {
        PassengerNoUseTicketRecords = passengerNoUseTicketRecords;
    }
}
