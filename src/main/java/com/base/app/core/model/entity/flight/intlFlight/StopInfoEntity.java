/*
 * A serializable stop holding an airport code, airport name and stay duration, with two ways to
 * render the name and duration as one line of text.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import android.annotation.SuppressLint;

import com.base.app.core.R;

import java.io.Serializable;

import app.util.ResourceHelper;

public class StopInfoEntity implements Serializable {
    private String Code;
    private String AirportName;
    private String Duration;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getAirportName() {
        return AirportName;
    }

    public void setAirportName(String airportName) {
        AirportName = airportName;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    @SuppressLint("StringFormatMatches")
    public String getStopInfo() {
        // Passes AirportName first and Duration second as the two arguments of the Stay_1_x_x
        // resource string.
        return ResourceHelper.formatResWithTwoStrings(R.string.Stay_1_x_x, AirportName, Duration);
    }

    public String getStopInfoStr() {
        // Plain join with no resource string; a null field shows as the text null, so a null
        // Duration turns "A" into "A null".
        return AirportName + " " + Duration;
    }

}
