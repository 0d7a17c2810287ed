/*
 * Holds the assigned driver and vehicle details for a car order: name, mobile, avatar, vehicle
 * brand, colour, number and type. Apart from the getters and setters, its only logic picks a
 * background image from the vehicle type code.
 */
package com.base.app.core.model.entity.car;

import com.base.app.core.R;

public class DriverInfoEntity {


    private String VehicleInfo;//	车辆品牌
    private String DriverName;
    private String DriverMobile;
    private String DriverAvatar;
    private String VehicleColor;
    private String VehicleNumber;
    private int VehicleType;//	车辆类型 1. 经济型; 2. 舒适型; 3. 商务型; 4. 豪华型
    private String VehicleTypeDesc;//	车辆类型描述

    /**
     * Maps vehicle types 1 to 4 to their own background images. 0, or any code outside that range,
     * falls back to the image used for type 1, so an unknown type still gets a background.
     * Example: type 3 gives the business background and type 7 gives the economics one.
     */
    public int getCarBg() {
        if (VehicleType == 1) {
            return R.mipmap.bg_car_economics;
        } else if (VehicleType == 2) {
            return R.mipmap.bg_car_comfortable;
        } else if (VehicleType == 3) {
            return R.mipmap.bg_car_business;
        } else if (VehicleType == 4) {
            return R.mipmap.bg_car_luxury;
        } else {
            return R.mipmap.bg_car_economics;
        }
    }

    public String getDriverAvatar() {
        return DriverAvatar;
    }

    public void setDriverAvatar(String driverAvatar) {
        DriverAvatar = driverAvatar;
    }

    public String getVehicleInfo() {
        return VehicleInfo;
    }

    public void setVehicleInfo(String vehicleInfo) {
        VehicleInfo = vehicleInfo;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDriverMobile() {
        return DriverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        DriverMobile = driverMobile;
    }

    public String getVehicleNumber() {
        return VehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        VehicleNumber = vehicleNumber;
    }

    public String getVehicleColor() {
        return VehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        VehicleColor = vehicleColor;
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
}
