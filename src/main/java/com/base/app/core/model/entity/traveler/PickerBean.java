/*
 * Holds a single show/hide flag, which is false until setShow is called.
 */
package com.base.app.core.model.entity.traveler;

public class PickerBean {
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
