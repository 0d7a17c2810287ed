/*
 * Holds one booked international flight segment as flat text and numeric fields. It can be built
 * from a JSON object or from an IntlFlightLeg search result. The JSON constructor reads keyed
 * values and falls back to an empty string or zero when a key is missing. The flight-leg
 * constructor copies getter results, shifts the sort index to one-based and joins the stop
 * airports into one pipe-separated string. The two constructors fill different fields: the text
 * times and city codes and names come only from JSON, and the airline code and carrier fields come
 * only from the flight leg, so any field a constructor skips stays null or zero.
 */
package com.zenvevan.melvelin.bean;

import org.json.JSONObject;

/**
 * A plain mutable holder that does no validation, so any setter accepts null or empty values and
 * stores them unchanged.
 */
public class IntlBookLeg
{
    /**
     * 仓位
     */
    private String Cabin;
    /**
     * Display text that goes with the Cabin code; the flight-leg constructor takes it from
     * getClassTypeShow.
     */
    private String CabinName;

    /**
     * 航空公司
     */
    private String AirLineName;
    /**
     * Airline code, filled only by the IntlFlightLeg constructor, so it is still null after JSON
     * construction.
     */
    private String AirLineCode;
    /**
     * 航班号
     */
    private String FlightNo;
    /**
     * 共享航班的实际航司
     */
    private String CarrierAirLineName;
    /**
     * Operating airline code on a shared flight; like the other two carrier fields, only the
     * IntlFlightLeg constructor sets it.
     */
    private String CarrierAirLineCode;
    /**
     * 共享航班的实际航班号
     */
    private String CarrierFlightNo;
    /**
     * 出发机场
     */
    private String DepartureAriportCode;
    /**
     * The JSON key read for this field is DepartureAirportName rather than the field name, so
     * renaming either side also needs the constructor changed.
     */
    private String DepartureAriportName;
    private String DepartureAriportTerminal;
    /**
     * 到达机场
     */
    private String ArrivalAriportCode;
    /**
     * Read from the ArrivalAirportName JSON key or from the Chinese airport name on the flight
     * leg.
     */
    private String ArrivalAriportName;
    private String ArrivalAriportTerminal;
    /**
     * 出发时间
     */
    private String DepartureTime;
    /**
     * Numeric form of the departure time, and the only departure time the flight-leg constructor
     * fills; it is 0 when the JSON key is missing.
     */
    private long   DepartureTimeLong;
    /**
     * 出发城市三字码
     */
    private String DepartureCityCode;
    /**
     * Only the JSON constructor sets this, from DepartureCityName.
     */
    private String DepartureCityName;
    /**
     * 到达时间
     */
    private String ArrivalTime;
    /**
     * Numeric form of the arrival time; it is 0 when the JSON key is missing, and the flight-leg
     * constructor fills only this arrival time.
     */
    private long   ArrivalTimeLong;
    /**
     * 到达城市三字码
     */
    private String ArrivalCityCode;
    /**
     * Only the JSON constructor sets this, from ArrivalCityName.
     */
    private String ArrivalCityName;
    /**
     * 飞行时长
     */
    private String FlightTime;
    /**
     * 中转时长
     */
    private String TransferTime;
    /**
     * 机型
     */
    private String PlaneTypeId;
    /**
     * 经停机场，以"|"分隔
     */
    private String StopInfo;
    /**
     * 排序
     */
    private int    Sort;

    /**
     * Leaves every field at its Java default: null strings and 0 for the long and int fields.
     */
    public IntlBookLeg()
    {
    }

    /**
     * A null object leaves all fields at their defaults; otherwise each field read here gets "" or
     * 0 when its key is absent, so the strings it reads are never null.
     */
    public IntlBookLeg(JSONObject legObj)
    {
        if (legObj != null)
        {
            DepartureTime = legObj.optString("DepartureTime", "");
            DepartureTimeLong = legObj.optLong("DepartureTimeLong", 0);
            // The DepartureCity and DepartureAirport keys fill the code fields, so the stored code
            // is whatever text those keys hold.
            DepartureCityCode = legObj.optString("DepartureCity", "");
            DepartureCityName = legObj.optString("DepartureCityName", "");
            DepartureAriportCode = legObj.optString("DepartureAirport", "");
            DepartureAriportName = legObj.optString("DepartureAirportName", "");
            DepartureAriportTerminal = legObj.optString("DepartureTerminal", "");
            ArrivalTime = legObj.optString("ArrivalTime", "");
            ArrivalTimeLong = legObj.optLong("ArrivalTimeLong", 0);
            ArrivalCityCode = legObj.optString("ArrivalCity", "");
            ArrivalCityName = legObj.optString("ArrivalCityName", "");
            ArrivalAriportCode = legObj.optString("ArrivalAirport", "");
            ArrivalAriportName = legObj.optString("ArrivalAirportName", "");
            ArrivalAriportTerminal = legObj.optString("ArrivalTerminal", "");
            FlightTime = legObj.optString("FlightTime", "");
            TransferTime = legObj.optString("TransferTime", "");
            // A missing Sort key gives 0, whereas the flight-leg constructor gives at least 1 for
            // any index of 0 or more.
            Sort = legObj.optInt("Sort", 0);
            Cabin = legObj.optString("Cabin", "");
            CabinName = legObj.optString("CabinName", "");
            AirLineName = legObj.optString("AirLineName", "");
            // The flight number comes from the AirLineNo key, not from a FlightNo key.
            FlightNo = legObj.optString("AirLineNo", "");
            // PlaneTypeId is filled from the PlaneTypeName key.
            PlaneTypeId = legObj.optString("PlaneTypeName", "");
            StopInfo = legObj.optString("StopInfo", "");
        }
    }

    /**
     * flightLeg and its stop list are used without null checks, so both must be non-null; the
     * caller passes the leg's position in its list as sort.
     */
    public IntlBookLeg(IntlFlightLeg flightLeg, int sort)
    {
        // Turns a zero-based position into a one-based one, so position 0 becomes Sort 1 and
        // position 2 becomes Sort 3.
        Sort = sort + 1;
        Cabin = flightLeg.getIntlFlightClass();
        CabinName = flightLeg.getClassTypeShow();
        AirLineName = flightLeg.getAirLineName();
        AirLineCode = flightLeg.getAirLine();
        FlightNo = flightLeg.getFlightNo();
        CarrierAirLineName = flightLeg.getAirCarrierAlineName();
        CarrierAirLineCode = flightLeg.getAirCarrierAline();
        CarrierFlightNo = flightLeg.getAirCarrierFlightNo();
        DepartureAriportCode = flightLeg.getDepartureAirPort();
        DepartureAriportName = flightLeg.getDepartureAirPortNameCN();
        DepartureAriportTerminal = flightLeg.getDepTerm();
        ArrivalAriportCode = flightLeg.getArriveAirPort();
        ArrivalAriportName = flightLeg.getArriveAirPortNameCN();
        ArrivalAriportTerminal = flightLeg.getArrTerm();
        DepartureTimeLong = flightLeg.getDepartureDateLong();
        ArrivalTimeLong = flightLeg.getArriveDateLong();
        FlightTime = flightLeg.getDuration();
        // Appending "" turns the transfer value into text, so a value of 45 is stored as "45".
        TransferTime = flightLeg.getTransferTime() + "";
        PlaneTypeId = flightLeg.getPlane();
        // Joins the stop airports with "|" and leaves no trailing separator: stops X and Y give
        // "X|Y", one stop X gives "X", and no stops give an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < flightLeg.getStopInfo().size(); i++)
        {
            // The separator is written only before entries after the first, which keeps both ends
            // of the result free of pipes.
            if (i > 0)
                sb.append("|");
            sb.append(flightLeg.getStopInfo().get(i).getAirport());
        }
        StopInfo = sb.toString();
    }

    /**
     * The accessors below return and store field values as they are, with no checks or conversion.
     */
    public String getCabin()
    {
        return Cabin;
    }

    public void setCabin(String cabin)
    {
        Cabin = cabin;
    }

    public String getCabinName()
    {
        return CabinName;
    }

    public void setCabinName(String cabinName)
    {
        CabinName = cabinName;
    }

    public String getAirLineName()
    {
        return AirLineName;
    }

    public void setAirLineName(String airLineName)
    {
        AirLineName = airLineName;
    }

    public String getAirLineCode()
    {
        return AirLineCode;
    }

    public void setAirLineCode(String airLineCode)
    {
        AirLineCode = airLineCode;
    }

    public String getFlightNo()
    {
        return FlightNo;
    }

    public void setFlightNo(String flightNo)
    {
        FlightNo = flightNo;
    }

    public String getCarrierAirLineName()
    {
        return CarrierAirLineName;
    }

    public void setCarrierAirLineName(String carrierAirLineName)
    {
        CarrierAirLineName = carrierAirLineName;
    }

    public String getCarrierAirLineCode()
    {
        return CarrierAirLineCode;
    }

    public void setCarrierAirLineCode(String carrierAirLineCode)
    {
        CarrierAirLineCode = carrierAirLineCode;
    }

    public String getCarrierFlightNo()
    {
        return CarrierFlightNo;
    }

    public void setCarrierFlightNo(String carrierFlightNo)
    {
        CarrierFlightNo = carrierFlightNo;
    }

    public String getDepartureAriportCode()
    {
        return DepartureAriportCode;
    }

    public void setDepartureAriportCode(String departureAriportCode)
    {
        DepartureAriportCode = departureAriportCode;
    }

    public String getDepartureAriportName()
    {
        return DepartureAriportName;
    }

    public void setDepartureAriportName(String departureAriportName)
    {
        DepartureAriportName = departureAriportName;
    }

    public String getDepartureAriportTerminal()
    {
        return DepartureAriportTerminal;
    }

    public void setDepartureAriportTerminal(String departureAriportTerminal)
    {
        DepartureAriportTerminal = departureAriportTerminal;
    }

    public String getArrivalAriportCode()
    {
        return ArrivalAriportCode;
    }

    public void setArrivalAriportCode(String arrivalAriportCode)
    {
        ArrivalAriportCode = arrivalAriportCode;
    }

    public String getArrivalAriportName()
    {
        return ArrivalAriportName;
    }

    public void setArrivalAriportName(String arrivalAriportName)
    {
        ArrivalAriportName = arrivalAriportName;
    }

    public String getDepartureCityCode()
    {
        return DepartureCityCode;
    }

    public void setDepartureCityCode(String departureCityCode)
    {
        DepartureCityCode = departureCityCode;
    }

    public String getDepartureCityName()
    {
        return DepartureCityName;
    }

    public void setDepartureCityName(String departureCityName)
    {
        DepartureCityName = departureCityName;
    }

    public String getArrivalCityCode()
    {
        return ArrivalCityCode;
    }

    public void setArrivalCityCode(String arrivalCityCode)
    {
        ArrivalCityCode = arrivalCityCode;
    }

    public String getArrivalCityName()
    {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName)
    {
        ArrivalCityName = arrivalCityName;
    }

    public String getArrivalAriportTerminal()
    {
        return ArrivalAriportTerminal;
    }

    public void setArrivalAriportTerminal(String arrivalAriportTerminal)
    {
        ArrivalAriportTerminal = arrivalAriportTerminal;
    }

    public String getDepartureTime()
    {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime)
    {
        DepartureTime = departureTime;
    }

    public String getArrivalTime()
    {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime)
    {
        ArrivalTime = arrivalTime;
    }

    public String getFlightTime()
    {
        return FlightTime;
    }

    public void setFlightTime(String flightTime)
    {
        FlightTime = flightTime;
    }

    public String getTransferTime()
    {
        return TransferTime;
    }

    public void setTransferTime(String transferTime)
    {
        TransferTime = transferTime;
    }

    public int getSort()
    {
        return Sort;
    }

    public void setSort(int sort)
    {
        Sort = sort;
    }

    public String getPlaneTypeId()
    {
        return PlaneTypeId;
    }

    public void setPlaneTypeId(String planeTypeId)
    {
        PlaneTypeId = planeTypeId;
    }

    public String getStopInfo()
    {
        return StopInfo;
    }

    public void setStopInfo(String stopInfo)
    {
        StopInfo = stopInfo;
    }

    /**
     * A value of 0 can mean the JSON key was missing, because optLong falls back to 0.
     */
    public long getDepartureTimeLong()
    {
        return DepartureTimeLong;
    }

    public void setDepartureTimeLong(long departureTimeLong)
    {
        DepartureTimeLong = departureTimeLong;
    }

    /**
     * Same rule as the departure value: 0 is also what a missing ArrivalTimeLong key yields.
     */
    public long getArrivalTimeLong()
    {
        return ArrivalTimeLong;
    }

    public void setArrivalTimeLong(long arrivalTimeLong)
    {
        ArrivalTimeLong = arrivalTimeLong;
    }
}
