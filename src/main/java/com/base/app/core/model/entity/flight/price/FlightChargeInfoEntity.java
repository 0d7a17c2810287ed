/*
 * Holds the fare breakdown for one passenger type and turns it into an HsPriceItemEntity with
 * detail rows. The businessCategory value decides both how the total is summed and which detail
 * rows appear: categories 1, 6, and 13 or 19 each get their own set of rows, and any other
 * category gets an empty detail list.
 */
package com.base.app.core.model.entity.flight.price;

import app.util.ResourceHelper;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;
import com.custom.util.PreciseMath;

import java.util.ArrayList;
import java.util.List;

public class FlightChargeInfoEntity {

    private double SalePrice;
    private double Tax;
    private double AirportTax;
    private double FuelOilTax;
    private double ChangeDiffPrice;
    private double ChangeFee;

    /**
     * Category 6 adds SalePrice, FuelOilTax and Tax; categories 13 and 19 add ChangeDiffPrice and
     * ChangeFee; any other category adds SalePrice, FuelOilTax and AirportTax. For example, in
     * category 1, SalePrice 1000, FuelOilTax 50 and AirportTax 50 give 1100.
     */
    private double getTotalPrice(int businessCategory){

        if(businessCategory == 6){

            return PreciseMath.sum(SalePrice, FuelOilTax, Tax);
        }else if(businessCategory == 13
                || businessCategory == 19){

            return PreciseMath.add2(ChangeDiffPrice, ChangeFee);
        }

        return PreciseMath.sum(SalePrice, FuelOilTax, AirportTax);
    }

    public double getAirportTax() {
        return AirportTax;
    }

    public double getChangeDiffPrice() {
        return ChangeDiffPrice;
    }

    public double getChangeFee() {
        return ChangeFee;
    }

    public double getFuelOilTax() {
        return FuelOilTax;
    }

    public HsPriceItemEntity getPriceItem(int businessCategory, String title, String multiSegmentName, int count, boolean isDisplayAmount, String unDisplayAmountDesc){

        HsPriceItemEntity item = new HsPriceItemEntity(title);

        // Categories 1 and 6 always show the amount, even when isDisplayAmount is false; the other
        // categories show label type 1 with the text "--" instead.
        if(isDisplayAmount || businessCategory == 1 || businessCategory == 6) {

            //设置item的值
            double totalPrice = getTotalPrice(businessCategory);
            item.setLableType(0);
            // The price is the per-person total; count appears only in the unit text and is not
            // multiplied in.
            item.setPriceUnit(" x " + ResourceHelper.formatResWithNumber(com.base.app.core.R.string.People_x, count));
            item.setPrice(totalPrice);
        }else {

            item.setLableType(1);
            item.setValue("--");
        }

        //明细
        List<HsPriceDetailItemEntity> itemDetails = new ArrayList<>();

        // Each detail row carries the same multiSegmentName suffix and count as the item.
        if (businessCategory == 1) {

            //机票款 燃油税 机场建设费
            itemDetails.add(new HsPriceDetailItemEntity(3, ResourceHelper.getAppString(com.base.app.core.R.string.AirTickets) + multiSegmentName, SalePrice, count));
            itemDetails.add(new HsPriceDetailItemEntity(3, ResourceHelper.getAppString(com.base.app.core.R.string.Fuel) + multiSegmentName, FuelOilTax, count));
            itemDetails.add(new HsPriceDetailItemEntity(3, ResourceHelper.getAppString(com.base.app.core.R.string.PlaneConstruction) + multiSegmentName, AirportTax, count));
        } else if(businessCategory == 6){

            //机票款 税费
            itemDetails.add(new HsPriceDetailItemEntity(3, ResourceHelper.getAppString(com.base.app.core.R.string.AirTickets) + multiSegmentName, SalePrice, count));
            itemDetails.add(new HsPriceDetailItemEntity(3, ResourceHelper.getAppString(com.base.app.core.R.string.Tax) + multiSegmentName, Tax, count));
        }else if(businessCategory == 13
                || businessCategory == 19){

            // Only category 19 puts unDisplayAmountDesc under the difference row; category 13 gets
            // an empty subtitle there.
            boolean showSubTitle = (businessCategory == 19);

            //改签差价 改签费用
            HsPriceDetailItemEntity detailDiff = new HsPriceDetailItemEntity(3, ResourceHelper.getAppString(com.base.app.core.R.string.ReviseTheDifference) + multiSegmentName, ChangeDiffPrice, count);
            detailDiff.setSubTitle(showSubTitle ? unDisplayAmountDesc : "");
            itemDetails.add(detailDiff);

            // The fee row always carries unDisplayAmountDesc. It shows ChangeFee when amounts are
            // displayed, and the text "--" otherwise.
            if(isDisplayAmount){

                HsPriceDetailItemEntity detailFee = new HsPriceDetailItemEntity(3, ResourceHelper.getAppString(com.base.app.core.R.string.ReschedulingFee) + multiSegmentName, ChangeFee, count);
                detailFee.setSubTitle(unDisplayAmountDesc);
                itemDetails.add(detailFee);
            }else {

                HsPriceDetailItemEntity detailFee = new HsPriceDetailItemEntity(ResourceHelper.getAppString(com.base.app.core.R.string.ReschedulingFee) + multiSegmentName, "--");
                detailFee.setSubTitle(unDisplayAmountDesc);
                itemDetails.add(detailFee);
            }
        }

        // The detail list is always set, and it is empty for categories other than 1, 6, 13 and
        // 19.
        item.setItemsDetails(itemDetails);

        return item;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public double getTax() {
        return Tax;
    }

    public void setAirportTax(double airportTax) {
        AirportTax = airportTax;
    }

    public void setChangeDiffPrice(double changeDiffPrice) {
        ChangeDiffPrice = changeDiffPrice;
    }

    public void setChangeFee(double changeFee) {
        ChangeFee = changeFee;
    }

    public void setFuelOilTax(double fuelOilTax) {
        FuelOilTax = fuelOilTax;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public void setTax(double tax) {
        Tax = tax;
    }
}
