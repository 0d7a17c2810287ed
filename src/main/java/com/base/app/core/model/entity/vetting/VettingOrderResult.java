/*
 * Holds the approval order list: Schedules carries the VettingOrderItemEntity rows, and TotalCount
 * is a separate count that is never checked against the list's size.
 */
package com.base.app.core.model.entity.vetting;

import java.util.List;

/**
 * 审批单数据
 */
public class VettingOrderResult {

    //总条数
    private int TotalCount;

    //数据
    private List<VettingOrderItemEntity> Schedules;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<VettingOrderItemEntity> getSchedules() {
        return Schedules;
    }

    public void setSchedules(List<VettingOrderItemEntity> schedules) {
        Schedules = schedules;
    }
}
