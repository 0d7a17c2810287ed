/*
 * Holds per-product order switches: car, bus, flight, international flight and its inquiry sheet,
 * hotel, international hotel, train and visa, plus the booking authorization-code switch. Every
 * flag starts false unless written, and the class does no checking of its own.
 * MyMelvelinPermissionEntity holds one of these and exposes the authorization-code flag through a
 * null-safe wrapper.
 */
package com.base.app.core.model.manage.permissions;

/**
 * 订单权限Model
 */
public class OrderPermissionEntity {
    /**
     * 启用用车
     */
    private boolean IsEnableCar;
    private boolean IsEnableBus; // 汽车票订单
    /**
     * 启用国际机票
     */
    private boolean IsEnableIntlFlight;
    /**
     * 启用国际机票询价单
     */
    private boolean IsEnableIntlFlightInquirySheet;
    /**
     * 启用国际酒店
     */
    private boolean IsEnableIntlHotel;
    /**
     * 启用订票授权码
     */
    private boolean IsEnableAuthorizationCode;
    /**
     * 启用机票
     */
    private boolean IsEnableFlight;
    /**
     * 启用酒店
     */
    private boolean IsEnableHotel;
    /**
     * 启用火车
     */
    private boolean IsEnableTrain;

    /**
     * 启用签证
     */
    private boolean IsEnableVisa;

    /**
     * Read by MyMelvelinPermissionEntity.isEnableAuthorizationCode, which reports false when this
     * whole object is absent, so false here and no order permission behave the same.
     */
    public boolean isEnableAuthorizationCode() {
        return IsEnableAuthorizationCode;
    }

    public boolean isEnableCar() {
        return IsEnableCar;
    }

    public boolean isEnableBus() {
        return IsEnableBus;
    }

    public boolean isEnableFlight() {
        return IsEnableFlight;
    }

    public boolean isEnableHotel() {
        return IsEnableHotel;
    }

    /**
     * Separate from isEnableFlight; the two flags are stored independently, and neither implies
     * the other here.
     */
    public boolean isEnableIntlFlight() {
        return IsEnableIntlFlight;
    }

    /**
     * Read independently of isEnableIntlFlight, because this class does not require the
     * international-flight flag to be true before the inquiry-sheet flag can be true.
     */
    public boolean isEnableIntlFlightInquirySheet() {
        return IsEnableIntlFlightInquirySheet;
    }

    public boolean isEnableIntlHotel() {
        return IsEnableIntlHotel;
    }

    public boolean isEnableTrain() {
        return IsEnableTrain;
    }

    public boolean isEnableVisa() {
        return IsEnableVisa;
    }

    /**
     * MyMelvelinPermissionEntity.isEnableAuthorizationCode sees the change on its next call, since
     * it reads this flag each time.
     */
    public void setEnableAuthorizationCode(boolean enableAuthorizationCode) {
        IsEnableAuthorizationCode = enableAuthorizationCode;
    }

    public void setEnableCar(boolean enableCar) {
        IsEnableCar = enableCar;
    }

    public void setEnableFlight(boolean enableFlight) {
        IsEnableFlight = enableFlight;
    }

    public void setEnableHotel(boolean enableHotel) {
        IsEnableHotel = enableHotel;
    }

    public void setEnableIntlFlight(boolean enableIntlFlight) {
        IsEnableIntlFlight = enableIntlFlight;
    }

    public void setEnableIntlFlightInquirySheet(boolean enableIntlFlightInquirySheet) {
        IsEnableIntlFlightInquirySheet = enableIntlFlightInquirySheet;
    }

    public void setEnableIntlHotel(boolean enableIntlHotel) {
        IsEnableIntlHotel = enableIntlHotel;
    }

    public void setEnableTrain(boolean enableTrain) {
        IsEnableTrain = enableTrain;
    }

    public void setEnableVisa(boolean enableVisa) {
        IsEnableVisa = enableVisa;
    }
}
