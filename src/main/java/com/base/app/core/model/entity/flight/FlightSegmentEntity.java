/*
 * Holds one flight segment's adult sale price and taxes as flat values, plus per-age (adult,
 * child, infant) price objects, and sums the taxes for each passenger age. Both filled
 * constructors pass the flight and cabin to the superclass and then to init, which copies flight
 * legs and cabin prices. The FlightToChargeEntity constructor then overrides those with the adult
 * charge figures and the per-age objects built by that entity. The tax getters read the per-age
 * objects first, so which constructor or setters were used decides whether child and infant taxes
 * come out as zero.
 */
package com.base.app.core.model.entity.flight;

import com.custom.util.BigDecimalUtils;

import java.io.Serializable;

public class FlightSegmentEntity extends FlightBaseSegmentEntity implements Serializable {
    private double SalePrice;//销售价
    private double AirportTax;//机场建设费
    private double FuelOilTax;//燃油附加费

    private FlightAgedPrice SalePriceInfo;//儿童、婴儿价格信息
    private FlightAgedPrice AirportTaxInfo;
    private FlightAgedPrice FuelOilTaxInfo;

    public FlightSegmentEntity() {
    }

    public FlightSegmentEntity(FlightToChargeEntity data) {
        super(data.getFlightInfo(), data.getCabin());
        // init runs before the adult charge assignments below, so when AdultChargeInfo exists its
        // values replace the cabin prices init copied; in the reverse order the cabin prices would
        // win.
        init(data.getFlightInfo(), data.getCabin());
        if (data.getAdultChargeInfo() != null) {
            SalePrice = data.getAdultChargeInfo().getSalePrice();//销售价
            AirportTax = data.getAdultChargeInfo().getAirportTax();//机场建设费
            FuelOilTax = data.getAdultChargeInfo().getFuelOilTax();//燃油附加费
        }
        // Replaces the SalePriceInfo init took from the cabin; FlightToChargeEntity builds a fresh
        // object on each call, with 0 for any age group that lacks charge info.
        SalePriceInfo = data.getSalePriceInfo();//儿童、婴儿价格信息
        AirportTaxInfo = data.getAirportTaxInfo();
        FuelOilTaxInfo = data.getFuelOilTaxInfo();
    }

    public FlightSegmentEntity(FlightInfoEntity flightInfo, FlightCabinEntity cabinInfo) {
        super(flightInfo, cabinInfo);
        init(flightInfo, cabinInfo);
    }

    public void init(FlightInfoEntity flightInfo, FlightCabinEntity cabinInfo) {
        if (flightInfo != null) {
            // Legs are handed to the superclass only when the list exists, so a flight without
            // connecting legs leaves the superclass leg data as the constructor set it.
            if (flightInfo.getConnectingFlightLegs() != null) {
                super.initFlightLegs(flightInfo.getConnectingFlightLegs());
            }
        }
        // A null cabin keeps the earlier prices; AirportTaxInfo and FuelOilTaxInfo are never set
        // here, so after the two-argument constructor they stay null.
        if (cabinInfo != null) {
            SalePrice = cabinInfo.getSalePrice();//销售价
            AirportTax = cabinInfo.getAirportTax();//机场建设费
            FuelOilTax = cabinInfo.getFuelOilTax();//燃油附加费
            SalePriceInfo = cabinInfo.getSalePriceInfo();//儿童、婴儿价格信息
        }
    }

    /**
     * 成人总税
     */
    public double getAirportFuelOilTaxAdult() {
        double fuelOilTax = 0, airportTax = 0;
        if (FuelOilTaxInfo != null) fuelOilTax = FuelOilTaxInfo.getAdult();
        if (AirportTaxInfo != null) airportTax = AirportTaxInfo.getAdult();
        // The per-age figures win only when their sum is positive; e.g. both adult entries at 0
        // with FuelOilTax 50 and AirportTax 30 falls through to the flat fields and returns 80.
        if ((fuelOilTax + airportTax) > 0)
            return BigDecimalUtils.addDouble(fuelOilTax, airportTax);
        return BigDecimalUtils.addDouble(FuelOilTax, AirportTax);
    }

    /**
     * 儿童总税
     */
    public double getAirportFuelOilTaxChildren() {
        double fuelOilTax = 0, airportTax = 0;
        if (FuelOilTaxInfo != null) fuelOilTax = FuelOilTaxInfo.getCHD();
        if (AirportTaxInfo != null) airportTax = AirportTaxInfo.getCHD();
        // No fallback to the flat fields: with both per-age objects null the child total is 0, and
        // the infant getter below behaves the same way.
        return BigDecimalUtils.addDouble(fuelOilTax, airportTax);
    }

    /**
     * 婴儿总税
     */
    public double getAirportFuelOilTaxBaby() {
        double fuelOilTax = 0, airportTax = 0;
        if (FuelOilTaxInfo != null) fuelOilTax = FuelOilTaxInfo.getINF();
        if (AirportTaxInfo != null) airportTax = AirportTaxInfo.getINF();
        return BigDecimalUtils.addDouble(fuelOilTax, airportTax);
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public double getAirportTax() {
        return AirportTax;
    }

    public void setAirportTax(double airportTax) {
        AirportTax = airportTax;
    }

    public double getFuelOilTax() {
        return FuelOilTax;
    }

    public void setFuelOilTax(double fuelOilTax) {
        FuelOilTax = fuelOilTax;
    }

    public FlightAgedPrice getSalePriceInfo() {
        return SalePriceInfo;
    }

    public void setSalePriceInfo(FlightAgedPrice salePriceInfo) {
        SalePriceInfo = salePriceInfo;
    }

    public FlightAgedPrice getAirportTaxInfo() {
        return AirportTaxInfo;
    }

    public void setAirportTaxInfo(FlightAgedPrice airportTaxInfo) {
        AirportTaxInfo = airportTaxInfo;
    }

    public FlightAgedPrice getFuelOilTaxInfo() {
        return FuelOilTaxInfo;
    }

    public void setFuelOilTaxInfo(FlightAgedPrice fuelOilTaxInfo) {
        FuelOilTaxInfo = fuelOilTaxInfo;
    }


}
