/*
 * Describes one train leg: stations by code and name, dates as long values with separate time
 * strings, the train code and type, seat type, price and run time.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class OrderTrainDetailTicketBean implements Serializable {
    /**
     * 日期
     */
    public long ArrDate;
    public String ArrStatCode;
    public String ArrStatName;
    public String ArrivalTime;
    public int Days;
    public long DepDate;
    public String DepStatCode;
    public String DepStatName;
    public String DepartureTime;
    public double Price;
    public String RunTime;
    public int SeatType;
    public String SeatTypeName;
    /**
     * Kept as text, unlike the numeric Price field.
     */
    public String ServiceCharge;
    public String StopOverTime;
    public String TrainCode;
    public String ZalraLioNo;
    public String TrainTypeName;

}
