/*
 * Holds one flight segment, or one leg of a connecting flight, for display and booking, and turns
 * its raw strings into ready-made text for headers, trip lines and time summaries. It is filled
 * either field by field through setters or, through the two-argument constructor, from a flight
 * info record plus an optional cabin record. Date helpers read DepartDate and ArrivalDate with
 * DateHelper and DateUtils, so those strings must be in a form those helpers parse. Labels come
 * from app string resources through ResourceHelper. initFlightLegs builds child segments;
 * getFlightLegs returns them, or this segment alone, so callers can always iterate legs.
 * getTripInfoShow also writes to MealDesc.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.checkin.DateUtils;
import app.util.ResourceHelper;
import app.util.StringUtils;

public class FlightBaseSegmentEntity implements Serializable {

    /**
     * Number of days the arrival falls after the departure; when positive, getTimeHMAndFlightTime
     * shows it as a "+N" suffix on the time range.
     */
    private int AddDays;
    private String AirLineCode;
    private String AirLineName;
    private String AirLineLogoUrl;
    private String ArrivalAirportCode;
    private String ArrivalAirportName;
    private String ArrivalCityCode;
    private String ArrivalCityName;
    private String ArrivalDate;
    private String ArrivalTerminal;
    private String Cabin;
    private String DepartAirportCode;
    private String DepartAirportName;
    private String DepartCityCode;
    private String DepartCityName;
    private String DepartDate;
    private String DepartTerminal;
    private String Duration;
    private FlightExtendInfoEntity FlightExtendInfo;
    private String FlightNo;
    private double LowFee;
    private String Meal;
    private String MealDesc;
    /**
     * Child segments built by initFlightLegs; all of them share the cabin record passed there, and
     * none has legs of its own.
     */
    private List<FlightBaseSegmentEntity> FlightLegs;
    private String OnTimeRate;
    private String Plane;
    private String Rule;
    private List<FlightStopInfoEntity> StopOvers;
    private String ActualCarryFlightNo;
    private String ActualCarryAirLineName;
    private boolean CanChangeOrRefund;
    private String UnChangeOrRefundDesc;
    private String transferDesc;
    private String transferInfo;

    public FlightBaseSegmentEntity() {
    }

    /**
     * A null flightInfo leaves every field at its default, so the result matches the no-argument
     * constructor.
     */
    public FlightBaseSegmentEntity(FlightBaseInfoEntity flightInfo, FlightCabinEntity cabinInfo) {
        initBaseSegment(flightInfo, cabinInfo);
    }

    /**
     * Copies route, time, plane, airline and extra details from flightInfo. Airport names come
     * from the abbreviated names. Meal, Rule, FlightExtendInfo and FlightLegs are not set here, so
     * callers must set them separately. Cabin fields are read only inside the flightInfo null
     * check, so a cabin record is ignored when flightInfo is null.
     */
    private void initBaseSegment(FlightBaseInfoEntity flightInfo, FlightCabinEntity cabinInfo) {
        if (flightInfo != null) {
            this.FlightNo = flightInfo.getFlightNo();
            this.DepartDate = flightInfo.getDepartDateTime();
            this.DepartCityCode = flightInfo.getDepartCityCode();
            this.DepartCityName = flightInfo.getDepartCityName();
            this.DepartAirportCode = flightInfo.getDepartAirportCode();
            this.DepartAirportName = flightInfo.getDepartAirportAbbrName();
            this.DepartTerminal = flightInfo.getDepartTerminal();

            this.ArrivalDate = flightInfo.getArrivalDateTime();
            this.ArrivalCityCode = flightInfo.getArrivalCityCode();
            this.ArrivalCityName = flightInfo.getArrivalCityName();
            this.ArrivalAirportCode = flightInfo.getArrivalAirportCode();
            this.ArrivalAirportName = flightInfo.getArrivalAirportAbbrName();
            this.ArrivalTerminal = flightInfo.getArrivalTerminal();

            // Plane is built from plane name and plane type through concatNonEmpty, so a missing
            // part is left out rather than printed as empty.
            this.Plane = StringUtils.concatNonEmpty(flightInfo.getPlaneName(), flightInfo.getPlaneType());
            this.AirLineName = flightInfo.getAirLineAbbrName();
            this.AirLineCode = flightInfo.getAirLineCode();
            this.AirLineLogoUrl = flightInfo.getAirLineLogoUrl();

            // The same list object is stored, not a copy, so changes made through flightInfo or
            // through this segment are seen by both.
            this.StopOvers = flightInfo.getStopOvers();
            this.AddDays = flightInfo.getAddDays();
            //餐食
            this.MealDesc = flightInfo.getMealDesc();
            //正点率
            this.OnTimeRate = flightInfo.getOnTimeRate();
            //时长
            this.Duration = flightInfo.getDuration();

            this.ActualCarryFlightNo = flightInfo.getActualCarryFlightNo();
            this.ActualCarryAirLineName = flightInfo.getActualCarryAirLineName();

            // 中转信息
            this.transferInfo = flightInfo.getConnectingInfo() != null ? flightInfo.getConnectingInfo().getTransferInfoStr() : "";
            // Like transferInfo, falls back to an empty string instead of null when the flight has
            // no connecting info.
            this.transferDesc = flightInfo.getConnectingInfo() != null ? flightInfo.getConnectingInfo().getConnectingDesc() : "";

            // Without a cabin record, Cabin and UnChangeOrRefundDesc stay null, LowFee stays 0 and
            // CanChangeOrRefund stays false.
            if (cabinInfo != null) {
                this.Cabin = cabinInfo.getCabinName();
                this.LowFee = cabinInfo.getLowFee();
                this.CanChangeOrRefund = cabinInfo.isCanChangeOrRefund();
                this.UnChangeOrRefundDesc = cabinInfo.getUnChangeOrRefundDesc();
            }
        }
    }

    public String getActualCarryAirLineName() {
        return ActualCarryAirLineName;
    }

    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    /**
     * 获取承运航班
     */
    public String getActualCarryInfoShow() {
        // The OperatedBy label and the full-width colon are always added, so the text is never
        // empty even when both carrier fields are empty. The airline name carries its own trailing
        // space, so that name with flight number "AB123" gives "<label>：name AB123".
        List<String> msgs = new ArrayList<>();
        msgs.add(ResourceHelper.getAppString(R.string.OperatedBy));
        msgs.add("：");
        if (StringUtils.isNotEmpty(this.ActualCarryAirLineName)) {
            msgs.add(this.ActualCarryAirLineName + " ");
        }
        if (StringUtils.isNotEmpty(this.ActualCarryFlightNo)) {
            msgs.add(this.ActualCarryFlightNo);
        }
        return StringUtils.joinNonEmpty("", msgs);
    }

    public int getAddDays() {
        return AddDays;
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

    /**
     * 获取出发与到达机场航站楼信息
     */
    public String getAirportInfo() {
        // Null terminals become empty strings, but the space before each terminal stays. Airports
        // "Alpha" T2 and "Beta" with no terminal give "Alpha T2-Beta ".
        return DepartAirportName + " " + (DepartTerminal != null ? DepartTerminal : "") + "-" + ArrivalAirportName + " " + (ArrivalTerminal != null ? ArrivalTerminal : "");
    }

    public String getArrivalAirportCode() {
        return ArrivalAirportCode;
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }


    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public String getCabin() {
        return Cabin;
    }

    public String getDepartAirportCode() {
        return DepartAirportCode;
    }

    public String getDepartAirportName() {
        return DepartAirportName;
    }

    public String getDepartCityCode() {
        return DepartCityCode;
    }

    public String getDepartCityName() {
        return DepartCityName;
    }


    public String getDepartDate() {
        return DepartDate;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    /**
     * 获取出发的年月日、星期与时间
     */
    public String getDepartYMDEHM() {
        // All three parts are parsed from DepartDate: the date as yyyy-MM-dd, then the weekday,
        // then the HH:mm time from getTimeHM(1).
        return DateHelper.formatDateString(DepartDate, "yyyy-MM-dd") + " " + DateUtils.weekdayOf(this.DepartDate) + " " + getTimeHM(1);
    }


    public String getDuration() {
        return Duration;
    }

    public FlightExtendInfoEntity getFlightExtendInfo() {
        return FlightExtendInfo;
    }

    public List<FlightBaseSegmentEntity> getFlightLegs() {
        // With child legs, the field's own list is returned, so changes to it persist. Otherwise a
        // new one-element list holding this segment is returned each call, and changes to it are
        // lost. The result is never null.
        if (FlightLegs != null && FlightLegs.size() > 0) {
            return FlightLegs;
        } else {
            List<FlightBaseSegmentEntity> data = new ArrayList<>();
            data.add(this);
            return data;
        }
    }

    public String getFlightNo() {
        return FlightNo;
    }


    /**
     * Airline name and flight number, joined by a single space; an empty part is left out, so a
     * flight number alone shows without a leading space.
     */
    public String getFlightNoTag() {
        List<String> info = new ArrayList<>();
        if (StringUtils.isNotEmpty(AirLineName)) {
            info.add(AirLineName);
        }
        if (StringUtils.isNotEmpty(FlightNo)) {
            info.add(FlightNo);
        }
        return StringUtils.joinNonEmpty(" ", info);
    }

    public String getHeadFligntInfo() {
        // Cities and the HH:mm range, e.g. "Shanghai-Beijing 08:30-10:45"; AddDays is not shown
        // here.
        String time = getTimeHM(1) + "-" + getTimeHM(2);
        return DepartCityName + "-" + ArrivalCityName + " " + time;
    }

    public double getLowFee() {
        return LowFee;
    }

    public String getMeal() {
        return Meal;
    }


    /**
     * Unlike getTripInfoShow, this fallback only reads Meal and leaves the MealDesc field
     * unchanged.
     */
    public String getMealDesc() {
        //最低返回原来的
        if (StringUtils.isEmpty(MealDesc)) {
            return Meal;
        } else {
            return MealDesc;
        }
    }

    public String getOnTimeRate() {
        return OnTimeRate;
    }

    public String getOrderHeadInfo() {
        // Shows the departure month-day and weekday from getTimeMDE(1), with no clock time.
        return DepartCityName + "-" + ArrivalCityName + " " + getTimeMDE(1);
    }

    public String getPlane() {
        return Plane;
    }

    public String getRule() {
        return Rule;
    }

    public String getSegmentHeadInfo() {
        // Like getHeadFligntInfo, but it shows the departure MM-dd date and departure time instead
        // of the full time range.
        String time = DateHelper.formatDateString(DepartDate, "MM-dd") + " " + getTimeHM(1);

        return DepartCityName + "-" + ArrivalCityName + " " + time;
    }


    public List<FlightStopInfoEntity> getStopOvers() {
        return StopOvers;
    }

    /**
     * Type 1 selects DepartDate; any other value, including 0, selects ArrivalDate.
     */
    public String getTimeHM(int type) {
        return DateHelper.formatDateString((type == 1) ? DepartDate : ArrivalDate, "HH:mm");
    }

    /**
     * 获取起降时间、总时长及经停信息
     */
    public String getTimeHMAndFlightTime() {
        List<String> list = new ArrayList<>();
        // The suffix carries the day offset, so a departure at 22:10, an arrival at 01:30 and
        // AddDays 1 give "22:10-01:30+1".
        if (AddDays > 0) {
            list.add(getTimeHM(1) + "-" + getTimeHM(2) + "+" + AddDays);
        } else {
            list.add(getTimeHM(1) + "-" + getTimeHM(2));
        }
        // The duration and stop parts are added only when present; all parts are joined with " |
        // ".
        if (StringUtils.isNotEmpty(Duration)) {
            list.add(ResourceHelper.formatResWithString(R.string.TotalDuration_x, Duration));
        }
        // The stop count passed to the resource is the list size, so two stopover entries give the
        // Stop_2_x text formatted with 2.
        if (StopOvers != null && StopOvers.size() > 0) {
            list.add(ResourceHelper.formatResWithNumber(R.string.Stop_2_x, StopOvers.size()));
        }
        return StringUtils.joinNonEmpty(" | ", list);
    }

    /**
     * Same type rule as getTimeHM: 1 means departure, anything else means arrival. It returns the
     * MM-dd date followed by the weekday.
     */
    public String getTimeMDE(int type) {
        String result = (type == 1) ? DepartDate : ArrivalDate;
        return DateHelper.formatDateString(result, "MM-dd") + " " + DateUtils.weekdayOf(result);
    }

    /**
     * 获取带飞行时长的月日
     */
    public String getTimeMDEAndFlightTime() {
        // Unlike getTimeHMAndFlightTime, the duration text is always added, even when Duration is
        // null or empty.
        return getTimeMDE(1) + " " + ResourceHelper.formatResWithString(R.string.TotalDuration_x, getDuration());
    }

    public String getTransferDesc() {
        return transferDesc;
    }

    public String getTransferInfo() {
        return transferInfo;
    }


    /**
     * 获取行程信息:ca975   空客320／542  中／有早有晚  头等舱
     */
    public String getTripInfoShow() {
        // Each piece carries its own leading space or " | " separator and the pieces are joined
        // with nothing. Airline "X", flight "AB123", no plane or meal and cabin "Economy" give "X
        // AB123 | Economy".
        List<String> msgs = new ArrayList<>();
        if (StringUtils.isNotEmpty(this.AirLineName)) {
            msgs.add(this.AirLineName);
        }

        if (StringUtils.isNotEmpty(this.FlightNo)) {
            msgs.add(" " + this.FlightNo);
        }

        // The code-share label depends only on ActualCarryFlightNo being non-empty; the carrier's
        // airline name is not checked.
        if (StringUtils.isNotEmpty(ActualCarryFlightNo)) {
            msgs.add(" " + ResourceHelper.getAppString(R.string.CodeShare));
        }

        if (StringUtils.isNotEmpty(this.Plane)) {
            msgs.add(" | ");
            msgs.add(this.Plane);
        }

        // This writes Meal into the MealDesc field itself, so the fallback lasts after the call
        // and later reads of MealDesc see it.
        if (StringUtils.isEmpty(this.MealDesc)) {
            this.MealDesc = this.Meal;
        }
        if (StringUtils.isNotEmpty(this.MealDesc)) {
            msgs.add(" | ");
            msgs.add(this.MealDesc);
        }

        if (StringUtils.isNotEmpty(this.Cabin)) {
            msgs.add(" | ");
            msgs.add(this.Cabin);
        }
        return StringUtils.joinNonEmpty("", msgs);
    }

    public String getUnChangeOrRefundDesc() {
        return UnChangeOrRefundDesc;
    }

    public void initFlightLegs(List<FlightBaseInfoEntity> otherLegList, FlightCabinEntity cabinInfo) {
        // Any earlier legs are replaced. A null or empty list leaves FlightLegs empty, so
        // getFlightLegs then falls back to this segment. Each leg is built with the same
        // cabinInfo.
        this.FlightLegs = new ArrayList<>();
        if (otherLegList != null && otherLegList.size() > 0) {
            for (FlightBaseInfoEntity legInfo : otherLegList) {
                this.FlightLegs.add(new FlightBaseSegmentEntity(legInfo, cabinInfo));
            }
        }
    }

    public boolean isCanChangeOrRefund() {
        return CanChangeOrRefund;
    }

    public void setActualCarryAirLineName(String actualCarryAirLineName) {
        ActualCarryAirLineName = actualCarryAirLineName;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo) {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    /**
     * A value of 0 or less hides the "+N" suffix in getTimeHMAndFlightTime.
     */
    public void setAddDays(int addDays) {
        AddDays = addDays;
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

    public void setArrivalAirportCode(String arrivalAirportCode) {
        ArrivalAirportCode = arrivalAirportCode;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }

    public void setCanChangeOrRefund(boolean canChangeOrRefund) {
        CanChangeOrRefund = canChangeOrRefund;
    }

    public void setDepartAirportCode(String departAirportCode) {
        DepartAirportCode = departAirportCode;
    }

    public void setDepartAirportName(String departAirportName) {
        DepartAirportName = departAirportName;
    }

    public void setDepartCityCode(String departCityCode) {
        DepartCityCode = departCityCode;
    }

    public void setDepartCityName(String departCityName) {
        DepartCityName = departCityName;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setFlightExtendInfo(FlightExtendInfoEntity flightExtendInfo) {
        FlightExtendInfo = flightExtendInfo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setLowFee(double lowFee) {
        LowFee = lowFee;
    }

    public void setMeal(String meal) {
        Meal = meal;
    }

    /**
     * A non-empty value here takes precedence over Meal in both getMealDesc and getTripInfoShow.
     */
    public void setMealDesc(String mealDesc) {
        MealDesc = mealDesc;
    }

    public void setOnTimeRate(String onTimeRate) {
        OnTimeRate = onTimeRate;
    }

    public void setPlane(String plane) {
        Plane = plane;
    }

    public void setRule(String rule) {
        Rule = rule;
    }

    /**
     * The list size sets the stop count shown by getTimeHMAndFlightTime; null or empty shows no
     * stop text.
     */
    public void setStopOvers(List<FlightStopInfoEntity> stopOvers) {
        StopOvers = stopOvers;
    }

    public void setTransferDesc(String transferDesc) {
        this.transferDesc = transferDesc;
    }

    public void setTransferInfo(String transferInfo) {
        this.transferInfo = transferInfo;
    }

    public void setUnChangeOrRefundDesc(String unChangeOrRefundDesc) {
        UnChangeOrRefundDesc = unChangeOrRefundDesc;
    }
}
