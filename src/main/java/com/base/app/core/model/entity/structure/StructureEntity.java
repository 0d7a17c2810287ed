package com.base.app.core.model.entity.structure;

import java.io.Serializable;

/**
 * One row of the company structure picker (a department, an under-cover or a person) with its
 * selection status (0 none, 2 selected). Written from its callers (StructureResult.getStructureList,
 * StructureUpdateParams, the view-or-book limits screen and its presenter).
 */
public class StructureEntity implements Serializable {
    private String ParentId;
    private boolean IsChilds;
    private String Id;
    private String Name;
    private int SelectStatus;

    // 部门
    public StructureEntity(String parentId, boolean isChilds, String id, String name, int selectStatus) {
        this.ParentId = parentId;
        this.IsChilds = isChilds;
        this.Id = id;
        this.Name = name;
        this.SelectStatus = selectStatus;
    }

    // 下属、人员
    public StructureEntity(String id, String name, int selectStatus) {
        this.Id = id;
        this.Name = name;
        this.SelectStatus = selectStatus;
    }

    public String getParentId() {
        return ParentId;
    }

    public boolean isChilds() {
        return IsChilds;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getSelectStatus() {
        return SelectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        SelectStatus = selectStatus;
    }
}
