/*
 * Describes one approval node: an ID and name, a main and a standby reviewer held as BindEntity
 * objects, and a list of ApprovalFilterEntity filters. Only the filter list is created on demand;
 * both reviewers stay null until set.
 */
package com.base.app.core.model.entity.manage.approval;

import java.util.ArrayList;
import java.util.List;

public class ApprovalNodeEntity {

    private String NodeID;
    private String NodeName;
    private BindEntity VettingPerson;
    private BindEntity StandbyVettingPerson;
    private List<ApprovalFilterEntity> Filters;

    public String getNodeID() {
        return NodeID;
    }

    public void setNodeID(String NodeID) {
        this.NodeID = NodeID;
    }

    public String getNodeName() {
        return NodeName;
    }

    public void setNodeName(String NodeName) {
        this.NodeName = NodeName;
    }

    public BindEntity getVettingPerson() {
        return VettingPerson;
    }

    public void setVettingPerson(BindEntity VettingPerson) {
        this.VettingPerson = VettingPerson;
    }

    public BindEntity getStandbyVettingPerson() {
        return StandbyVettingPerson;
    }

    public void setStandbyVettingPerson(BindEntity StandbyVettingPerson) {
        this.StandbyVettingPerson = StandbyVettingPerson;
    }

    public List<ApprovalFilterEntity> getFilters() {
        // Creates and stores an empty list when none is set, so callers can add filters without a
        // null check and the additions persist. After setFilters(null) the next call creates a
        // fresh list.
        if (Filters == null) Filters = new ArrayList<>();
        return Filters;
    }

    public void setFilters(List<ApprovalFilterEntity> Filters) {
        this.Filters = Filters;
    }

}
