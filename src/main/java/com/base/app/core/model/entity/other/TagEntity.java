package com.base.app.core.model.entity.other;

import java.io.Serializable;

/**
 * One selectable tag of a tag menu (feedback kind, message business type): its type code, its
 * name and whether it is checked. Missing from the tree; written from its callers.
 */
public class TagEntity implements Serializable {
    private int type;
    private String name;
    private boolean isChecked;

    public TagEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /** Toggles the checked state (a tap on a multi-select tag). */
    public void setChecked() {
        isChecked = !isChecked;
    }
}
