/*
 * Carries the criteria of one train search: depart and arrival stations, outbound and return
 * dates, filter flags and optional OA date windows. Three constructors fill it from an existing
 * order route when changing a ticket, from two picked cities, or from a query segment. The
 * isBackTrip accessors let one set of fields serve both legs: for the return leg the stations swap
 * places and the back-date fields are read. The OA getters treat a back limit of zero or less as
 * not set and fall back to the outbound limit.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.base.app.core.widget.calendar.util.DateTools;

import java.util.TimeZone;

public class TrainQueryBean {

    private String DepartStationName;
    private String DepartCityName;
    private String DepartStationCode;
    private String ArrivalStationName;
    private String ArrivalCityName;
    private String ArrivalStationCode;
    private boolean IsRoundTrip; //判断是否往返
    /**
     * Outbound and return dates as millisecond values. The change-ticket constructor fills
     * TrainGoDate from DateTools.convertToMillis and sets TrainBackDate to 0.
     */
    private long TrainGoDate;
    private long TrainBackDate;
    private boolean IsOnlyHighSpeed; //只显示高铁动车
    private boolean IsTrainChange; //改签的车次查询
    private boolean CanChangeStation; //是否可更换车站
    private boolean IsTransfer; //中转路线
    private boolean isSnatchTicket;
    /**
     * The back pair of limits is used only when positive; see getOAStartDate and getOAEndDate.
     */
    private long oaStartDate;//oa限定可选择开始时间
    private long oaEndDate;//oa限定可选择结束时间
    private long oaStartBackDate;//oa限定可选择返回开始时间
    private long oaEndBackDate;//oa限定可选择返回结束时间
    /**
     * No constructor sets travelType, so it stays 0 unless setTravelType is called.
     */
    private int travelType; //订单的行程类型



    /**
     * Leaves every field at its Java default: null strings, false flags and zero dates.
     */
    public TrainQueryBean() {
    }

    /**
     * Builds a one-way query for changing a ticket. Round trip and the high-speed filter are off,
     * the back date is 0, and IsTrainChange is true. The city name fields take the route's station
     * names, while CanChangeStation, IsTransfer, snatch mode and the OA limits stay at their
     * defaults.
     */
    public TrainQueryBean(ZalraLioRouteEntity item) { //从订单来的查询条件（改签）
        DepartStationName = item.getDepartStationName();
        DepartCityName = item.getDepartStationName();
        DepartStationCode = item.getDepartStationCode();
        ArrivalStationName = item.getArrivalStationName();
        ArrivalCityName = item.getArrivalStationName();
        ArrivalStationCode = item.getArrivalStationCode();
        IsRoundTrip = false;
        // The route's depart date is converted in the device's default time zone, so the same date
        // text can yield different millis on devices set to different zones.
        TrainGoDate = DateTools.convertToMillis(item.getDepartDate(), TimeZone.getDefault());
        TrainBackDate = 0;
        IsOnlyHighSpeed = false;
        IsTrainChange = true;
    }

    /**
     * Both cities are dereferenced at once, so neither may be null. Each city supplies the station
     * name, city name and code for its side.
     */
    public TrainQueryBean(CityEntity departCity, CityEntity arriveCity,
                          boolean isRoundTrip, long trainGoDate, long trainBackDate, boolean isOnlyHighSpeed) {
        DepartStationName = departCity.getName();
        DepartCityName = departCity.getCityName();
        DepartStationCode = departCity.getCode();
        ArrivalStationName = arriveCity.getName();
        ArrivalCityName = arriveCity.getCityName();
        ArrivalStationCode = arriveCity.getCode();
        IsRoundTrip = isRoundTrip;
        TrainGoDate = trainGoDate;
        TrainBackDate = trainBackDate;
        IsOnlyHighSpeed = isOnlyHighSpeed;
        IsTrainChange = false;
    }

    /**
     * Unlike the city constructor, this one tolerates a missing depart or arrive city info: that
     * side's name, city name and code stay null. The outbound date comes from the segment's depart
     * day, while the return date and flags come from the arguments.
     */
    public TrainQueryBean(QuerySegmentBaseBean item,
                          boolean isRoundTrip, long trainBackDate, boolean isOnlyHighSpeed) {
        if (item.getDepartCityInfo() != null){
            DepartStationName = item.getDepartCityInfo().getName();
            DepartCityName = item.getDepartCityInfo().getCityName();
            DepartStationCode = item.getDepartCityInfo().getCode();
        }
        if (item.getArriveCityInfo() != null){
            ArrivalStationName = item.getArriveCityInfo().getName();
            ArrivalCityName = item.getArriveCityInfo().getCityName();
            ArrivalStationCode = item.getArriveCityInfo().getCode();
        }
        TrainGoDate = item.getDepartDay();
        IsRoundTrip = isRoundTrip;
        TrainBackDate = trainBackDate;
        IsOnlyHighSpeed = isOnlyHighSpeed;
        IsTrainChange = false;
    }

    /**
     * Returns the date of the leg being searched: TrainBackDate for the return leg, TrainGoDate
     * otherwise.
     */
    public long getTrainDate(boolean isBackTrip) {
        return isBackTrip ? TrainBackDate : TrainGoDate;
    }

    /**
     * Despite the parameter name, the value goes to TrainBackDate when isBackTrip is true, so one
     * date picker can update either leg.
     */
    public void setTrainDate(boolean isBackTrip, long trainGoDate) {
        if (isBackTrip) {
            TrainBackDate = trainGoDate;
        }else {
            TrainGoDate = trainGoDate;
        }
    }

    /**
     * On the return leg the train leaves from the outbound arrival station. For an outbound trip
     * from A to B, getTrainDepartCode(true) returns B's code and getTrainArrivalCode(true) returns
     * A's.
     */
    public String getTrainDepartCode(boolean isBackTrip){
        return isBackTrip ? ArrivalStationCode : DepartStationCode;
    }
    public String getTrainDepartName(boolean isBackTrip){
        return isBackTrip ? ArrivalStationName : DepartStationName;
    }

    public String getTrainArrivalCode(boolean isBackTrip){
        return isBackTrip ? DepartStationCode : ArrivalStationCode;
    }

    public String getTrainArrivalName(boolean isBackTrip){
        return isBackTrip ? DepartStationName : ArrivalStationName;
    }

    /**
     * Joins the two station names in travel order with a hyphen, e.g. "A-B" for the outbound leg
     * and "B-A" for the return. A null name appears as the text null.
     */
    public String getTrainCity(boolean isBackTrip) {
        return isBackTrip ? (ArrivalStationName + "-" + DepartStationName) : (DepartStationName + "-" + ArrivalStationName);
    }

    /**
     * Returns the back start limit only on the return leg and only when it is above zero. For
     * example, a back limit of 0 and an outbound limit of 1000 give 1000 for either leg.
     */
    public long getOAStartDate(boolean isBackTrip){
        if (isBackTrip && oaStartBackDate > 0){
            return oaStartBackDate;
        }
        return oaStartDate;
    }

    public long getOAEndDate(boolean isBackTrip){
        if (isBackTrip && oaEndBackDate > 0){
            return oaEndBackDate;
        }
        return oaEndDate;
    }

    /**
     * Sets the outbound OA window in one call. The return window has its own method, and each
     * limit also has a single-field setter further down.
     */
    public void setOALimtDate(long oaStartDate, long oaEndDate){
        this.oaStartDate = oaStartDate;
        this.oaEndDate = oaEndDate;
    }

    public void setOALimtBackDate(long oaStartBackDate, long oaEndBackDate){
        this.oaStartBackDate = oaStartBackDate;
        this.oaEndBackDate = oaEndBackDate;
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    public boolean isRoundTrip() {
        return IsRoundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        IsRoundTrip = roundTrip;
    }

    public long getTrainGoDate() {
        return TrainGoDate;
    }

    public void setTrainGoDate(long trainGoDate) {
        TrainGoDate = trainGoDate;
    }

    public long getTrainBackDate() {
        return TrainBackDate;
    }

    public void setTrainBackDate(long trainBackDate) {
        TrainBackDate = trainBackDate;
    }

    public boolean isOnlyHighSpeed() {
        return IsOnlyHighSpeed;
    }

    public void setOnlyHighSpeed(boolean onlyHighSpeed) {
        IsOnlyHighSpeed = onlyHighSpeed;
    }

    public boolean isTrainChange() {
        return IsTrainChange;
    }

    public void setTrainChange(boolean trainChange) {
        IsTrainChange = trainChange;
    }

    public boolean isCanChangeStation() {
        return CanChangeStation;
    }

    public void setCanChangeStation(boolean canChangeStation) {
        CanChangeStation = canChangeStation;
    }

    public boolean isTransfer() {
        return IsTransfer;
    }

    public void setTransfer(boolean transfer) {
        IsTransfer = transfer;
    }

    public String getDepartCityName() {
        return DepartCityName;
    }

    public void setDepartCityName(String departCityName) {
        DepartCityName = departCityName;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public boolean isSnatchTicket() {
        return isSnatchTicket;
    }

    public void setSnatchTicket(boolean snatchTicket) {
        isSnatchTicket = snatchTicket;
    }

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public long getOaStartDate() {
        return oaStartDate;
    }

    public void setOaStartDate(long oaStartDate) {
        this.oaStartDate = oaStartDate;
    }

    public long getOaEndDate() {
        return oaEndDate;
    }

    public void setOaEndDate(long oaEndDate) {
        this.oaEndDate = oaEndDate;
    }

    public long getOaStartBackDate() {
        return oaStartBackDate;
    }

    public void setOaStartBackDate(long oaStartBackDate) {
        this.oaStartBackDate = oaStartBackDate;
    }

    public long getOaEndBackDate() {
        return oaEndBackDate;
    }

    public void setOaEndBackDate(long oaEndBackDate) {
        this.oaEndBackDate = oaEndBackDate;
    }
}
