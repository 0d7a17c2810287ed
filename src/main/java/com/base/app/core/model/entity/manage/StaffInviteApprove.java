package com.base.app.core.model.entity.manage;

import java.util.List;

/** The request that passes (OperationType 1) or rejects (2) the pending invitations with the given Ids. */
public class StaffInviteApprove {
    private int OperationType;
    private List<String> Ids;

    public int getOperationType() {
        return OperationType;
    }

    public List<String> getIds() {
        return Ids;
    }

    public void setOperationType(int operationType) {
        OperationType = operationType;
    }

    public void setIds(List<String> ids) {
        Ids = ids;
    }
}
