/*
 * Holds the details of one car trip for display: supplier, departure and arrival addresses with
 * their detail lines, the vehicle type code and its description, the departure time, and the
 * actual distance and duration. It has only plain accessors, so no field is derived from another.
 * VehicleType and VehicleTypeDesc are set separately, and nothing keeps them in agreement.
 */
package com.base.app.core.model.entity.car;

/**
 * 用车信息
 */

public class CarInfoEntity {

    private String SupplierName;
    private String DepartureAddress;
    private String DepartureDetailAddress;
    private String ArrivelAddress;
    private String ArrivelDetailAddress;
    private int VehicleType;// 车型
    private String VehicleTypeDesc;
    /**
     * Kept as the raw string, with no formatting helper here.
     */
    private String DepartureTime;
    /**
     * The distance and the duration are plain integers with no unit stated in this class, and both
     * are 0 until set.
     */
    private int ActualDistance;
    private int ActualDuration;

    public String getDepartureAddress() {
        return DepartureAddress;
    }

    public void setDepartureAddress(String departureAddress) {
        DepartureAddress = departureAddress;
    }

    public String getArrivelAddress() {
        return ArrivelAddress;
    }

    public void setArrivelAddress(String arrivelAddress) {
        ArrivelAddress = arrivelAddress;
    }

    public int getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(int vehicleType) {
        VehicleType = vehicleType;
    }

    public String getVehicleTypeDesc() {
        return VehicleTypeDesc;
    }

    public void setVehicleTypeDesc(String vehicleTypeDesc) {
        VehicleTypeDesc = vehicleTypeDesc;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getDepartureDetailAddress() {
        return DepartureDetailAddress;
    }

    public void setDepartureDetailAddress(String departureDetailAddress) {
        DepartureDetailAddress = departureDetailAddress;
    }

    public String getArrivelDetailAddress() {
        return ArrivelDetailAddress;
    }

    public void setArrivelDetailAddress(String arrivelDetailAddress) {
        ArrivelDetailAddress = arrivelDetailAddress;
    }

    public int getActualDistance() {
        return ActualDistance;
    }

    public void setActualDistance(int actualDistance) {
        ActualDistance = actualDistance;
    }

    public int getActualDuration() {
        return ActualDuration;
    }

    public void setActualDuration(int actualDuration) {
        ActualDuration = actualDuration;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }
}
