/*
 * Holds a train fare breakdown: outbound and return fares, a return flag, passenger count, service
 * price and total. No total is computed here; TotalPrice and ServicePrice hold only what callers
 * set. Two overload pairs load leg fares, one from an order ticket and one from a TrainBean.
 */
package com.zenvevan.melvelin.bean;

public class PriceDetailsTrainBean {
    /**
     * 是否有回程
     */
    private boolean isRretrun;

    /**
     * Public and also set through setTotalPrice; nothing in this class derives it from the leg
     * fares.
     */
    public double TotalPrice;
    private double ServicePrice;

    private double PriceGo;
    private double PriceReturn;

    /**
     * 乘客数
     */
    private int passengers;


    //去程
    public void setGoPrice(OrderTrainDetailTicketBean goFlightModel) {
        // Null input keeps the earlier outbound fare.
        if (goFlightModel != null) {
            this.PriceGo = goFlightModel.Price;
        }
    }

    //回程
    public void setBackPrice(OrderTrainDetailTicketBean backFlightModel) {
        // Sets the return flag from whether a ticket is given. Null clears the flag but leaves the
        // earlier PriceReturn in place.
        if (backFlightModel != null) {
            this.isRretrun = true;
            this.PriceReturn = backFlightModel.Price;
        } else {
            this.isRretrun = false;
        }
    }


    public void setGoPrice(TrainBean goFlightModel) {
        if (goFlightModel != null) {
            this.PriceGo = goFlightModel.Price;
        }
    }

    /**
     * Same rule as the ticket overload: a given model marks a return trip, null clears the flag
     * only.
     */
    public void setBackPrice(TrainBean backFlightModel) {
        if (backFlightModel != null) {
            this.isRretrun = true;
            this.PriceReturn = backFlightModel.Price;
        } else {
            this.isRretrun = false;
        }
    }


    public boolean isRretrun() {
        return isRretrun;
    }

    public void setRretrun(boolean isRretrun) {
        this.isRretrun = isRretrun;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double salesPrice) {
        this.TotalPrice = salesPrice;
    }


    public double getServicePrice() {
        return ServicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.ServicePrice = servicePrice;
    }

    public int getPassengers() {
        return passengers;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }

    public double getPriceGo() {
        return PriceGo;
    }

    public void setPriceGo(double priceGo) {
        this.PriceGo = priceGo;
    }

    public double getPriceReturn() {
        return PriceReturn;
    }

    public void setPriceReturn(double priceReturn) {
        this.PriceReturn = priceReturn;
    }
}
