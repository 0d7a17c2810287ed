/*
 * Builds a flight fare breakdown for the outbound and return legs and keeps a list of purchased
 * insurance. Callers load leg fares through the setGoPrice and setBackPrice overloads and set the
 * passenger count. They then call setAssuranceBought and calculateSalesPrice, which read
 * passengers and the return flag, so both must be set first. Only the OrderFlightDetailInfoBean
 * overload of setBackPrice updates the return flag. With FlightBean input the flag has to be set
 * through setRretrun.
 */
package com.zenvevan.melvelin.bean;

import java.util.ArrayList;
import java.util.List;

public class PriceDetailsFightBean {

    /**
     * Return-trip flag. It doubles priced insurance counts in setAssuranceBought.
     * calculateSalesPrice ignores it and adds the return fields whatever their values.
     */
    private boolean isRretrun;

    private double PriceGo;
    private double ConstructionChargeGo;
    private double FuelChargeGo;

    private double PriceReturn;
    private double ConstructionChargeReturn;
    private double FuelChargeReturn;

    /**
     * Only stored and exposed; it takes no part in calculateSalesPrice.
     */
    private double BaseServicePirce;

    /**
     * 乘机人数
     */
    private int passengers;

    private OrderFlightDetailInfoBean goFlightModel;

    /**
     * 已购买的保险
     */
    private List<AssuranceBoughtBean> assuranceLists;


    /**
     * 1.去程机票信息
     */
    public void setGoPrice(FlightBean goFlightModel) {

        // The fare comes from the cabin's SalePrice, so a non-null flight needs a cabin. Null
        // input leaves the earlier outbound values as they were.
        if (goFlightModel != null) {
            this.PriceGo = goFlightModel.getCabinBean().SalePrice;
            this.FuelChargeGo = goFlightModel.getFuelCharge();
            this.ConstructionChargeGo = goFlightModel.getConstructionCharge();
        }
    }

    /**
     * 1.回程程机票信息
     */
    public void setBackPrice(FlightBean backFlightModel) {
        // Unlike the OrderFlightDetailInfoBean overload, this leaves isRretrun unchanged. Null
        // input keeps the earlier return values.
        if (backFlightModel != null) {
            this.PriceReturn = backFlightModel.getCabinBean().SalePrice;
            this.FuelChargeReturn = backFlightModel.getFuelCharge();
            this.ConstructionChargeReturn = backFlightModel.getConstructionCharge();
        }
    }

    /**
     * 2.只保留已购买的保险，并换算购买份数
     * 价格为0的保险按乘机人数计
     * 其余按乘机人数计，往返时翻倍
     */
    public void setAssuranceBought(List<AssuranceBoughtBean> assuranceLists) {
        // The field always gets a fresh list, so null input gives an empty list, not null.
        this.assuranceLists = new ArrayList<AssuranceBoughtBean>();
        if (assuranceLists != null) {
            for (AssuranceBoughtBean assuranceBean : assuranceLists) {
                // Entries with Purchased 0 or below are dropped. Kept entries are the caller's
                // objects with Purchased overwritten. With 3 passengers on a return trip, a free
                // policy gets 3 and a priced one gets 2 * 3 = 6; one way both get 3.
                if (assuranceBean.Purchased > 0) {
                    if (assuranceBean.Price == 0)
                        assuranceBean.Purchased = passengers;
                    else
                        assuranceBean.Purchased = (isRretrun ? 2 : 1) * passengers;
                    this.assuranceLists.add(assuranceBean);
                }
            }
        }
    }

    /**
     * Public and also writable through setSalesPrice, so a later assignment replaces the result of
     * calculateSalesPrice.
     */
    public double SalesPrice;

    public void calculateSalesPrice() {

        double allPrice = 0;
        // A passenger count of 0 or less gives 0. Example: outbound 800 + 50 + 0 and return 700 +
        // 50 + 0 for 2 passengers gives 1600 * 2 = 3200.
        if (passengers > 0) {
            allPrice = (PriceGo + ConstructionChargeGo + FuelChargeGo + PriceReturn + ConstructionChargeReturn + FuelChargeReturn) * passengers;
        }
        SalesPrice = allPrice;
    }

    public boolean isRretrun() {
        return isRretrun;
    }

    public void setRretrun(boolean isRretrun) {
        this.isRretrun = isRretrun;
    }

    public double getSalesPrice() {
        return SalesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        this.SalesPrice = salesPrice;
    }

    public double getPriceGo() {
        return PriceGo;
    }

    public void setPriceGo(double priceGo) {
        this.PriceGo = priceGo;
    }

    public double getConstructionChargeGo() {
        return ConstructionChargeGo;
    }

    public void setConstructionChargeGo(double constructionChargeGo) {
        this.ConstructionChargeGo = constructionChargeGo;
    }

    public double getFuelChargeGo() {
        return FuelChargeGo;
    }

    public void setFuelChargeGo(double fuelChargeGo) {
        this.FuelChargeGo = fuelChargeGo;
    }

    public double getPriceReturn() {
        return PriceReturn;
    }

    public void setPriceReturn(double priceReturn) {
        this.PriceReturn = priceReturn;
    }

    public double getConstructionChargeReturn() {
        return ConstructionChargeReturn;
    }

    public void setConstructionChargeReturn(double constructionChargeReturn) {
        this.ConstructionChargeReturn = constructionChargeReturn;
    }

    public double getFuelChargeReturn() {
        return FuelChargeReturn;
    }

    public void setFuelChargeReturn(double fuelChargeReturn) {
        this.FuelChargeReturn = fuelChargeReturn;
    }

    public int getPassengers() {
        return passengers;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }


    public List<AssuranceBoughtBean> getAssuranceLists() {
        return assuranceLists;
    }

    public void setAssuranceLists(List<AssuranceBoughtBean> assuranceLists) {
        this.assuranceLists = assuranceLists;
    }

    public double getBaseServicePirce() {
        return BaseServicePirce;
    }

    public void setBaseServicePirce(double baseServicePirce) {
        BaseServicePirce = baseServicePirce;
    }

    /**
     * 去程
     */
    public void setGoPrice(OrderFlightDetailInfoBean goFlightModel) {
        // Copies fare and charges straight from the order detail model; null keeps the earlier
        // values.
        if (goFlightModel != null) {
            this.PriceGo = goFlightModel.Price;
            this.FuelChargeGo = goFlightModel.FuelCharge;
            this.ConstructionChargeGo = goFlightModel.ConstructionCharge;
        }
    }

    /**
     * 回程
     */
    public void setBackPrice(OrderFlightDetailInfoBean backFlightModel) {
        // Sets the return flag from whether a model is given. Null clears the flag, but the
        // earlier return fare and charges stay and still count in calculateSalesPrice.
        if (backFlightModel != null) {
            this.isRretrun = true;
            this.PriceReturn = backFlightModel.Price;
            this.FuelChargeReturn = backFlightModel.FuelCharge;
            this.ConstructionChargeReturn = backFlightModel.ConstructionCharge;
        } else {
            this.isRretrun = false;
        }
    }
}
