/*
 * Holds the full detail of one template: its ID, type, name and remark, plus the list of
 * ApprovalNodeEntity nodes.
 */
package com.base.app.core.model.entity.manage.approval;

import java.util.List;

public class TemplatesDetailsResult {

    private String TemplateID;
    private String TemplateType;
    private String TemplateName;
    private String Remark;
    private List<ApprovalNodeEntity> Nodes;

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String TemplateID) {
        this.TemplateID = TemplateID;
    }

    public String getTemplateType() {
        return TemplateType;
    }

    public void setTemplateType(String TemplateType) {
        this.TemplateType = TemplateType;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String TemplateName) {
        this.TemplateName = TemplateName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public List<ApprovalNodeEntity> getNodes() {
        // Unlike the filter and business lists in ApprovalNodeEntity and ApprovalSettingResult,
        // this getter returns the field as it is. It stays null until setNodes is called, so
        // callers must check for null.
        return Nodes;
    }

    public void setNodes(List<ApprovalNodeEntity> Nodes) {
        this.Nodes = Nodes;
    }

}
