/*
 * Aggregates settings by business: common and employee settings, domestic and international flight
 * and hotel sections, train, trip application, car, bus and dining. Most methods take a
 * BusinessOptions code, pick the domestic or international container and return one of its normal,
 * change or refund sub-settings, null-checking the container first. getBookOtherInfoList turns the
 * flight change or refund sub-settings into input cells for the booking form. The typed lookups
 * differ in which codes they cover, so a code can resolve in one method and return null or false
 * in another.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.R;
import com.base.app.core.model.entity.menu.BookCellInfoEntity;
import com.base.app.core.model.manage.setting.apply.ApplyNormalSettings;
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;
import com.base.app.core.model.manage.setting.flight.BusNormalSettings;
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings;
import com.base.app.core.model.manage.setting.flight.FlightRefundSettings;
import com.base.app.core.model.manage.setting.train.TrainNormalSettings;

import com.base.hs.configlayer.options.BusinessOptions;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

public class SettingEntity {
    private CommonSettingsEntity CommonSettings;
    private EmployeeSettingsEntity EmployeeSettings;
    /**
     * The domestic and international flight sections share one type; each holds normal, change and
     * refund sub-settings, and every lookup below null-checks the container before reaching into
     * it.
     */
    private FlightSettingsEntity FlightSettings;
    private FlightSettingsEntity IntlFlightSettings;
    private HotelSettingsEntity HotelSettings;
    private HotelSettingsEntity IntlHotelSettings;
    private TrainSettingsEntity TrainSettings;
    private ApplyNormalSettings TripApplicationFormSettings;
    private CarSettingsEntity CarSettings;
    private BusSettingsEntity BusSettings;
    private DiningSettingsEntity DiningSettings;

    /**
     * Walks domestic flight normal settings to the authorization code settings; a null at any link
     * gives an empty string, and the international section is never consulted.
     */
    public String getApplyCodeTitle() {
        if (FlightSettings != null && FlightSettings.getNormalSettings() != null &&
                FlightSettings.getNormalSettings().getAuthorizationCodeSettings() != null) {
            return FlightSettings.getNormalSettings().getAuthorizationCodeSettings().getAuthorizationCodeName();
        }
        return "";
    }

    /**
     * Flight and train codes resolve to a sub-setting of their container, returning null when the
     * container is absent. Hotel and hotel-refund codes share the whole hotel entity, and Car and
     * Apply return their sections directly. Any other code falls to the last branch, so an
     * unmatched code yields a non-null empty object while a matched code with missing data yields
     * null.
     */
    public BaseSettingsEntity getBaseSetting(int businessType) {
        if (businessType == BusinessOptions.Flight) {
            return FlightSettings != null ? FlightSettings.getNormalSettings() : null;
        } else if (businessType == BusinessOptions.FlightChange) {
            return FlightSettings != null ? FlightSettings.getChangeSettings() : null;
        } else if (businessType == BusinessOptions.FlightRefund) {
            return FlightSettings != null ? FlightSettings.getRefundSettings() : null;
        } else if (businessType == BusinessOptions.IntlFlight) {
            return IntlFlightSettings != null ? IntlFlightSettings.getNormalSettings() : null;
        } else if (businessType == BusinessOptions.IntlFlightRefund) {
            return IntlFlightSettings != null ? IntlFlightSettings.getRefundSettings() : null;
        } else if (businessType == BusinessOptions.IntlFlightChange) {
            return IntlFlightSettings != null ? IntlFlightSettings.getChangeSettings() : null;
        } else if (businessType == BusinessOptions.Hotel
                || businessType == BusinessOptions.HotelRefund) {
            return HotelSettings;
        } else if (businessType == BusinessOptions.IntlHotel
                || businessType == BusinessOptions.IntlHotelRefund) {
            return IntlHotelSettings;
        } else if (businessType == BusinessOptions.Train) {
            return TrainSettings != null ? TrainSettings.getNormalSettings() : null;
        } else if (businessType == BusinessOptions.TrainChange) {
            return TrainSettings != null ? TrainSettings.getChangeSettings() : null;
        } else if (businessType == BusinessOptions.Car) {
            return CarSettings;
        } else if (businessType == BusinessOptions.Apply) {
            return TripApplicationFormSettings;
        } else {
            // A fresh object per call; nothing written to it is kept in this entity.
            return new BaseSettingsEntity();
        }
    }


    /**
     * Adds a change-reason cell for the two change codes and a refund-reason cell for the two
     * refund codes, each only when the matching sub-settings exist and ask for the reason to be
     * displayed; any other code gives an empty list. Example: IntlFlightChange with change
     * settings whose isDisplayChangeReason is true yields one cell built with 9, titled from the
     * ReschedulingReason string, its required flag and field type taken from those settings.
     */
    public List<BookCellInfoEntity> getBookOtherInfoList(int businessType, List<String> changeAndRefundReason) {
        List<BookCellInfoEntity> list = new ArrayList<>();
        // Only the international change and refund codes read the international section; every
        // other code, including the domestic ones that produce cells, reads the domestic section.
        FlightSettingsEntity flightSettings =
                businessType == BusinessOptions.IntlFlightChange || businessType == BusinessOptions.IntlFlightRefund
                        ? IntlFlightSettings : FlightSettings;
        if (businessType == BusinessOptions.FlightChange
                || businessType == BusinessOptions.IntlFlightChange) {
            FlightNormalSettings changeSettings = flightSettings != null ? flightSettings.getChangeSettings() : null;
            if (changeSettings != null && changeSettings.isDisplayChangeReason()) {
                BookCellInfoEntity changeCellInfo = new BookCellInfoEntity(9);
                changeCellInfo.setTitle(ResourceHelper.getAppString(R.string.ReschedulingReason));
                changeCellInfo.setRequired(changeSettings.isRequiredChangeReason());
                // The reason list passed in decides the field type and also becomes the cell's
                // options, and the refund cell below receives that same list.
                changeCellInfo.setFieldType(changeSettings.getFieldChangeType(changeAndRefundReason));
                changeCellInfo.setReasons(changeAndRefundReason);
                list.add(changeCellInfo);
            }
        }

        if (businessType == BusinessOptions.FlightRefund
                || businessType == BusinessOptions.IntlFlightRefund) {
            FlightRefundSettings refundSettings = flightSettings != null ? flightSettings.getRefundSettings() : null;
            if (refundSettings != null && refundSettings.isDisplayRefundReason()) {
                BookCellInfoEntity refundCellInfo = new BookCellInfoEntity(10);
                refundCellInfo.setTitle(ResourceHelper.getAppString(R.string.RefundReason));
                refundCellInfo.setRequired(refundSettings.isRequiredRefundReason());
                refundCellInfo.setFieldType(refundSettings.getFieldRefundType(changeAndRefundReason));
                refundCellInfo.setReasons(changeAndRefundReason);
                list.add(refundCellInfo);
            }
        }

        return list;
    }


    /**
     * Empty string rather than null when common settings are absent.
     */
    public String getBusinessUnitName() {
        if (CommonSettings != null) {
            return CommonSettings.getBusinessUnitName();
        }
        return "";
    }

    public CarSettingsEntity getCarSettings() {
        return CarSettings;
    }

    public CommonSettingsEntity getCommonSettings() {
        return CommonSettings;
    }

    public EmployeeSettingsEntity getEmployeeSettings() {
        return EmployeeSettings;
    }

    /**
     * 展示机票的票号信息
     */
    public boolean isDisplayFlightTicketNo() {
        return this.FlightSettings != null && this.FlightSettings.isDisplayTicketNo();
    }

    /**
     * International counterpart of isDisplayFlightTicketNo: false when the international section
     * is absent.
     */
    public boolean isDisplayIntlFlightTicketNo() {
        return this.IntlFlightSettings != null && this.IntlFlightSettings.isDisplayTicketNo();
    }

    /**
     * Flight and FlightChange read the domestic section; IntlFlight, IntlFlightChange and
     * IntlFlightEnquiry read the international one. Refund codes and every other code return
     * false.
     */
    public boolean isDisplayTicketNo(int businessType) {
        if (businessType == BusinessOptions.Flight
                || businessType == BusinessOptions.FlightChange) {
            return FlightSettings != null && FlightSettings.isDisplayTicketNo();
        } else if (businessType == BusinessOptions.IntlFlight
                || businessType == BusinessOptions.IntlFlightChange
                || businessType == BusinessOptions.IntlFlightEnquiry) {
            return IntlFlightSettings != null && IntlFlightSettings.isDisplayTicketNo();
        }
        return false;
    }

    /**
     * Enquiry shares the international normal settings with IntlFlight. Refund codes and unmatched
     * codes return null here; refund sub-settings come from getFlightRefundSettings(int).
     */
    public FlightNormalSettings getFlightSettings(int businessType) {
        if (businessType == BusinessOptions.Flight) {
            return FlightSettings != null ? FlightSettings.getNormalSettings() : null;
        } else if (businessType == BusinessOptions.FlightChange) {
            return FlightSettings != null ? FlightSettings.getChangeSettings() : null;
        } else if (businessType == BusinessOptions.IntlFlight) {
            return IntlFlightSettings != null ? IntlFlightSettings.getNormalSettings() : null;
        } else if (businessType == BusinessOptions.IntlFlightEnquiry) {
            return IntlFlightSettings != null ? IntlFlightSettings.getNormalSettings() : null;
        } else if (businessType == BusinessOptions.IntlFlightChange) {
            return IntlFlightSettings != null ? IntlFlightSettings.getChangeSettings() : null;
        }
        return null;
    }

    public FlightSettingsEntity getFlightSettings() {
        return FlightSettings;
    }

    /**
     * Domestic refund sub-settings, or null when the domestic flight section is absent.
     */
    public FlightRefundSettings getFlightRefundSettings() {
        return FlightSettings != null ? FlightSettings.getRefundSettings() : null;
    }

    public HotelSettingsEntity getHotelSettings() {
        return HotelSettings;
    }

    /**
     * Unlike getBaseSetting, the hotel refund codes are not matched here and return null, as does
     * any non-hotel code.
     */
    public HotelSettingsEntity getHotleSettings(int businessType) {
        if (businessType == BusinessOptions.Hotel) {
            return HotelSettings;
        } else if (businessType == BusinessOptions.IntlHotel) {
            return IntlHotelSettings;
        }
        return null;
    }

    public FlightRefundSettings getIntlFlightRefundSettings() {
        return IntlFlightSettings != null ? IntlFlightSettings.getRefundSettings() : null;
    }

    public FlightSettingsEntity getIntlFlightSettings() {
        return IntlFlightSettings;
    }

    public HotelSettingsEntity getIntlHotelSettings() {
        return IntlHotelSettings;
    }

    /**
     * Null when the train section is absent, so callers such as QueryInitSettingEntity.initSetting
     * must null-check the result.
     */
    public TrainNormalSettings getTrainNormalSettings() {
        return TrainSettings != null ? TrainSettings.getNormalSettings() : null;
    }

    /**
     * Change settings have the same type as normal settings, so a caller can handle either result
     * alike.
     */
    public TrainNormalSettings getTrainChangeSettings() {
        return TrainSettings != null ? TrainSettings.getChangeSettings() : null;
    }

    /**
     * Null when the bus section is absent.
     */
    public BusNormalSettings getBusNormalSettings() {
        return BusSettings != null ? BusSettings.getNormalSettings() : null;
    }

    public DiningSettingsEntity getDiningSettings() {
        return DiningSettings;
    }

    public TrainSettingsEntity getTrainSettings() {
        return TrainSettings;
    }

    public ApplyNormalSettings getTripApplicationFormSettings() {
        return TripApplicationFormSettings;
    }

    public void setCarSettings(CarSettingsEntity carSettings) {
        CarSettings = carSettings;
    }

    public void setCommonSettings(CommonSettingsEntity commonSettings) {
        CommonSettings = commonSettings;
    }

    public void setEmployeeSettings(EmployeeSettingsEntity employeeSettings) {
        EmployeeSettings = employeeSettings;
    }

    public void setFlightSettings(FlightSettingsEntity flightSettings) {
        FlightSettings = flightSettings;
    }

    public void setHotelSettings(HotelSettingsEntity hotelSettings) {
        HotelSettings = hotelSettings;
    }

    public void setIntlFlightSettings(FlightSettingsEntity intlFlightSettings) {
        IntlFlightSettings = intlFlightSettings;
    }

    public void setIntlHotelSettings(HotelSettingsEntity intlHotelSettings) {
        IntlHotelSettings = intlHotelSettings;
    }

    public void setTrainSettings(TrainSettingsEntity trainSettings) {
        TrainSettings = trainSettings;
    }

    public void setTripApplicationFormSettings(ApplyNormalSettings tripApplicationFormSettings) {
        TripApplicationFormSettings = tripApplicationFormSettings;
    }

    /**
     * Covers more codes than the other lookups: normal, change and refund codes of each direction,
     * plus the international enquiry code, all resolve to that direction's refund sub-settings.
     * For example IntlFlightEnquiry returns the international refund settings, while
     * getBaseSetting would return an empty object for it.
     */
    public FlightRefundSettings getFlightRefundSettings(int businessType) {
        if (businessType == BusinessOptions.Flight
                || businessType == BusinessOptions.FlightChange
                || businessType == BusinessOptions.FlightRefund) {
            return FlightSettings != null ? FlightSettings.getRefundSettings() : null;
        } else if (businessType == BusinessOptions.IntlFlight
                || businessType == BusinessOptions.IntlFlightRefund
                || businessType == BusinessOptions.IntlFlightEnquiry
                || businessType == BusinessOptions.IntlFlightChange) {
            return IntlFlightSettings != null ? IntlFlightSettings.getRefundSettings() : null;
        }
        return null;
    }
}
