package com.base.app.core.model.entity.menu;

/**
 * One row of a settings-style list (settings, account security): its type code, title, the value
 * shown on the right, whether it starts a new group (top) and whether the value is highlighted as
 * an update.
 */
public class BasicCellInfoEntity {
    private int type;
    private String title;
    private String value;
    private boolean top;
    private boolean update;

    public BasicCellInfoEntity(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getTop() {
        return top;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
