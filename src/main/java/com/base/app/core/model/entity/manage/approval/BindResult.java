package com.base.app.core.model.entity.manage.approval;

import java.util.List;

/**
 * One page of the persons bound to (or selectable for) an approval template, a designee list, a
 * white list, a custom list or a role.
 */
public class BindResult {
    private int TotalCount;
    private List<BindEntity> Data;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<BindEntity> getData() {
        return Data;
    }
}
