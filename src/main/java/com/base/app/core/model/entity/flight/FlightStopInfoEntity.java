/*
 * Describes one intermediate stop of a flight and renders its city, duration and times as two
 * lines of display text.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.R;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;

import java.io.Serializable;

public class FlightStopInfoEntity implements Serializable {
    private String StopCity;//停留机场的城市三字码
    private int StopNumber;//停留机场序号
    /**
     * Defaults to an empty string, so getStopInfo has a non-null stay time even when the source
     * never supplies one.
     */
    private String StopTime = "";//停留时间
    private String BeginTime;//停留开始时间
    private String EndTime;//停留结束时间

    public String getStopInfo() {
        // The first line fills Stay_1_x_x with the city code and stop duration; the second fills
        // TakesOffArrival_x_x with BeginTime and EndTime reformatted to HH:mm by
        // DateUtils.convertForStr.
        return ResUtils.getStrXX(R.string.Stay_1_x_x, StopCity, StopTime) + "\n" + ResUtils.getStrXX(R.string.TakesOffArrival_x_x, DateUtils.convertForStr(BeginTime, "HH:mm"), DateUtils.convertForStr(EndTime, "HH:mm"));
    }

    public String getStopCity() {
        return StopCity;
    }

    public void setStopCity(String stopCity) {
        StopCity = stopCity;
    }

    public int getStopNumber() {
        return StopNumber;
    }

    public void setStopNumber(int stopNumber) {
        StopNumber = stopNumber;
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
