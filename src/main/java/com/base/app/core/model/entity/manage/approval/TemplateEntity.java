/*
 * Summarises one template for a list: ID, name, type and remark as strings, plus two integer
 * counts of bound unit persons and custom items. The class only stores values, and nothing ties
 * the counts to any list held here.
 */
package com.base.app.core.model.entity.manage.approval;

public class TemplateEntity {

    private String TemplateID;
    private String TemplateName;
    private String TemplateType;
    private String Remark;
    /**
     * Both counts are plain ints that default to 0 when never set; nothing here checks that they
     * are non-negative.
     */
    private int UnitPersonBindCount;
    private int CustomItemBindCount;

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String TemplateID) {
        this.TemplateID = TemplateID;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String TemplateName) {
        this.TemplateName = TemplateName;
    }

    public String getTemplateType() {
        return TemplateType;
    }

    public void setTemplateType(String TemplateType) {
        this.TemplateType = TemplateType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getUnitPersonBindCount() {
        return UnitPersonBindCount;
    }

    public void setUnitPersonBindCount(int UnitPersonBindCount) {
        this.UnitPersonBindCount = UnitPersonBindCount;
    }

    public int getCustomItemBindCount() {
        return CustomItemBindCount;
    }

    public void setCustomItemBindCount(int CustomItemBindCount) {
        this.CustomItemBindCount = CustomItemBindCount;
    }
}
