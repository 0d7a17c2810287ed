/*
 * Describes one train route leg (train identifiers, departure and arrival stations and times, run
 * time and pass-by type) and builds display strings from them. Date-time strings become HH:mm or
 * MM-dd text through DateHelper.formatDateString, and weekday text through DateUtils.weekdayOf.
 * getTimeHM and getTimeMDE pick the departure time when given 1 and the arrival time otherwise,
 * and the header builders reuse them. Instances are filled by setters, copied field by field from
 * a TrainRouteInfoEntity through init, or partly mapped from a TrainOperateRouteInfoEntity.
 */
package com.base.app.core.model.entity.train.book;

import com.base.app.core.R;
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.checkin.DateUtils;
import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class TrainBaseRouteEntity implements Serializable {
    private int Sequence;
    private String RouteID;
    private String TrainCode;
    private String TrainNo;
    private String TrainType;
    private String DepartureDateTime;
    private String DepartStationCode;
    private String DepartStationName;
    private String ArrivalDateTime;
    private String ArrivalStationCode;
    private String ArrivalStationName;
    private int ArrivalDays;
    private String RunTime;
    private int PassByType;
    private String StartStationName;
    private String EndStationName;
    private List<String> Flags;
    private List<String> TrainTags;
    private String TrainMadeGroupName;
    private boolean AccessByIDCard;

    public TrainBaseRouteEntity() {}

    /**
     * Copies every scalar field of the given route. Flags and TrainTags are not copied, so they
     * stay null. A null route leaves every field at its default.
     */
    private void init(TrainBaseRouteEntity trainRoute){
        if (trainRoute != null){
            Sequence = trainRoute.getSequence();
            RouteID = trainRoute.getRouteID();
            TrainCode = trainRoute.getTrainCode();
            TrainNo = trainRoute.getTrainNo();
            TrainType = trainRoute.getTrainType();
            DepartureDateTime = trainRoute.getDepartureDateTime();
            DepartStationCode = trainRoute.getDepartStationCode();
            DepartStationName = trainRoute.getDepartStationName();
            ArrivalDateTime = trainRoute.getArrivalDateTime();
            ArrivalStationCode = trainRoute.getArrivalStationCode();
            ArrivalStationName = trainRoute.getArrivalStationName();
            ArrivalDays = trainRoute.getArrivalDays();
            RunTime = trainRoute.getRunTime();
            PassByType = trainRoute.getPassByType();
            StartStationName = trainRoute.getStartStationName();
            EndStationName = trainRoute.getEndStationName();
            TrainMadeGroupName = trainRoute.getTrainMadeGroupName();
            AccessByIDCard = trainRoute.isAccessByIDCard();
        }
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public int getArrivalDays() {
        return ArrivalDays;
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public String getDepartureDateTime() {
        return DepartureDateTime;
    }

    public String getEndStationName() {
        return EndStationName;
    }

    public List<String> getFlags() {
        return Flags;
    }

    /**
     * Joins the station names with the departure and arrival clock times. For example, a leg from
     * A at 08:00 to B at 12:30 gives "A-B 08:00-12:30".
     */
    public String getHeadTrainInfo() {
        String timeInfo = getTimeHM(1) + "-" + getTimeHM(2);
        return DepartStationName + "-" + ArrivalStationName + " " + timeInfo;
    }

    /**
     * Gives the departure month-day and its weekday, with a single space between them.
     */
    public String getMMdddWeek() {
        return DateHelper.formatDateString(DepartureDateTime, "MM-dd")
                + " " + DateUtils.weekdayOf(DepartureDateTime);
    }

    public int getPassByType() {
        return PassByType;
    }

    /**
     * The type argument follows getTimeHM: 1 asks for the departure-end tag, and any other value
     * asks for the arrival-end tag. PassByType acts like two bits. Values 2 and 3 give the D
     * resource at the departure end, and values 1 and 3 give the E resource at the arrival end.
     * For example, PassByType 1 returns "" for type 1 and the E string for type 2. PassByType 0,
     * or any value other than 1, 2 or 3, gives "".
     */
    public String getPassByTypeTag(int type) {
        String tag = "";
        if (PassByType == 0) {
            tag = "";
        } else if (PassByType == 1) {
            if (type == 1) {
                tag = "";
            } else {
                tag = ResourceHelper.getAppString(R.string.E);
            }
        } else if (PassByType == 2) {
            if (type == 1) {
                tag = ResourceHelper.getAppString(R.string.D);
            } else {
                tag = "";
            }
        } else if (PassByType == 3) {
            if (type == 1) {
                tag = ResourceHelper.getAppString(R.string.D);
            } else {
                tag = ResourceHelper.getAppString(R.string.E);
            }
        }

        return tag;
    }

    public String getRouteID() {
        return RouteID;
    }

    public String getRunTime() {
        return RunTime;
    }

    /**
     * Works like getHeadTrainInfo but shows only the departure side, as month-day plus clock time:
     * "A-B MM-dd HH:mm".
     */
    public String getSegmentHeadInfo() {
        String timeInfo = "";
        timeInfo = DateHelper.formatDateString(DepartureDateTime, "MM-dd") + " " +
                getTimeHM(1);
        return DepartStationName + "-" + ArrivalStationName + " " + timeInfo;
    }

    public int getSequence() {
        return Sequence;
    }

    /**
     * Gives the departure month-day and weekday, then the departure clock time inserted into the
     * Departure_x resource. No station names are included.
     */
    public String getSnatchHeadInfo() {
        String timeInfo = "";
        timeInfo = DateHelper.formatDateString(DepartureDateTime, "MM-dd") + " " +
                DateUtils.weekdayOf(DepartureDateTime);
        timeInfo += " " + ResourceHelper.formatResWithString(R.string.Departure_x,
                getTimeHM(1));
        return timeInfo;
    }

    public String getStartStationName() {
        return StartStationName;
    }

    public String getStationInfo() {
        return DepartStationName + "-" + ArrivalStationName;
    }

    /**
     * Any type other than 1 selects the arrival time, so 0 and 2 both mean arrival. The selected
     * string is then reformatted to hours and minutes.
     */
    public String getTimeHM(int type) {
        String hhMMFormat = "HH:mm";
        String timeStr = "";
        if (type == 1) {
            timeStr = DepartureDateTime;
        } else {
            timeStr = ArrivalDateTime;
        }
        timeStr = DateHelper.formatDateString(timeStr, hhMMFormat);
        return timeStr;
    }

    /**
     * Uses the same departure/arrival choice as getTimeHM, but returns the month-day plus the
     * weekday of the chosen time.
     */
    public String getTimeMDE(int type) {
        String MMdddFormat = "MM-dd";
        String timeStr = "";
        if (type == 1) {
            timeStr = DepartureDateTime;
        } else {
            timeStr = ArrivalDateTime;
        }
        return DateHelper.formatDateString(timeStr, MMdddFormat) + " " + DateUtils.weekdayOf(timeStr);
    }

    /**
     * Gives the departure month-day and weekday, a " | " separator, then RunTime inserted
     * unchanged into the WholeRoute_x resource.
     */
    public String getTimeMDEAndTrainTime() {
        String timeStr = getTimeMDE(1) + " | " +
                ResourceHelper.formatResWithString(R.string.WholeRoute_x, RunTime);
        return timeStr;
    }

    /**
     * Gives the departure month-day and weekday, followed by the Departure resource text.
     */
    public String getTimeMDEDepart() {
        return getTimeMDE(1) + " " + ResourceHelper.getAppString(R.string.Departure);
    }

    public String getTrainCode() {
        return TrainCode;
    }

    /**
     * Prefixes the code with the group name and a middle dot only when the group name is
     * non-empty. Otherwise it returns the bare TrainCode.
     */
    public String getTrainCodeStr() {
        if (StringUtils.isNotEmpty(TrainMadeGroupName)){
            return TrainMadeGroupName + "·" + TrainCode;
        } else {
            return TrainCode;
        }
    }

    public String getTrainMadeGroupName() {
        return TrainMadeGroupName;
    }

    public String getTrainNo() {
        return TrainNo;
    }

    public List<String> getTrainTags() {
        return TrainTags;
    }

    public String getTrainType() {
        return TrainType;
    }

    /**
     * Unlike getTrainCodeStr, this skips an empty part on either side and joins the rest with " |
     * ". So group "X" and code "G1" give "X | G1", and a lone code gives just the code.
     */
    public String getTripInfoShow(){
        List<String> infoList = new ArrayList<>();
        if (StringUtils.isNotEmpty(TrainMadeGroupName)){
            infoList.add(TrainMadeGroupName);
        }
        if (StringUtils.isNotEmpty(TrainCode)){
            infoList.add(TrainCode);
        }
        return StringUtils.joinNonEmpty(" | ", infoList);
    }

    public boolean isAccessByIDCard() {
        return AccessByIDCard;
    }

    public void setAccessByIDCard(boolean accessByIDCard) {
        AccessByIDCard = accessByIDCard;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public void setArrivalDays(int arrivalDays) {
        ArrivalDays = arrivalDays;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public void setDepartureDateTime(String departureDateTime) {
        DepartureDateTime = departureDateTime;
    }

    public void setEndStationName(String endStationName) {
        EndStationName = endStationName;
    }

    public void setFlags(List<String> flags) {
        Flags = flags;
    }

    public void setPassByType(int passByType) {
        PassByType = passByType;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public void setRunTime(String runTime) {
        RunTime = runTime;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public void setStartStationName(String startStationName) {
        StartStationName = startStationName;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public void setTrainMadeGroupName(String trainMadeGroupName) {
        TrainMadeGroupName = trainMadeGroupName;
    }

    public void setTrainNo(String trainNo) {
        TrainNo = trainNo;
    }

    public void setTrainTags(List<String> trainTags) {
        TrainTags = trainTags;
    }

    public void setTrainType(String trainType) {
        TrainType = trainType;
    }

    /**
     * Maps only the route ID, the train code, both stations and both times. The source's
     * getDepartureTime and getArrivalTime fill the DateTime fields. Sequence, ArrivalDays and
     * PassByType stay 0, so getPassByTypeTag returns "", and the remaining fields stay null or
     * false.
     */
    public TrainBaseRouteEntity(TrainOperateRouteInfoEntity operateRouteInfo) {
        if (operateRouteInfo != null){
            RouteID = operateRouteInfo.getRouteId();
            TrainCode = operateRouteInfo.getTrainCode();
            DepartureDateTime = operateRouteInfo.getDepartureTime();
            DepartStationCode = operateRouteInfo.getDepartStationCode();
            DepartStationName = operateRouteInfo.getDepartStationName();
            ArrivalDateTime = operateRouteInfo.getArrivalTime();
            ArrivalStationCode = operateRouteInfo.getArrivalStationCode();
            ArrivalStationName = operateRouteInfo.getArrivalStationName();
        }
    }

    /**
     * The TrainRouteInfoEntity goes straight to init, which takes a TrainBaseRouteEntity. Every
     * field except the two lists is therefore copied.
     */
    public TrainBaseRouteEntity(TrainRouteInfoEntity trainRoute) {
        init(trainRoute);
    }

}
