/*
 * Holds the roles returned by a role query. getRoles returns exactly what was set, including null.
 */
package com.base.app.core.model.entity.manage;

import java.util.List;

/**
 * @desc 角色查询结果实体类
 */
public class RoleResult {
    private List<RoleEntity> Roles;

    public List<RoleEntity> getRoles() {
        return Roles;
    }

    public void setRoles(List<RoleEntity> roles) {
        Roles = roles;
    }
}
