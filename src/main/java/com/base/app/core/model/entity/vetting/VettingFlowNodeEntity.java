/*
 * Models one node of an approval flow: its name, description, handling status, timing and content,
 * plus the people assigned to it. Each NodeProcessPersonEntity describes a primary handler and an
 * optional reserve, and buildPersons turns it into zero to two VettingFlowNodePersonBean entries.
 * buildNodePersonList flattens those entries for all persons of the node into one list, keeping
 * their order. VettingFlowBean reads HandleStatus to decide whether any node is still pending.
 */
package com.base.app.core.model.entity.vetting;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class VettingFlowNodeEntity {
    private String CommunicationTypeDesc;
    private int HandleStatus;//节点的状态。20：处理中
    private String HandleStatusDesc;
    private String NodeDesc;
    private String NodeName;
    private List<NodeProcessPersonEntity> ProcessPersonInfos;
    private String TemplateNodeProcessTime;
    private String VettingContent;

    /**
     * Builds a new list on each call, and a null or empty ProcessPersonInfos gives an empty list,
     * not null. Example: two persons, the first with a name and a reserve and the second with only
     * a name, give three entries in that order.
     */
    public List<VettingFlowNodePersonBean> buildNodePersonList() {
        List<VettingFlowNodePersonBean> nodePersons = new ArrayList<>();
        if (ProcessPersonInfos != null && ProcessPersonInfos.size() > 0) {
            for (NodeProcessPersonEntity nodeProcessPersonEntity : ProcessPersonInfos) {
                nodePersons.addAll(nodeProcessPersonEntity.buildPersons());
            }
        }
        return nodePersons;
    }

    public String getCommunicationTypeDesc() {
        return CommunicationTypeDesc;
    }

    public int getHandleStatus() {
        return HandleStatus;
    }

    public String getHandleStatusDesc() {
        return HandleStatusDesc;
    }

    public String getNodeDesc() {
        return NodeDesc;
    }

    public String getNodeName() {
        return NodeName;
    }

    public List<NodeProcessPersonEntity> getProcessPersonInfos() {
        return ProcessPersonInfos;
    }

    public String getTemplateNodeProcessTime() {
        return TemplateNodeProcessTime;
    }

    public String getVettingContent() {
        return VettingContent;
    }

    public void setCommunicationTypeDesc(String communicationTypeDesc) {
        CommunicationTypeDesc = communicationTypeDesc;
    }

    public void setHandleStatus(int handleStatus) {
        HandleStatus = handleStatus;
    }

    public void setHandleStatusDesc(String handleStatusDesc) {
        HandleStatusDesc = handleStatusDesc;
    }

    public void setNodeDesc(String nodeDesc) {
        NodeDesc = nodeDesc;
    }

    public void setNodeName(String nodeName) {
        NodeName = nodeName;
    }

    public void setProcessPersonInfos(List<NodeProcessPersonEntity> processPersonInfos) {
        ProcessPersonInfos = processPersonInfos;
    }

    public void setTemplateNodeProcessTime(String templateNodeProcessTime) {
        TemplateNodeProcessTime = templateNodeProcessTime;
    }

    public void setVettingContent(String vettingContent) {
        VettingContent = vettingContent;
    }

    /**
     * One assignment on a node: a primary name, an optional reserve name, one status text, and a
     * flag that says which of the two handled it.
     */
    public static class NodeProcessPersonEntity {
        private String HandleStatusDesc;
        private boolean IsHandleByReserve;
        private String Name;
        private String ReserveName;

        /**
         * Puts HandleStatusDesc on whichever person handled the node and gives the other an empty
         * string, and an empty name skips that entry. Example: Name A, ReserveName B and
         * IsHandleByReserve true give (false, A, "") then (true, B, desc). If ReserveName is empty
         * while IsHandleByReserve is true, the status text ends up on no entry.
         */
        public List<VettingFlowNodePersonBean> buildPersons() {
            List<VettingFlowNodePersonBean> nodePersons = new ArrayList<>();
            if (StringUtils.isNotEmpty(Name)) {
                nodePersons.add(new VettingFlowNodePersonBean(false, Name, IsHandleByReserve ? "" : HandleStatusDesc));
            }
            if (StringUtils.isNotEmpty(ReserveName)) {
                nodePersons.add(new VettingFlowNodePersonBean(true, ReserveName, IsHandleByReserve ? HandleStatusDesc : ""));
            }
            return nodePersons;
        }

        public String getHandleStatusDesc() {
            return HandleStatusDesc;
        }

        public String getName() {
            return Name;
        }

        public String getReserveName() {
            return ReserveName;
        }

        public boolean isHandleByReserve() {
            return IsHandleByReserve;
        }

        public void setHandleByReserve(boolean handleByReserve) {
            IsHandleByReserve = handleByReserve;
        }

        public void setHandleStatusDesc(String handleStatusDesc) {
            HandleStatusDesc = handleStatusDesc;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setReserveName(String reserveName) {
            ReserveName = reserveName;
        }
    }
}
