/*
 * Extends the rank check result with approval data: the approval flow templates, whether approval
 * is needed, and whether the same approval applies. All violation fields and name readers come
 * from CheckRankResult unchanged.
 */
package com.base.app.core.model.entity.rank;

import com.base.app.core.model.entity.vetting.VettingTemplateEntity;

import java.util.List;

public class VettingAndReasonResult extends CheckRankResult {

    /**
     * Null until set; unlike the list readers in CheckRankResult, no reader here turns null into
     * an empty list.
     */
    private List<VettingTemplateEntity> ApprovalFlowInfos;

    private boolean IsNeedVetting;

    private boolean IsSameVetting;

    public List<VettingTemplateEntity> getApprovalFlowInfos() {
        return ApprovalFlowInfos;
    }

    public boolean isNeedVetting() {
        return IsNeedVetting;
    }

    public boolean isSameVetting() {
        return IsSameVetting;
    }

    public void setApprovalFlowInfos(List<VettingTemplateEntity> approvalFlowInfos) {
        ApprovalFlowInfos = approvalFlowInfos;
    }

    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }

    public void setSameVetting(boolean sameVetting) {
        IsSameVetting = sameVetting;
    }
}
