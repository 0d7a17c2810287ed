package com.base.app.core.model.entity.manage;

import com.base.app.core.util.view.treelist.entity.RoleNodeEntity;

import java.util.List;

/**
 * A role's details: the menu permissions that it grants, as a tree.
 */
public class RoleDetailEntity {
    private List<RoleNodeEntity> MenuPermissionList;

    /**
     * May return null when the server sends no list.
     */
    public List<RoleNodeEntity> getMenuPermissionList() {
        return MenuPermissionList;
    }
}
