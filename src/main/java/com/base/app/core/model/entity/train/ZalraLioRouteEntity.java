/*
 * Describes one train route within an order: dates, times, stations, train code, seat, prices,
 * change and refund flags, and its tickets. The display getters build strings from DepartDate or
 * ArrivalDate through DateTools on every call, each with its own pattern. getOperationTickets
 * filters Tickets by issue status and by isChangeUnHandled. getTickets lazily replaces a null
 * Tickets with an empty list, while getOperationTickets reads the field directly and always
 * returns a new list.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.widget.calendar.util.DateTools;

import java.util.ArrayList;
import java.util.List;

public class ZalraLioRouteEntity {
    /**
     * 是否可以改签，true:可以，false：不可以
     */
    private boolean CanChange;
    /**
     * 是否可以退票，true:可以，false：不可以
     */
    private boolean CanRefund;
    /**
     * 相差天数（多天车）
     */
    private int Days;
    /**
     * 发车日期
     */
    private String DepartDate;
    /**
     * 到达日期
     */
    private String ArrivalDate;
    /**
     * 发车时间
     */
    private String DepartureTime;
    /**
     * 到达时间
     */
    private String ArrivalTime;
    /**
     * 出发站编号
     */
    private String DepartStationCode;
    /**
     * 到达站编号
     */
    private String ArrivalStationCode;
    /**
     * 出发站名称
     */
    private String DepartStationName;
    /**
     * 到达站名称
     */
    private String ArrivalStationName;
    /**
     * 车次
     */
    private String TrainCode;
    /**
     * 运行时长（HH:mm）
     */
    private String RunTime;
    /**
     * 停留时长（HH:mm）
     */
    private String StopOverTime;
    /**
     * 火车票订单号
     */
    private String ZalraLioNo;
    /**
     * 车型名称（如：G）
     */
    private String TrainTypeName;
    /**
     * 座位类型名称（如：二等座）
     */
    private String SeatTypeName;
    /**
     * 检票口
     */
    private String TicketEntrance;
    /**
     * 票价
     */
    private double Price;
    /**
     * 服务费
     */
    private double ServiceCharge;
    /**
     * 出票失败的原因
     */
    private String IssueFailedReason;
    /**
     * Starts null. Only getTickets turns it into a stored empty list, and getOperationTickets
     * handles null on its own.
     */
    private List<ZalraLioTicketEntity> Tickets;
    public String getTimeDepartMDE() {
        // Joins the "MM月dd日" form of DepartDate, a space, and DateTools.getWeekForStr of the same
        // string, rebuilding the result on every call.
        return DateTools.convertForStr(DepartDate, "MM月dd日") + " " + DateTools.getWeekForStr(DepartDate);
    }
    /**
     * 1：发车日期；其他：到达日期
     */
    public String getTimeMDE(int type) {
        String s;
        // Apart from picking the date, this uses the "MM-dd" pattern, so for the same departure
        // date getTimeMDE(1) and getTimeDepartMDE differ in their month-day part.
        if (type == 1) {
            s = DepartDate;
        } else {
            s = ArrivalDate;
        }
        return DateTools.convertForStr(s, "MM-dd") + " " + DateTools.getWeekForStr(s);
    }
    public String getDepartTimeYMDHM() {
        // The time of day comes from DepartDate itself; DepartureTime is not read here.
        return DateTools.convertForStr(DepartDate, "yyyy-MM-dd HH:mm");
    }

    public String getRouteStr() {
        // Builds the departure and arrival station names joined by "-", then a space and the
        // formatted DepartDate, so names A and B give "A-B " followed by the date. Under Java
        // string concatenation, a null name appears as the text "null".
        return DepartStationName + "-" + ArrivalStationName + " " + DateTools.convertForStr(DepartDate, "MM月dd日");
    }

    public String getIssueFailedReason() {
        return IssueFailedReason;
    }

    public void setIssueFailedReason(String issueFailedReason) {
        IssueFailedReason = issueFailedReason;
    }

    public int getDays() {
        return Days;
    }
    public List<ZalraLioTicketEntity> getOperationTickets() {
        List<ZalraLioTicketEntity> ticketInfoEntities = new ArrayList<>();
        // Returns a new list on each call, empty when Tickets is null or empty, and never stores
        // anything back into Tickets.
        if (Tickets != null && Tickets.size() > 0) {
            for (ZalraLioTicketEntity ticket : Tickets) {
                // A ticket is kept only when isChangeUnHandled() is false and getIssueStatus() is
                // 3 or 8. With tickets of status 3, 5 and 8, where isChangeUnHandled() is true for
                // the status-8 ticket, only the status-3 ticket is returned.
                if (!ticket.isChangeUnHandled()) {
                    if (ticket.getIssueStatus() == 3 || ticket.getIssueStatus() == 8) {
                        ticketInfoEntities.add(ticket);
                    }
                }
            }
        }
        return ticketInfoEntities;
    }

    public void setDays(int days) {
        Days = days;
    }
    public String getTrainCode() {
        return TrainCode;
    }
    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }
    public String getRunTime() {
        return RunTime;
    }
    public void setRunTime(String runTime) {
        RunTime = runTime;
    }
    public String getDepartDate() {
        return DepartDate;
    }
    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }
    public String getDepartStationCode() {
        return DepartStationCode;
    }
    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }
    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }
    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }
    public String getDepartStationName() {
        return DepartStationName;
    }
    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }
    public String getArrivalStationName() {
        return ArrivalStationName;
    }
    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }
    public String getStopOverTime() {
        return StopOverTime;
    }
    public void setStopOverTime(String stopOverTime) {
        StopOverTime = stopOverTime;
    }
    public String getZalraLioNo() {
        return ZalraLioNo;
    }
    public void setZalraLioNo(String zalraLioNo) {
        ZalraLioNo = zalraLioNo;
    }
    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getSeatTypeName() {
        return SeatTypeName;
    }

    public void setSeatTypeName(String seatTypeName) {
        SeatTypeName = seatTypeName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public String getTrainTypeName() {
        return TrainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        TrainTypeName = trainTypeName;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public List<ZalraLioTicketEntity> getTickets() {
        // A null Tickets becomes a stored empty list, so tickets added to the returned list belong
        // to this route.
        if (Tickets == null) {
            Tickets = new ArrayList<>();
        }
        return Tickets;
    }

    public void setTickets(List<ZalraLioTicketEntity> tickets) {
        Tickets = tickets;
    }

    public boolean isCanChange() {
        return CanChange;
    }

    public void setCanChange(boolean canChange) {
        CanChange = canChange;
    }

    public boolean isCanRefund() {
        return CanRefund;
    }

    public void setCanRefund(boolean canRefund) {
        CanRefund = canRefund;
    }

    public String getTicketEntrance() {
        return TicketEntrance;
    }

    public void setTicketEntrance(String ticketEntrance) {
        TicketEntrance = ticketEntrance;
    }
}
