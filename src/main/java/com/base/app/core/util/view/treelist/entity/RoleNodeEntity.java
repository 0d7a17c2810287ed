package com.base.app.core.util.view.treelist.entity;

import com.base.app.core.R;
import com.base.app.core.util.view.treelist.LayoutItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu permission of a role, with the permissions under it; one row of the role details tree.
 */
public class RoleNodeEntity implements LayoutItemType {
    private String Name;
    private List<RoleNodeEntity> Children;

    public String getName() {
        return Name;
    }

    /** Never null: a permission without sub-permissions has an empty list. */
    public List<RoleNodeEntity> getChildren() {
        return Children != null ? Children : new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hs_adapter_role_detilas_item;
    }
}
