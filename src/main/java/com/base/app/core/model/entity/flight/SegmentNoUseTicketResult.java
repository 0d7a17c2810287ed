/*
 * Wraps a segment-grouped list of ticket records with an existence flag and a message.
 * getSegmentNoUseTicketRecordList flattens the groups into one list.
 */
package com.base.app.core.model.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class SegmentNoUseTicketResult {

    /**
     * Stored as received; not derived from whether the record list is empty.
     */
    private boolean IsExistsNoUseTicketRecords;
    private String Message;
    private List<SegmentNoUseTicketEntity> SegmentNoUseTicketRecords;

    /**
     * Groups with a null or empty record list are skipped, and a null or empty outer list gives an
     * empty result. Two groups with 2 and 1 records give 3 records, where the 1st and 3rd carry
     * their group names. The Name change is made on the stored record objects, so repeated calls
     * write the same value again.
     */
    public List<SegmentNoUseTicketItemEntity> getSegmentNoUseTicketRecordList() {
        List<SegmentNoUseTicketItemEntity> list = new ArrayList<>();
        if (SegmentNoUseTicketRecords != null && SegmentNoUseTicketRecords.size() > 0) {
            for (SegmentNoUseTicketEntity item : SegmentNoUseTicketRecords) {
                if (item.getPassengerNoUseTicketRecords() != null && item.getPassengerNoUseTicketRecords().size() > 0) {
                    // The passenger name is shown on the first record of each segment only
                    SegmentNoUseTicketItemEntity tItem = item.getPassengerNoUseTicketRecords().get(0);
                    tItem.setName(item.getName());
                    list.addAll(item.getPassengerNoUseTicketRecords());
                }
            }
        }
        return list;
    }

    public boolean isExistsNoUseTicketRecords() {
        return IsExistsNoUseTicketRecords;
    }

    public void setExistsNoUseTicketRecords(boolean existsNoUseTicketRecords) {
        IsExistsNoUseTicketRecords = existsNoUseTicketRecords;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<SegmentNoUseTicketEntity> getSegmentNoUseTicketRecords() {
        return SegmentNoUseTicketRecords;
    }

    public void setSegmentNoUseTicketRecords(List<SegmentNoUseTicketEntity> segmentNoUseTicketRecords) {
        SegmentNoUseTicketRecords = segmentNoUseTicketRecords;
    }
}
