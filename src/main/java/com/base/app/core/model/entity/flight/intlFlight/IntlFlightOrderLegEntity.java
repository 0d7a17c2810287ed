/*
 * Holds one flight leg of an international order and formats it into display strings; it is filled
 * either from an IntlFlightLegEntity by the constructor or field by field through setters. Most
 * getters taking an int type pick departure fields when it is 1 and arrival fields otherwise.
 * getAirportShow is the exception: it needs 2 for arrival and adds nothing for any other value.
 * Code-share text is built from the two ActualCarry fields, and its labels come from string
 * resources through ResourceHelper. Date parts are cut by DateHelper from the full DepartureTime
 * and ArrivalTime strings, while getTimeHM returns the short times as stored.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class IntlFlightOrderLegEntity implements Serializable {
    //航班号
    private String FlightNo;
    //出发时间
    private String DepartureTime;
    /**
     * Short departure time taken from the source leg's getDepartTime and returned unchanged by
     * getTimeHM(1); DepartureTime holds the full string that getTimeMD and getTimeMDE format.
     */
    private String DepartureShortTime;
    //出发城市代码
    private String DepartureCity;
    //出发城市
    private String DepartureCityName;
    //出发机场代码
    private String DepartureAirport;
    //出发机场
    private String DepartureAirportName;
    //出发航站楼
    private String DepartureTerminal;
    //到达时间
    private String ArrivalTime;
    /**
     * Arrival counterpart of DepartureShortTime, taken from getArrivalTime and returned by
     * getTimeHM for any type other than 1.
     */
    private String ArrivalShortTime;
    //到达城市代码
    private String ArrivalCity;
    //到达城市
    private String ArrivalCityName;
    //到达机场代码
    private String ArrivalAirport;
    //到达机场
    private String ArrivalAirportName;
    //到达航站楼
    private String ArrivalTerminal;
    //中转时间
    private String TransferTime;
    //中转城市
    private String TransferCityName;
    //中转描述
    private String TransferDesc;
    //经停信息
    private List<StopInfoEntity> StopInfoList;
    //飞行时间
    private String FlightTime;
    //机型
    private String PlaneTypeName;
    //航司名称
    private String AirLineName;
    /**
     * Filled from the source leg's getAirLine and kept apart from AirLineName, which is what the
     * display strings use.
     */
    private String AirLineCode;
    private String AirLineLogoUrl;

    /**
     * Filled from getMealDesc; shown by getAirLineInfo after the cabin and by getTripInfoShow
     * before it.
     */
    private String Meal;

    // 实际执飞信息
    private String ActualCarryAirLineName;
    /**
     * A non-empty value here or in ActualCarryAirLineName makes isCodeShare true.
     */
    private String ActualCarryFlightNo;

    /**
     * CabinName and Sort are never set by the constructor, only by their setters.
     */
    private String CabinName;
    private int Sort;

    public String getActualCarryAirLineName() {
        return ActualCarryAirLineName;
    }

    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public String getArrivalAirport() {
        return ArrivalAirport;
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public String getArrivalCity() {
        return ArrivalCity;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public String getArrivalShortTime() {
        return ArrivalShortTime;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getCabinName() {
        return CabinName;
    }

    public String getDepartureAirport() {
        return DepartureAirport;
    }

    public String getDepartureAirportName() {
        return DepartureAirportName;
    }

    public String getDepartureCity() {
        return DepartureCity;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public String getDepartureShortTime() {
        return DepartureShortTime;
    }

    public String getDepartureTerminal() {
        return DepartureTerminal;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public String getFlightTime() {
        return FlightTime;
    }

    public String getMeal() {
        return Meal;
    }

    public String getPlaneTypeName() {
        return PlaneTypeName;
    }

    public int getSort() {
        return Sort;
    }

    public List<StopInfoEntity> getStopInfoList() {
        return StopInfoList;
    }

    public String getTransferCityName() {
        return TransferCityName;
    }

    public String getTransferDesc() {
        return TransferDesc;
    }

    public String getTransferTime() {
        return TransferTime;
    }

    /**
     * True when either actual-carrier field is non-empty; getTripInfoShow instead checks only
     * ActualCarryFlightNo when it adds the code-share label.
     */
    public boolean isCodeShare(){
        return StringUtils.isNotEmpty(this.ActualCarryAirLineName) || StringUtils.isNotEmpty(this.ActualCarryFlightNo);
    }

    /**
     * Always starts with the OperatedBy app string and a full-width colon, then adds the carrier
     * name followed by a space and the flight number when each is present, joined with no
     * separator. It does not check isCodeShare, so with both fields empty the label and colon are
     * still returned.
     */
    public String getActualCarryInfoShow(){
        List<String> result = new ArrayList<>();
        result.add(ResourceHelper.getAppString(R.string.OperatedBy));
        result.add("：");
        if(StringUtils.isNotEmpty(this.ActualCarryAirLineName)){
            result.add(this.ActualCarryAirLineName + " ");
        }
        if(StringUtils.isNotEmpty(this.ActualCarryFlightNo)){
            result.add(this.ActualCarryFlightNo);
        }
        return StringUtils.joinNonEmpty("",result);
    }

    /**
     * Order is airline name, flight number, then "|" with the plane type, then cabin and meal.
     * Each part is added only when non-empty and the parts are joined with spaces, so name N,
     * number F and plane P give "N F | P". The "|" is added together with the plane type and is
     * absent whenever that is empty.
     */
    public String getAirLineInfo(){
        List<String> result = new ArrayList<>();

        if(StringUtils.isNotEmpty(AirLineName)){
            result.add(AirLineName);
        }
        if(StringUtils.isNotEmpty(FlightNo)){
            result.add(FlightNo);
        }
        if(StringUtils.isNotEmpty(PlaneTypeName)){
            result.add("|");
            result.add(PlaneTypeName);
        }
        if(StringUtils.isNotEmpty(CabinName)){
            result.add(CabinName);
        }
        if(StringUtils.isNotEmpty(Meal)){
            result.add(Meal);
        }


        return StringUtils.joinNonEmpty(" ",result);
    }

    /**
     * Each piece carries its own leading space or " | " and the join uses "", so the spacing lives
     * in the pieces; name N, number F and meal M give "N F | M". Unlike getAirLineInfo, meal comes
     * before cabin here, and AirLineName is added without an emptiness check.
     */
    public String getTripInfoShow(){
        List<String> result = new ArrayList<>();

        result.add(AirLineName);

        if(StringUtils.isNotEmpty(FlightNo)){
            result.add(" " + FlightNo);
        }

        // The code-share label depends on ActualCarryFlightNo alone.
        if(StringUtils.isNotEmpty(ActualCarryFlightNo)){
            result.add(" " + ResourceHelper.getAppString(R.string.CodeShare));
        }

        if(StringUtils.isNotEmpty(PlaneTypeName)){
            result.add(" | ");
            result.add(PlaneTypeName);
        }

        if(StringUtils.isNotEmpty(Meal)){
            result.add(" | ");
            result.add(Meal);
        }

        if(StringUtils.isNotEmpty(CabinName)){
            result.add(" | ");
            result.add(CabinName);
        }


        return StringUtils.joinNonEmpty("",result);
    }

    /**
     * Type 1 lists the departure airport code, city name, airport name and terminal; type 2 lists
     * the same four arrival fields; any other value adds nothing. Non-empty parts are joined with
     * single spaces.
     */
    public String getAirportShow(int type){
        List<String> result = new ArrayList<>();
        if(type == 1){
            if(StringUtils.isNotEmpty(DepartureAirport)){
                result.add(DepartureAirport);
            }

            if(StringUtils.isNotEmpty(DepartureCityName)){
                result.add(DepartureCityName);
            }
            if(StringUtils.isNotEmpty(DepartureAirportName)){
                result.add(DepartureAirportName);
            }
            if(StringUtils.isNotEmpty(DepartureTerminal)){
                result.add(DepartureTerminal);
            }

        }else if(type == 2){
            if(StringUtils.isNotEmpty(ArrivalAirport)){
                result.add(ArrivalAirport);
            }
            if(StringUtils.isNotEmpty(ArrivalCityName)){
                result.add(ArrivalCityName);
            }
            if(StringUtils.isNotEmpty(ArrivalAirportName)){
                result.add(ArrivalAirportName);
            }
            if(StringUtils.isNotEmpty(ArrivalTerminal)){
                result.add(ArrivalTerminal);
            }
        }

        return StringUtils.joinNonEmpty(" ",result);
    }

    /**
     * Any value other than 1, such as 2 or 0, selects the arrival short time.
     */
    public String getTimeHM(int type) {
        if (type == 1) {
            return DepartureShortTime;
        } else {
            return ArrivalShortTime;
        }
    }

    /**
     * Reformats the full departure or arrival string to month-day through DateHelper, using the
     * same 1-versus-any-other rule as getTimeHM.
     */
    public String getTimeMD(int type){
        String dateStr = type == 1 ? DepartureTime : ArrivalTime;
        return DateHelper.formatDateString(dateStr,"MM-dd");
    }

    /**
     * Month-day as in getTimeMD, then a space, then the weekday that DateUtils.weekdayOf derives
     * from the same string.
     */
    public String getTimeMDE(int type){	String dateStr = type == 1 ? DepartureTime : ArrivalTime;
        return DateHelper.formatDateString(dateStr,"MM-dd") + " " + DateUtils.weekdayOf(dateStr);
    }

    /**
     * Airport name, then a space and the terminal only when the terminal is non-empty; the name
     * itself is appended without a check.
     */
    public String getArrivalAirportShow(){
        StringBuilder result = new StringBuilder();

        result.append(ArrivalAirportName);

        if(StringUtils.isNotEmpty(ArrivalTerminal)){
            result.append(" ");
            result.append(ArrivalTerminal);
        }

        return result.toString();
    }

    public String getDepartAirportShow(){
        StringBuilder result = new StringBuilder();

        result.append(DepartureAirportName);

        if(StringUtils.isNotEmpty(DepartureTerminal)){
            result.append(" ");
            result.append(DepartureTerminal);
        }

        return result.toString();
    }

    /**
     * Returns an empty string when isCodeShare is false. Otherwise it appends the OperatedBy
     * resource string and a space, then the carrier name or nothing, then a space and the flight
     * number only when present: name N and number F give the label followed by " N F". Unlike
     * getActualCarryInfoShow, it uses getResString and adds no colon.
     */
    public String getActualCarryAirLineInfo() {
        StringBuilder sb = new StringBuilder();
        if (isCodeShare()) {
            sb.append(ResourceHelper.getResString(R.string.OperatedBy)).append(" ").append(StringUtils.isNotEmpty(this.ActualCarryAirLineName) ? this.ActualCarryAirLineName : "").append(StringUtils.isNotEmpty(this.ActualCarryFlightNo) ? " " + this.ActualCarryFlightNo : "");
        }
        return sb.toString();
    }

    /**
     * Passes TransferCityName first and TransferTime second to the two-string Stay_2_x_x resource.
     */
    public String getTransferInfoStr(){
        return ResourceHelper.formatResWithTwoStrings(R.string.Stay_2_x_x,this.TransferCityName,this.TransferTime);
    }

    /**
     * Maps each field of the source leg; with a null source every field keeps its default of null
     * or zero. This is the only declared constructor, so the class has no no-argument constructor.
     */
    public IntlFlightOrderLegEntity(IntlFlightLegEntity entity){
        if(entity != null){
            this.FlightNo = entity.getFlightNo();
            this.DepartureTime = entity.getDepartDateTime();
            this.DepartureShortTime = entity.getDepartTime();
            this.DepartureCity = entity.getDepartCityCode();
            this.DepartureCityName = entity.getDepartCityName();
            this.DepartureAirport = entity.getDepartAirportCode();
            this.DepartureAirportName = entity.getDepartAirportName();
            this.DepartureTerminal = entity.getDepartTerminal();
            this.ArrivalTime = entity.getArrivalDateTime();
            this.ArrivalShortTime = entity.getArrivalTime();
            this.ArrivalCity = entity.getArrivalCityCode();
            this.ArrivalCityName = entity.getArrivalCityName();
            this.ArrivalAirport = entity.getArrivalAirportCode();
            this.ArrivalAirportName = entity.getArrivalAirportName();
            this.ArrivalTerminal = entity.getArrivalTerminal();
            // Transfer time, city name and connecting description come from one nested object and
            // stay null when the source leg has none.
            if (entity.getTransferInfo() != null) {
                this.TransferTime = entity.getTransferInfo().getTransferTime();
                this.TransferCityName = entity.getTransferInfo().getName();
                this.TransferDesc = entity.getTransferInfo().getConnectingDesc();
            }
            // The stop list is stored as the reference getStopInfos returns, with no copy made
            // here.
            this.StopInfoList = entity.getStopInfos();
            this.FlightTime = entity.getDuration();
            this.PlaneTypeName = entity.getPlane();
            this.AirLineName = entity.getAirLineName();
            this.AirLineCode = entity.getAirLine();
            this.AirLineLogoUrl = entity.getAirLineLogoUrl();
            this.ActualCarryAirLineName = entity.getActualCarryAirLineName();
            this.ActualCarryFlightNo = entity.getActualCarryFlightNo();
            this.Meal = entity.getMealDesc();
        }
    }

    public void setActualCarryAirLineName(String actualCarryAirLineName) {
        ActualCarryAirLineName = actualCarryAirLineName;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo) {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public void setArrivalAirport(String arrivalAirport) {
        ArrivalAirport = arrivalAirport;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public void setArrivalCity(String arrivalCity) {
        ArrivalCity = arrivalCity;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public void setArrivalShortTime(String arrivalShortTime) {
        ArrivalShortTime = arrivalShortTime;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setCabinName(String cabinName) {
        CabinName = cabinName;
    }

    public void setDepartureAirport(String departureAirport) {
        DepartureAirport = departureAirport;
    }

    public void setDepartureAirportName(String departureAirportName) {
        DepartureAirportName = departureAirportName;
    }

    public void setDepartureCity(String departureCity) {
        DepartureCity = departureCity;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public void setDepartureShortTime(String departureShortTime) {
        DepartureShortTime = departureShortTime;
    }

    public void setDepartureTerminal(String departureTerminal) {
        DepartureTerminal = departureTerminal;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setFlightTime(String flightTime) {
        FlightTime = flightTime;
    }

    public void setMeal(String meal) {
        Meal = meal;
    }

    public void setPlaneTypeName(String planeTypeName) {
        PlaneTypeName = planeTypeName;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setStopInfoList(List<StopInfoEntity> stopInfoList) {
        StopInfoList = stopInfoList;
    }

    public void setTransferCityName(String transferCityName) {
        TransferCityName = transferCityName;
    }

    public void setTransferDesc(String transferDesc) {
        TransferDesc = transferDesc;
    }

    public void setTransferTime(String transferTime) {
        TransferTime = transferTime;
    }
}
