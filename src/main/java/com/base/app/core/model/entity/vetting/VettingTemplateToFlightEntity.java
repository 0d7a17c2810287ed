/*
 * Wraps a list of VettingTemplateEntity under the ApprovalFlowInfos field and adds no logic of its
 * own.
 */
package com.base.app.core.model.entity.vetting;

import java.util.List;

public class VettingTemplateToFlightEntity {

    private List<VettingTemplateEntity> ApprovalFlowInfos;

    public List<VettingTemplateEntity> getApprovalFlowInfos() {
        return ApprovalFlowInfos;
    }

    public void setApprovalFlowInfos(List<VettingTemplateEntity> approvalFlowInfos) {
        ApprovalFlowInfos = approvalFlowInfos;
    }
}
