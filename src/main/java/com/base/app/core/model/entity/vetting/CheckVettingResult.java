/*
 * Carries the result of an approval check: whether approval is needed, whether it is the same
 * approval, the approval flow templates, and a list of approval process entries. It holds data
 * only, with no logic linking the fields.
 */
package com.base.app.core.model.entity.vetting;

import java.util.List;

public class CheckVettingResult {
    private List<VettingTemplateEntity> ApprovalFlowInfos;
    private boolean IsNeedVetting;
    private boolean IsSameVetting;
    private List<VettingProcessEntity> VettingProcessList; // the approval process, as the older application form's submit page shows it

    public List<VettingProcessEntity> getVettingProcessList() {
        return VettingProcessList;
    }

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

    /**
     * The accessor names drop the Is prefix, so isNeedVetting() and setNeedVetting() map to the
     * field IsNeedVetting, and the same holds for IsSameVetting.
     */
    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }

    public void setSameVetting(boolean sameVetting) {
        IsSameVetting = sameVetting;
    }
}
