/*
 * Holds the charge breakdown for one passenger type: price, rebate, service price and tax as
 * doubles. Each is stored and returned unchanged, and no totals are computed here.
 */
package com.base.app.core.model.entity.flight.intlFlight;

public class IntlFlightChargeEntity {

    /**
     * PassengerType is a plain int code, and this class does not define which values it may take.
     */
    private int PassengerType;
    private double Price;
    private double Rebate;
    private double ServicePrice;
    private double Tax;

    public int getPassengerType() {
        return PassengerType;
    }

    public double getPrice() {
        return Price;
    }

    public double getRebate() {
        return Rebate;
    }

    public double getServicePrice() {
        return ServicePrice;
    }

    public double getTax() {
        return Tax;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setRebate(double rebate) {
        Rebate = rebate;
    }

    public void setServicePrice(double servicePrice) {
        ServicePrice = servicePrice;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

}
