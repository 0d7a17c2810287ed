/*
 * Flattens one train route and one chosen seat into a single serializable object. The only
 * constructor copies route fields from a TrainRouteEntity and seat fields from a TrainSeatEntity,
 * and getTrainSeatInfo rebuilds a seat entity from the copied seat fields. initQueryCode then
 * fills the depart and arrival codes from a TrainQueryBean for either leg of the trip. The
 * remaining helpers only read fields, turning them into a route title, formatted dates and times,
 * seat-type checks, the list of seat letters offered, and station kinds derived from PassByType.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.train.book.TrainSeatEntity;
import com.base.app.core.widget.calendar.util.DateTools;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：列车路线数据
 */
public class TrainRouteBean implements Serializable {

    /**
     * Fields from here through ArrivalTimePeriod mirror the same-named fields of TrainRouteEntity
     * and are filled by the constructor. Fields found only there, such as LowPrice, Sequence,
     * RouteID, CanBuyNow, Note and the seat lists, are not carried over.
     */
    private boolean AccessByIDCard;
    private String ArrivalDateTime;
    private String ArrivalStationCode;
    private String ArrivalStationName;
    private String DepartStationCode;
    private String DepartStationName;
    private String DepartureDateTime;
    private int PassByType;
    private String RunTime;
    private String RunTimeMinute;
    private String StartStationName;
    private String EndStationName;
    private String TrainCategory;
    private String TrainCategoryDes;
    private String TrainCode;
    private String TrainNo;
    private int ArrivalDays;
    private int DepartTimePeriod;
    private int ArrivalTimePeriod;

    /**
     * Seat fields come from the TrainSeatEntity given to the constructor, with a Seat prefix added
     * to that entity's property names (OrderFactor becomes SeatOrderFactor, Count becomes
     * SeatCount); getTrainSeatInfo maps them back the same way.
     */
    private String SeatID;
    private int SeatOrderFactor;
    private int SeatCount;
    private double SeatPrice;
    private String SeatTypeCode;
    private String SeatTypeName;
    //选座集合
    private String ChooseSeats;

    /**
     * The constructor never sets DepartCode or ArrivalCode; they stay null until initQueryCode
     * runs with a non-null query.
     */
    private String DepartCode;
    private String ArrivalCode;
    /**
     * Only its getter and setter touch SearchKey; nothing in this class derives it.
     */
    private String SearchKey;

    public boolean isAccessByIDCard() {
        return AccessByIDCard;
    }

    public void setAccessByIDCard(boolean accessByIDCard) {
        AccessByIDCard = accessByIDCard;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public String getDepartureDateTime() {
        return DepartureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        DepartureDateTime = departureDateTime;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public int getPassByType() {
        return PassByType;
    }

    public void setPassByType(int passByType) {
        PassByType = passByType;
    }

    public String getRunTime() {
        return RunTime;
    }

    public void setRunTime(String runTime) {
        RunTime = runTime;
    }

    public String getRunTimeMinute() {
        return RunTimeMinute;
    }

    public void setRunTimeMinute(String runTimeMinute) {
        RunTimeMinute = runTimeMinute;
    }

    public String getStartStationName() {
        return StartStationName;
    }

    public void setStartStationName(String startStationName) {
        StartStationName = startStationName;
    }

    public String getEndStationName() {
        return EndStationName;
    }

    public void setEndStationName(String endStationName) {
        EndStationName = endStationName;
    }

    public String getTrainCategory() {
        return TrainCategory;
    }

    public void setTrainCategory(String trainCategory) {
        TrainCategory = trainCategory;
    }

    public String getTrainCategoryDes() {
        return TrainCategoryDes;
    }

    public void setTrainCategoryDes(String trainCategoryDes) {
        TrainCategoryDes = trainCategoryDes;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getTrainNo() {
        return TrainNo;
    }

    public void setTrainNo(String trainNo) {
        TrainNo = trainNo;
    }

    public int getArrivalDays() {
        return ArrivalDays;
    }

    public void setArrivalDays(int arrivalDays) {
        ArrivalDays = arrivalDays;
    }

    public int getDepartTimePeriod() {
        return DepartTimePeriod;
    }

    public void setDepartTimePeriod(int departTimePeriod) {
        DepartTimePeriod = departTimePeriod;
    }

    public int getArrivalTimePeriod() {
        return ArrivalTimePeriod;
    }

    public void setArrivalTimePeriod(int arrivalTimePeriod) {
        ArrivalTimePeriod = arrivalTimePeriod;
    }

    public int getSeatOrderFactor() {
        return SeatOrderFactor;
    }

    public void setSeatOrderFactor(int seatOrderFactor) {
        SeatOrderFactor = seatOrderFactor;
    }

    public int getSeatCount() {
        return SeatCount;
    }

    public void setSeatCount(int seatCount) {
        SeatCount = seatCount;
    }

    public double getSeatPrice() {
        return SeatPrice;
    }

    public void setSeatPrice(double seatPrice) {
        SeatPrice = seatPrice;
    }

    public String getSeatTypeCode() {
        return SeatTypeCode;
    }

    public void setSeatTypeCode(String seatTypeCode) {
        SeatTypeCode = seatTypeCode;
    }

    public String getSeatTypeName() {
        return SeatTypeName;
    }

    public void setSeatTypeName(String seatTypeName) {
        SeatTypeName = seatTypeName;
    }

    public String getChooseSeats() {
        return ChooseSeats;
    }

    public void setChooseSeats(String chooseSeats) {
        ChooseSeats = chooseSeats;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    public String getSeatID() {
        return SeatID;
    }

    public void setSeatID(String seatID) {
        SeatID = seatID;
    }

    /*******************自定义********************/
    public TrainSeatEntity getTrainSeatInfo() {
        // A new seat entity is built on each call, and every copied value is a primitive or a
        // String, so editing the result never changes this bean.
        TrainSeatEntity trainSeatEntity = new TrainSeatEntity();
        trainSeatEntity.setSeatID(SeatID);
        trainSeatEntity.setOrderFactor(SeatOrderFactor);
        trainSeatEntity.setCount(SeatCount);
        trainSeatEntity.setPrice(SeatPrice);
        trainSeatEntity.setTypeCode(SeatTypeCode);
        trainSeatEntity.setTypeName(SeatTypeName);
        // The rebuilt seat is always marked checked, whatever checked state the seat given to the
        // constructor had, because that state is not stored here.
        trainSeatEntity.setChecked(true);
        return trainSeatEntity;
    }

    /**
     * isBackTrip picks which leg's codes TrainQueryBean returns. A null query leaves both codes as
     * they were, so a later call with null keeps the codes from an earlier call.
     */
    public void initQueryCode(boolean isBackTrip, TrainQueryBean trainQuery) {
        if (trainQuery != null) {
            DepartCode = trainQuery.getTrainDepartCode(isBackTrip);
            ArrivalCode = trainQuery.getTrainArrivalCode(isBackTrip);
        }
    }

    /**
     * Either argument may be null. A null route leaves every route field at its Java default
     * (null, 0 or false), and a null seat does the same for the seat fields. Because this is the
     * only constructor, the class has no no-argument constructor.
     */
    public TrainRouteBean(TrainRouteEntity trainRouteEntity, TrainSeatEntity trainSeatEntity) {
        if (trainRouteEntity != null) {
            AccessByIDCard = trainRouteEntity.isAccessByIDCard();
            ArrivalDateTime = trainRouteEntity.getArrivalDateTime();
            ArrivalStationCode = trainRouteEntity.getArrivalStationCode();
            ArrivalStationName = trainRouteEntity.getArrivalStationName();
            DepartStationCode = trainRouteEntity.getDepartStationCode();
            DepartStationName = trainRouteEntity.getDepartStationName();
            DepartureDateTime = trainRouteEntity.getDepartureDateTime();
            PassByType = trainRouteEntity.getPassByType();
            RunTime = trainRouteEntity.getRunTime();
            RunTimeMinute = trainRouteEntity.getRunTimeMinute();
            StartStationName = trainRouteEntity.getStartStationName();
            EndStationName = trainRouteEntity.getEndStationName();
            TrainCategory = trainRouteEntity.getTrainCategory();
            TrainCategoryDes = trainRouteEntity.getTrainCategoryDes();
            TrainCode = trainRouteEntity.getTrainCode();
            TrainNo = trainRouteEntity.getTrainNo();
            ArrivalDays = trainRouteEntity.getArrivalDays();
            DepartTimePeriod = trainRouteEntity.getDepartTimePeriod();
            ArrivalTimePeriod = trainRouteEntity.getArrivalTimePeriod();
        }

        if (trainSeatEntity != null) {
            //坐席信息
            SeatID = trainSeatEntity.getSeatID();
            SeatOrderFactor = trainSeatEntity.getOrderFactor();
            SeatCount = trainSeatEntity.getCount();
            SeatPrice = trainSeatEntity.getPrice();
            SeatTypeCode = trainSeatEntity.getTypeCode();
            SeatTypeName = trainSeatEntity.getTypeName();
        }
    }

    /**
     * 获取本次行程的标题
     */
    public String getRouteNameTitle() {
        // Joins the depart and arrival station names with a hyphen. Java string concatenation
        // turns a null name into the text "null".
        return DepartStationName + "-" + ArrivalStationName;
    }

    /**
     * 是否接受无座
     */
    public boolean accepNoSeatShow() {
        // True only for seat type codes "4" and "9". Code "4" also passes canSelectSeat, while "9"
        // passes only this check.
        return StrUtil.equals(SeatTypeCode, "4") || StrUtil.equals(SeatTypeCode, "9");
    }

    /**
     * 是否可以选座
     * 是否允许出现选座
     * 可选：1：商务座，24：一等座，3：二等座，4：无座,19:高级软卧
     */
    public boolean canSelectSeat() {
        // Matches exactly the five codes in the comment above. Any other SeatTypeCode gives false,
        // including "9", which accepNoSeatShow accepts.
        return StrUtil.equals(SeatTypeCode, "1") || StrUtil.equals(SeatTypeCode, "24")
                || StrUtil.equals(SeatTypeCode, "3") || StrUtil.equals(SeatTypeCode, "4")
                || StrUtil.equals(SeatTypeCode, "19");
    }

    /**
     * Returns a new list each call, in fixed order, with A, C and F always present. B is added
     * only for code "4", and D only for codes "3", "24", "4" and "19". For example, code "4" gives
     * A, B, C, D, F; code "3" gives A, C, D, F; code "1" gives A, C, F even though canSelectSeat
     * accepts it.
     */
    public List<String> getSeatTypeList() {
        List<String> strings = new ArrayList<>();
        strings.add("A");
        // B is added before C, so the list stays in alphabetical order.
        if (StrUtil.equals(SeatTypeCode, "4")) {
            strings.add("B");
        }
        strings.add("C");
        if (StrUtil.equals(SeatTypeCode, "3") || StrUtil.equals(SeatTypeCode, "24") || StrUtil.equals(SeatTypeCode, "4")
                || StrUtil.equals(SeatTypeCode, "19")) {
            strings.add("D");
        }
        strings.add("F");
        return strings;
    }

    public String getTimeMDE(int type) {
        // Type 1 selects the departure time; any other value, not only 2, selects the arrival
        // time.
        String timeString = type == 1 ? DepartureDateTime : ArrivalDateTime;
        // The result is the date as month-day with a hyphen, then a space, then the weekday text
        // that DateTools derives from the same string.
        return DateTools.convertForStr(timeString, "MM-dd") + " " + DateTools.getWeekForStr(timeString);
    }

    /*获取出发时间的月日*/
    public String getTimeDepartMD() {
        // Reads the same departure string as getTimeMDE, but formats it with the Chinese month and
        // day markers and adds no weekday.
        return DateTools.convertForStr(DepartureDateTime, "MM月dd日");
    }

    /*获取出发（type为1）或到达时间的时分*/
    public String getTimeHM(int type) {
        String timeString = type == 1 ? DepartureDateTime : ArrivalDateTime;
        // Keeps only hours and minutes in 24-hour form, so a later arrival day (see ArrivalDays)
        // does not show here.
        return DateTools.convertForStr(timeString, "HH:mm");
    }

    /*出发省市*/
    public int getDepartPassByType() {
        // For PassByType 0 to 3, the value-2 bit decides the result: 2 and 3 give 1, while 0 and 1
        // give 2. Any value outside 0 to 3 gives 0. Case by case this matches
        // TrainRouteEntity.getDepartPassByType.
        if (PassByType == 2 || PassByType == 3) {
            return 1;
        } else {
            if (PassByType == 0 || PassByType == 1) {
                return 2;
            }
        }
        return 0;
    }

    /*到达省市*/
    public int getArrivePassByType() {
        // For PassByType 0 to 3, the value-1 bit decides the result: 1 and 3 give 3, while 0 and 2
        // give 2; anything else gives 0. Worked through both methods, PassByType 1 gives depart 2
        // and arrive 3, and PassByType 2 gives depart 1 and arrive 2.
        if (PassByType == 0 || PassByType == 2) {
            return 2;
        } else {
            if (PassByType == 1 || PassByType == 3) {
                return 3;
            }
        }
        return 0;
    }
}
