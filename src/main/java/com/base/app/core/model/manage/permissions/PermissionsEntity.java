/*
 * Top-level app permission model that gathers eight sub-permission objects and answers booking
 * questions from them. getBookType and isCanBook first sort the business type into flight or hotel
 * using BusinessOptions constants. They then take the business-travel branch (travelType 0) or the
 * private-travel branch (travelType 1) and delegate to the matching sub-object. The contact and
 * traveller getters hold no fields of their own and read through MyMelvelinPermission instead.
 * getBusinessPermission creates an empty BusinessPermissionEntity on its first call, so calling it
 * changes what the direct null checks in the other methods see afterwards.
 */
package com.base.app.core.model.manage.permissions;

import com.base.app.core.model.manage.permissions.home.BusinessPermissionEntity;
import com.base.app.core.model.manage.permissions.home.MelvelinAIPermissionEntity;
import com.base.app.core.model.manage.permissions.home.PrivatePermissionEntity;
import com.base.app.core.model.manage.permissions.manage.ContactManagePermissionEntity;
import com.base.app.core.model.manage.permissions.manage.TravelerManagePermissionEntity;
import com.base.hs.configlayer.options.BusinessOptions;

/**
 * App权限Model
 */
public class PermissionsEntity {
    /**
     * getBookType, isCanBook, isEnableBusiness and isEnableTripApply read this field directly, not
     * through its getter, so they treat null as no permission; getBusinessPermission replaces null
     * with a new object.
     */
    private BusinessPermissionEntity BusinessPermission;
    private CustomerServiceQAPermissionEntity CustomerServiceQAPermission;
    private MelvelinAIPermissionEntity MelvelinAIPermission;
    private ManagePermissionEntity ManagePermission;
    private MessagePermissionPermissionEntity MessagePermission;
    private MyMelvelinPermissionEntity MyMelvelinPermission;
    private PrivatePermissionEntity PrivatePermission;
    private TripPermissionEntity TripPermission;

    /**
     * 获取预订类型，travelType 0 为因公、1 为因私
     */
    public int getBookType(int travelType, int businessType) {
        // Types 1, 13 and 6 count as flights, the same as in isCanBook.
        boolean isFlight = businessType == BusinessOptions.Flight || businessType == BusinessOptions.FlightChange || businessType == BusinessOptions.IntlFlight;
        // International hotels share the hotel branch, so domestic and international hotel types
        // get the same book type and the same bookability answer.
        boolean isHotel = businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel;

        // Business flight case: if the flight sub-permission is null, no later check matches,
        // because they all need travelType 1, and the method returns 0.
        if (travelType == 0 && isFlight && BusinessPermission != null &&
                BusinessPermission.getFlightPermission() != null) {
            return BusinessPermission.getFlightPermission().getFlightBookType();
        }

        if (travelType == 0 && isHotel && BusinessPermission != null &&
                BusinessPermission.getHotelPermission() != null) {
            return BusinessPermission.getHotelPermission().getHotelBookType();
        }

        // The private branch reads book types straight from PrivatePermission with no per-product
        // sub-object; for example, getBookType(1, BusinessOptions.Hotel) with PrivatePermission
        // set returns its getHotelBookType().
        if (travelType == 1 && isFlight && PrivatePermission != null) {
            return PrivatePermission.getFlightBookType();
        }

        if (travelType == 1 && isHotel && PrivatePermission != null) {
            return PrivatePermission.getHotelBookType();
        }

        // Reached for any travelType other than 0 or 1, any business type that is neither flight
        // nor hotel, or a missing permission object.
        return 0;
    }

    public BusinessPermissionEntity getBusinessPermission() {
        // Lazy creation: after the first call this field is non-null, so isEnableBusiness and the
        // booking checks then answer from the new object's defaults instead of short-circuiting on
        // null.
        if (BusinessPermission == null) {
            BusinessPermission = new BusinessPermissionEntity();
        }
        return BusinessPermission;
    }

    public ContactManagePermissionEntity getContactManagePermission() {
        // Null when MyMelvelinPermission is absent, and also when it exists but holds no contact
        // permission.
        return getMyMelvelinPermission() == null ? null : getMyMelvelinPermission().getContactManagePermission();
    }

    public CustomerServiceQAPermissionEntity getCustomerServiceQAPermission() {
        return CustomerServiceQAPermission;
    }

    public MelvelinAIPermissionEntity getMelvelinAIPermission() {
        return MelvelinAIPermission;
    }

    public ManagePermissionEntity getManagePermission() {
        return ManagePermission;
    }

    public MessagePermissionPermissionEntity getMessagePermission() {
        return MessagePermission;
    }

    public MyMelvelinPermissionEntity getMyMelvelinPermission() {
        return MyMelvelinPermission;
    }

    public PrivatePermissionEntity getPrivatePermission() {
        return PrivatePermission;
    }

    public TravelerManagePermissionEntity getTravelerManagePermission() {
        // Reads through MyMelvelinPermission the same way as getContactManagePermission, with the
        // same null cases.
        return getMyMelvelinPermission() == null ? null : getMyMelvelinPermission().getTravelerManagePermission();
    }

    public TripPermissionEntity getTripPermission() {
        return TripPermission;
    }

    /**
     * 获取是否可预订，travelType 0 为因公、1 为因私
     */
    public boolean isCanBook(int travelType, int businessType) {
        // Uses the same flight and hotel grouping as getBookType, so the two methods always agree
        // on which branch a business type falls into.
        boolean isFlight = businessType == BusinessOptions.Flight || businessType == BusinessOptions.FlightChange || businessType == BusinessOptions.IntlFlight;
        boolean isHotel = businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel;

        if (travelType == 0 && isFlight && BusinessPermission != null &&
                BusinessPermission.getFlightPermission() != null) {
            // Business travel defers to the sub-permission's own isEnable, not to
            // BusinessPermission.isEnable, so the result here can differ from isEnableBusiness.
            return BusinessPermission.getFlightPermission().isEnable();
        }

        if (travelType == 0 && isHotel && BusinessPermission != null &&
                BusinessPermission.getHotelPermission() != null) {
            return BusinessPermission.getHotelPermission().isEnable();
        }

        if (travelType == 1 && isFlight && PrivatePermission != null) {
            // A private flight is bookable if either flag is on, whatever the exact type:
            // isCanBook(1, BusinessOptions.IntlFlight) returns true when only domestic flights are
            // enabled.
            return PrivatePermission.isEnableFlight() || PrivatePermission.isEnableIntlFlight();
        }

        if (travelType == 1 && isHotel && PrivatePermission != null) {
            return PrivatePermission.isEnableHotel() || PrivatePermission.isEnableIntlHotel();
        }

        // Falls through in the same cases as the final return 0 of getBookType.
        return false;
    }

    /**
     * 获取是否启用差旅
     */
    public boolean isEnableBusiness() {
        // Null-safe: false when BusinessPermission was never set and getBusinessPermission has not
        // been called.
        return BusinessPermission != null && BusinessPermission.isEnable();
    }

    /**
     * 获取是否启用私旅
     */
    public boolean isEnablePrivate() {
        return PrivatePermission != null && PrivatePermission.isEnable();
    }

    /**
     * 获取是否可用申请单
     */
    public boolean isEnableTripApply() {
        // Trip applications are read only from BusinessPermission; this class has no
        // private-travel counterpart.
        return BusinessPermission != null && BusinessPermission.isEnableTripApplication();
    }

    /**
     * Passing null clears the field; a later getBusinessPermission call then creates a fresh empty
     * object.
     */
    public void setBusinessPermission(BusinessPermissionEntity businessPermission) {
        BusinessPermission = businessPermission;
    }

    public void setCustomerServiceQAPermission(CustomerServiceQAPermissionEntity customerServiceQAPermission) {
        CustomerServiceQAPermission = customerServiceQAPermission;
    }

    public void setMelvelinAIPermission(MelvelinAIPermissionEntity melvelinAIPermission) {
        MelvelinAIPermission = melvelinAIPermission;
    }

    public void setManagePermission(ManagePermissionEntity managePermission) {
        ManagePermission = managePermission;
    }

    public void setMessagePermission(MessagePermissionPermissionEntity messagePermission) {
        MessagePermission = messagePermission;
    }

    public void setMyMelvelinPermission(MyMelvelinPermissionEntity myMelvelinPermission) {
        MyMelvelinPermission = myMelvelinPermission;
    }

    public void setPrivatePermission(PrivatePermissionEntity privatePermission) {
        PrivatePermission = privatePermission;
    }

    public void setTripPermission(TripPermissionEntity tripPermission) {
        TripPermission = tripPermission;
    }

}
