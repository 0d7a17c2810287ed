/*
 * Groups the refund type options with two lists of description lines, one for voluntary and one
 * for non-voluntary refunds, and picks out the pre-selected option.
 */
package com.base.app.core.model.entity.flight.refundChange.refund;

import java.util.List;

public class RefundTypeInfoResult {

    private List<RefundTypeInfoEntity> RefundTypeInfos;
    private List<String> NonVoluntaryRefundDescItems;
    private List<String> VoluntaryRefundDescItems;

    /**
     * Scans in list order and returns the first checked item, so with A unchecked, B checked and C
     * checked it returns B. Returns null when the list is null, is empty or has no checked item,
     * so callers must handle null.
     */
    public RefundTypeInfoEntity getDefaultRefundType() {
        if (RefundTypeInfos != null && RefundTypeInfos.size() > 0) {
            for (RefundTypeInfoEntity item :
                    RefundTypeInfos) {
                if (item.isChecked()) {
                    return item;
                }
            }
        }
        return null;
    }

    public List<String> getNonVoluntaryRefundDescItems() {
        return NonVoluntaryRefundDescItems;
    }

    public List<RefundTypeInfoEntity> getRefundTypeInfos() {
        return RefundTypeInfos;
    }

    public List<String> getVoluntaryRefundDescItems() {
        return VoluntaryRefundDescItems;
    }

    public void setNonVoluntaryRefundDescItems(List<String> nonVoluntaryRefundDescItems) {
        NonVoluntaryRefundDescItems = nonVoluntaryRefundDescItems;
    }

    public void setRefundTypeInfos(List<RefundTypeInfoEntity> refundTypeInfos) {
        RefundTypeInfos = refundTypeInfos;
    }

    public void setVoluntaryRefundDescItems(List<String> voluntaryRefundDescItems) {
        VoluntaryRefundDescItems = voluntaryRefundDescItems;
    }
}
