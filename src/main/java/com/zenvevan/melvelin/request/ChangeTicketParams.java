/*
 * Carries a train ticket change: the new train's stations, times, price, seat type and codes,
 * copied from a TrainBean, plus the IDs of the tickets being changed.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.TrainBean;

import java.io.Serializable;
import java.util.List;

/**
 * 改签参数
 */

public class ChangeTicketParams implements Serializable {

    public String ArrivalStationCode;
    public String ArrivalStationName;
    public String ArriveTime;
    public int Days;
    public String DepartStationCode;
    public String DepartStationName;
    public String DepartureDate;
    public double Price;
    public String RunTime;
    public int SeatTypeCode;
    public String StartTime;
    public String StopOverTime;
    public String TrainCode;
    public String TrainNo;
    public List<String> TicketIDList;

    /**
     * trainDto must be non-null. Each field is read once here, so later changes to the bean are
     * not reflected in this object.
     */
    public ChangeTicketParams(TrainBean trainDto, List<String> IdList) {
        ArrivalStationCode = trainDto.ArrivalStationCode;
        ArrivalStationName = trainDto.ArrivalStationName;
        ArriveTime = trainDto.ArriveTime;
        Days = trainDto.Days;
        DepartStationCode = trainDto.DepartStationCode;
        DepartStationName = trainDto.DepartStationName;
        DepartureDate = trainDto.DepartureDate;
        Price = trainDto.Price;
        RunTime = trainDto.RunTime;
        SeatTypeCode = trainDto.SeatTypeName;
        StartTime = trainDto.StartTime;
        StopOverTime = trainDto.StopOverTime;
        TrainCode = trainDto.TrainCode;
        TrainNo = trainDto.TrainNo;
        // The ID list is kept by reference, so later edits the caller makes to it show up here.
        TicketIDList = IdList;
    }



}
