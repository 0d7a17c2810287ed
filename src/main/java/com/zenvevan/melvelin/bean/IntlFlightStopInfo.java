/*
 * Pairs a stop airport with its stop duration; getStopInfo joins the two strings with no
 * separator, so a null part shows as "null".
 */
package com.zenvevan.melvelin.bean;

public class IntlFlightStopInfo {
    public String Airport;
    public String Duration;

    public IntlFlightStopInfo() {}

    public IntlFlightStopInfo(String Airport, String Duration) {
        this.Airport=Airport;
        this.Duration=Duration;
    }

    public String getStopInfo(){
        return Airport + Duration;
    }

    public String getAirport() {
        return Airport;
    }

    public void setAirport(String airport) {
        Airport = airport;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }
}
