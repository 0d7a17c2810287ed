package com.base.app.core.model.entity.manage;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of company items (departments, cost centers, subsidiaries or custom items): the
 * catalog title and its rows.
 */
public class TreeItemResult {

    private String Title;

    private List<TreeItemEntity> Data;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<TreeItemEntity> getData() {
        if (Data == null) {
            Data = new ArrayList<>();
        }
        return Data;
    }

    public void setData(List<TreeItemEntity> data) {
        Data = data;
    }
}
