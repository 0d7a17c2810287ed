package com.base.app.core.model.entity.order;

/**
 * One choice in an option row of the order filter (travel type, hotel pay type): written from its
 * callers. It starts checked when its type is the one selected so far.
 */
public class MapFilterEntity {
    private int type;
    private String name;
    private boolean isChecked;

    public MapFilterEntity(int type, String name, int selectedType) {
        this.type = type;
        this.name = name;
        this.isChecked = type == selectedType;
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
}
