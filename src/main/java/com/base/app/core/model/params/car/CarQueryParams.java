/*
 * Flattens a CarQueryBean into the flat fields of a car query request: the selected scene and
 * platform, both addresses split into coordinates, address, detail and city, and then the
 * departure time and order type. The two constructors differ only in the extend-field settings
 * handed to BaseExtendFieldOrderParams, and both then run init. Version carries a fixed default
 * that is sent unless its setter changes it.
 */
package com.base.app.core.model.params.car;

import com.base.app.core.model.entity.car.CarQueryBean;
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.base.app.core.third.map.entity.MapAddressEntity;

import java.util.ArrayList;
import java.util.List;

public class CarQueryParams extends BaseExtendFieldOrderParams {
    //版本
    private String Version = "20230213";
    //场景ID
    private String SceneId;
    //平台Code
    private String PlatformCode;
    //用车时间
    private String DepartureTime;
    //出发经度
    private String DepartureLongitude;
    //出发纬度
    private String DepartureLatitude;
    //出发地地址
    private String DepartureAddress;
    //出发地详细地址
    private String DepartureDetailAddress;
    //出发地城市名称
    private String DepartureCityName;
    //目的地经度
    private String ArrivelLongitude;
    //目的地纬度
    private String ArrivelLatitude;
    //目的地地址
    private String ArrivelAddress;
    //目的地详细地址
    private String ArrivelDetailAddress;
    //目的地城市名称
    private String ArrivelCityName;
    //订单类型
    private int OrderType;

    /**
     * Passes a fresh empty list, so this request has no extend-field settings; CarOrderParams uses
     * the other constructor.
     */
    public CarQueryParams(CarQueryBean carQueryBean) {
        super(new ArrayList<>());
        init(carQueryBean);
    }

    public CarQueryParams(CarQueryBean carQueryBean, List<ExtendFieldSettingsEntity> extendFieldSettingsList) {
        super(extendFieldSettingsList);
        init(carQueryBean);
    }

    /**
     * All or nothing: a null bean, or a missing from or to address, returns before any field is
     * set, leaving every string except Version null and OrderType 0. The guard runs first, so
     * scene and platform are skipped too when only one address is missing.
     */
    private void init(CarQueryBean carQueryBean) {
        if (carQueryBean == null || carQueryBean.getFromAddress() == null || carQueryBean.getToAddress() == null)
            return;
        // A missing scene or platform selection gives an empty string here, unlike the null left
        // by an early return.
        SceneId = carQueryBean.getSelectScene() != null ? carQueryBean.getSelectScene().getId() : "";
        PlatformCode = carQueryBean.getSelectPlatform() != null ? carQueryBean.getSelectPlatform().getCode() : "";
        MapAddressEntity fromAddress = carQueryBean.getFromAddress();
        MapAddressEntity toAddress = carQueryBean.getToAddress();
        // Coordinates become text through String.valueOf; a latitude of 31.2 is sent as "31.2".
        DepartureLatitude = String.valueOf(fromAddress.getLatitude());
        DepartureLongitude = String.valueOf(fromAddress.getLongitude());
        // Address parts are copied as they are, so a null address, detail or city name stays null.
        DepartureAddress = fromAddress.getAddress();
        DepartureDetailAddress = fromAddress.getAddressDetail();
        DepartureCityName = fromAddress.getCityName();
        // The arrival fields mirror the departure ones and are read from the to address.
        ArrivelLatitude = String.valueOf(toAddress.getLatitude());
        ArrivelLongitude = String.valueOf(toAddress.getLongitude());
        ArrivelAddress = toAddress.getAddress();
        ArrivelDetailAddress = toAddress.getAddressDetail();
        ArrivelCityName = toAddress.getCityName();
        // Departure time and order type are read from the bean itself, yet they too are set only
        // when both addresses exist.
        DepartureTime = carQueryBean.getDepartureTime();
        OrderType = carQueryBean.getOrderType();
    }

    /**
     * Returns the default version string unless setVersion replaced it.
     */
    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getSceneId() {
        return SceneId;
    }

    public void setSceneId(String sceneId) {
        SceneId = sceneId;
    }

    public String getPlatformCode() {
        return PlatformCode;
    }

    public void setPlatformCode(String platformCode) {
        PlatformCode = platformCode;
    }

    public String getDepartureLongitude() {
        return DepartureLongitude;
    }

    public void setDepartureLongitude(String departureLongitude) {
        DepartureLongitude = departureLongitude;
    }

    public String getDepartureLatitude() {
        return DepartureLatitude;
    }

    public void setDepartureLatitude(String departureLatitude) {
        DepartureLatitude = departureLatitude;
    }

    public String getDepartureAddress() {
        return DepartureAddress;
    }

    public void setDepartureAddress(String departureAddress) {
        DepartureAddress = departureAddress;
    }

    public String getDepartureDetailAddress() {
        return DepartureDetailAddress;
    }

    public void setDepartureDetailAddress(String departureDetailAddress) {
        DepartureDetailAddress = departureDetailAddress;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public String getArrivelLongitude() {
        return ArrivelLongitude;
    }

    public void setArrivelLongitude(String arrivelLongitude) {
        ArrivelLongitude = arrivelLongitude;
    }

    public String getArrivelLatitude() {
        return ArrivelLatitude;
    }

    public void setArrivelLatitude(String arrivelLatitude) {
        ArrivelLatitude = arrivelLatitude;
    }

    public String getArrivelAddress() {
        return ArrivelAddress;
    }

    public void setArrivelAddress(String arrivelAddress) {
        ArrivelAddress = arrivelAddress;
    }

    public String getArrivelDetailAddress() {
        return ArrivelDetailAddress;
    }

    public void setArrivelDetailAddress(String arrivelDetailAddress) {
        ArrivelDetailAddress = arrivelDetailAddress;
    }

    public String getArrivelCityName() {
        return ArrivelCityName;
    }

    public void setArrivelCityName(String arrivelCityName) {
        ArrivelCityName = arrivelCityName;
    }

    /**
     * OrderType stays 0 when init returned early.
     */
    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    /**
     * CarOrderParams inherits this getter, and CarCheckRepeatBookParams copies its value when it
     * checks for a repeat booking.
     */
    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }
}
