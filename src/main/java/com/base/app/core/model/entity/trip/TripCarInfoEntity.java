/*
 * Holds the data for a car trip: named and detailed addresses for both ends, their coordinates, a
 * use time and the driver's mobile number. It has only plain getters and setters, with no checks
 * or derived values. TripOrderItemEntity carries it as the car part of a trip and reads its use
 * time first when picking a trip date.
 */
package com.base.app.core.model.entity.trip;

public class TripCarInfoEntity {
    //出发地址
    private String DepartAddress;
    //出发详细地址
    private String DepartDetailAddress;
    //出发地纬度
    private double DepartLatitude;
    //出发地经度
    private double DepartLongitude;
    //到达地址
    private String ArrivalAddress;
    //到达详细地址
    private String ArrivalDetailAddress;
    //到达地纬度
    private double ArrivalLatitude;
    //到达地经度
    private double ArrivalLongitude;
    //用车时间
    private String UseTime;
    //司机手机号
    private String DriverMobile;

    public String getArrivalAddress() {
        return ArrivalAddress;
    }

    public String getArrivalDetailAddress() {
        return ArrivalDetailAddress;
    }

    public double getArrivalLatitude() {
        return ArrivalLatitude;
    }

    public double getArrivalLongitude() {
        return ArrivalLongitude;
    }

    public String getDepartAddress() {
        return DepartAddress;
    }

    public String getDepartDetailAddress() {
        return DepartDetailAddress;
    }

    public double getDepartLatitude() {
        return DepartLatitude;
    }

    public double getDepartLongitude() {
        return DepartLongitude;
    }

    public String getDriverMobile() {
        return DriverMobile;
    }

    /**
     * Returned as the raw string. TripOrderItemEntity.getTripDate returns this value ahead of any
     * flight, hotel or train time whenever a car part is set.
     */
    public String getUseTime() {
        return UseTime;
    }

    public void setArrivalAddress(String arrivalAddress) {
        ArrivalAddress = arrivalAddress;
    }

    public void setArrivalDetailAddress(String arrivalDetailAddress) {
        ArrivalDetailAddress = arrivalDetailAddress;
    }

    public void setArrivalLatitude(double arrivalLatitude) {
        ArrivalLatitude = arrivalLatitude;
    }

    public void setArrivalLongitude(double arrivalLongitude) {
        ArrivalLongitude = arrivalLongitude;
    }

    public void setDepartAddress(String departAddress) {
        DepartAddress = departAddress;
    }

    public void setDepartDetailAddress(String departDetailAddress) {
        DepartDetailAddress = departDetailAddress;
    }

    public void setDepartLatitude(double departLatitude) {
        DepartLatitude = departLatitude;
    }

    public void setDepartLongitude(double departLongitude) {
        DepartLongitude = departLongitude;
    }

    public void setDriverMobile(String driverMobile) {
        DriverMobile = driverMobile;
    }

    public void setUseTime(String useTime) {
        UseTime = useTime;
    }
}
