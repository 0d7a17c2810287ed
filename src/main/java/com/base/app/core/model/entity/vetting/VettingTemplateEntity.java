/*
 * Describes one approval template: its title, the list of VettingTemplateNodeEntity steps, whether
 * approval is needed, and a local isExtend flag. VettingTemplateBean and
 * VettingTemplateToFlightEntity each hold lists of these.
 */
package com.base.app.core.model.entity.vetting;

import java.util.List;

/**
 * 审批模板
 */
public class VettingTemplateEntity {
    //流程标题
    private String Title;
    //审核流程
    private List<VettingTemplateNodeEntity> ProcessNodes;

    //是否需要审批
    private boolean IsNeedVetting;

    //是否扩展
    private boolean isExtend;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<VettingTemplateNodeEntity> getProcessNodes() {
        return ProcessNodes;
    }

    public void setProcessNodes(List<VettingTemplateNodeEntity> processNodes) {
        ProcessNodes = processNodes;
    }

    public boolean isNeedVetting() {
        return IsNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }


    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    /**
     * Toggles isExtend instead of setting it; the boolean overload sets it directly.
     */
    public void setExtend() {
        isExtend = !isExtend;
    }
}
