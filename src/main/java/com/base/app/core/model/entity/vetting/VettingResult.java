/*
 * Holds one page of pending approval orders together with a total count.
 */
package com.base.app.core.model.entity.vetting;

import java.util.List;

public class VettingResult {
    /**
     * Set on its own; nothing here ties it to the size of Schedules.
     */
    private int TotalCount;// 总条数
    private List<VettingOrderItemEntity> Schedules;// 待审批订单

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
