/*
 * Holds one flight leg of an international order as plain string fields and builds display text
 * from them. Date and clock text is cut from the DepartureTime and ArrivalTime timestamps through
 * DateUtils. getTimeMDOfWeek is the exception: it prefers the ready-made date and weekday fields
 * and formats the timestamp only as a fallback. Methods that take a type read departure fields for
 * 1 and arrival fields for any other value. Code-share, airport-with-terminal and stay text use
 * localized templates from ResUtils. OrderSegmentEntity reads the first and last leg of its list
 * for route endpoints.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.intlFlight.StopInfoEntity;
import com.base.app.core.R;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.List;

/**
 * A mutable value holder with no validation. Every formatter reads the fields as they are at call
 * time, so a setter call changes the text of any later formatter call.
 */
public class OrderLegEntity
{
    private String CabinName;

    private String Meal;


    private String DepartureCity;

    private String DepartureCityName;

    private String DepartureAirport;

    private String DepartureAirportName;

    private String DepartureTerminal;

    private String DepartureTime;

    private String DepartDate;

    private String DepartDayOfWeek;

    private String DepartureShortTime;


    private String ArrivalCity;

    private String ArrivalCityName;

    private String ArrivalAirport;

    private String ArrivalAirportName;

    private String ArrivalTerminal;

    private String ArrivalTime;

    private String ArrivalDate;

    private String ArrivalDayOfWeek;

    private String ArrivalShortTime;



    private String ActualCarryFlightNo;

    private String ActualCarryAirLineName;



    private String PlaneTypeName;

    private String Cabin;

    private String FlightNo;

    private String AirLineName;

    private String AirLineCode;

    private String AirLineLogoUrl;

    private String FlightTime;

    /**
     * TransferTime and TransferCityName are read together by getTrainsferInfoStr and nowhere else
     * in the formatters.
     */
    private String TransferTime;
    private String TransferCityName;


    private int Sort;

    /**
     * Stop details are stored and handed out through the getter, but no formatter here reads them.
     */
    private List<StopInfoEntity> StopInfoList;


    public String getRouteTitle()
    {
        // Date and weekday both come from DepartureTime, so the title shows the departure day even
        // when the arrival is later. The result has the form "MM月dd日 <week> <departure city> -
        // <arrival city>".
        return DateUtils.convertForStr(DepartureTime, "MM月dd日") + " " + DateUtils.getWeekForStr(DepartureTime) + " " + DepartureCityName + " - " + ArrivalCityName;
    }

    public String getRouteBaseInfo()
    {
        // Uses the Cabin field, not CabinName, after the flight number and the city pair, with " |
        // " between the three parts.
        return this.FlightNo + " | " + DepartureCityName + " - " + ArrivalCityName + " | " + Cabin;
    }

    public String getRouteTime()
    {
        // Only the departure date is shown. The two clock times come from getTimeHM(1) and
        // getTimeHM(2), so an overnight leg reads like "MM月dd日 <week> 22:10 - 06:05" with no
        // second date.
        return DateUtils.convertForStr(DepartureTime, "MM月dd日") + " " + DateUtils.getWeekForStr(DepartureTime) + " " + getTimeHM(1) + " - " + getTimeHM(2);
    }

    public String getTimeMDE(int type)
    {
        // Type 1 picks departure and any other value picks arrival, not only 2. The same rule
        // holds in getTimeMDOfWeek and getTimeHM.
        String date = type == 1 ? DepartureTime : ArrivalTime;
        return DateUtils.convertForStr(date,"MM-dd") + " " + DateUtils.getWeekForStr(date);
    }

    /**
     * 出发日期 周 ，如没有,显示起飞时间
     *
     * @param type 1:出发 2:到达
     */
    public String getTimeMDOfWeek(int type)
    {
        String currTime = type == 1 ? DepartureTime : ArrivalTime;
        String date = type == 1 ? DepartDate : ArrivalDate;
        String week = type == 1 ? DepartDayOfWeek : ArrivalDayOfWeek;

        // The ready-made date is used only when both it and its weekday are non-empty. Otherwise
        // the full timestamp is reduced to yyyy-MM-dd without a weekday, and an empty timestamp
        // gives "".
        if (StrUtil.isNotEmpty(date) && StrUtil.isNotEmpty(week))
        {
            return date + " " + week;
        } else {
            if (StrUtil.isNotEmpty(currTime))
                return DateUtils.convertForStr(currTime,"yyyy-MM-dd");
            return "";
        }
    }

    public String getTimeHM(int type)
    {
        // Returns only the HH:mm part of the selected timestamp. getRouteTime calls it once for
        // each end of the leg.
        String date = type == 1 ? DepartureTime : ArrivalTime;
        return DateUtils.convertForStr(date,"HH:mm");
    }

    /**
     * 航班信息
     */
    public String getAirLineInfo()
    {
        StringBuilder sb = new StringBuilder();
        // Each separator is added before the next field and chosen by whether that next field is
        // non-empty. For airline "X", flight "123", empty plane type, cabin name "Economy" and no
        // meal, the result is "X 123   Economy".
        sb.append(AirLineName).append(StrUtil.isNotEmpty(FlightNo) ? " " : "");
        sb.append(FlightNo).append(StrUtil.isNotEmpty(PlaneTypeName) ? " | " : "");
        // PlaneTypeName and Meal are swapped for "" when null before appending, unlike the
        // airline, flight and cabin name fields.
        sb.append(PlaneTypeName != null ? PlaneTypeName : "").append(StrUtil.isNotEmpty(CabinName) ? "   " : "");
        sb.append(CabinName).append(StrUtil.isNotEmpty(Meal) ? "   " : "");
        sb.append(Meal != null ? Meal : "");

        return sb.toString();
    }

    public boolean isCodeShare()
    {
        // A leg counts as code-shared when either the operating airline name or the operating
        // flight number is non-empty. Both need not be set.
        return StrUtil.isNotEmpty(this.ActualCarryAirLineName) || StrUtil.isNotEmpty(this.ActualCarryFlightNo);
    }

    public String getLegDesc()
    {
        StringBuilder builder = new StringBuilder();
        // The plane type is trimmed and needs no leading space. Cabin and Meal each get one space
        // before them, so an empty plane type with cabin "Y" gives " Y".
        if (StrUtil.isNotEmpty(PlaneTypeName))
            builder.append(PlaneTypeName.trim());
        if (StrUtil.isNotEmpty(Cabin))
        {
            builder.append(" ");
            builder.append(Cabin);
        }
        if (StrUtil.isNotEmpty(Meal))
        {
            builder.append(" ");
            builder.append(Meal);
        }

        return builder.toString();
    }

    public String getActualCarryAirLineInfo(){
        StringBuilder builder = new StringBuilder();
        // A leg that is not code-shared returns "" so callers can hide the line.
        if (isCodeShare())
        {
            builder.append(ResUtils.getString(R.string.OperatedBy));
            builder.append(" ");
            builder.append(ActualCarryAirLineName);
            // A space goes before the operating flight number only when that number is non-empty.
            // A null number then adds "".
            builder.append(!StrUtil.isNotEmpty(ActualCarryFlightNo) ? "" : " ");
            builder.append(ActualCarryFlightNo != null ? ActualCarryFlightNo : "");
        }

        return builder.toString();
    }

    public String getDepartAirportShow()
    {
        StringBuilder builder = new StringBuilder();
        // The terminal follows the airport name after one space and is left out when empty. For
        // example, name "Capital" with terminal "T3" gives "Capital T3".
        builder.append(DepartureAirportName);
        if (StrUtil.isNotEmpty(DepartureTerminal))
        {
            builder.append(" ");
            builder.append(DepartureTerminal);
        }
        return builder.toString();
    }

    public String getArrivalAirportShow()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(ArrivalAirportName);
        if (StrUtil.isNotEmpty(ArrivalTerminal))
        {
            builder.append(" ");
            builder.append(ArrivalTerminal);
        }
        return builder.toString();
    }

    public String getTrainsferInfoStr()
    {
        // Fills the Stay_2_x_x template with the transfer city first and the transfer time second,
        // so the template's placeholders must keep that order.
        return ResUtils.getStrXX(R.string.Stay_2_x_x, this.TransferCityName, this.TransferTime);
    }

    public String getDepartureTime()
    {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime)
    {
        DepartureTime = departureTime;
    }

    public String getDepartureCity()
    {
        return DepartureCity;
    }

    public void setDepartureCity(String departureCity)
    {
        DepartureCity = departureCity;
    }

    public String getDepartureCityName()
    {
        return DepartureCityName;
    }

    public void setDepartureCityName(String departureCityName)
    {
        DepartureCityName = departureCityName;
    }

    public String getDepartureAirport()
    {
        return DepartureAirport;
    }

    public void setDepartureAirport(String departureAirport)
    {
        DepartureAirport = departureAirport;
    }

    public String getDepartureAirportName()
    {
        return DepartureAirportName;
    }

    public void setDepartureAirportName(String departureAirportName)
    {
        DepartureAirportName = departureAirportName;
    }

    public String getDepartureTerminal()
    {
        return DepartureTerminal;
    }

    public void setDepartureTerminal(String departureTerminal)
    {
        DepartureTerminal = departureTerminal;
    }

    public String getDepartDate()
    {
        return DepartDate;
    }

    public void setDepartDate(String departDate)
    {
        DepartDate = departDate;
    }

    public String getDepartDayOfWeek()
    {
        return DepartDayOfWeek;
    }

    public void setDepartDayOfWeek(String departDayOfWeek)
    {
        DepartDayOfWeek = departDayOfWeek;
    }

    public String getArrivalDate()
    {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate)
    {
        ArrivalDate = arrivalDate;
    }

    public String getArrivalDayOfWeek()
    {
        return ArrivalDayOfWeek;
    }

    public void setArrivalDayOfWeek(String arrivalDayOfWeek)
    {
        ArrivalDayOfWeek = arrivalDayOfWeek;
    }

    public String getArrivalTime()
    {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime)
    {
        ArrivalTime = arrivalTime;
    }

    public String getArrivalCity()
    {
        return ArrivalCity;
    }

    public void setArrivalCity(String arrivalCity)
    {
        ArrivalCity = arrivalCity;
    }

    public String getArrivalCityName()
    {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName)
    {
        ArrivalCityName = arrivalCityName;
    }

    public String getArrivalAirportName()
    {
        return ArrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName)
    {
        ArrivalAirportName = arrivalAirportName;
    }

    public String getArrivalAirport()
    {
        return ArrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport)
    {
        ArrivalAirport = arrivalAirport;
    }

    public String getArrivalTerminal()
    {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal)
    {
        ArrivalTerminal = arrivalTerminal;
    }

    /**
     * FlightTime is stored as given. None of the formatters here read it.
     */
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

    public String getPlaneTypeName()
    {
        return PlaneTypeName;
    }

    public void setPlaneTypeName(String planeTypeName)
    {
        PlaneTypeName = planeTypeName;
    }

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

    public String getFlightNo()
    {
        return FlightNo;
    }

    public void setFlightNo(String flightNo)
    {
        FlightNo = flightNo;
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

    public String getAirLineLogoUrl()
    {
        return AirLineLogoUrl;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl)
    {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public String getActualCarryFlightNo()
    {
        return ActualCarryFlightNo;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo)
    {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    public String getMeal()
    {
        return Meal;
    }

    public void setMeal(String meal)
    {
        Meal = meal;
    }

    /**
     * Returns the held list itself, so changes a caller makes through it are seen by this leg.
     */
    public List<StopInfoEntity> getStopInfoList()
    {
        return StopInfoList;
    }

    public void setStopInfoList(List<StopInfoEntity> stopInfoList)
    {
        StopInfoList = stopInfoList;
    }

    public String getDepartureShortTime()
    {
        return DepartureShortTime;
    }

    public void setDepartureShortTime(String departureShortTime)
    {
        DepartureShortTime = departureShortTime;
    }

    public String getArrivalShortTime()
    {
        return ArrivalShortTime;
    }

    public void setArrivalShortTime(String arrivalShortTime)
    {
        ArrivalShortTime = arrivalShortTime;
    }

    public String getTransferCityName()
    {
        return TransferCityName;
    }

    public void setTransferCityName(String transferCityName)
    {
        TransferCityName = transferCityName;
    }

    public String getActualCarryAirLineName() {
        return ActualCarryAirLineName;
    }

    public void setActualCarryAirLineName(String actualCarryAirLineName) {
        ActualCarryAirLineName = actualCarryAirLineName;
    }
}
