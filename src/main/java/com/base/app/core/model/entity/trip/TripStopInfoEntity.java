/*
 * Holds one intermediate point of a flight, marked by type as a stop (1) or a transfer (2), with
 * its city, duration and begin and end times. It builds the text block that
 * TripFlightInfoEntity.getStopInfo joins for all stops of a leg. It implements Serializable, and
 * its fields are a primitive and Strings.
 */
package com.base.app.core.model.entity.trip;

import com.base.app.core.R;

import java.io.Serializable;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class TripStopInfoEntity implements Serializable {
    //1：经停，2：中转
    private int StopType;
    //经停地
    private String StopCity;
    //经停时长
    private String StopTime;
    //经停开始时间
    private String BeginTime;
    //经停结束时间
    private String EndTime;

    /**
     * Sets every field at once; the setters below can change them later.
     */
    public TripStopInfoEntity(int stopType, String stopCity, String stopTime, String beginTime, String endTime) {
        StopType = stopType;
        StopCity = stopCity;
        StopTime = stopTime;
        BeginTime = beginTime;
        EndTime = endTime;
    }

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
     * Starts with a newline, then adds the Stay_3_x_x text for type 1 or the Stay_2_x_x text for
     * type 2, each filled with the city and duration. It adds a line of begin and end times as
     * "HH:mm" only when both are non-empty, then ends with a newline. A type 2 stop with no times
     * gives "\n<transfer text>\n". Any other type gives only the newlines and the optional time
     * line.
     */
    public String getStopInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        if (StopType == 1) {
            sb.append(ResourceHelper.formatResWithTwoStrings(R.string.Stay_3_x_x, StopCity, StopTime));
        } else if (StopType == 2) {
            sb.append(ResourceHelper.formatResWithTwoStrings(R.string.Stay_2_x_x, StopCity, StopTime));
        }
        if (StringUtils.isNotEmpty(BeginTime) && StringUtils.isNotEmpty(EndTime)) {
            sb.append("\n");
            sb.append(ResourceHelper.formatResWithTwoStrings(R.string.TakesOffArrival_x_x, DateHelper.formatDateString(BeginTime, "HH:mm"), DateHelper.formatDateString(EndTime, "HH:mm")));
        }
        sb.append("\n");
        return sb.toString();
    }

    public String getStopTime() {
        return StopTime;
    }

    public int getStopType() {
        return StopType;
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

    public void setStopTime(String stopTime) {
        StopTime = stopTime;
    }

    public void setStopType(int stopType) {
        StopType = stopType;
    }
}
