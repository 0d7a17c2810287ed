/*
 * Train permission flags, with IsEnable stored directly rather than derived from the search flag
 * as in the flight and hotel classes. BusinessPermissionEntity reads isEnable for the menu and
 * isEnableTrainBook for booking.
 */
package com.base.app.core.model.manage.permissions.home;

public class TrainPermissionEntity {

    private boolean IsEnable;
    /**
     * Not read by BusinessPermissionEntity's menu or booking checks.
     */
    private boolean IsEnableTrainSearch;
    private boolean IsEnableTrainBook;

    public boolean isEnable() {
        return IsEnable;
    }

    public boolean isEnableTrainBook() {
        return IsEnableTrainBook;
    }

    public boolean isEnableTrainSearch() {
        return IsEnableTrainSearch;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setEnableTrainBook(boolean enableTrainBook) {
        IsEnableTrainBook = enableTrainBook;
    }

    public void setEnableTrainSearch(boolean enableTrainSearch) {
        IsEnableTrainSearch = enableTrainSearch;
    }
}
