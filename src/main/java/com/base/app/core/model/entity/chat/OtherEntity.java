/*
 * Holds an entry with an int type, a name, an int drawable value and a clickable flag. Every field
 * is set in a constructor and there are no setters, so an entry cannot change after it is built.
 */
package com.base.app.core.model.entity.chat;

/**
 * 其它
 */

public class OtherEntity {

    private int type;
    private String name;
    private int drawable;
    /**
     * Stays false only if the four-argument constructor is given false.
     */
    private boolean isClick;

    public OtherEntity(int type, String name, int drawable, boolean isClick) {
        this.type = type;
        this.name = name;
        this.drawable = drawable;
        this.isClick = isClick;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * The three-argument form always makes the entry clickable.
     */
    public OtherEntity(int type, String name, int drawable) {
        this.type = type;
        this.name = name;
        this.drawable = drawable;
        this.isClick = true;
    }
}
