package com.base.app.core.model.entity.manage;

/**
 * A company role: its name, description and how many people are bound to it.
 */
public class RoleEntity {
    private String Id;
    private String Name;
    private String Remark;
    private int PersonCount;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getRemark() {
        return Remark;
    }

    public int getPersonCount() {
        return PersonCount;
    }
}
