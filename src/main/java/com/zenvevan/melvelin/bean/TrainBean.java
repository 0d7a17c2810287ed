/*
 * Flattens a train ticket into one serializable record of strings and numbers. It is built either
 * from a search result plus one chosen seat class, or from an order ticket plus a per-ticket price
 * supplied by the caller. Both constructors format the departure and arrival epoch values as
 * "yyyy-MM-dd HH:mm:ss" text. getDepartureTime and getArriveTime parse that text back with the
 * same pattern, so the pattern must stay identical in all four places.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.calendar.DateUtil;

import java.io.Serializable;

/**
 * 火车票信息
 */
public class TrainBean implements Serializable {
    /**
     * 出发车站代码
     */
    public String DepartStationCode;
    /**
     * 出发车站名称
     */
    public String DepartStationName;
    /**
     * 出发时间
     */
    public String DepartureDate;
    /**
     * Always holds the same string as DepartureDate, because both constructors copy it right after
     * formatting.
     */
    public String StartTime;
    /**
     * 目的地车站代码
     */
    public String ArrivalStationCode;
    /**
     * 目的地车站名称
     */
    public String ArrivalStationName;
    /**
     * 到达时间
     */
    public String ArriveTime;
    /**
     * 到达天数
     */
    public int Days;
    /**
     * 运行时间
     */
    public String RunTime;
    /**
     * 经停时间
     */
    public String StopOverTime;
    /**
     * 车次编号
     */
    public String TrainCode;
    /**
     * 车次类型名称
     */
    public String TrainTypeName;
    /**
     * 价格
     */
    public double Price;
    /**
     * 舱位的描述
     */
    public String SeatType;
    /**
     * Neither constructor sets ChooseSeats, so it stays null unless assigned elsewhere.
     */
    public String ChooseSeats;
    public String TrainNo;
    /**
     * Holds the numeric seat type code from TrainSeatClassBean.TypeCode, while the readable seat
     * name goes into SeatType; only the first constructor sets it.
     */
    public int SeatTypeName;

    public TrainBean(TrainInfoBean train, TrainSeatClassBean trainSeat) {
        String format = "yyyy-MM-dd HH:mm:ss";
        this.DepartStationCode = train.DepartStationCode;
        this.DepartStationName = train.DepartStationName;
        this.DepartureDate = DateUtil.convertToStr(train.DepartureDateTime, format);
        this.StartTime = DepartureDate;
        this.ArrivalStationCode = train.ArrivalStationCode;
        this.ArrivalStationName = train.ArrivalStationName;
        this.ArriveTime = DateUtil.convertToStr(train.ArrivalDateTime, format);
        this.Days = train.ArrivalDays;
        this.RunTime = train.RunTime;
        // StopOverTime receives RunTimeMinute, the run time in minutes, while RunTime keeps the
        // hours-and-minutes text.
        this.StopOverTime = train.RunTimeMinute;
        this.TrainCode = train.TrainCode;
        // Joins category and description with a dash, e.g. category "A" and description "B" give
        // "A-B".
        this.TrainTypeName = train.TrainCategory + "-" + train.TrainCategoryDes;
        this.TrainNo = train.TrainNo;
        this.SeatTypeName = trainSeat.TypeCode;
        this.SeatType = trainSeat.TypeName;
        this.Price = trainSeat.Price;
    }

    /**
     * Builds the record from an order ticket; TrainNo and SeatTypeName keep their defaults here
     * (null and 0).
     */
    public TrainBean(OrderTrainDetailTicketBean train, double singlePrice) {
        String format = "yyyy-MM-dd HH:mm:ss";
        this.DepartStationCode = train.DepStatCode;
        this.DepartStationName = train.DepStatName;
        this.DepartureDate = DateUtil.convertToStr(train.DepDate, format);
        this.StartTime = DepartureDate;
        this.ArrivalStationCode = train.ArrStatCode;
        this.ArrivalStationName = train.ArrStatName;
        this.ArriveTime = DateUtil.convertToStr(train.ArrDate, format);
        this.Days = train.Days;
        this.RunTime = train.RunTime;
        this.StopOverTime = train.StopOverTime;
        this.TrainCode = train.TrainCode;
        this.TrainTypeName = train.TrainTypeName;
        this.Price = singlePrice;
        this.SeatType = train.SeatTypeName;
    }

    public long getDepartureTime() {
        // Reads DepartureDate with the same pattern the constructors wrote it in, so both sides
        // must change together.
        return DateUtil.convertToLong(this.DepartureDate, "yyyy-MM-dd HH:mm:ss", 2);
    }

    public long getArriveTime() {
        return DateUtil.convertToLong(this.ArriveTime, "yyyy-MM-dd HH:mm:ss", 2);
    }

}
