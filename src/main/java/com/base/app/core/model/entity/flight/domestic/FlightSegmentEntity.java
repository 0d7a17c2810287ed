/*
 * Describes one segment of a domestic flight booking by combining a flight with a chosen cabin.
 * The base class is built from both, connecting legs are parsed when present, and the cabin
 * supplies the sale price, the price package and the refund-and-change rule text. isBaby and
 * isChildren read the infant and child amounts of that price package.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.io.Serializable;

/**
 * 描述:国内机票 机票段信息
 */
public class FlightSegmentEntity extends FlightBaseSegmentEntity implements Serializable {
    //销售价
    private double SalePrice;
    //销售价格包
    private FlightPricePackage SalePriceInfo;
    //退改签规则信息
    private String TicketRestrictionsRule;

    public FlightSegmentEntity() {
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public FlightPricePackage getSalePriceInfo() {
        return SalePriceInfo;
    }

    public String getTicketRestrictionsRule() {
        return TicketRestrictionsRule;
    }

    /**
     * False when no price package is set. True only for a positive INF amount, so zero counts as
     * no infant fare.
     */
    public boolean isBaby() {
        return SalePriceInfo != null && SalePriceInfo.getINF() > 0;
    }

    public boolean isChildren() {
        return SalePriceInfo != null && SalePriceInfo.getCHD() > 0;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public void setSalePriceInfo(FlightPricePackage salePriceInfo) {
        SalePriceInfo = salePriceInfo;
    }

    public void setTicketRestrictionsRule(String ticketRestrictionsRule) {
        TicketRestrictionsRule = ticketRestrictionsRule;
    }

    public FlightSegmentEntity(FlightInfoEntity data, FlightCabinEntity cabin) {
        super(data, cabin);
        // Legs are parsed only when the flight has connecting legs, using the same cabin that was
        // passed to the base constructor.
        if (data != null && data.getConnectingFlightLegs() != null) {
            super.initFlightLegs(data.getConnectingFlightLegs(), cabin);//解析 换乘航班
        }
        // With a null cabin, the price fields keep their defaults of 0 and null.
        if (cabin != null) {
            SalePrice = cabin.getSalePrice();
            SalePriceInfo = cabin.getSalePriceInfo();
            // The rule text is produced once here and stored as a string, so later changes to the
            // cabin are not reflected in it.
            TicketRestrictionsRule = cabin.getWithdrawalPolicyStr();//生成 退改签规则
        }
    }

}
