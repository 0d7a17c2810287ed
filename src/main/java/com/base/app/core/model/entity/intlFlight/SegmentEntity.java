/*
 * Carries one international flight option for a segment as filled through its setters, together
 * with its flight legs, stop and transfer lists and fares. Airport codes, the airline logo and the
 * flight numbers are derived from the ordered legs. The stop and transfer helpers answer only when
 * there is exactly one entry. The time helpers compare or format the departure and arrival
 * date-time strings through DateUtils.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.intlFlight.TransferInfoEntity;
import com.base.app.core.model.entity.flight.intlFlight.StopInfoEntity;
import com.base.app.core.R;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 航段信息
 */
public class SegmentEntity {
    /// <summary>
    /// 是否是协议价
    /// </summary>
    private boolean HasAgreementPrice;

    /**
     * 起飞时间
     */
    private String DepartTime;

    /**
     * 起飞日期
     */
    private String DepartDate;

    /**
     * 起飞星期
     */
    private String DepartDayOfWeek;

    /// <summary>
    /// 到达日期
    /// </summary>
    private String ArrivalDate;
    /// <summary>
    /// 到达时间
    /// </summary>
    private String ArrivalTime;
    /// <summary>
    /// 到达星期
    /// </summary>
    private String ArrivalDayOfWeek;

    /**
     * 是否餐食
     */
    private boolean IsHasMeal;

    /**
     * 航班ID
     */
    private String ID;


    /**
     * 起飞日期和时间
     */
    private String DepartDateTime;

    /**
     * 起飞机场代码
     */
    private String DepartAirportCode;

    /**
     * 起飞机场名称
     */
    private String DepartAirportName;

    /**
     * 起飞机场英文名称
     */
    private String DepartAirportEnName;

    /**
     * 起飞航站楼
     */
    private String DepartTerminal;

    /**
     * 起飞日期筛选
     */
    private String DepartDateFilter;

    /**
     * 到达日期和时间
     */
    private String ArrivalDateTime;

    /**
     * 降落机场代码
     */
    private String ArrivalAirportCode;

    /**
     * 降落机场名称
     */
    private String ArrivalAirportName;

    /**
     * 降落机场英文名称
     */
    private String ArrivalAirportEnName;

    /**
     * 降落航站楼
     */
    private String ArrivalTerminal;

    /**
     * 降落日期筛选
     */
    private String ArrivalDateFilter;

    /**
     * 舱位
     */
    private String CabinType;

    /**
     * 加的天数
     */
    private int AddDays;

    /**
     * 耗时
     */
    private String Duration;

    /**
     * 转机时间筛选
     */
    private String TransferTimeFilter;

    /**
     * 直飞筛选
     */
    private String DirectFilter;
    /**
     * 经停信息
     */
    private List<StopInfoEntity> StopInfos;
    /**
     * 转机信息
     */
    private List<TransferInfoEntity> TrainsferInfos;


    /**
     * A single fare kept alongside the FareInfos list. Unlike the list getter, which creates an
     * empty list when none is set, this getter can return null.
     */
    private FareInfoEntity FareInfo;

    private List<FareInfoEntity> FareInfos;

    /**
     * Legs in flight order. The first leg supplies the departure airport, the logo and the lead
     * flight number, and the last leg supplies the arrival airport.
     */
    private List<IntlFlightLegEntity> FlightLegs;

    /**
     * 起飞机场代码（取首个航段）
     */
    public String getDepartAirportCode() {
        // Taken from the first leg; a null or empty leg list gives an empty string.
        if (null != FlightLegs && FlightLegs.size() > 0) {
            return FlightLegs.get(0).getDepartAirportCode();
        } else {
            return "";
        }
    }

    /**
     * 降落机场代码（取最后一个航段）
     */
    public String getArrivalAirportCode() {
        // Uses the last leg, so a two-leg trip AAA to BBB to CCC reports CCC. With no legs it
        // returns an empty string.
        if (null != FlightLegs && FlightLegs.size() > 0) {
            return FlightLegs.get(FlightLegs.size() - 1).getArrivalAirportCode();
        } else {
            return "";
        }
    }

    public boolean isNearDepartHour(int hour) {
        // Subtracts now from the departure time, then divides by 1000 and by 60 to get whole
        // minutes until departure, truncated toward zero.
        long timeDiffMillis = (DateUtils.convertToMillis(DepartDateTime)
                - DateUtils.currentTimeMillis()) / 1000 / 60;
        // Window length in minutes; the long literal keeps the product in long arithmetic.
        long hourMinutes = 60L * hour;
        // A departure within the window counts as near, and so does one already passed, since a
        // negative difference is below any non-negative window. For example, departing in 90
        // minutes with hour 2 gives 90 <= 120, which is true, while hour 1 gives 90 <= 60, which
        // is false.
        if (timeDiffMillis <= hourMinutes) {
            return true;
        }
        return false;
    }

    public String getTimeMDE(int type) {
        // Type 1 uses the departure date-time and any other value uses the arrival. The result is
        // the month-day text, a space, and the weekday text from DateUtils.
        String departTime = type == 1 ? DepartDateTime : ArrivalDateTime;
        return DateUtils.convertForStr(departTime, "MM-dd") + " " + DateUtils.getWeekForStr(departTime);
    }

    public String getDepartAirportShow() {
        StringBuilder show = new StringBuilder();
        show.append(DepartAirportName);
        // The terminal is appended after one space only when it is non-empty, so a name with
        // terminal T2 reads as the name, a space and T2.
        if (StrUtil.isNotEmpty(DepartTerminal)) {
            show.append(" ");
            show.append(DepartTerminal);
        }
        return show.toString();
    }

    public String getArrivalAirportShow() {
        StringBuilder show = new StringBuilder();
        show.append(ArrivalAirportName);
        // Follows the same pattern as the departure text, using the arrival name and terminal.
        if (StrUtil.isNotEmpty(ArrivalTerminal)) {
            show.append(" ");
            show.append(ArrivalTerminal);
        }
        return show.toString();
    }

    public String getStopTime() {
        // Only a single stop yields its duration; a null list, no stops or several stops all give
        // an empty string.
        if (null != StopInfos && StopInfos.size() == 1) {
            return StopInfos.get(0).getDuration();
        }
        return "";
    }

    public String getStopCity() {
        // Follows the same single-stop rule as getStopTime, returning that stop's airport name.
        if (null != StopInfos && StopInfos.size() == 1) {
            return StopInfos.get(0).getAirportName();
        }
        return "";
    }

    public String getTransferTime() {
        // Only exactly one transfer yields its time; zero or several transfers give an empty
        // string.
        if (null != TrainsferInfos && TrainsferInfos.size() == 1) {
            return TrainsferInfos.get(0).getTransferTime();
        }
        return "";
    }

    public String getTransferCity() {
        // Follows the same single-transfer rule, returning that transfer's name.
        if (null != TrainsferInfos && TrainsferInfos.size() == 1) {
            return TrainsferInfos.get(0).getName();
        }
        return "";
    }

    public String getAirLineLogoUrl() {
        // The logo comes from the first leg only, and no legs gives an empty string.
        if (null != FlightLegs && FlightLegs.size() > 0) {
            return FlightLegs.get(0).getAirLineLogoUrl();
        }
        return "";
    }

    public String getFlightNos() {
        // Gives the first leg's flight number, followed by the Etc string when there are two or
        // more legs. No legs gives an empty string.
        StringBuilder flightNos = new StringBuilder();
        if (null != FlightLegs && FlightLegs.size() > 0) {
            flightNos.append(FlightLegs.get(0).getFlightNo());
        }
        if (null != FlightLegs && FlightLegs.size() > 1) {
            flightNos.append(ResUtils.getStr(R.string.Etc));
        }
        return flightNos.toString();
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getDepartDayOfWeek() {
        return DepartDayOfWeek;
    }

    public void setDepartDayOfWeek(String departDayOfWeek) {
        DepartDayOfWeek = departDayOfWeek;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public String getArrivalDayOfWeek() {
        return ArrivalDayOfWeek;
    }

    public void setArrivalDayOfWeek(String arrivalDayOfWeek) {
        ArrivalDayOfWeek = arrivalDayOfWeek;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDepartDateTime() {
        return DepartDateTime;
    }

    public void setDepartDateTime(String departDateTime) {
        DepartDateTime = departDateTime;
    }

    public String getDepartAirportName() {
        return DepartAirportName;
    }

    public void setDepartAirportName(String departAirportName) {
        DepartAirportName = departAirportName;
    }

    public String getDepartAirportEnName() {
        return DepartAirportEnName;
    }

    public void setDepartAirportEnName(String departAirportEnName) {
        DepartAirportEnName = departAirportEnName;
    }

    public void setDepartAirportCode(String departAirportCode) {
        DepartAirportCode = departAirportCode;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public String getDepartDateFilter() {
        return DepartDateFilter;
    }

    public void setDepartDateFilter(String departDateFilter) {
        DepartDateFilter = departDateFilter;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public String getArrivalAirportEnName() {
        return ArrivalAirportEnName;
    }

    public void setArrivalAirportEnName(String arrivalAirportEnName) {
        ArrivalAirportEnName = arrivalAirportEnName;
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        ArrivalAirportCode = arrivalAirportCode;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public String getArrivalDateFilter() {
        return ArrivalDateFilter;
    }

    public void setArrivalDateFilter(String arrivalDateFilter) {
        ArrivalDateFilter = arrivalDateFilter;
    }

    public String getCabinType() {
        return CabinType;
    }

    public void setCabinType(String cabinType) {
        CabinType = cabinType;
    }

    public int getAddDays() {
        return AddDays;
    }

    public void setAddDays(int addDays) {
        AddDays = addDays;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getTransferTimeFilter() {
        return TransferTimeFilter;
    }

    public void setTransferTimeFilter(String transferTimeFilter) {
        TransferTimeFilter = transferTimeFilter;
    }

    public String getDirectFilter() {
        return DirectFilter;
    }

    public void setDirectFilter(String directFilter) {
        DirectFilter = directFilter;
    }

    public List<TransferInfoEntity> getTrainsferInfos() {
        // Returns the stored list as it is, so the result can be null, unlike the stop, leg and
        // fare list getters.
        return TrainsferInfos;
    }

    public void setTrainsferInfos(List<TransferInfoEntity> trainsferInfos) {
        TrainsferInfos = trainsferInfos;
    }

    public List<StopInfoEntity> getStopInfos() {
        // Creates and keeps an empty list when the field is null, so items added through the
        // returned list stay on this entity.
        if (null == this.StopInfos) {
            this.StopInfos = new ArrayList<>();
        }
        return StopInfos;
    }

    public void setStopInfos(List<StopInfoEntity> stopInfos) {
        StopInfos = stopInfos;
    }

    public List<IntlFlightLegEntity> getFlightLegs() {
        // Lazily creates the list the same way as getStopInfos. The airport, logo and
        // flight-number helpers above check for null themselves instead of relying on this.
        if (null == FlightLegs) {
            FlightLegs = new ArrayList<>();
        }
        return FlightLegs;
    }

    public void setFlightLegs(List<IntlFlightLegEntity> flightLegs) {
        FlightLegs = flightLegs;
    }

    public FareInfoEntity getFareInfo() {
        return FareInfo;
    }

    public void setFareInfo(FareInfoEntity fareInfo) {
        FareInfo = fareInfo;
    }

    public List<FareInfoEntity> getFareInfos() {
        // Lazily creates and stores the list, like the other list getters.
        if (null == FareInfos) {
            FareInfos = new ArrayList<>();
        }
        return FareInfos;
    }

    public void setFareInfos(List<FareInfoEntity> fareInfos) {
        FareInfos = fareInfos;
    }

    public boolean isHasMeal() {
        return IsHasMeal;
    }

    public void setHasMeal(boolean hasMeal) {
        IsHasMeal = hasMeal;
    }

    public boolean isHasAgreementPrice() {
        return HasAgreementPrice;
    }

    public void setHasAgreementPrice(boolean hasAgreementPrice) {
        HasAgreementPrice = hasAgreementPrice;
    }
}
