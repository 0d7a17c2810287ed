/*
 * Holds a view id, a width and an isBeyond flag. The two constructors fill different pairs,
 * leaving width 0 or isBeyond false.
 */
package com.base.app.core.model.entity;

import android.view.View;

public class ViewBean {

    private int viewId;
    private boolean isBeyond;

    public boolean getIsBeyond() {
        return isBeyond;
    }

    public int getWidth() {
        return width;
    }

    private int width;

    public void setIsBeyond(boolean isBeyond) {
        this.isBeyond = isBeyond;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public ViewBean(View view, int width) {
        // A null view gives id -1 instead of throwing.
        this.viewId = view != null ? view.getId() : -1;
        this.width = width;
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    /**
     * Returns the same value as getWidth.
     */
    public int buildWidth() {
        return width;
    }

    public ViewBean(int viewId, boolean isBeyond) {
        this.viewId = viewId;
        this.isBeyond = isBeyond;
    }
}
