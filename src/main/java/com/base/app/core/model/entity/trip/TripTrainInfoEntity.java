/*
 * Holds one train leg: station codes and names, departure and arrival times, train code, train
 * number and run time. It adds display helpers for a station-to-station title and for times as
 * "HH:mm" or as date plus weekday. All values are strings, and nothing is parsed until a helper
 * formats a time.
 */
package com.base.app.core.model.entity.trip;

import app.checkin.DateUtils;
import app.checkin.DateHelper;

public class TripTrainInfoEntity {

    //出发车站编码
    private String DepartStatCode;
    //出发车站名称
    private String DepartStatName;

    //到达车站编码
    private String ArriveStatCode;
    //到达车站名称
    private String ArriveStatName;

    //出发时间
    private String DepartTime;


    //到达时间
    private String ArrivalTime;
    //车次编码
    private String TrainCode;

    /**
     * Stored next to TrainCode and set separately; neither value is checked or derived from the
     * other.
     */
    private String TrainNo;
    /**
     * Stored as given; it is not computed from DepartTime and ArrivalTime.
     */
    private String RunTime;

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getArriveStatCode() {
        return ArriveStatCode;
    }

    public String getArriveStatName() {
        return ArriveStatName;
    }

    public String getDepartStatCode() {
        return DepartStatCode;
    }

    public String getDepartStatName() {
        return DepartStatName;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public String getRunTime() {
        return RunTime;
    }

    /**
     * A tag of 1 formats the departure time and any other value the arrival time.
     */
    public String getTimeHHMM(int tag) {
        return DateHelper.formatDateString(tag == 1 ? DepartTime : ArrivalTime, "HH:mm");
    }

    /**
     * Same tag rule as getTimeHHMM; gives "MM-dd", a space, and the weekday DateUtils works out
     * from the same string.
     */
    public String getTimeMDE(int tag) {
        String time = tag == 1 ? DepartTime : ArrivalTime;
        return DateHelper.formatDateString(time, "MM-dd") + " " + DateUtils.weekdayOf(time);
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public String getTrainNo() {
        return TrainNo;
    }

    /**
     * Uses the station names, not the codes, joined by a dash.
     */
    public String getTripName() {
        return DepartStatName + "-" + ArriveStatName;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setArriveStatCode(String arriveStatCode) {
        ArriveStatCode = arriveStatCode;
    }

    public void setArriveStatName(String arriveStatName) {
        ArriveStatName = arriveStatName;
    }

    public void setDepartStatCode(String departStatCode) {
        DepartStatCode = departStatCode;
    }

    public void setDepartStatName(String departStatName) {
        DepartStatName = departStatName;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public void setRunTime(String runTime) {
        RunTime = runTime;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public void setTrainNo(String trainNo) {
        TrainNo = trainNo;
    }
}
