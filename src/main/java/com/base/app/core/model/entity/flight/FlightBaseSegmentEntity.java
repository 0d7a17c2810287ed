/*
 * A serializable flight segment model that holds route, time, airline, cabin and fee fields. The
 * fields are filled either through setters or by copying from a FlightBaseInfoEntity and an
 * optional FlightCabinEntity in the two-argument constructor. Connecting flights keep their legs
 * as a list of this same type, built by initFlightLegs; getFlightLegs falls back to a one-element
 * list holding this object, so callers can treat direct and connecting flights alike. The
 * remaining methods build display strings from the stored fields, mostly by formatting DepartDate
 * and ArrivalDate through DateUtils and joining city names, flight number, plane, meal and cabin.
 */
package com.base.app.core.model.entity.flight;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.base.app.core.R;
import com.base.app.core.model.db.CityEntity;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 航班抬头和航段共用部分 */
public class FlightBaseSegmentEntity implements Serializable {
    /** 航班信息 */
    private String FlightNo;
    /**
     * DepartDate and ArrivalDate hold date-time strings copied from the info's depart and arrival
     * date-time; every time and date formatter below parses them with DateUtils.convertForStr or
     * getWeekForStr.
     */
    private String DepartDate;
    private String DepartCityCode;
    private String DepartCityName;
    private String DepartAirportCode;
    private String DepartAirportName;
    private String DepartTerminal;
    private String ArrivalDate;
    private String ArrivalCityCode;
    private String ArrivalCityName;
    private String ArrivalAirportCode;
    private String ArrivalAirportName;
    private String ArrivalTerminal;
    /**
     * Plane is built in initBaseSegment by StrUtil.appendTo from the plane name and the plane
     * type, not copied from a single field.
     */
    private String Plane;
    private String AirLineName;
    private String AirLineCode;
    private String AirLineLogoUrl;
    private int AddDays;
    /**
     * Meal stores ready-made display text from the ThereMeals or NoMeal resource, not a flag, so
     * formatters append it as is.
     */
    private String Meal;
    /**
     * A non-empty ActualCarryFlightNo marks a code-share flight: setFlightInfoShow then shows the
     * CodeShare label and getFlightInfoStr adds an operated-by line.
     */
    private String ActualCarryFlightNo;
    private String ActualCarryAirLineName;
    private List<FlightStopInfoEntity> StopOvers;
    private String OnTimeRate;
    private String Duration;
    /**
     * Set to the connecting info's transfer text, or to an empty string when the info has no
     * connecting info.
     */
    private String transferInfo;

    /** 航班 Cabin 信息 */
    private String Cabin;
    /**
     * LowFee, CanChangeOrRefund and UnChangeOrRefundDesc come only from the cabin entity; when it
     * is null they keep their defaults of 0.0, false and null.
     */
    private double LowFee;
    /**
     * Rule is never set by initBaseSegment and changes only through setRule.
     */
    private String Rule;
    private boolean CanChangeOrRefund;//是否可以改签或者退票
    private String UnChangeOrRefundDesc;

    /** 联程航班集合 */
    private List<FlightBaseSegmentEntity> FlightLegs;
    /**
     * CabinRule is filled only through setCabinRule.
     */
    private CabinRuleEntity CabinRule;

    public FlightBaseSegmentEntity() {
    }

    public FlightBaseSegmentEntity(FlightBaseInfoEntity info, FlightCabinEntity cabinEntity) {
        initBaseSegment(info, cabinEntity);
    }

    /**
     * A null baseInfo returns at once and leaves every field at its default, including the cabin
     * fields, even when segmentEntity is not null. Airport names are taken from the abbreviated
     * airport names.
     */
    private void initBaseSegment(FlightBaseInfoEntity baseInfo, FlightCabinEntity segmentEntity) {
        if (baseInfo == null) return;
        setFlightNo(baseInfo.getFlightNo());
        setDepartDate(baseInfo.getDepartDateTime());
        setDepartCityCode(baseInfo.getDepartCityCode());
        setDepartCityName(baseInfo.getDepartCityName());
        setDepartAirportCode(baseInfo.getDepartAirportCode());
        setDepartAirportName(baseInfo.getDepartAirportAbbrName());
        setDepartTerminal(baseInfo.getDepartTerminal());
        setArrivalDate(baseInfo.getArrivalDateTime());
        setArrivalCityCode(baseInfo.getArrivalCityCode());
        setArrivalCityName(baseInfo.getArrivalCityName());
        setArrivalAirportCode(baseInfo.getArrivalAirportCode());
        setArrivalAirportName(baseInfo.getArrivalAirportAbbrName());
        setArrivalTerminal(baseInfo.getArrivalTerminal());
        setPlane(StrUtil.appendTo(baseInfo.getPlaneName(), baseInfo.getPlaneType()));
        setAirLineName(baseInfo.getAirLineName());
        setAirLineCode(baseInfo.getAirLineCode());
        setAirLineLogoUrl(baseInfo.getAirLineLogoUrl());
        setStopOvers(baseInfo.getStopOvers());
        setAddDays(baseInfo.getAddDays());
        // The meal text is resolved once here through ResUtils, so the stored string is whatever
        // the resource gave at construction time.
        setMeal(baseInfo.isHasMeal() ? ResUtils.getStr(R.string.ThereMeals) : ResUtils.getStr(R.string.NoMeal));
        setOnTimeRate(baseInfo.getOnTimeRate());
        setDuration(baseInfo.getDuration());
        setActualCarryFlightNo(baseInfo.getActualCarryFlightNo());
        setActualCarryAirLineName(baseInfo.getActualCarryAirLineName());
        setTransferInfo(baseInfo.getConnectingInfo() != null ? baseInfo.getConnectingInfo().getTransferInfo() : "");

        // The cabin entity is optional; initFlightLegs passes null and sets the cabin name itself
        // afterwards.
        if (segmentEntity != null) {
            setCabin(segmentEntity.getCabinName());
            setLowFee(segmentEntity.getLowFee());
            setCanChangeOrRefund(segmentEntity.isCanChangeOrRefund());
            setUnChangeOrRefundDesc(segmentEntity.getUnChangeOrRefundDesc());
        }
    }

    /** 初始化联程航班数据 */
    public void initFlightLegs(List<FlightBaseInfoEntity> flightLegs) {
        FlightLegs = new ArrayList<>();
        if (flightLegs != null && flightLegs.size() > 0) {
            for (FlightBaseInfoEntity info : flightLegs) {
                FlightBaseSegmentEntity infoEntity = new FlightBaseSegmentEntity(info, null);
                infoEntity.setCabin(info.getCabinName());
                FlightLegs.add(infoEntity);
            }
        }
    }

    /**
     * Returns the stored list itself when it has entries. Otherwise it returns a new list holding
     * only this object, so a direct flight reads as a single leg, and adding to that list does not
     * change this object.
     */
    public List<FlightBaseSegmentEntity> getFlightLegs() {
        if (FlightLegs != null && FlightLegs.size() > 0) {
            return FlightLegs;
        }
        List<FlightBaseSegmentEntity> list = new ArrayList<>();
        list.add(this);
        return list;
    }

    /**
     * Produces date, week, then the cities, for example "05月12日 <week> CityA - CityB"; a null city
     * name is appended by StringBuilder as the text "null".
     */
    public String getRouteTitle() {
        String dateStr = DateUtils.convertForStr(getDepartDate(), "MM月dd日");
        String week = DateUtils.getWeekForStr(getDepartDate());
        StringBuilder title = new StringBuilder();
        title.append(dateStr).append(" ");
        title.append(week).append(" ");
        title.append(getDepartCityName()).append(" - ");
        title.append(getArrivalCityName());
        return title.toString();
    }

    /**
     * Format is "Depart - Arrival FlightNo | MM-dd HH:mm - HH:mm | Cabin". For example, a 08:30
     * departure on 05-12 arriving at 11:05 gives "... | 05-12 08:30 - 11:05 | ...". The arrival
     * shows only its time, so the text carries no mark of a next-day arrival.
     */
    public String getSegmentHeadInfo() {
        String dateStr = DateUtils.convertForStr(getDepartDate(), "MM-dd");
        String timeStr = getTimeHM(1) + " - " + getTimeHM(2);
        StringBuilder builder = new StringBuilder();
        builder.append(getDepartCityName()).append(" - ");
        builder.append(getArrivalCityName()).append(" ");
        builder.append(getFlightNo()).append(" | ");
        builder.append(dateStr).append(" ");
        builder.append(timeStr).append(" | ");
        builder.append(getCabin());

        return builder.toString();
    }

    public String getRouteCityInfo() {
        StringBuilder title = new StringBuilder();
        title.append(getDepartCityName()).append(" - ");
        title.append(getArrivalCityName());
        return title.toString();
    }

    /**
     * Starts with " | " so the result can be appended after other text, and it reads the Cabin
     * field directly.
     */
    public String getRouteBaseInfo() {
        String cabinName = this.Cabin;
        StringBuilder title = new StringBuilder();
        title.append(" | ");
        title.append(getDepartCityName()).append(" - ");
        title.append(getArrivalCityName());
        title.append(" | ");
        title.append(cabinName);

        return title.toString();
    }

    /**
     * Uses "-" with no spaces between the cities, unlike the " - " in getRouteCityInfo, then adds
     * the departure date, week and departure time.
     */
    public String getRouteCityAndTime() {
        String dateStr = DateUtils.convertForStr(getDepartDate(), "MM-dd");
        String week = DateUtils.getWeekForStr(getDepartDate());
        StringBuilder title = new StringBuilder();
        title.append(getDepartCityName()).append("-");
        title.append(getArrivalCityName()).append(" ");
        title.append(dateStr).append(" ");
        title.append(week).append(" ");
        title.append(getTimeHM(1));
        return title.toString();
    }

    /**
     * A type of 1 selects the departure date-time and any other value selects the arrival;
     * getTimeHM uses the same rule.
     */
    public String getTimeMDE(int type) {
        String dateTime = type == 1 ? getDepartDate() : getArrivalDate();
        String date = DateUtils.convertForStr(dateTime, "MM-dd");
        String week = DateUtils.getWeekForStr(dateTime);
        StringBuilder builder = new StringBuilder();
        builder.append(date).append(" ");
        builder.append(week);
        return builder.toString();
    }

    public String getTimeHM(int type) {
        String dateTime = type == 1 ? getDepartDate() : getArrivalDate();
        return DateUtils.convertForStr(dateTime, "HH:mm");
    }

    /**
     * Returns quietly when the view or context is null. The styled text has three sections: the
     * airline name, a red separator that holds the CodeShare label when ActualCarryFlightNo is
     * non-empty and is otherwise a single space, and the flight info string passed through
     * StrUtil.toDBC.
     */
    public void setFlightInfoShow(Context context, TextView tvLayoutFlightInfo) {
        if (tvLayoutFlightInfo == null || context == null) return;
        Resources res = context.getResources();
        TextSpanUtil.create(context)
                .addSection(getAirLineName())
                .addForeColorSection(StrUtil.isNotEmpty(getActualCarryFlightNo()) ? " " + res.getString(R.string.CodeShare) + " " : " ", com.custom.widget.R.color.red_0)
                .addSection(StrUtil.toDBC(getFlightInfoStr()))
                .showIn(tvLayoutFlightInfo);
    }

    /**
     * Joins the non-empty parts with " | ". For example, flight MU5101, plane "Airbus A320", the
     * meal text and cabin "Economy" give "MU5101 | Airbus A320 | <meal> | Economy". An empty
     * flight number leaves the string starting with " | ".
     */
    public String getFlightInfoStr() {
        StringBuilder flightInfo = new StringBuilder(StrUtil.isNotEmpty(getFlightNo()) ? getFlightNo() : "");
        if (StrUtil.isNotEmpty(getPlane())) {
            flightInfo.append(" | ").append(getPlane());
        }

        if (StrUtil.isNotEmpty(getMeal())) {
            flightInfo.append(" | ").append(getMeal());
        }

        if (StrUtil.isNotEmpty(getCabin())) {
            flightInfo.append(" | ").append(getCabin());
        }

        // The newline and OperatedBy label are added only when ActualCarryFlightNo is non-empty,
        // while the operating airline name is appended whenever it is non-empty on its own.
        String opFlightNo = StrUtil.isNotEmpty(getActualCarryFlightNo()) ? "\n" + ResUtils.getStr(R.string.OperatedBy) + " " : "";
        flightInfo.append(opFlightNo)
                .append(StrUtil.isNotEmpty(getActualCarryAirLineName()) ? getActualCarryAirLineName() + " " : "")
                .append(StrUtil.isNotEmpty(getActualCarryFlightNo()) ? getActualCarryFlightNo() : "");
        return flightInfo.toString();
    }

    /**
     * Joins the parts with single spaces, and the plane is trimmed. The punctuality text is built
     * from the Punctuality_x resource with OnTimeRate as its argument. When the plane is empty,
     * the result begins with a space.
     */
    public String getLegDesc() {
        StringBuilder builder = new StringBuilder();
        if (StrUtil.isNotEmpty(getPlane())) builder.append(getPlane().trim());
        if (StrUtil.isNotEmpty(getOnTimeRate()))
            builder.append(" ").append(ResUtils.getStrX(R.string.Punctuality_x, getOnTimeRate()));
        if (StrUtil.isNotEmpty(getCabin())) builder.append(" ").append(getCabin());
        if (StrUtil.isNotEmpty(getMeal())) builder.append(" ").append(getMeal());

        return builder.toString();
    }

    /**
     * Gives "CityA-CityB MM月dd日" from the departure date.
     */
    public String getRouteStr() {
        StringBuilder airLineInfo = new StringBuilder();
        airLineInfo.append(getDepartCityName()).append("-");
        airLineInfo.append(getArrivalCityName());
        airLineInfo.append(" ");
        airLineInfo.append(DateUtils.convertForStr(getDepartDate(), "MM月dd日"));
        return airLineInfo.toString();
    }

    public String getRouteFlightStr() {
        StringBuilder airLineInfo = new StringBuilder();
        airLineInfo.append(getAirLineName()).append(" ");
        airLineInfo.append(getFlightNo());
        return airLineInfo.toString();
    }

    /**
     * Skips null stop entries and joins the stop city names with commas; with no stopovers an
     * empty list is passed to StrUtil.join.
     */
    public String getStopCityInfo() {
        List<String> stopCityList = new ArrayList<>();
        if (getStopOvers() != null && getStopOvers().size() > 0) {
            for (FlightStopInfoEntity infoEntity : getStopOvers()) {
                if (infoEntity != null)
                    stopCityList.add(infoEntity.getStopCity());
            }
        }

        return StrUtil.join(",", stopCityList);
    }

    /**
     * Both CityCode and Code get the departure city code. All four name fields, the English ones
     * included, get the one stored city name, because no separate English name is kept.
     */
    public CityEntity getDepartCityInfo() {
        CityEntity cityEntity = new CityEntity(1);
        cityEntity.setCityCode(getDepartCityCode());
        cityEntity.setCode(getDepartCityCode());
        cityEntity.setCityName(getDepartCityName());
        cityEntity.setCityNameEN(getDepartCityName());
        cityEntity.setName(getDepartCityName());
        cityEntity.setNameEN(getDepartCityName());
        return cityEntity;
    }

    /**
     * Built the same way as getDepartCityInfo, from the arrival city fields.
     */
    public CityEntity getArriveCityInfo() {
        CityEntity cityEntity = new CityEntity(1);
        cityEntity.setCityCode(getArrivalCityCode());
        cityEntity.setCode(getArrivalCityCode());
        cityEntity.setCityName(getArrivalCityName());
        cityEntity.setCityNameEN(getArrivalCityName());
        cityEntity.setName(getArrivalCityName());
        cityEntity.setNameEN(getArrivalCityName());
        return cityEntity;
    }

    /**
     * Each stop's info text is separated by a blank line; checking the builder's content first
     * keeps the separator only between entries, never before the first.
     */
    private String getStopInfoDetails(Context context) {
        StringBuilder builder = new StringBuilder();
        if (getStopOvers() != null && getStopOvers().size() > 0) {
            for (FlightStopInfoEntity stopEntity : getStopOvers()) {
                if (stopEntity != null) {
                    if (StrUtil.isNotEmpty(builder.toString())) builder.append("\n\n");
                    builder.append(stopEntity.getStopInfo());
                }
            }
        }

        return builder.toString();
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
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

    public String getDepartAirportCode() {
        return DepartAirportCode;
    }

    public void setDepartAirportCode(String departAirportCode) {
        DepartAirportCode = departAirportCode;
    }

    public String getDepartAirportName() {
        return DepartAirportName;
    }

    public void setDepartAirportName(String departAirportName) {
        DepartAirportName = departAirportName;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public String getArrivalAirportCode() {
        return ArrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        ArrivalAirportCode = arrivalAirportCode;
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public String getPlane() {
        return Plane;
    }

    public void setPlane(String plane) {
        Plane = plane;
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

    public int getAddDays() {
        return AddDays;
    }

    public void setAddDays(int addDays) {
        AddDays = addDays;
    }

    public String getMeal() {
        return Meal;
    }

    public void setMeal(String meal) {
        Meal = meal;
    }

    public String getCabin() {
        return Cabin;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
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

    public String getRule() {
        return Rule;
    }

    public void setRule(String rule) {
        Rule = rule;
    }

    public List<FlightStopInfoEntity> getStopOvers() {
        return StopOvers;
    }

    public void setStopOvers(List<FlightStopInfoEntity> stopOvers) {
        StopOvers = stopOvers;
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

    public CabinRuleEntity getCabinRule() {
        return CabinRule;
    }

    public void setCabinRule(CabinRuleEntity cabinRule) {
        CabinRule = cabinRule;
    }

    public double getLowFee() {
        return LowFee;
    }

    public void setLowFee(double lowFee) {
        LowFee = lowFee;
    }

    public String getTransferInfo() {
        return transferInfo;
    }

    public void setTransferInfo(String transferInfo) {
        this.transferInfo = transferInfo;
    }

    public boolean isCanChangeOrRefund() {
        return CanChangeOrRefund;
    }

    public void setCanChangeOrRefund(boolean canChangeOrRefund) {
        CanChangeOrRefund = canChangeOrRefund;
    }

    public String getUnChangeOrRefundDesc() {
        return UnChangeOrRefundDesc;
    }

    public void setUnChangeOrRefundDesc(String unChangeOrRefundDesc) {
        UnChangeOrRefundDesc = unChangeOrRefundDesc;
    }
}
