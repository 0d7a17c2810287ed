/*
 * Holds the per-passenger charges of a flight booking or change and turns them into price detail
 * rows for display. getPriceDetailsList chooses between change rows and booking rows, then appends
 * selected insurance and finally the service fee. Fixed labels come from string resources, while
 * insurance rows use each product's own display name.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.custom.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class FlightChargeInfoEntity {
    private double SalePrice;
    private double FuelOilTax;
    private double AirportTax;
    private double ServiceCharge;
    private double Rebate;
    private double ChangeDiffPrice;
    private double ChangeFee;

    public FlightChargeInfoEntity(double salePrice, double fuelOilTax, double airportTax, double serviceCharge,
                                  double rebate, double changeDiffPrice, double changeFee) {
        SalePrice = salePrice;
        FuelOilTax = fuelOilTax;
        AirportTax = airportTax;
        ServiceCharge = serviceCharge;
        Rebate = rebate;
        ChangeDiffPrice = changeDiffPrice;
        ChangeFee = changeFee;
    }

    /**
     * Rows come in this order: the change or booking rows, one row per selected insurance, then
     * the service fee row. Each row also gets passengersCount.
     */
    public List<PriceDetailsEntity> getPriceDetailsList(boolean isChange, int changeType, int segmentCount,
                                                        int passengersCount, List<InsuranceProductEntity> insuranceSelectedList) {
        List<PriceDetailsEntity> priceDetails = new ArrayList<>();
        // This suffix is added to the change and booking labels only when there is more than one
        // segment, and is built from the TotalTrip_x resource with the segment count. One segment
        // gives no suffix, and the service fee label never gets it.
        String segmentNumlStr = segmentCount > 1 ? ResUtils.getIntX(R.string.TotalTrip_x, segmentCount) : "";
        if (isChange) {//改签
            // A changeType of 1 shows both the difference and the rescheduling fee with amount
            // 0.0, ignoring ChangeDiffPrice and ChangeFee.
            if (changeType == 1) {
                priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ReviseTheDifference) +
                        segmentNumlStr, 0.0, passengersCount));
                priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ReschedulingFee) +
                        segmentNumlStr, 0.0, passengersCount));
            } else {
                // A zero ChangeFee is shown as pending airline approval text instead of an amount,
                // through the constructor that takes a text; the difference row still carries
                // ChangeDiffPrice.
                if (ChangeFee == 0) {
                    priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ReviseTheDifference) +
                            segmentNumlStr, ChangeDiffPrice, passengersCount));
                    priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ReschedulingFee) +
                            segmentNumlStr, ResUtils.getStr(R.string.BeingApprovalByTheFlightCompany)));
                } else {
                    priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ReviseTheDifference) +
                            segmentNumlStr, ChangeDiffPrice, passengersCount));
                    priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ReschedulingFee) +
                            segmentNumlStr, ChangeFee, passengersCount));
                }
            }
        } else {//预订
            // Booking shows the ticket price, fuel fee and airport construction fee from
            // SalePrice, FuelOilTax and AirportTax.
            priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.AirTickets) +
                    segmentNumlStr, SalePrice, passengersCount));
            priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.FuelFee) +
                    segmentNumlStr, FuelOilTax, passengersCount));
            priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.PlaneConstructionFee) +
                    segmentNumlStr, AirportTax, passengersCount));
        }
        /*保险*/
        if (insuranceSelectedList != null && insuranceSelectedList.size() > 0) {
            for (InsuranceProductEntity entity : insuranceSelectedList) {
                // Only entries with isSelect true add a row. The insurance price is multiplied by
                // segmentCount, so 30 per segment over 2 segments gives 60.
                if (entity.isSelect()) {
                    priceDetails.add(new PriceDetailsEntity(entity.getClientShowName(), entity.getSalePrice() * segmentCount, passengersCount, 1));
                }
            }
        }
        // This row is always added last, with no segment suffix, whichever branch ran above.
        priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), ServiceCharge, passengersCount));
        return priceDetails;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public double getFuelOilTax() {
        return FuelOilTax;
    }

    public void setFuelOilTax(double fuelOilTax) {
        FuelOilTax = fuelOilTax;
    }

    public double getAirportTax() {
        return AirportTax;
    }

    public void setAirportTax(double airportTax) {
        AirportTax = airportTax;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public double getRebate() {
        return Rebate;
    }

    public void setRebate(double rebate) {
        Rebate = rebate;
    }

    public double getChangeDiffPrice() {
        return ChangeDiffPrice;
    }

    public void setChangeDiffPrice(double changeDiffPrice) {
        ChangeDiffPrice = changeDiffPrice;
    }

    public double getChangeFee() {
        return ChangeFee;
    }

    public void setChangeFee(double changeFee) {
        ChangeFee = changeFee;
    }
}
