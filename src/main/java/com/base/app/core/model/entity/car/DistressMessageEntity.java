/*
 * Carries a distress message from a running car order: the order id and the rider's current
 * address, latitude and longitude, each with a plain getter and setter.
 */
package com.base.app.core.model.entity.car;

/**
 * A distress message sent from a running car order: the order and where the rider is.
 */
public class DistressMessageEntity {
    private String OrderId;
    private String CurrentAddress;
    /**
     * The coordinates are primitive doubles, so one that is never set reads 0 rather than null.
     */
    private double CurrentLatitude;
    private double CurrentLongitude;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getCurrentAddress() {
        return CurrentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        CurrentAddress = currentAddress;
    }

    public double getCurrentLatitude() {
        return CurrentLatitude;
    }

    public void setCurrentLatitude(double currentLatitude) {
        CurrentLatitude = currentLatitude;
    }

    public double getCurrentLongitude() {
        return CurrentLongitude;
    }

    public void setCurrentLongitude(double currentLongitude) {
        CurrentLongitude = currentLongitude;
    }
}
