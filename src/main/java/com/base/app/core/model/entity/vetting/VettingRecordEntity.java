/*
 * Holds one vetting record: a template node's name, process time and status (both as an int code
 * and as display text), the vetting content, a real vetting name, an overall process status, and
 * two nested holders, Main and Reserve, that each carry only a process ID. getUpIds is the one
 * method with logic; it gathers whichever of those two IDs are present, and the rest are plain
 * accessors.
 */
package com.base.app.core.model.entity.vetting;

import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class VettingRecordEntity {
    private String CommunicationTypeDesc;
    private String TemplateNodeProcessTime;
    private String TemplateNodeName;
    /**
     * Status is kept twice: the int code here and its text in TemplateNodeProcessStatusDesc. Each
     * setter updates its own field, so nothing keeps the two in step.
     */
    private int TemplateNodeProcessStatus;
    private String TemplateNodeProcessStatusDesc;
    private String VettingContent;
    private String RealVettingName;
    private int ProcessStatus;

    /**
     * Both holders stay null until set; getUpIds tolerates either being null.
     */
    private ReserveEntity Main;
    private ReserveEntity Reserve;

    /**
     * Builds a new list on each call, Main's ID first and then Reserve's. A null holder, or an ID
     * that StrUtil.isNotEmpty rejects, is skipped, so the size is 0, 1 or 2. Equal IDs are not
     * merged: two holders with the same ID give two entries.
     */
    public List<String> getUpIds() {
        List<String> list = new ArrayList<>();
        if (Main != null && StrUtil.isNotEmpty(Main.getProcessID()))
            list.add(Main.getProcessID());
        if (Reserve != null && StrUtil.isNotEmpty(Reserve.getProcessID()))
            list.add(Reserve.getProcessID());
        return list;
    }

    public int getTemplateNodeProcessStatus() {
        return TemplateNodeProcessStatus;
    }

    public void setTemplateNodeProcessStatus(int templateNodeProcessStatus) {
        TemplateNodeProcessStatus = templateNodeProcessStatus;
    }

    public String getTemplateNodeProcessStatusDesc() {
        return TemplateNodeProcessStatusDesc;
    }

    public void setTemplateNodeProcessStatusDesc(String templateNodeProcessStatusDesc) {
        TemplateNodeProcessStatusDesc = templateNodeProcessStatusDesc;
    }

    public String getCommunicationTypeDesc() {
        return CommunicationTypeDesc;
    }

    public void setCommunicationTypeDesc(String communicationTypeDesc) {
        CommunicationTypeDesc = communicationTypeDesc;
    }

    public String getRealVettingName() {
        return RealVettingName;
    }

    public void setRealVettingName(String realVettingName) {
        RealVettingName = realVettingName;
    }

    public String getVettingContent() {
        return VettingContent;
    }

    public void setVettingContent(String vettingContent) {
        VettingContent = vettingContent;
    }

    public String getTemplateNodeProcessTime() {
        return TemplateNodeProcessTime;
    }

    public void setTemplateNodeProcessTime(String templateNodeProcessTime) {
        TemplateNodeProcessTime = templateNodeProcessTime;
    }

    public String getTemplateNodeName() {
        return TemplateNodeName;
    }

    public void setTemplateNodeName(String templateNodeName) {
        TemplateNodeName = templateNodeName;
    }

    public int getProcessStatus() {
        return ProcessStatus;
    }

    public void setProcessStatus(int processStatus) {
        ProcessStatus = processStatus;
    }

    public ReserveEntity getMain() {
        return Main;
    }

    public void setMain(ReserveEntity main) {
        Main = main;
    }

    public ReserveEntity getReserve() {
        return Reserve;
    }

    public void setReserve(ReserveEntity reserve) {
        Reserve = reserve;
    }

    private static class ReserveEntity {
        private String ProcessID;

        public String getProcessID() {
            return ProcessID;
        }

        public void setProcessID(String processID) {
            ProcessID = processID;
        }
    }
}
