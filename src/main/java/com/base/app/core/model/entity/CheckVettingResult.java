package com.base.app.core.model.entity;

import com.base.app.core.model.entity.vetting.VettingTemplateEntity;

import java.util.List;

/**
 * Holds the outcome of a vetting check: whether vetting is needed, whether it is the same vetting,
 * and the list of approval flow templates. The fields are plain state with getters and setters.
 * The list is null until set, and both flags start false.
 */
public class CheckVettingResult {

    private boolean IsNeedVetting;
    private boolean IsSameVetting;
    private List<VettingTemplateEntity> ApprovalFlowInfos;

    public boolean isNeedVetting() {
        return IsNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }

    public boolean isSameVetting() {
        return IsSameVetting;
    }

    public void setSameVetting(boolean sameVetting) {
        IsSameVetting = sameVetting;
    }

    /**
     * May be null when nothing set it. Callers should check before iterating.
     */
    public List<VettingTemplateEntity> getApprovalFlowInfos() {
        return ApprovalFlowInfos;
    }

    public void setApprovalFlowInfos(List<VettingTemplateEntity> approvalFlowInfos) {
        ApprovalFlowInfos = approvalFlowInfos;
    }
}
