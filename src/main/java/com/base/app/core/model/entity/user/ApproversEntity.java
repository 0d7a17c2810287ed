package com.base.app.core.model.entity.user;

import java.io.Serializable;

/**
 * An approver who can be picked for an order's approval: ID and name. Written from its callers
 * (BaseBookInitEntity.getApprovers, ApproverResult, the book screens' approver pickers).
 */
public class ApproversEntity implements Serializable {
    private String ID;
    private String Name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
