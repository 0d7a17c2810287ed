/*
 * Holds one step of an approval template: the node name and the names of the people who process
 * it, as plain strings. VettingTemplateEntity keeps a list of these.
 */
package com.base.app.core.model.entity.vetting;

import java.util.List;

/**
 * 审批流程模板
 */
public class VettingTemplateNodeEntity {
    //节点名称
    private String NodeName;

    //审核人员
    private List<String> ProcessPersonNames;

    public String getNodeName() {
        return NodeName;
    }

    public void setNodeName(String nodeName) {
        NodeName = nodeName;
    }

    public List<String> getProcessPersonNames() {
        return ProcessPersonNames;
    }

    public void setProcessPersonNames(List<String> processPersonNames) {
        ProcessPersonNames = processPersonNames;
    }
}
