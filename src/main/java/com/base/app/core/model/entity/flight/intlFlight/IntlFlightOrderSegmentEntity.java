/*
 * Holds one order segment and turns its ordered list of legs into display strings for order
 * screens. Most departure-side values come from the first leg and arrival-side values from the
 * last leg. In each method taking an int, 1 selects the departure side and any other number the
 * arrival side. Composite strings such as the head info, the time line and the transfer/stop
 * summary are built from these per-side helpers plus FlightTime and CorssDay, with texts taken
 * from app resources. CityListBean holds separate departure and arrival records, which only
 * getCode reads.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.R;
import com.base.app.core.model.entity.flight.domestic.FlightExtendInfoEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class IntlFlightOrderSegmentEntity implements Serializable {

    /**
     * Stored as received; the time helpers below read leg times instead of these two fields.
     */
    private String ArrivalTime;
    private String DepartureTime;

    /**
     * Read only by getCode; the leg-based helpers ignore these two records.
     */
    private CityListBean DepartureInfo;
    private CityListBean ArrivalInfo;

    /**
     * Gson fills this field from either the SegmentName or the SegementName JSON key, and writes
     * it back under SegmentName.
     */
    @SerializedName(value = "SegmentName", alternate = "SegementName")
    private String SegmentName;
    /**
     * Used by getSegmentTimeAndCity together with DepartureShortDate and DepartDayOfWeek; that
     * format applies only when the short date is non-empty.
     */
    private String DepartureShortTime;
    private String DepartureShortDate;
    private String DepartDayOfWeek;

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    /**
     * Appended after the date text in getSegmentTimeAndCity.
     */
    private String Route;
    private int Sort;
    /**
     * Fallback date for getSegmentTimeAndCity, used when DepartureShortDate is empty.
     */
    private String DepartureDate;

    public String getSegmentName() {
        return SegmentName;
    }

    public void setSegmentName(String segmentName) {
        SegmentName = segmentName;
    }

    private FlightExtendInfoEntity FlightExtendInfo;

    public String getFlightTime() {
        return FlightTime;
    }

    public void setFlightTime(String flightTime) {
        FlightTime = flightTime;
    }

    /**
     * Total duration text; when empty it is left out of the composed time strings.
     */
    private String FlightTime;
    /**
     * Ordered legs: index 0 supplies departure-side values and the last index arrival-side values.
     * The derived helpers below treat null the same as an empty list.
     */
    private List<IntlFlightOrderLegEntity> Legs;
    /**
     * Day offset; when greater than zero it is appended as +N to the time range in
     * getOrderTimeMDEAndFlightTime.
     */
    private int CorssDay;

    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        this.Sort = sort;
    }

    public List<IntlFlightOrderLegEntity> getLegs() {
        return Legs;
    }

    public void setLegs(List<IntlFlightOrderLegEntity> legs) {
        this.Legs = legs;
    }

    public String getCityName(int depArr) {
        // With a single leg both sides read the same leg; with no legs the result is an empty
        // string rather than null.
        if (Legs != null && Legs.size() > 0) {
            IntlFlightOrderLegEntity legEntity;
            if (depArr == 1) {
                legEntity = Legs.get(0);
            } else {
                legEntity = Legs.get(Legs.size() - 1);
            }
            if (depArr == 1) {
                return legEntity.getDepartureCityName();
            }
            return legEntity.getArrivalCityName();
        }
        return "";
    }

    public String getCode(int depArr) {
        // Reads DepartureInfo or ArrivalInfo rather than the legs, so it can differ from
        // getCityCode; returns an empty string when the chosen record is null.
        CityListBean cityListBean;
        if (depArr == 1) {
            cityListBean = DepartureInfo;
        } else {
            cityListBean = ArrivalInfo;
        }
        if (cityListBean != null) {
            return cityListBean.getCode();
        }
        return "";
    }

    public String getCityCode(int depArr) {
        if (Legs != null && Legs.size() > 0) {
            IntlFlightOrderLegEntity legEntity;
            if (depArr == 1) {
                legEntity = Legs.get(0);
            } else {
                legEntity = Legs.get(Legs.size() - 1);
            }
            if (depArr == 1) {
                return legEntity.getDepartureCity();
            }
            return legEntity.getArrivalCity();
        }
        return "";
    }

    public String getAirPortcode(int depArr) {
        // Departure airport of the first leg or arrival airport of the last; empty when there are
        // no legs.
        if (Legs != null && Legs.size() > 0) {
            IntlFlightOrderLegEntity legEntity;
            if (depArr == 1) {
                legEntity = Legs.get(0);
            } else {
                legEntity = Legs.get(Legs.size() - 1);
            }
            if (depArr == 1) {
                return legEntity.getDepartureAirport();
            }
            return legEntity.getArrivalAirport();
        }
        return "";
    }

    public String getCityNameTitle() {
        // With no legs both halves are empty, so the result is just "-".
        return getCityName(1) + "-" + getCityName(2);
    }

    public String getFlightNos() {
        // Shows only the first leg's flight number; with two or more legs the R.string.Etc text is
        // appended after it. No legs gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (Legs != null && Legs.size() > 0) {
            builder.append(Legs.get(0).getFlightNo());
        }
        if (Legs != null && Legs.size() > 1) {
            builder.append(ResourceHelper.getAppString(R.string.Etc));
        }
        return builder.toString();
    }

    public String getOrderTimeMDEAndFlightTime() {
        // Builds up to three parts: the departure-arrival time range, the total duration and the
        // transfer/stop summary, joined with " | " by StringUtils.joinNonEmpty. Example: with
        // departure time A, arrival time B and CorssDay 1 the first part is A-B+1; with CorssDay 0
        // it is A-B. An empty duration or summary is not added.
        List<String> timeList = new ArrayList<>();
        if (CorssDay > 0) {
            timeList.add(getTimeHM(1) + "-" + getTimeHM(2) + "+" + CorssDay);
        } else {
            timeList.add(getTimeHM(1) + "-" + getTimeHM(2));
        }
        if (StringUtils.isNotEmpty(FlightTime)) {
            timeList.add(ResourceHelper.formatResWithString(R.string.TotalDuration_x, FlightTime));
        }
        String str = getTransferAndStopStr();
        if (StringUtils.isNotEmpty(str)) {
            timeList.add(str);
        }
        return StringUtils.joinNonEmpty(" | ", timeList);
    }

    public String getTimeMDE(int depType) {
        // Picks the first leg for depType 1 and the last leg otherwise, then passes depType
        // through to that leg; empty when there are no legs.
        IntlFlightOrderLegEntity tempOrderLeg = null;
        if (Legs != null && Legs.size() > 0) {
            if (depType == 1) {
                tempOrderLeg = Legs.get(0);
            } else {
                tempOrderLeg = Legs.get(Legs.size() - 1);
            }
        }
        return tempOrderLeg == null ? "" : tempOrderLeg.getTimeMDE(depType);
    }

    public String getTimeHM(int depType) {
        // Same leg choice as getTimeMDE, delegating to the leg's getTimeHM.
        IntlFlightOrderLegEntity tempOrderLeg = null;
        if (Legs != null && Legs.size() > 0) {
            if (depType == 1) {
                tempOrderLeg = Legs.get(0);
            } else {
                tempOrderLeg = Legs.get(Legs.size() - 1);
            }
        }
        return tempOrderLeg == null ? "" : tempOrderLeg.getTimeHM(depType);
    }

    public String getOrderHeadInfo() {
        // Head line for the order: the city title plus the first leg's departure date text,
        // separated by one space.
        return getCityNameTitle() + " " + getTimeMDE(1);
    }

    public String getSegmentTimeAndCity() {
        // Uses the short date, weekday and time when DepartureShortDate is non-empty, with two
        // spaces before Route; otherwise falls back to DepartureDate followed by Route.
        if (StringUtils.isNotEmpty(DepartureShortDate)) {
            return DepartureShortDate + " " + DepartDayOfWeek + " " + DepartureShortTime + "  " + Route;
        }
        return DepartureDate + " " + Route;
    }

    /**
     * 出发日期和总飞行时长
     */
    public String getTimeHMAndFlightTime() {
        // Uses the first leg's departure date text and FlightTime only; unlike
        // getOrderTimeMDEAndFlightTime it adds no time range or transfer/stop summary, and it
        // joins with a single space.
        List<String> timeList = new ArrayList<>();
        timeList.add(getTimeMDE(1));
        if (StringUtils.isNotEmpty(FlightTime)) {
            timeList.add(ResourceHelper.formatResWithString(R.string.TotalDuration_x, FlightTime));
        }
        return StringUtils.joinNonEmpty(" ", timeList);
    }

    /**
     * 获取Leg转机停留信息
     * Transfer x,Stop x
     */
    public String getTransferAndStopStr() {
        // Transfers count as one fewer than the number of legs, and stops as the sum of every
        // leg's stop list. Example: 3 legs where one leg has 2 stops gives 2 transfers and 2
        // stops, so the combined Transfer_Stop_x_x text is used; 1 leg with 1 stop uses Stop_2_x;
        // 1 leg with no stops returns an empty string.
        int stopCount = 0;
        int trainsferCount = 0;
        if (Legs != null && Legs.size() > 0) {
            trainsferCount = Legs.size() - 1;
            for (IntlFlightOrderLegEntity leg : Legs) {
                // Legs with a null stop list add nothing to the stop count.
                if (leg.getStopInfoList() != null) {
                    stopCount += leg.getStopInfoList().size();
                }
            }
        }
        if (stopCount > 0 && trainsferCount > 0) {
            return ResourceHelper.formatResWithTwoStrings(R.string.Transfer_Stop_x_x, String.valueOf(trainsferCount), String.valueOf(stopCount));
        } else if (stopCount > 0 && trainsferCount == 0) {
            return ResourceHelper.formatResWithNumber(R.string.Stop_2_x, stopCount);
        }else if (stopCount == 0 && trainsferCount > 0) {
            return ResourceHelper.formatResWithNumber(R.string.Transfer_2_x, trainsferCount);
        }else {
            return "";
        }
    }

    public FlightExtendInfoEntity getFlightExtendInfo() {
        return FlightExtendInfo;
    }

    public void setFlightExtendInfo(FlightExtendInfoEntity flightExtendInfo) {
        this.FlightExtendInfo = flightExtendInfo;
    }

    public int getCorssDay() {
        return CorssDay;
    }

    public void setCorssDay(int corssDay) {
        this.CorssDay = corssDay;
    }

    /**
     * 获取航班最后一段
     */
    public IntlFlightOrderLegEntity getLastLeg() {
        // Returns null, not an exception, when Legs is null or empty.
        if (Legs != null && Legs.size() > 0) {
            return Legs.get(Legs.size() - 1);
        }
        return null;
    }

    public String getAirLineLogoUrl(){
        // Logo of the first leg; empty string when there are no legs.
        if(Legs!=null && Legs.size()>0){
            return Legs.get(0).getAirLineLogoUrl();
        }
        return "";
    }

    public String getDepartureShortTime() {
        return DepartureShortTime;
    }

    public void setDepartureShortTime(String departureShortTime) {
        DepartureShortTime = departureShortTime;
    }

    public String getDepartureShortDate() {
        return DepartureShortDate;
    }

    public void setDepartureShortDate(String departureShortDate) {
        DepartureShortDate = departureShortDate;
    }

    public String getDepartDayOfWeek() {
        return DepartDayOfWeek;
    }

    public void setDepartDayOfWeek(String departDayOfWeek) {
        DepartDayOfWeek = departDayOfWeek;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public CityListBean getDepartureInfo() {
        return DepartureInfo;
    }

    public void setDepartureInfo(CityListBean departureInfo) {
        DepartureInfo = departureInfo;
    }

    public CityListBean getArrivalInfo() {
        return ArrivalInfo;
    }

    public void setArrivalInfo(CityListBean arrivalInfo) {
        ArrivalInfo = arrivalInfo;
    }

    /**
     * Code, airport code and name for one end of the segment; getCode reads only Code.
     */
    public static class CityListBean implements Serializable {
        private String Code;
        private String AirPortCode;
        private String Name;

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getAirPortCode() {
            return AirPortCode;
        }

        public void setAirPortCode(String airPortCode) {
            AirPortCode = airPortCode;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }

}
