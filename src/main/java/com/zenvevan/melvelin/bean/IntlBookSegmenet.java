/*
 * Holds one segment of an international booking together with its list of IntlBookLeg, filled
 * either from a JSON object or from an IntlFlightSegment picked in search. The JSON constructor
 * reads a fixed set of keys. The segment constructor copies airport codes, times, duration and day
 * count, renumbers the legs from zero and takes city names through SPUtil. IntlFlightBookInfo
 * creates these with 1-based sort values and later writes baggage text into FreeBaggageAllowance
 * through setRuleAndFreeBaggage.
 */
package com.zenvevan.melvelin.bean;

import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntlBookSegmenet {

    /**
     * Position of the segment in the booking. IntlFlightBookInit.FreeBaggage entries are matched
     * to a segment by this number, and the value 1 picks the city order in the segment
     * constructor.
     */
    private int Sort;
    private String DepartureDate;
    private String FreeBaggageAllowance;
    private String Route;
    private List<IntlBookLeg> Legs;
    /**
     * Filled from the JSON key "CorssDay" or from IntlFlightSegment.getDays(); it is 0 when the
     * key is absent.
     */
    private int CrossDay;
    private long DepartureDateLong;
    private long ArriveDateLong;
    private String ArrivalAirPort;
    private String DepartureAirPort;
    private String DepartureCityName;
    private String ArrivalCityName;
    private String FlightTime;
    private String TransferTime;

    /**
     * Starts with an empty Legs list, so getLegs does not return null on this path.
     */
    public IntlBookSegmenet() {
        super();
        Legs = new ArrayList<>();
    }

    /**
     * A null json leaves every field at its default, including Legs, which then stays null.
     * Missing keys give 0 or an empty string. Only the keys below are read, so the airports,
     * ArriveDateLong and TransferTime keep their defaults.
     */
    public IntlBookSegmenet(JSONObject json) {
        super();

        if (json != null) {
            Sort = json.optInt("Sort", 0);
            DepartureDate = json.optString("DepartureDate", "");
            // The JSON key is BaggageAllowance, while the field is FreeBaggageAllowance.
            FreeBaggageAllowance = json.optString("BaggageAllowance", "");
            Route = json.optString("Route", "");
            // Read under the spelling "CorssDay"; a payload using any other spelling yields 0.
            CrossDay = json.optInt("CorssDay", 0);
            FlightTime = json.optString("FlightTime", "");
            DepartureDateLong = json.optLong("DepartureDateLong", 0);

            // Legs are rebuilt in JSON array order. An absent or empty "Legs" array gives an empty
            // list.
            Legs = new ArrayList<>();
            JSONArray IntlFlightLegArray = json.optJSONArray("Legs");
            if (IntlFlightLegArray != null && IntlFlightLegArray.length() > 0) {
                for (int j = 0; j < IntlFlightLegArray.length(); j++) {
                    JSONObject flightLeg = IntlFlightLegArray.optJSONObject(j);
                    Legs.add(new IntlBookLeg(flightLeg));
                }
            }

            DepartureCityName = json.optString("DepartureCityName", "");
            ArrivalCityName = json.optString("ArrivalCityName", "");
        }
    }

    /**
     * i is stored as Sort unchanged, so callers pass it 1-based; IntlFlightBookInfo passes index +
     * 1. DepartureDate, Route and FreeBaggageAllowance are left null here.
     */
    public IntlBookSegmenet(IntlFlightSegment segment, int i) {
        super();
        ArrivalAirPort = segment.getArrivalAirPort();
        DepartureAirPort = segment.getDepartureAirPort();
        DepartureDateLong = segment.getDepartureDateLong();
        ArriveDateLong = segment.getArriveDateLong();
        TransferTime = segment.getTransferTime();
        Sort = i;
        FlightTime = segment.getDuration();
        CrossDay = segment.getDays();

        Legs = new ArrayList<>();
        // Each leg gets its 0-based position, so three legs are numbered 0, 1, 2, while the
        // segment itself is numbered from 1.
        for (int j = 0; j < segment.getFlightLegs().size(); j++) {
            Legs.add(new IntlBookLeg(segment.getFlightLegs().get(j), j));
        }

        // 第一程为去程，其余为返程，出发/到达城市互换
        if (Sort == 1) {
            // Example: takeoff city stored as A and landing city as B. Sort 1 gives A to B, and
            // Sort 2 or any other value gives B to A.
            DepartureCityName = SPUtil.get("IntlTakeoffCity", "");
            ArrivalCityName = SPUtil.get("IntlLandingCity", "");
        } else {
            DepartureCityName = SPUtil.get("IntlLandingCity", "");
            ArrivalCityName = SPUtil.get("IntlTakeoffCity", "");
        }
    }

    public String getTransferTime() {
        return TransferTime;
    }

    public void setTransferTime(String transferTime) {
        TransferTime = transferTime;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getFlightTime() {
        return FlightTime;
    }

    public void setFlightTime(String flightTime) {
        FlightTime = flightTime;
    }

    public int getCrossDay() {
        return CrossDay;
    }

    public void setCrossDay(int crossDay) {
        CrossDay = crossDay;
    }

    public String getFreeBaggageAllowance() {
        return FreeBaggageAllowance;
    }

    public void setFreeBaggageAllowance(String freeBaggageAllowance) {
        FreeBaggageAllowance = freeBaggageAllowance;
    }

    /**
     * Returns the field itself, so adding to the returned list changes this segment.
     */
    public List<IntlBookLeg> getLegs() {
        return Legs;
    }

    public void setLegs(List<IntlBookLeg> legs) {
        Legs = legs;
    }

    public long getDepartureDateLong() {
        return DepartureDateLong;
    }

    public void setDepartureDateLong(long departureDateLong) {
        DepartureDateLong = departureDateLong;
    }

    public long getArriveDateLong() {
        return ArriveDateLong;
    }

    public void setArriveDateLong(long arriveDateLong) {
        ArriveDateLong = arriveDateLong;
    }

    public String getArrivalAirPort() {
        return ArrivalAirPort;
    }

    public void setArrivalAirPort(String arrivalAirPort) {
        ArrivalAirPort = arrivalAirPort;
    }

    public String getDepartureAirPort() {
        return DepartureAirPort;
    }

    public void setDepartureAirPort(String departureAirPort) {
        DepartureAirPort = departureAirPort;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }
}
