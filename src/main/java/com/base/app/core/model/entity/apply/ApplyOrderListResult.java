/*
 * Holds a list of application items and a TotalCount set independently of it, so the count need
 * not equal the list size.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.model.entity.oa.AuthOrderItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ApplyOrderListResult {

    private List<AuthOrderItemEntity> AuthCodeInfos;
    private int TotalCount;

    public ApplyOrderListResult() {
    }

    public List<AuthOrderItemEntity> getAuthCodeInfos() {
        // A null list is replaced by an empty one and stored, so later calls return that same
        // list.
        if (AuthCodeInfos == null) AuthCodeInfos = new ArrayList<>();
        return AuthCodeInfos;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setAuthCodeInfos(List<AuthOrderItemEntity> authCodeInfos) {
        AuthCodeInfos = authCodeInfos;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
