/*
 * Describes a stopover on a domestic flight and formats it into localized display text from string
 * resources. getStopInfo gives a two-line detail with the city, the stay length and the HH:mm
 * begin and end times. getStopInfoShow gives one short line.
 */
package com.base.app.core.model.entity.flight.domestic;

import android.annotation.SuppressLint;

import com.base.app.core.R;

import java.io.Serializable;

import app.checkin.DateHelper;

import app.util.ResourceHelper;

/**
 * 描述:国内机票 航班经停信息
 */
public class FlightStopInfoEntity implements Serializable {

    // 经停信息的开始时间
    private String BeginTime;
    //经停信息的结束时间
    private String EndTime;
    //经停城市
    private String StopCity;
    //经停次数
    private int StopNumber;
    //停留时间
    private String StopTime = "";

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getStopCity() {
        return StopCity;
    }

    /**
     * The suppression silences Android lint's check that the format arguments match the
     * placeholders in these two-argument string resources.
     */
    @SuppressLint("StringFormatMatches")
    public String getStopInfo() {
        // BeginTime and EndTime are reduced to hour and minute by DateHelper. The two formatted
        // parts are joined by a newline, so the result shows as two lines.
        return ResourceHelper.formatResWithTwoStrings(R.string.Stay_1_x_x, StopCity, StopTime)
                + "\n" + ResourceHelper.formatResWithTwoStrings(R.string.TakesOffArrival_x_x,
                DateHelper.formatDateString(BeginTime, "HH:mm"),
                DateHelper.formatDateString(EndTime, "HH:mm"));
    }

    public String getStopInfoShow() {
        // Shows the city through the Stop_x resource, then a space and StopTime as stored. Unlike
        // getStopInfo, it includes no times.
        return ResourceHelper.formatResWithString(R.string.Stop_x, StopCity) + " " + StopTime;
    }

    public int getStopNumber() {
        return StopNumber;
    }

    public String getStopTime() {
        return StopTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setStopCity(String stopCity) {
        StopCity = stopCity;
    }

    public void setStopNumber(int stopNumber) {
        StopNumber = stopNumber;
    }

    public void setStopTime(String stopTime) {
        StopTime = stopTime;
    }
}
