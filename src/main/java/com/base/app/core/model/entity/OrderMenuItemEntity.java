/*
 * Describes one order menu entry by type, name, drawable id and a clickable flag, plus a count.
 * Only count can change after construction, through setCount. It starts at 0.
 */
package com.base.app.core.model.entity;

public class OrderMenuItemEntity {
    private int type;
    private String name;
    private int drawable;
    private int count;
    private boolean isClick;

    /**
     * Lets the caller choose whether the entry is clickable.
     */
    public OrderMenuItemEntity(int type, String name, int drawable, boolean isClick) {
        this.type = type;
        this.name = name;
        this.drawable = drawable;
        this.isClick = isClick;
    }

    /**
     * Same as the four-argument form, but the entry is always clickable.
     */
    public OrderMenuItemEntity(int type, String name, int drawable) {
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

    public int getCount() {
        return count;
    }

    /**
     * count has no bounds check, so any int, including negatives, is stored as given.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
