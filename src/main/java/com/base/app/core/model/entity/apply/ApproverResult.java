/*
 * Wraps one list of ApproversEntity in a getter/setter pair; the setter stores the given reference
 * and the getter returns it as is.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.model.entity.user.ApproversEntity;

import java.util.List;

public class ApproverResult {

    private List<ApproversEntity> Approvallers;

    public List<ApproversEntity> getApprovallers() {
       return Approvallers;
    }

    public void setApprovallers(List<ApproversEntity> approvallers) {
        Approvallers = approvallers;
    }
}
