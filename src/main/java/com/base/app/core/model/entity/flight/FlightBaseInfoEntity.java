/*
 * Describes one flight segment: flight number, departure and arrival times, cities, airports and
 * terminals, airline and aircraft, cabin, stopovers, connection and code-share carrier. Times are
 * kept as strings. The helper methods pass DepartDateTime and ArrivalDateTime to DateUtils to
 * build date, weekday and hour-minute labels, a route title and a departure-window check. The stop
 * helpers read StopOvers: they return single-stop details only when exactly one stop exists, or a
 * comma-joined list of stop cities. The class is Serializable, and a copy constructor builds a new
 * instance from an existing one.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightBaseInfoEntity implements Serializable {

    /** 航班号 **/
    private String FlightNo;
    /**出发时间**/
    private String DepartDateTime;                  /*出发日期时间()*/
    private String DepartCityCode;                 /*出发城市代码*/
    private String DepartCityName;                 /*出发城市名称*/
    private String DepartAirportAbbrName;                 /*出发机场简称*/
    private String DepartAirportCode;                 /*出发机场三字码*/
    private String DepartTerminal;                 /*出发机场航站楼*/
    /**到达时间**/
    private String ArrivalDateTime;                      /*到达日期时间()*/
    private String ArrivalCityCode;                     /*到达城市代码*/
    private String ArrivalCityName;                     /*到达城市名称*/
    private String ArrivalAirportAbbrName;                     /*到达机场简称*/
    private String ArrivalAirportCode;                     /*到达机场三字码*/
    private String ArrivalTerminal;                     /*到达机场航站楼*/
    /**航空信息**/
    private String AirLineAbbrName;                      /*航空公司简称*/
    private String AirLineName;                      /*航空公司名称*/
    private String AirLineCode;                      /*航空公司代码*/
    private String AirLineLogoUrl;                      /*航空公司logo*/
    private String PlaneName;                      /*机型名称*/
    private String PlaneType;                      /*机型编码*/
    /**舱位信息 **/
    private String CabinName;
    private int AddDays;
    private boolean HasMeal; /**是否有餐食*/

    private String OnTimeRate; /**准点率*/
    private String Duration; /**计划飞行时间*/
    private List<FlightStopInfoEntity> StopOvers; /**经停城市**/
    private FlightTransferInfoEntity ConnectingInfo; /**中转信息*/

    /**
     * The accessors for this flag are isCodeShare and setCodeShare rather than names formed from
     * the field as written.
     */
    private boolean IsCodeShare;   /**是否共享*/
    private String ActualCarryFlightNo; /**实际承运航班号*/
    private String ActualCarryAirLineName; /**实际承运航空公司名称*/
    private String ActualCarryAirLineAbbrName; /**实际承运航空公司简称*/

    /**
     * Leaves the fields at Java defaults: references null, AddDays 0 and booleans false. The time
     * fields must be set before the date helpers below are used.
     */
    public FlightBaseInfoEntity() {
    }

    /**
     * Copies the listed fields one by one through the source's getters, so baseInfo must not be
     * null. StopOvers and ConnectingInfo are assigned by reference, so the copy and the source
     * share the same stop list and connection object, and a change to one is seen through the
     * other.
     */
    public FlightBaseInfoEntity(FlightBaseInfoEntity baseInfo) {
        this.FlightNo = baseInfo.getFlightNo();
        this.DepartDateTime = baseInfo.getDepartDateTime();
        this.DepartCityCode = baseInfo.getDepartCityCode();
        this.DepartCityName = baseInfo.getDepartCityName();
        this.DepartAirportAbbrName = baseInfo.getDepartAirportAbbrName();
        this.DepartAirportCode = baseInfo.getDepartAirportCode();
        this.DepartTerminal = baseInfo.getDepartTerminal();
        this.ArrivalDateTime = baseInfo.getArrivalDateTime();
        this.ArrivalCityCode = baseInfo.getArrivalCityCode();
        this.ArrivalCityName = baseInfo.getArrivalCityName();
        this.ArrivalAirportAbbrName = baseInfo.getArrivalAirportAbbrName();
        this.ArrivalAirportCode = baseInfo.getArrivalAirportCode();
        this.ArrivalTerminal = baseInfo.getArrivalTerminal();
        this.AirLineAbbrName = baseInfo.getAirLineAbbrName();
        this.AirLineName = baseInfo.getAirLineName();
        this.AirLineCode = baseInfo.getAirLineCode();
        this.AirLineLogoUrl = baseInfo.getAirLineLogoUrl();
        this.PlaneName = baseInfo.getPlaneName();
        this.PlaneType = baseInfo.getPlaneType();
        this.AddDays = baseInfo.getAddDays();
        this.OnTimeRate = baseInfo.getOnTimeRate();
        this.Duration = baseInfo.getDuration();
        this.HasMeal = baseInfo.isHasMeal();
        this.StopOvers = baseInfo.getStopOvers();
        this.ConnectingInfo = baseInfo.getConnectingInfo();
        this.IsCodeShare = baseInfo.isCodeShare();
        this.ActualCarryFlightNo = baseInfo.getActualCarryFlightNo();
        this.ActualCarryAirLineName = baseInfo.getActualCarryAirLineName();
        this.ActualCarryAirLineAbbrName = baseInfo.getActualCarryAirLineAbbrName();
    }

    /**
     * A data value of 1 selects DepartDateTime, and any other value, including 0 or 2, selects
     * ArrivalDateTime. The result is the selected time in MM-dd form (two-digit month, dash,
     * two-digit day), then a space, then the weekday text that DateUtils.getWeekForStr returns for
     * the same string.
     */
    public String getTimeMDE(int data) {
        String timeStr = data == 1 ? DepartDateTime : ArrivalDateTime;
        return DateUtils.convertForStr(timeStr, "MM-dd") + " " + DateUtils.getWeekForStr(timeStr);
    }

    /**
     * Uses the same selection rule on data, but formats with the MM月dd日 pattern. When showBracket
     * is true the weekday is appended in parentheses; when it is false the date is returned alone,
     * with no weekday.
     */
    public String getTimeMDE(int data, boolean showBracket) {
        String timeStr = data == 1 ? DepartDateTime : ArrivalDateTime;
        String TimeMDE = DateUtils.convertForStr(timeStr, "MM月dd日");
        return showBracket ?
                TimeMDE + "(" + DateUtils.getWeekForStr(timeStr) + ")" :
                TimeMDE;
    }

    /**
     * Returns the selected time as 24-hour hours and minutes; data 1 means departure and any other
     * value means arrival.
     */
    public String getTimeHM(int data){
        String timeStr = data == 1 ? DepartDateTime : ArrivalDateTime;
        return DateUtils.convertForStr(timeStr, "HH:mm");
    }

    /**
     * Always uses the departure time and builds: date in MM月dd日 form, weekday, then departure and
     * arrival city names joined by " - ". Because plain string concatenation is used, a null city
     * name appears as the text null.
     */
    public String getRouteTitle() {
        return DateUtils.convertForStr(DepartDateTime, "MM月dd日") + " " + DateUtils.getWeekForStr(DepartDateTime) + " " + DepartCityName + " - " + ArrivalCityName;
    }

    /**
     * Converts the departure time to epoch milliseconds, subtracts the current time, and divides
     * by 1000 and then 60 to get minutes. It then compares that with hour times 60 as a long.
     * Example: a departure 150 minutes away with hour 2 gives 150 <= 120, which is false; with
     * hour 3 it gives 150 <= 180, which is true. A departure already in the past gives a negative
     * difference, so it returns true for any hour of zero or more.
     */
    public boolean isNearDepartHour(int hour) {
        return (DateUtils.convertToMillis(DepartDateTime) - DateUtils.currentTimeMillis()) / 1000 / 60 <= hour * 60L;
    }

    /**
     * Only a list with exactly one stop yields a value. A null, empty or multi-stop list returns
     * an empty string.
     */
    public String getStopTime(){
        return StopOvers!=null && StopOvers.size()==1? StopOvers.get(0).getStopTime() : "";
    }

    /**
     * Follows the same one-stop-only rule as getStopTime but returns that stop's city.
     */
    public String getStopCity(){
        return StopOvers!=null && StopOvers.size()==1? StopOvers.get(0).getStopCity() : "";
    }

    /**
     * Adds the city of each non-null stop in list order and skips null entries; a stop whose city
     * is null is still added. The cities are joined with commas by StrUtil.join, so stops in
     * cities A and B give "A,B". With a null or empty StopOvers the list stays empty, and the
     * result is whatever StrUtil.join returns for an empty list.
     */
    public String getStopCityInfo(){
        List list = new ArrayList();
        if (StopOvers!=null && StopOvers.size()>0){
            for (FlightStopInfoEntity entity : StopOvers) {
                if (entity!=null) {
                    list.add(entity.getStopCity());
                }
            }
        }
        return StrUtil.join(",", list);
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getDepartDateTime() {
        return DepartDateTime;
    }

    public void setDepartDateTime(String departDateTime) {
        DepartDateTime = departDateTime;
    }

    public String getDepartAirportAbbrName() {
        return DepartAirportAbbrName;
    }

    public void setDepartAirportAbbrName(String departAirportAbbrName) {
        DepartAirportAbbrName = departAirportAbbrName;
    }

    public String getDepartAirportCode() {
        return DepartAirportCode;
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

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public String getArrivalAirportAbbrName() {
        return ArrivalAirportAbbrName;
    }

    public void setArrivalAirportAbbrName(String arrivalAirportAbbrName) {
        ArrivalAirportAbbrName = arrivalAirportAbbrName;
    }

    public String getArrivalAirportCode() {
        return ArrivalAirportCode;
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

    public String getAirLineAbbrName() {
        return AirLineAbbrName;
    }

    public void setAirLineAbbrName(String airLineAbbrName) {
        AirLineAbbrName = airLineAbbrName;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public String getPlaneName() {
        return PlaneName;
    }

    public void setPlaneName(String planeName) {
        PlaneName = planeName;
    }

    public String getPlaneType() {
        return PlaneType;
    }

    public void setPlaneType(String planeType) {
        PlaneType = planeType;
    }

    public boolean isCodeShare() {
        return IsCodeShare;
    }

    public void setCodeShare(boolean codeShare) {
        IsCodeShare = codeShare;
    }

    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo) {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    public String getActualCarryAirLineName() {
        return ActualCarryAirLineName;
    }

    public void setActualCarryAirLineName(String actualCarryAirLineName) {
        ActualCarryAirLineName = actualCarryAirLineName;
    }

    public String getActualCarryAirLineAbbrName() {
        return ActualCarryAirLineAbbrName;
    }

    public void setActualCarryAirLineAbbrName(String actualCarryAirLineAbbrName) {
        ActualCarryAirLineAbbrName = actualCarryAirLineAbbrName;
    }

    public int getAddDays() {
        return AddDays;
    }

    public void setAddDays(int addDays) {
        AddDays = addDays;
    }

    public boolean isHasMeal() {
        return HasMeal;
    }

    public void setHasMeal(boolean hasMeal) {
        HasMeal = hasMeal;
    }

    public String getDepartCityCode() {
        return DepartCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        DepartCityCode = departCityCode;
    }

    public String getDepartCityName() {
        return DepartCityName;
    }

    public void setDepartCityName(String departCityName) {
        DepartCityName = departCityName;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public String getOnTimeRate() {
        return OnTimeRate;
    }

    public void setOnTimeRate(String onTimeRate) {
        OnTimeRate = onTimeRate;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public List<FlightStopInfoEntity> getStopOvers() {
        return StopOvers;
    }

    public void setStopOvers(List<FlightStopInfoEntity> stopOvers) {
        StopOvers = stopOvers;
    }

    public FlightTransferInfoEntity getConnectingInfo() {
        return ConnectingInfo;
    }

    public void setConnectingInfo(FlightTransferInfoEntity connectingInfo) {
        ConnectingInfo = connectingInfo;
    }

    public String getCabinName() {
        return CabinName;
    }

    public void setCabinName(String cabinName) {
        CabinName = cabinName;
    }
}
