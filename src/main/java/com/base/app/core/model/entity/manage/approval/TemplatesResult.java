/*
 * Wraps the list of TemplateEntity summaries; getVettingTemplates returns null until the list is
 * set.
 */
package com.base.app.core.model.entity.manage.approval;

import java.util.List;

public class TemplatesResult {
    private List<TemplateEntity> VettingTemplates;

    public List<TemplateEntity> getVettingTemplates() {
        return VettingTemplates;
    }

    public void setVettingTemplates(List<TemplateEntity> vettingTemplates) {
        VettingTemplates = vettingTemplates;
    }
}
