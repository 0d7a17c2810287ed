/*
 * Visa flags; BusinessPermissionEntity shows the visa menu entry from isEnable alone. The separate
 * booking flag is only stored and returned.
 */
package com.base.app.core.model.manage.permissions.home;

public class VisaPermissionEntity {

    private boolean IsEnable;
    private boolean IsEnableBook;

    public boolean isEnable() {
        return IsEnable;
    }

    public boolean isEnableBook() {
        return IsEnableBook;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setEnableBook(boolean enableBook) {
        IsEnableBook = enableBook;
    }
}
