/*
 * Holds a seat class offer for a train: seat name, price and service charge.
 */
package com.zenvevan.melvelin.bean;

public class OrderTrainSeatClassBean {
    public double Price;
    public String SeatTypeName;
    public double ServiceCharge;
    public String TrainCode;
}
