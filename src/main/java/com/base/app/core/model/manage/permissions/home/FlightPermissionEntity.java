/*
 * Flight permission flags for domestic and international travel. Both isEnable and the booking
 * type come from the two search flags; the booking and inquiry-sheet flags are read separately.
 */
package com.base.app.core.model.manage.permissions.home;

public class FlightPermissionEntity {

    private boolean IsEnableIntlFlightBook;
    private boolean IsEnableIntlFlightSearch;
    private boolean IsEnableFlightSearch;
    private boolean IsEnableFlightBook;
    private boolean IsEnableIntlFlightInquirySheet;

    /**
     * Returns 1 when only domestic search is on and 2 when only international search is on. It
     * returns 0 both when both are on and when both are off, so 0 by itself does not say whether
     * flights are allowed.
     */
    public int getFlightBookType() {
        if (IsEnableFlightSearch && !IsEnableIntlFlightSearch) {
            return 1;
        } else if (!IsEnableFlightSearch && IsEnableIntlFlightSearch) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Derived from the two search flags rather than stored; the booking flags have no effect on
     * it.
     */
    public boolean isEnable() {
        return IsEnableFlightSearch || IsEnableIntlFlightSearch;
    }

    /**
     * Independent of the search flags, so booking can be allowed while search is off.
     */
    public boolean isEnableFlightBook() {
        return IsEnableFlightBook;
    }

    public boolean isEnableFlightSearch() {
        return IsEnableFlightSearch;
    }

    public boolean isEnableIntlFlightBook() {
        return IsEnableIntlFlightBook;
    }

    public boolean isEnableIntlFlightInquirySheet() {
        return IsEnableIntlFlightInquirySheet;
    }

    public boolean isEnableIntlFlightSearch() {
        return IsEnableIntlFlightSearch;
    }

    public void setEnableFlightBook(boolean enableFlightBook) {
        IsEnableFlightBook = enableFlightBook;
    }

    public void setEnableFlightSearch(boolean enableFlightSearch) {
        IsEnableFlightSearch = enableFlightSearch;
    }

    public void setEnableIntlFlightBook(boolean enableIntlFlightBook) {
        IsEnableIntlFlightBook = enableIntlFlightBook;
    }

    public void setEnableIntlFlightInquirySheet(boolean enableIntlFlightInquirySheet) {
        IsEnableIntlFlightInquirySheet = enableIntlFlightInquirySheet;
    }

    public void setEnableIntlFlightSearch(boolean enableIntlFlightSearch) {
        IsEnableIntlFlightSearch = enableIntlFlightSearch;
    }
}
