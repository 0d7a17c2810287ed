/*
 * Holds one menu entry: a type code, a display name, a drawable int and whether the entry can be
 * clicked. All fields are set only through the constructors.
 */
package com.base.app.core.model.entity;

public class OrderMenuEntity {
    private int type;
    private String name;
    private int drawable;
    private boolean isClick;

    public OrderMenuEntity(int type, String name, int drawable, boolean isClick) {
        this.type = type;
        this.name = name;
        this.drawable = drawable;
        this.isClick = isClick;
    }

    /**
     * Leaves isClick true, so entries built this way are clickable.
     */
    public OrderMenuEntity(int type, String name, int drawable) {
        this.type = type;
        this.name = name;
        this.drawable = drawable;
        this.isClick = true;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }

    public boolean isClick() {
        return isClick;
    }
}
