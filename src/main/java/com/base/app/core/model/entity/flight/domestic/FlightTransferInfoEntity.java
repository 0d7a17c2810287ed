/*
 * Describes one connection stop of a flight: the connecting city, begin and end times, a
 * description, a count and a stop duration. getTransferInfoStr formats the city and StopTime into
 * the localized Stay_2_x_x resource through ResourceHelper.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.R;

import java.io.Serializable;

import app.util.ResourceHelper;

public class FlightTransferInfoEntity implements Serializable {
    private String BeginTime;

    private String ConnectingCity;

    private String EndTime;

    public String getBeginTime() {
        return BeginTime;
    }

    public String getConnectingCity() {
        return ConnectingCity;
    }

    public String getConnectingDesc() {
        return ConnectingDesc;
    }

    private String ConnectingDesc;

    public int getConnectingNumber() {
        return ConnectingNumber;
    }

    private int ConnectingNumber;

    public String getEndTime() {
        return EndTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public void setConnectingCity(String connectingCity) {
        ConnectingCity = connectingCity;
    }

    public void setConnectingDesc(String connectingDesc) {
        ConnectingDesc = connectingDesc;
    }

    public void setConnectingNumber(int connectingNumber) {
        ConnectingNumber = connectingNumber;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    /**
     * Defaults to an empty string, so a duration that was never set is formatted as empty text
     * rather than null.
     */
    private String StopTime = "";
    public String getStopTime() {
        return StopTime;
    }

    public void setStopTime(String stopTime) {
        StopTime = stopTime;
    }

    /**
     * Argument order matters: ConnectingCity is passed as the first string and StopTime as the
     * second, matching the two slots of the resource.
     */
    public String getTransferInfoStr(){
        return ResourceHelper.formatResWithTwoStrings(R.string.Stay_2_x_x,ConnectingCity,StopTime);
    }


}
