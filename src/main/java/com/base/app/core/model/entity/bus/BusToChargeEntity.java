/*
 * Holds two amounts, a full price and a service price, as plain doubles; nothing here adds them
 * together or rounds them.
 */
package com.base.app.core.model.entity.bus;

public class BusToChargeEntity {

    private double FullPrice;
    private double ServicePrice;

    public double getFullPrice() {
        return FullPrice;
    }

    public void setFullPrice(double fullPrice) {
        FullPrice = fullPrice;
    }

    public double getServicePrice() {
        return ServicePrice;
    }

    public void setServicePrice(double servicePrice) {
        ServicePrice = servicePrice;
    }
}
