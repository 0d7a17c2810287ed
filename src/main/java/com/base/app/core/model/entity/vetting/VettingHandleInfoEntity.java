/*
 * Holds two identifiers, an approval instance ID and a template node ID, with plain getters and
 * setters and no logic.
 */
package com.base.app.core.model.entity.vetting;

public class VettingHandleInfoEntity {
    private String InstanceId;
    private String TemplateNodeId;
    public String getInstanceId() {
        return InstanceId;
    }

    public String getTemplateNodeId() {
        return TemplateNodeId;
    }

    public void setInstanceId(String instanceId) {
        InstanceId = instanceId;
    }

    public void setTemplateNodeId(String templateNodeId) {
        TemplateNodeId = templateNodeId;
    }
}
