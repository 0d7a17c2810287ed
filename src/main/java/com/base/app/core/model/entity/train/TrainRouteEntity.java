/*
 * Holds one train route as listed in search results: route and timing fields, a low price,
 * sequence, route ID, a buy-now flag, a note, two lists of TrainSeatEntity and a selection flag.
 * The list getters create and store an empty list when none is set, so callers always get a list
 * they can fill in place. Date and time helpers format DepartureDateTime or ArrivalDateTime
 * through DateTools. The PassByType helpers classify the depart and arrival stations with the same
 * mapping TrainRouteBean uses. TrainRouteBean's constructor reads the route fields from this class
 * but copies no price, sequence, ID, note or seat list.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.train.filter.TrainFilterItemEntity;
import com.base.app.core.model.entity.train.book.TrainSeatEntity;
import com.base.app.core.widget.calendar.util.DateTools;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：列车路线数据
 */
public class TrainRouteEntity implements Serializable {
    private boolean AccessByIDCard;
    private String ArrivalDateTime;
    private String ArrivalStationCode;
    private String ArrivalStationName;
    private String DepartStationCode;
    private String DepartStationName;
    private String DepartureDateTime;
    /**
     * Read by getDepartPassByType and getArrivePassByType. Only values 0 to 3 are mapped; any
     * other value falls to the results those methods document as unrecognised.
     */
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
     * Stored as set; nothing here computes it from the seat lists.
     */
    private double LowPrice;
    private int Sequence;
    private String RouteID;
    private boolean CanBuyNow;
    private String Note;

    //坐席信息列表
    private ArrayList<TrainSeatEntity> ShowSeats;
    /**
     * ShowSeats and Seats are separate lists, and no code here copies or filters one into the
     * other.
     */
    private ArrayList<TrainSeatEntity> Seats;

    //数据内变量
    private boolean isSelect;

    public String getTimeMDE(int type) {
        // Type 1 picks the departure time and any other value picks the arrival time. The result
        // is month-day with a hyphen, a space, then the weekday text from DateTools.
        String timeString = type == 1 ? DepartureDateTime : ArrivalDateTime;
        return DateTools.convertForStr(timeString, "MM-dd") + " " + DateTools.getWeekForStr(timeString);
    }

    /*获取出发（type为1）或到达时间的时分*/
    public String getTimeHM(int type) {
        String timeString = type == 1 ? DepartureDateTime : ArrivalDateTime;
        // Shows only hours and minutes; ArrivalDays is not taken into account.
        return DateTools.convertForStr(timeString, "HH:mm");
    }

    /**
     * 判断出发车站几类
     *
     * @return 1：经停站市，2：出发站市，0：无法识别
     */
    public int getDepartPassByType() {
        // The value-2 bit decides the result: 2 and 3 give 1, while 0 and 1 give 2; other values
        // give 0.
        if (PassByType == 2 || PassByType == 3) {
            return 1;
        } else {
            if (PassByType == 0 || PassByType == 1) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * 判断到达车站几类
     *
     * @return 2：经停站市，3：到达站市，0：无法识别
     */
    public int getArrivePassByType() {
        // The value-1 bit decides the result: 1 and 3 give 3, while 0 and 2 give 2; other values
        // give 0. For example, PassByType 3 gives depart 1 and arrive 3, and PassByType 0 gives 2
        // for both.
        if (PassByType == 0 || PassByType == 2) {
            return 2;
        } else {
            if (PassByType == 1 || PassByType == 3) {
                return 3;
            }
        }
        return 0;
    }

    /**
     * 筛选车次内容
     */
    private boolean notContains(List<TrainFilterItemEntity> entities, String key) {
        // Returns false only when some entry is checked and its key equals key. A null or empty
        // list, or a list with no checked match, gives true.
        if (entities != null && entities.size() > 0) {
            for (TrainFilterItemEntity entity : entities) {
                // An unchecked entry with the same key does not count, so unchecking an item has
                // the same effect as removing it.
                if (entity.getIsChecked() && StrUtil.equals(entity.getKey(), key)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The parameter shadows the PassByType field, so only the argument matters. It returns "1" for
     * 2 or 3, "0" for 0 or 1, and "-1" otherwise. That is a different scale from
     * getDepartPassByType: argument 0 gives "0" here but 2 there.
     */
    private String passByTypeFn(int PassByType) {
        if (PassByType == 2 || PassByType == 3) {
            return "1";
        } else {
            if (PassByType == 0 || PassByType == 1) {
                return "0";
            }
        }
        return "-1";
    }

    /******************JavaBeen******************/

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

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

    public double getLowPrice() {
        return LowPrice;
    }

    public void setLowPrice(double lowPrice) {
        LowPrice = lowPrice;
    }

    public ArrayList<TrainSeatEntity> getShowSeats() {
        // The new empty list is stored in the field, so items a caller adds to the returned list
        // stay with this route. After setShowSeats(null), the next call creates a fresh empty
        // list.
        if (ShowSeats == null) {
            ShowSeats = new ArrayList<>();
        }
        return ShowSeats;
    }

    public void setShowSeats(ArrayList<TrainSeatEntity> showSeats) {
        ShowSeats = showSeats;
    }

    public ArrayList<TrainSeatEntity> getSeats() {
        // Uses the same lazy creation as getShowSeats, so this getter never returns null.
        if(Seats == null){
            Seats = new ArrayList<>();
        }
        return Seats;
    }

    public void setSeats(ArrayList<TrainSeatEntity> seats) {
        Seats = seats;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public String getRouteID() {
        return RouteID;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public boolean isCanBuyNow() {
        return CanBuyNow;
    }

    public void setCanBuyNow(boolean canBuyNow) {
        CanBuyNow = canBuyNow;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }
}
