/*
 * Car permission flags, kept in a Serializable object. The constructor fills every flag by copying
 * them from the car permission nested inside a PermissionsEntity.
 * BusinessPermissionEntity.isEnableBookCar picks one of four booking flags by car type, and its
 * menu builder reads isEnable.
 */
package com.base.app.core.model.manage.permissions.home;

import com.base.app.core.model.manage.permissions.PermissionsEntity;

import java.io.Serializable;

public class CarPermissionEntity implements Serializable {

    private boolean IsEnable;
    /**
     * Read for carType 0 in BusinessPermissionEntity.isEnableBookCar.
     */
    private boolean IsEnableCarBook;
    /**
     * Read for carType 1 in BusinessPermissionEntity.isEnableBookCar.
     */
    private boolean IsEnableCarBookBooking;
    private boolean IsEnableCarSearchBooking;
    private boolean IsEnableFlightSearch;
    /**
     * Read for carType 2 in BusinessPermissionEntity.isEnableBookCar.
     */
    private boolean IsEnableFlightBook;
    private boolean IsEnableTrainSearch;
    /**
     * Read for carType 3 in BusinessPermissionEntity.isEnableBookCar.
     */
    private boolean IsEnableTrainBook;

    /**
     * The only declared constructor, so every instance is built from a PermissionsEntity, which
     * may be null. If the permissions object, its business permission or its car permission is
     * null, all flags keep the Java default of false. Otherwise each flag is copied one by one
     * from the nested entity, so later changes to that source do not show up here.
     */
    public CarPermissionEntity(PermissionsEntity permissions) {
        if (permissions != null && permissions.getBusinessPermission() != null && permissions.getBusinessPermission().getCarPermission() != null) {
            CarPermissionEntity entity = permissions.getBusinessPermission().getCarPermission();
            this.IsEnable = entity.isEnable();
            this.IsEnableCarBook = entity.isEnableCarBook();
            this.IsEnableCarBookBooking = entity.isEnableCarBookBooking();
            this.IsEnableCarSearchBooking = entity.isEnableCarSearchBooking();
            this.IsEnableFlightSearch = entity.isEnableFlightSearch();
            this.IsEnableFlightBook = entity.isEnableFlightBook();
            this.IsEnableTrainSearch = entity.isEnableTrainSearch();
            this.IsEnableTrainBook = entity.isEnableTrainBook();
        }
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public boolean isEnableCarBook() {
        return IsEnableCarBook;
    }

    public boolean isEnableCarBookBooking() {
        return IsEnableCarBookBooking;
    }

    public boolean isEnableCarSearchBooking() {
        return IsEnableCarSearchBooking;
    }

    public boolean isEnableFlightBook() {
        return IsEnableFlightBook;
    }

    public boolean isEnableFlightSearch() {
        return IsEnableFlightSearch;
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

    public void setEnableCarBook(boolean enableCarBook) {
        IsEnableCarBook = enableCarBook;
    }

    public void setEnableCarBookBooking(boolean enableCarBookBooking) {
        IsEnableCarBookBooking = enableCarBookBooking;
    }

    public void setEnableCarSearchBooking(boolean enableCarSearchBooking) {
        IsEnableCarSearchBooking = enableCarSearchBooking;
    }

    public void setEnableFlightBook(boolean enableFlightBook) {
        IsEnableFlightBook = enableFlightBook;
    }

    public void setEnableFlightSearch(boolean enableFlightSearch) {
        IsEnableFlightSearch = enableFlightSearch;
    }

    public void setEnableTrainBook(boolean enableTrainBook) {
        IsEnableTrainBook = enableTrainBook;
    }

    public void setEnableTrainSearch(boolean enableTrainSearch) {
        IsEnableTrainSearch = enableTrainSearch;
    }

    /**
     * Writes the same field as setEnable; the two setters are interchangeable.
     */
    public void setIsEnable(boolean IsEnable) {
        this.IsEnable = IsEnable;
    }
}
