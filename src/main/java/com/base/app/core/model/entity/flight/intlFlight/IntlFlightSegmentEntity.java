/*
 * Holds one flight segment with its fare data, ordered legs, stop and transfer info, and display
 * helpers. Airport codes fall back to the first or last leg when the segment's own field is empty,
 * and city names, flight numbers and the logo come from the legs. Times, unlike city names, are
 * formatted from DepartDateTime and ArrivalDateTime through DateHelper and DateUtils.
 * getSegmentHeadInfo and getTimeMDEAndFlightTime combine these into header text, and
 * getFlightOrderLegs wraps each leg as an IntlFlightOrderLegEntity.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.R;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class IntlFlightSegmentEntity {
    /**
     * FareInfos holds a list and FareInfo a single entry; this class keeps them independent and
     * never derives one from the other.
     */
    private List<FareInfoEntity> FareInfos;
    private FareInfoEntity FareInfo;
    /**
     * Ordered legs: the first leg is the departure side and the last leg the arrival side for the
     * derived getters. It may be null after setFlightLegs(null), in which case getFlightLegs
     * recreates an empty list.
     */
    private List<IntlFlightLegEntity> FlightLegs;

    public String getMealDesc() {
        return MealDesc;
    }

    public void setMealDesc(String mealDesc) {
        MealDesc = mealDesc;
    }

    private String MealDesc;
    private String ArrivalAirportCode;
    private String ArrivalAirportAbbrName;
    private String ArrivalDateTime;
    private String ArrivalTerminal;
    private String ArrivalTime;
    private String CabinType;
    private String DepartAirportAbbrName;
    private String DepartAirportCode;
    private String DepartDateTime;
    private String DepartTerminal;
    private String DepartTime;
    private String DirectFilter;
    /**
     * Total duration text used by getTimeMDEAndFlightTime; it is left out when empty.
     */
    private String Duration;
    private String ID;
    private String TransferTimeFilter;
    /**
     * Stored day offset; nothing in this class appends it to the formatted times.
     */
    private int AddDays;
    private boolean IsHasMeal;

    public String getRecommentTagDesc() {
        return RecommentTagDesc;
    }

    public void setRecommentTagDesc(String recommentTagDesc) {
        RecommentTagDesc = recommentTagDesc;
    }

    private String RecommentTagDesc;
    /**
     * 是否协议价
     */
    private boolean HasAgreementPrice;

    /**
     * The single-item getters below read StopInfos and TrainsferInfos, and return a value only
     * when the list holds exactly one entry.
     */
    private List<StopInfoEntity> StopInfos;
    private List<TransferInfoEntity> TrainsferInfos;

    public String getUniqueKey() {
        return uniqueKey;
    }

    private String uniqueKey;

    public List<FareInfoEntity> getFareInfos() {
        // Creates and keeps an empty list on first access when null, so callers can add fares to
        // the returned list.
        if (FareInfos == null) {
            FareInfos = new ArrayList<>();
        }
        return FareInfos;
    }

    public void setFareInfos(List<FareInfoEntity> fareInfos) {
        this.FareInfos = fareInfos;
    }

    public FareInfoEntity getFareInfo() {
        return FareInfo;
    }

    public void setFareInfo(FareInfoEntity fareInfo) {
        this.FareInfo = fareInfo;
    }

    public List<IntlFlightLegEntity> getFlightLegs() {
        if (FlightLegs == null) {
            FlightLegs = new ArrayList<>();
        }
        return FlightLegs;
    }

    /**
     * 获取航班号列表
     */
    public List<String> getFlightNoList() {
        // One entry per leg, in leg order, including any null flight numbers; an empty list when
        // there are no legs.
        List<String> flightNos = new ArrayList<>();
        if (FlightLegs != null && FlightLegs.size() > 0) {
            for (IntlFlightLegEntity flightLeg : FlightLegs) {
                flightNos.add(flightLeg.getFlightNo());
            }
        }
        return flightNos;
    }

    public String getFlightNos() {
        // First leg's flight number, with the R.string.Etc text appended when there are two or
        // more legs; empty when there are no legs.
        StringBuilder builder = new StringBuilder();
        if (FlightLegs != null && FlightLegs.size() > 0) {
            builder.append(FlightLegs.get(0).getFlightNo());
        }
        if (FlightLegs != null && FlightLegs.size() > 1) {
            builder.append(ResourceHelper.getAppString(R.string.Etc));
        }
        return builder.toString();
    }

    public List<IntlFlightOrderLegEntity> getFlightOrderLegs() {
        // Builds a fresh list on each call by passing every leg to the IntlFlightOrderLegEntity
        // constructor; empty when there are no legs.
        List<IntlFlightOrderLegEntity> orderLegEntities = new ArrayList<>();
        if (FlightLegs != null && FlightLegs.size() > 0) {
            for (IntlFlightLegEntity legEntity : FlightLegs) {
                orderLegEntities.add(new IntlFlightOrderLegEntity(legEntity));
            }
        }
        return orderLegEntities;
    }

    public int getAddDays() {
        return AddDays;
    }

    public String getAirLineLogoUrl(){
        if(FlightLegs!=null && FlightLegs.size()>0){
            return FlightLegs.get(0).getAirLineLogoUrl();
        }
        return "";
    }

    public String getArrivalAirportAbbrName() {
        return ArrivalAirportAbbrName;
    }

    public String getArrivalAirportCode() {
        // The segment's own code wins when non-empty; otherwise the last leg's arrival code is
        // used, and an empty string when there are no legs.
        if (StringUtils.isNotEmpty(ArrivalAirportCode)) {
            return ArrivalAirportCode;
        }
        if (FlightLegs != null && FlightLegs.size() > 0) {
            return FlightLegs.get(FlightLegs.size() - 1).getArrivalAirportCode();
        }
        return "";
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getCabinType() {
        return CabinType;
    }

    public String getDepartAirportAbbrName() {
        return DepartAirportAbbrName;
    }

    public String getDepartAirportCode() {
        // Same fallback as getArrivalAirportCode, but taken from the first leg.
        if (StringUtils.isNotEmpty(DepartAirportCode)) {
            return DepartAirportCode;
        }
        if (FlightLegs != null && FlightLegs.size() > 0) {
            return FlightLegs.get(0).getDepartAirportCode();
        }
        return "";
    }

    public String getDepartDateTime() {
        return DepartDateTime;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public String getDirectFilter() {
        return DirectFilter;
    }

    public String getDuration() {
        return Duration;
    }

    public String getID() {
        return ID;
    }

    public String getTransferTimeFilter() {
        return TransferTimeFilter;
    }


    public List<StopInfoEntity> getStopInfos() {
        // Replaced with an empty list when null, unlike getTrainsferInfos, which can return null.
        if (StopInfos == null) {
            StopInfos = new ArrayList<>();
        }
        return StopInfos;
    }

    public List<TransferInfoEntity> getTrainsferInfos() {
        return TrainsferInfos;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setHasMeal(boolean hasMeal) {
        IsHasMeal = hasMeal;
    }

    public void setAddDays(int addDays) {
        AddDays = addDays;
    }

    public void setArrivalAirportAbbrName(String arrivalAirportAbbrName) {
        ArrivalAirportAbbrName = arrivalAirportAbbrName;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        ArrivalAirportCode = arrivalAirportCode;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setCabinType(String cabinType) {
        CabinType = cabinType;
    }

    public void setDepartAirportAbbrName(String departAirportAbbrName) {
        DepartAirportAbbrName = departAirportAbbrName;
    }

    public void setDepartAirportCode(String departAirportCode) {
        DepartAirportCode = departAirportCode;
    }

    public void setDepartDateTime(String departDateTime) {
        DepartDateTime = departDateTime;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public void setDirectFilter(String directFilter) {
        DirectFilter = directFilter;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setFlightLegs(List<IntlFlightLegEntity> flightLegs) {
        this.FlightLegs = flightLegs;
    }

    public void setTransferTimeFilter(String transferTimeFilter) {
        TransferTimeFilter = transferTimeFilter;
    }

    public void setStopInfos(List<StopInfoEntity> stopInfos) {
        this.StopInfos = stopInfos;
    }

    public void setTrainsferInfos(List<TransferInfoEntity> trainsferInfos) {
        this.TrainsferInfos = trainsferInfos;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * 前部分日期和航段信息
     */
    public String getSegmentHeadInfo() {
        // Example: cities A and B with departure time 08:00 and arrival time 12:30 give "A-B
        // 08:00-12:30"; the cities come from the legs but the times come from the date-time
        // fields.
        return getCityName(1) + "-" + getCityName(2) + " " + getTimeHM(1) + "-" + getTimeHM(2);
    }

    public boolean isHasAgreementPrice() {
        return HasAgreementPrice;
    }

    public void setHasAgreementPrice(boolean hasAgreementPrice) {
        HasAgreementPrice = hasAgreementPrice;
    }

    /**
     * 后部分航班信息
     */
    public String getTimeMDEAndFlightTime() {
        // Departure date text plus the Duration text, joined with a space; the Duration part is
        // skipped when empty.
        List<String> timeList = new ArrayList<>();
        timeList.add(getTimeMDE(1));
        if (StringUtils.isNotEmpty(Duration)) {
            timeList.add(ResourceHelper.formatResWithString(R.string.TotalDuration_x, Duration));
        }
        return StringUtils.joinNonEmpty(" ", timeList);
    }

    /**
     * 经停 航班信息
     */
    public String getStopTime() {
        // Returns data only for exactly one stop; with zero or several stops it returns an empty
        // string.
        if (StopInfos != null && StopInfos.size() == 1) {
            return StopInfos.get(0).getDuration();
        }
        return "";
    }

    public String getStopCity() {
        // Same one-stop rule as getStopTime.
        if (StopInfos != null && StopInfos.size() == 1) {
            return StopInfos.get(0).getAirportName();
        }
        return "";
    }

    /*
     * 中转行程  信息
     */
    public String getTransferCity() {
        // Each transfer getter returns data only when there is exactly one transfer, and an empty
        // string otherwise.
        if (TrainsferInfos != null && TrainsferInfos.size() == 1) {
            return TrainsferInfos.get(0).getName();
        }
        return "";
    }

    public String getTransferTime() {
        if (TrainsferInfos != null && TrainsferInfos.size() == 1) {
            return TrainsferInfos.get(0).getTransferTime();
        }
        return "";
    }

    public String getTransferDesc() {
        if (TrainsferInfos != null && TrainsferInfos.size() == 1) {
            return TrainsferInfos.get(0).getConnectingDesc();
        }
        return "";
    }

    /**
     * 是否含餐
     */
    public boolean isHasMeal() {
        return IsHasMeal;
    }

    public String getTimeHM(int depType) {
        // depType 1 formats DepartDateTime and any other value formats ArrivalDateTime, using the
        // HH:mm pattern.
        String dateStr;
        if (depType == 1) {
            dateStr = DepartDateTime;
        } else {
            dateStr = ArrivalDateTime;
        }
        return DateHelper.formatDateString(dateStr, "HH:mm");
    }

    public String getTimeMDE(int depType) {
        // Same side choice as getTimeHM; the output is the MM-dd date, a space, then the weekday
        // from DateUtils.weekdayOf.
        String dateStr;
        if (depType == 1) {
            dateStr = DepartDateTime;
        } else {
            dateStr = ArrivalDateTime;
        }
        return DateHelper.formatDateString(dateStr, "MM-dd") + " " + DateUtils.weekdayOf(dateStr);
    }

    /**
     * 获取城市信息
     *
     * @param depType 1：出发城市；其他:到达城市
     */
    public String getCityName(int depType) {
        // Reads the first leg's departure city or the last leg's arrival city; it starts from an
        // empty string, so no legs yields empty rather than null.
        IntlFlightLegEntity tempFlightLegEntity = null;
        String cityName = "";
        if (FlightLegs != null && FlightLegs.size() > 0) {
            if (depType == 1) {
                tempFlightLegEntity = FlightLegs.get(0);
            } else {
                tempFlightLegEntity = FlightLegs.get(FlightLegs.size() - 1);
            }
        }
        if (tempFlightLegEntity != null) {
            if (depType == 1) {
                cityName = tempFlightLegEntity.getDepartCityName();
            } else {
                cityName = tempFlightLegEntity.getArrivalCityName();
            }
        }
        return cityName;
    }
}
