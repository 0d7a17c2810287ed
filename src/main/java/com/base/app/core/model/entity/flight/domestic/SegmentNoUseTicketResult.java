/*
 * Result of an unused-ticket query: a message, a flag saying whether unused tickets exist, and the
 * records grouped by passenger. getSegmentNoUseTicketRecordList flattens the groups into one list
 * for display. Along the way it writes each group's passenger name onto that group's first record.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.ArrayList;
import java.util.List;

public class SegmentNoUseTicketResult {
    /**
     * 查询提示信息
     */
    private String Message;

    /**
     * 是否存在 未使用的机票
     */
    private boolean IsExistsNoUseTicketRecords;

    /**
     * 乘机人未使用机票记录
     */
    private List<SegmentNoUseTicketEntity> SegmentNoUseTicketRecords;


    public String getMessage() {
        return Message;
    }

    /**
     * 获取乘机人未使用机票详情列表（平铺后的数据）
     *
     * @return
     */
    public List<SegmentNoUseTicketItemEntity> getSegmentNoUseTicketRecordList() {
        // Each call returns a new list, empty when there are no groups. The records in it are the
        // same objects held by the groups, so the name written below also changes the grouped
        // data.
        List<SegmentNoUseTicketItemEntity> list = new ArrayList<>();
        if (SegmentNoUseTicketRecords != null && SegmentNoUseTicketRecords.size() > 0) {
            for (SegmentNoUseTicketEntity noUseTicket : SegmentNoUseTicketRecords) {
                if (noUseTicket.getPassengerNoUseTicketRecords() != null && noUseTicket.getPassengerNoUseTicketRecords().size() > 0) {
                    //将乘机人姓名录入第一条记录
                    noUseTicket.getPassengerNoUseTicketRecords().get(0).setName(noUseTicket.getName());
                    list.addAll(noUseTicket.getPassengerNoUseTicketRecords());
                }
            }
        }
        return list;
    }

    /**
     * 获取乘机人未使用机票详情
     *
     * @return
     */
    public List<SegmentNoUseTicketEntity> getSegmentNoUseTicketRecords() {
        return SegmentNoUseTicketRecords;
    }

    /**
     * This flag is stored on its own; nothing here derives it from the record list or keeps the
     * two in step.
     */
    public boolean isExistsNoUseTicketRecords() {
        return IsExistsNoUseTicketRecords;
    }


    public void setExistsNoUseTicketRecords(boolean existsNoUseTicketRecords) {
        IsExistsNoUseTicketRecords = existsNoUseTicketRecords;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setSegmentNoUseTicketRecords(List<SegmentNoUseTicketEntity> segmentNoUseTicketRecords) {
        SegmentNoUseTicketRecords = segmentNoUseTicketRecords;
    }
}
