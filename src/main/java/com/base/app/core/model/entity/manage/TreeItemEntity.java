/*
 * Holds an Id and Name for a tree item, an optional Remark shown beside the name, and a
 * catalogName kept apart from Name.
 */
package com.base.app.core.model.entity.manage;

import com.custom.util.StrUtil;

import java.io.Serializable;

public class TreeItemEntity implements Serializable {
    private String Id;

    private String Name;

    private String Remark;

    private String catalogName;

    public TreeItemEntity() {
    }

    /**
     * catalogName starts equal to name but is a separate field, so a later setName leaves it
     * unchanged. The no-argument constructor leaves all four fields null.
     */
    public TreeItemEntity(String id, String name) {
        Id = id;
        Name = name;
        catalogName = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Appends the remark in parentheses when present, so Name "Sales" with Remark "East" gives
     * "Sales (East)"; otherwise Name is returned alone.
     */
    public String getNameDes(){
        if (StrUtil.isNotEmpty(Remark)){
            return Name + " (" + Remark + ")";
        } else {
            return Name;
        }
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }
}
