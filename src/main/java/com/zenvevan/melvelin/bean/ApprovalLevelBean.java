/*
 * One approval node: its display name, start and end status, and the list of approvers at that
 * level.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApprovalLevelBean implements Serializable {
    public List<ApprovalPersonBean> personPersons = new ArrayList<>();   //审批人列表
    public String StartName;//审批节点名称
    public String StartStatus;// 开始状态
    public String EndStatus;// 结束状态

    /**
     * Replaces a null list, for example after setPersonPersons(null), with a new empty list and
     * stores it, so callers can iterate or add without a null check.
     */
    public List<ApprovalPersonBean> getPersonPersons() {
        if (personPersons == null) {
            personPersons = new ArrayList<>();
        }
        return personPersons;
    }

    public void setPersonPersons(List<ApprovalPersonBean> personPersons) {
        this.personPersons = personPersons;
    }
}
