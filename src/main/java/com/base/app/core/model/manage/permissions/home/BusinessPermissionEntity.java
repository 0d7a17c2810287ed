/*
 * Business-mode permission settings: it holds one optional permission object per business and
 * turns them into a home menu list and a set of booking checks. Every check treats a missing
 * (null) sub-permission as disabled, so callers never need their own null checks. The menu builder
 * and the booking checks read separate flags. A business can therefore show in the menu while
 * booking stays off, or the other way round. The object's own IsEnable flag is stored and
 * returned, but neither the menu builder nor the booking checks read it.
 */
package com.base.app.core.model.manage.permissions.home;

import com.base.app.core.R;
import com.base.app.core.model.entity.menu.ActivityEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

/**
 * 公务权限
 */
public class BusinessPermissionEntity {

    /**
     * Top-level flag for business mode, exposed through isEnable/setEnable; nothing in this class
     * combines it with the per-business checks.
     */
    private boolean IsEnable;
    /**
     * Each sub-permission below may be null when it was never set; every method here that reads
     * one checks for null first and answers false.
     */
    private FlightPermissionEntity FlightPermission;
    private HotelPermissionEntity HotelPermission;
    private VisaPermissionEntity VisaPermission;
    private CarPermissionEntity CarPermission;
    private TripApplicationFormPermissionEntity TripApplicationFormPermission;
    private TrainPermissionEntity TrainPermission;
    private TravelConferencePermissionEntity TravelConferencePermission;
    /**
     * Plain stored flag with no sub-object behind it, unlike the other businesses.
     */
    private boolean IsEnableTravelReportForm;

    /**
     * Returns a new list on each call, with entries in the fixed order flight, hotel, train, car,
     * visa, and an empty list when nothing qualifies. For example, with only hotel search and car
     * enabled, the result is the hotel entry then the car entry.
     */
    public List<ActivityEntity> buildBusinessMenuList() {
        List<ActivityEntity> dataInfoList = new ArrayList<>();
        // FlightPermissionEntity.isEnable is true when domestic or international search is on, so
        // either one alone adds the flight entry.
        if (FlightPermission != null && FlightPermission.isEnable()) {
            // These ids, titles and icons match the entries in
            // PrivatePermissionEntity.buildPrivateMenuList, so both modes produce interchangeable
            // menu items.
            dataInfoList.add(new ActivityEntity(1,
                    ResourceHelper.getAppString(R.string.FlightTicket),
                    ResourceHelper.getAppString(R.string.FlightsDes),
                    R.mipmap.plane
            ));
        }
        // As with flight, hotel shows when either domestic or international hotel search is on.
        if (HotelPermission != null && HotelPermission.isEnable()) {
            dataInfoList.add(new ActivityEntity(2,
                    ResourceHelper.getAppString(R.string.Hotel),
                    ResourceHelper.getAppString(R.string.HotelDes),
                    R.mipmap.hotel
            ));
        }
        // Unlike flight and hotel, train uses its stored IsEnable flag rather than a value derived
        // from search flags.
        if (TrainPermission != null && TrainPermission.isEnable()) {
            dataInfoList.add(new ActivityEntity(5,
                    ResourceHelper.getAppString(R.string.TrainTicket),
                    ResourceHelper.getAppString(R.string.TrainsDes),
                    R.mipmap.train
            ));
        }
        if (CarPermission != null && CarPermission.isEnable()) {
            dataInfoList.add(new ActivityEntity(71,
                    ResourceHelper.getAppString(R.string.Car),
                    ResourceHelper.getAppString(R.string.CarDes),
                    R.mipmap.car
            ));
        }
        // Visa uses id -100 rather than a positive id like the other entries.
        if (VisaPermission != null && VisaPermission.isEnable()) {
            dataInfoList.add(new ActivityEntity(-100,
                    ResourceHelper.getAppString(R.string.Visa),
                    ResourceHelper.getAppString(R.string.VisaDes),
                    R.mipmap.visa
            ));
        }
        return dataInfoList;
    }

    public CarPermissionEntity getCarPermission() {
        return CarPermission;
    }

    public FlightPermissionEntity getFlightPermission() {
        return FlightPermission;
    }

    public HotelPermissionEntity getHotelPermission() {
        return HotelPermission;
    }

    public TrainPermissionEntity getTrainPermission() {
        return TrainPermission;
    }

    public TravelConferencePermissionEntity getTravelConferencePermission() {
        return TravelConferencePermission;
    }

    public TripApplicationFormPermissionEntity getTripApplicationFormPermission() {
        return TripApplicationFormPermission;
    }

    public VisaPermissionEntity getVisaPermission() {
        return VisaPermission;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    /**
     * Chooses which CarPermissionEntity flag to read from carType. For example, carType 2 reads
     * isEnableFlightBook and carType 3 reads isEnableTrainBook. Any value outside 0–3, or a null
     * CarPermission, gives false.
     */
    public boolean isEnableBookCar(int carType) {
        if (carType == 0) {
            return CarPermission != null && CarPermission.isEnableCarBook();
        } else if (carType == 1) {
            return CarPermission != null && CarPermission.isEnableCarBookBooking();
        } else if (carType == 2) {
            return CarPermission != null && CarPermission.isEnableFlightBook();
        } else if (carType == 3) {
            return CarPermission != null && CarPermission.isEnableTrainBook();
        }
        return false;
    }

    /**
     * Reads only the booking flag, so this can be true while the flight menu entry is absent (both
     * search flags off), and false while it is present.
     */
    public boolean isEnableBookFlight() {
        return FlightPermission != null && FlightPermission.isEnableFlightBook();
    }

    public boolean isEnableBookHotel() {
        return HotelPermission != null && HotelPermission.isEnableHotelBook();
    }

    /**
     * Separate from the domestic check: a user may book international flights but not domestic
     * ones, or neither.
     */
    public boolean isEnableBookIntlFlight() {
        return FlightPermission != null && FlightPermission.isEnableIntlFlightBook();
    }

    public boolean isEnableBookIntlHotel() {
        return HotelPermission != null && HotelPermission.isEnableIntlHotelBook();
    }

    public boolean isEnableBookTrain() {
        return TrainPermission != null && TrainPermission.isEnableTrainBook();
    }

    public boolean isEnableTravelReportForm() {
        return IsEnableTravelReportForm;
    }

    /**
     * A null TripApplicationFormPermission counts as not enabled.
     */
    public boolean isEnableTripApplication() {
        return TripApplicationFormPermission != null && TripApplicationFormPermission.isEnable();
    }

    public void setCarPermission(CarPermissionEntity CarPermission) {
        this.CarPermission = CarPermission;
    }

    public void setEnable(boolean IsEnable) {
        this.IsEnable = IsEnable;
    }

    public void setEnableTravelReportForm(boolean IsEnableTravelReportForm) {
        this.IsEnableTravelReportForm = IsEnableTravelReportForm;
    }

    public void setFlightPermission(FlightPermissionEntity FlightPermission) {
        this.FlightPermission = FlightPermission;
    }

    public void setHotelPermission(HotelPermissionEntity HotelPermission) {
        this.HotelPermission = HotelPermission;
    }

    public void setTrainPermission(TrainPermissionEntity TrainPermission) {
        this.TrainPermission = TrainPermission;
    }

    public void setTravelConferencePermission(TravelConferencePermissionEntity TravelConferencePermission) {
        this.TravelConferencePermission = TravelConferencePermission;
    }

    public void setTripApplicationFormPermission(TripApplicationFormPermissionEntity TripApplicationFormPermission) {
        this.TripApplicationFormPermission = TripApplicationFormPermission;
    }

    public void setVisaPermission(VisaPermissionEntity VisaPermission) {
        this.VisaPermission = VisaPermission;
    }
}
