/*
 * Hotel permission flags, built the same way as the flight ones. isEnable and getHotelBookType
 * come from the two search flags alone; the booking flags are read separately by
 * BusinessPermissionEntity.
 */
package com.base.app.core.model.manage.permissions.home;

public class HotelPermissionEntity {

    private boolean IsEnableIntlHotelBook;
    private boolean IsEnableIntlHotelSearch;
    private boolean IsEnableHotelSearch;
    private boolean IsEnableHotelBook;

    /**
     * Example: domestic search on and international search off gives 1; only international gives
     * 2. Both on and both off each give 0.
     */
    public int getHotelBookType() {
        if (IsEnableHotelSearch && !IsEnableIntlHotelSearch) {
            return 1;
        } else if (!IsEnableHotelSearch && IsEnableIntlHotelSearch) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Derived from the search flags, so a hotel user with booking rights but no search flag is
     * reported as not enabled.
     */
    public boolean isEnable() {
        return IsEnableHotelSearch || IsEnableIntlHotelSearch;
    }

    public boolean isEnableHotelBook() {
        return IsEnableHotelBook;
    }

    public boolean isEnableHotelSearch() {
        return IsEnableHotelSearch;
    }

    public boolean isEnableIntlHotelBook() {
        return IsEnableIntlHotelBook;
    }

    public boolean isEnableIntlHotelSearch() {
        return IsEnableIntlHotelSearch;
    }

    public void setEnableHotelBook(boolean enableHotelBook) {
        IsEnableHotelBook = enableHotelBook;
    }

    public void setEnableHotelSearch(boolean enableHotelSearch) {
        IsEnableHotelSearch = enableHotelSearch;
    }

    public void setEnableIntlHotelBook(boolean enableIntlHotelBook) {
        IsEnableIntlHotelBook = enableIntlHotelBook;
    }

    public void setEnableIntlHotelSearch(boolean enableIntlHotelSearch) {
        IsEnableIntlHotelSearch = enableIntlHotelSearch;
    }
}
