/*
 * Public-field holder for a price breakdown split into adult and child parts, each with sales
 * price, tax, Q charge, rebates and service fee.
 */
package com.zenvevan.melvelin.bean;

/**
 * 价格详情
 */

public class IntlFlightPriceDetail {
    public boolean isAdult;
    public boolean isChild;
    public double Amount;              //  总金额
    public int adultCount;              //  成人数
    public int childCount;              //  儿童数
    //成人
    public double AdultSalesPrice;      //--适用机票销售价
    public double AdultTax;             //--适用机建
    public double AdultQCharge;         //--适用Q费
    public double AdultRebates;         //--适用返点
    public double AdultServiceFee;
    //儿童
    public double ChildSalesPrice;      //适用机票销售价
    public double ChildTax;             //适用机建
    public double ChildQCharge;         //适用Q费
    public double ChildRebates;         //适用返点
    public double ChildServiceFee;

    /**
     * Sets only the flags and passenger counts; Amount and the per-person amounts are left as they
     * are and filled field by field.
     */
    public void setBasePriceInfo(boolean isAdult, boolean isChild, int adultCount, int childCount) {
        this.isAdult = isAdult;
        this.isChild = isChild;
        this.adultCount = adultCount;
        this.childCount = childCount;
    }
}
