/*
 * Describes one connection point of a flight and renders its stay as display text.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.R;
import com.custom.util.ResUtils;

import java.io.Serializable;

public class FlightTransferInfoEntity implements Serializable {
    private String ConnectingCity;//中转机场的城市三字码
    private int ConnectingNumber;//中转序号
    private String StopTime;//中转停留时间
    private String BeginTime;//中转开始时间
    private String EndTime;//中转结束时间

    /**
     * Only the begin time and stop time are set here; the connecting city, number and end time
     * keep their defaults until their setters run.
     */
    public FlightTransferInfoEntity(String beginTime, String stopTime) {
        BeginTime = beginTime;
        StopTime = stopTime;
    }

    public String getTransferInfo() {
        // Fills Stay_2_x_x with the city code and the stop time; the city is null unless
        // setConnectingCity ran first.
        return ResUtils.getStrXX(R.string.Stay_2_x_x, ConnectingCity, StopTime);
    }

    public int getConnectingNumber() {
        return ConnectingNumber;
    }

    public void setConnectingNumber(int connectingNumber) {
        ConnectingNumber = connectingNumber;
    }

    public String getConnectingCity() {
        return ConnectingCity;
    }

    public void setConnectingCity(String connectingCity) {
        ConnectingCity = connectingCity;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getStopTime() {
        return StopTime;
    }

    public void setStopTime(String stopTime) {
        StopTime = stopTime;
    }
}
