/*
 * One stop of a train's schedule; unlike the other train beans, it is not Serializable.
 */
package com.zenvevan.melvelin.bean;

/**
 * 车次详情实体类
 */

public class TrainStopInfo{
    public String Order;
    public String DepartureTime;
    public String ArrivalTime;
    public String StationName;
    public String StopTime;
    public int Overdue;
    public int ArriveDays;
}
