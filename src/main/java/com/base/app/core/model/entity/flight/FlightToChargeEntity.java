/*
 * Groups a flight's info with separate charge details for adults, children and infants. It
 * reshapes them into per-age price objects, which FlightSegmentEntity's constructor reads.
 */
package com.base.app.core.model.entity.flight;

import com.google.gson.annotations.SerializedName;

public class FlightToChargeEntity {
    private FlightInfoEntity FlightInfo;

    /**
     * Gson fills this field from either an "AdultChargeInfo" or a "ChargeInfo" key, so replies
     * using the second name still populate the adult prices.
     */
    @SerializedName(value = "AdultChargeInfo", alternate = "ChargeInfo")
    private FlightChargeInfoEntity AdultChargeInfo;
    private FlightChargeInfoEntity ChildChargeInfo;
    private FlightChargeInfoEntity InfantChargeInfo;

    public String getDepartDateTime() {
        // Returns an empty string, not null, when FlightInfo is missing.
        return FlightInfo != null ? FlightInfo.getDepartDateTime() : "";
    }

    public FlightCabinEntity getCabin() {
        return FlightInfo != null ? FlightInfo.getCabin() : null;
    }

    // 2: child, 3: infant, otherwise adult
    public FlightChargeInfoEntity getFlightPriceDetails(int passengerType) {
        // No fallback to the adult details: a type of 2 or 3 returns null when that age group has
        // no charge info, while any other value, such as 0 or 1, returns the adult details.
        if (passengerType == 2)
            return ChildChargeInfo;
        if (passengerType == 3)
            return InfantChargeInfo;
        return AdultChargeInfo;
    }

    public FlightAgedPrice getSalePriceInfo() {
        // Each call builds a new object, and an absent age group contributes 0; e.g. an adult
        // price of 800 with no child or infant info gives 800, 0 and 0. The two tax getters below
        // follow the same pattern.
        FlightAgedPrice data = new FlightAgedPrice();
        data.setAdult(AdultChargeInfo != null ? AdultChargeInfo.getSalePrice() : 0);
        data.setCHD(ChildChargeInfo != null ? ChildChargeInfo.getSalePrice() : 0);
        data.setINF(InfantChargeInfo != null ? InfantChargeInfo.getSalePrice() : 0);
        return data;
    }

    public FlightAgedPrice getAirportTaxInfo() {
        FlightAgedPrice data = new FlightAgedPrice();
        data.setAdult(AdultChargeInfo != null ? AdultChargeInfo.getAirportTax() : 0);
        data.setCHD(ChildChargeInfo != null ? ChildChargeInfo.getAirportTax() : 0);
        data.setINF(InfantChargeInfo != null ? InfantChargeInfo.getAirportTax() : 0);
        return data;
    }

    public FlightAgedPrice getFuelOilTaxInfo() {
        FlightAgedPrice data = new FlightAgedPrice();
        data.setAdult(AdultChargeInfo != null ? AdultChargeInfo.getFuelOilTax() : 0);
        data.setCHD(ChildChargeInfo != null ? ChildChargeInfo.getFuelOilTax() : 0);
        data.setINF(InfantChargeInfo != null ? InfantChargeInfo.getFuelOilTax() : 0);
        return data;
    }

    public FlightInfoEntity getFlightInfo() {
        return FlightInfo;
    }

    public void setFlightInfo(FlightInfoEntity flightInfo) {
        FlightInfo = flightInfo;
    }

    public FlightChargeInfoEntity getAdultChargeInfo() {
        return AdultChargeInfo;
    }

    public void setAdultChargeInfo(FlightChargeInfoEntity adultChargeInfo) {
        AdultChargeInfo = adultChargeInfo;
    }

    public FlightChargeInfoEntity getChildChargeInfo() {
        return ChildChargeInfo;
    }

    public void setChildChargeInfo(FlightChargeInfoEntity childChargeInfo) {
        ChildChargeInfo = childChargeInfo;
    }

    public FlightChargeInfoEntity getInfantChargeInfo() {
        return InfantChargeInfo;
    }

    public void setInfantChargeInfo(FlightChargeInfoEntity infantChargeInfo) {
        InfantChargeInfo = infantChargeInfo;
    }
}
