/*
 * Holds one journey direction of an international order: its summary fields and its legs in order.
 * Route endpoint codes, city names and the logo come from the first leg's departure side and the
 * last leg's arrival side, so Legs must be in travel order. A null or empty list yields "". Title
 * names and codes come from DepartureInfo or ArrivalInfo, picked by type: 1 means departure, any
 * other value means arrival. isSelect and goDate hold client-side state that no formatter here
 * reads.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.R;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 航班行程（去程\返程）
 */
public class OrderSegmentEntity
{
    /**
     * Gson reads the name from either spelling in incoming JSON and writes it only under
     * "SegmentName".
     */
    @SerializedName(value = "SegmentName", alternate = "SegementName")
    private String SegmentName;
    private String Route;
    private String DepartureDate;
    private String DepartureTime;
    private String ArrivalTime;
    private String BaggageAllowance;
    private int Sort;
    private int CorssDay;
    private String FlightTime;


    /**
     * 周日
     */
    private String DepartDayOfWeek;

    private String DepartureShortDate;

    private String DepartureShortTime;



    private CityListBean ArrivalInfo;
    private CityListBean DepartureInfo;
    private List<OrderLegEntity> Legs;
    /**
     * 是否已选中
     */
    private boolean isSelect;

    /**
     * 出发日期的时间戳
     */
    private long goDate;

    public String getDepartAirportCode()
    {
        // The segment's origin is the departure airport of the first leg.
        return Legs != null && Legs.size() > 0 ? Legs.get(0).getDepartureAirport() : "";
    }

    public String getArrivalAirportCode()
    {
        // The segment's destination is the arrival airport of the last leg, so a connection shows
        // its final airport.
        return Legs != null && Legs.size() > 0 ? Legs.get(Legs.size() - 1).getArrivalAirport() : "";
    }


    public String getDepartCityName()
    {
        return Legs != null && Legs.size() > 0 ? Legs.get(0).getDepartureCityName() : "";
    }

    public String getArrivalCityName()
    {
        return Legs != null && Legs.size() > 0 ? Legs.get(Legs.size() - 1).getArrivalCityName() : "";
    }

    public String getSegmentTimeAndCity(){
        // The short date picks the format. When it is non-empty the result is short date, weekday,
        // short time, two spaces and route. When it is empty the result is DepartureDate followed
        // by the route, with no weekday or time.
        if (StrUtil.isNotEmpty(DepartureShortDate))
            return DepartureShortDate + " " + DepartDayOfWeek + " " + DepartureShortTime + "  " + Route;
        else
            return DepartureDate + " " + Route;

    }


    public String getCityNameTitle()
    {
        StringBuilder builder = new StringBuilder();
        // Names are joined with "-" and no spaces. A missing info object adds "" for that side, so
        // only the hyphen remains.
        builder.append(getCityName(1)).append("-").append(getCityName(2));

        return builder.toString();
    }

    public String getCode(int type)
    {
        CityListBean bean = getCityInfo(type);
        // Reads the city code from the info bean chosen by type, or returns "" when that bean is
        // null.
        return bean!=null ? bean.getCode() : "";
    }

    public String getAirPortcode(int type){
        CityListBean bean = getCityInfo(type);
        return bean!=null ? bean.getAirPortCode() : "";
    }

    private String getCityName(int type){
        CityListBean bean = getCityInfo(type);
        return bean!=null ? bean.getName() : "";
    }

    public CityListBean getCityInfo(int type)
    {
        // Like the leg's type rule, only 1 selects departure. Every other value returns
        // ArrivalInfo, which may be null.
        return  type == 1 ? DepartureInfo : ArrivalInfo;
    }

    public String getAirLineLogoUrl()
    {
        // Shows the first leg's airline logo for the whole segment, even if later legs fly another
        // airline.
        if (Legs != null && Legs.size() > 0)
            return Legs.get(0).getAirLineLogoUrl();
        else
            return "";
    }


    public String getFlightNos()
    {
        StringBuilder builder = new StringBuilder();
        // Only the first leg's flight number is shown. With two or more legs, the localized Etc
        // text is appended; for example, two legs give "<first flight no>" plus that text.
        if (Legs != null && Legs.size() > 0)
            builder.append(Legs.get(0).getFlightNo());
        if (Legs != null && Legs.size() > 1)
            builder.append(ResUtils.getStr(R.string.Etc));

        return builder.toString();
    }

    public String getSegmentName()
    {
        return SegmentName;
    }

    public void setSegmentName(String segmentName)
    {
        SegmentName = segmentName;
    }

    public String getRoute()
    {
        return Route;
    }

    public void setRoute(String route)
    {
        Route = route;
    }

    public String getDepartureDate()
    {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate)
    {
        DepartureDate = departureDate;
    }

    public String getBaggageAllowance()
    {
        return BaggageAllowance;
    }

    public void setBaggageAllowance(String baggageAllowance)
    {
        BaggageAllowance = baggageAllowance;
    }

    public int getSort()
    {
        return Sort;
    }

    public void setSort(int sort)
    {
        Sort = sort;
    }

    public int getCorssDay()
    {
        return CorssDay;
    }

    public void setCorssDay(int corssDay)
    {
        CorssDay = corssDay;
    }

    public String getFlightTime()
    {
        return FlightTime;
    }

    public void setFlightTime(String flightTime)
    {
        FlightTime = flightTime;
    }

    public List<OrderLegEntity> getLegs()
    {
        return Legs;
    }

    public void setLegs(List<OrderLegEntity> legs)
    {
        Legs = legs;
    }

    public boolean isSelect()
    {
        return isSelect;
    }

    public void setSelect(boolean select)
    {
        isSelect = select;
    }

    public long getGoDate()
    {
        return goDate;
    }

    public void setGoDate(long goDate)
    {
        this.goDate = goDate;
    }

    public String getDepartureShortDate()
    {
        return DepartureShortDate;
    }

    public void setDepartureShortDate(String departureShortDate)
    {
        DepartureShortDate = departureShortDate;
    }

    public String getDepartDayOfWeek()
    {
        return DepartDayOfWeek;
    }

    public void setDepartDayOfWeek(String departDayOfWeek)
    {
        DepartDayOfWeek = departDayOfWeek;
    }

    public String getDepartureShortTime()
    {
        return DepartureShortTime;
    }

    public void setDepartureShortTime(String departureShortTime)
    {
        DepartureShortTime = departureShortTime;
    }

    public CityListBean getDepartureInfo()
    {
        return DepartureInfo;
    }

    public void setDepartureInfo(CityListBean departureInfo)
    {
        DepartureInfo = departureInfo;
    }

    public CityListBean getArrivalInfo()
    {
        return ArrivalInfo;
    }

    public void setArrivalInfo(CityListBean arrivalInfo)
    {
        ArrivalInfo = arrivalInfo;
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

    /**
     * City or airport entry for one end of the segment, read through getCityInfo by getCode,
     * getAirPortcode and getCityName.
     */
    public static class CityListBean
    {
        private String Code;
        private String AirPortCode;
        private String Name;

        public String getAirPortCode()
        {
            return AirPortCode;
        }

        public void setAirPortCode(String airPortCode)
        {
            AirPortCode = airPortCode;
        }

        public String getCode()
        {
            return Code;
        }

        public void setCode(String code)
        {
            Code = code;
        }

        public String getName()
        {
            return Name;
        }

        public void setName(String name)
        {
            Name = name;
        }
    }
}
