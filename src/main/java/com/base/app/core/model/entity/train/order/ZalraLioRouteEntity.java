/*
 * Holds one train route of an order, with its stations, dates, prices, flags and ticket list, and
 * turns the stored date strings into display text. Dates are formatted by
 * DateHelper.formatDateString with fixed patterns, and weekday labels come from
 * DateUtils.weekdayOf applied to the same raw string. Getters that take fromType use the departure
 * side for 1 and the arrival side for any other value. refreshTickets pushes identity verification
 * status from TrainPassengerEntity objects onto this route's tickets.
 */
package com.base.app.core.model.entity.train.order;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import app.util.StringUtils;

public class ZalraLioRouteEntity {
    private String ArrivalDate;
    private String ArrivalStationCode;
    private String ArrivalStationName;
    private String ArrivalTime;
    private boolean CanChange;
    private boolean CanRefund;
    private int Days;
    /**
     * Raw date string that the formatting getters pass to DateHelper and DateUtils, whereas
     * DepartureTime is returned without formatting.
     */
    private String DepartDate;
    private String DepartStationCode;
    private String DepartStationName;
    private String DepartureTime;
    private String IssueFailedReason;
    private double Price;
    private String RunTime;
    private String SeatTypeName;
    private double ServiceCharge;
    private String StopOverTime;
    private String TicketEntrance;
    /**
     * May be null until getTickets or setTickets is called; refreshTickets reads this field
     * directly, so it never creates the list.
     */
    private List<ZalraLioTicketEntity> Tickets;
    private String TrainCode;
    private String TrainNo;
    private String ZalraLioNo;

    public String buildTrainCodeStr() {
        return this.TrainCode;
    }

    public String getArrivalDate() {
        return this.ArrivalDate;
    }

    public String getArrivalStationCode() {
        return this.ArrivalStationCode;
    }

    public String getArrivalStationName() {
        return this.ArrivalStationName;
    }

    public String getArrivalTime() {
        return this.ArrivalTime;
    }

    public int getDays() {
        return this.Days;
    }

    public String getDepartDate() {
        return this.DepartDate;
    }

    public String getDepartStationCode() {
        return this.DepartStationCode;
    }

    public String getDepartStationName() {
        return this.DepartStationName;
    }

    /**
     * Reformats DepartDate with the pattern "yyyy-MM-dd HH:mm"; the result depends on how
     * DateHelper.formatDateString handles the stored string.
     */
    public String getDepartTimeYMDHM() {
        return DateHelper.formatDateString(this.DepartDate, "yyyy-MM-dd HH:mm");
    }

    public String getDepartureTime() {
        return this.DepartureTime;
    }

    public String getIssueFailedReason() {
        return this.IssueFailedReason;
    }

    public String getPassByTypeTag(int fromType) {
        return "";
    }

    public double getPrice() {
        return this.Price;
    }

    /**
     * Builds "DepartStationName-ArrivalStationName" followed by DepartDate as month and day, so
     * stations A and B with a 5 March departure give "A-B 03月05日".
     */
    public String getRouteStr() {
        return this.DepartStationName + "-" + this.ArrivalStationName + " " + DateHelper.formatDateString(this.DepartDate, "MM月dd日");
    }

    public String getRunTime() {
        return this.RunTime;
    }

    public String getSeatTypeName() {
        return this.SeatTypeName;
    }

    public double getServiceCharge() {
        return this.ServiceCharge;
    }

    public String getStopOverTime() {
        return this.StopOverTime;
    }

    public String getTicketEntrance() {
        return this.TicketEntrance;
    }

    /**
     * Creates and stores an empty list on the first call when none is set, so the result is never
     * null and additions to it stay on this route.
     */
    public List<ZalraLioTicketEntity> getTickets() {
        if (this.Tickets == null) {
            this.Tickets = new ArrayList<>();
        }
        return this.Tickets;
    }

    /**
     * Month-day of DepartDate, then a space, then the weekday label from DateUtils.weekdayOf.
     */
    public String getTimeDepartMDE() {
        return DateHelper.formatDateString(this.DepartDate, "MM月dd日") + " " + DateUtils.weekdayOf(this.DepartDate);
    }

    /**
     * fromType 1 gives DepartureTime; 0, 2 or any other value gives ArrivalTime.
     */
    public String getTimeHM(int fromType) {
        return fromType == 1 ? this.DepartureTime : this.ArrivalTime;
    }

    /**
     * Uses DepartDate when fromType is 1 and ArrivalDate otherwise, formatted as "MM-dd" plus a
     * space and its weekday. An arrival on 07-14 with fromType 2 gives "07-14 " followed by that
     * weekday label.
     */
    public String getTimeMDE(int fromType) {
        String time = fromType == 1 ? this.DepartDate : this.ArrivalDate;
        return DateHelper.formatDateString(time, "MM-dd") + " " + DateUtils.weekdayOf(time);
    }

    public String getTrainCode() {
        return this.TrainCode;
    }

    public String getTrainNo() {
        return this.TrainNo;
    }

    public String getZalraLioNo() {
        return this.ZalraLioNo;
    }

    public boolean isCanChange() {
        return this.CanChange;
    }

    public boolean isCanRefund() {
        return this.CanRefund;
    }

    /**
     * Does nothing unless both Tickets and cachePsgs are non-null and non-empty; this holds even
     * for type 1, which never reads the passengers. With type 1 every ticket's status becomes -1.
     * Tickets that match no passenger keep their previous status.
     */
    public void refreshTickets(int type, List<TrainPassengerEntity> cachePsgs) {
        if (this.Tickets != null && this.Tickets.size() > 0 && cachePsgs != null && cachePsgs.size() > 0) {
            for (ZalraLioTicketEntity ticket : this.Tickets) {
                if (type == 1) {
                    ticket.setIdentityVerifyStatus(-1);
                } else {
                    for (TrainPassengerEntity psg : cachePsgs) {
                        // Case-insensitive match, so a ticket with TravelerID "t1" takes status 2
                        // from a passenger with UpID "T1" and status 2.
                        if (StringUtils.equalsIgnoreCaseNullSafe(ticket.getTravelerID(), psg.getUpID())) {
                            ticket.setIdentityVerifyStatus(psg.getIdentityVerifyStatus());
                            // Stops at the first match, so when two passengers share an UpID the
                            // earlier one in cachePsgs wins.
                            break;
                        }
                    }
                }
            }
        }
    }

    public void setArrivalDate(String arrivalDate) {
        this.ArrivalDate = arrivalDate;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        this.ArrivalStationCode = arrivalStationCode;
    }

    public void setArrivalStationName(String arrivalStationName) {
        this.ArrivalStationName = arrivalStationName;
    }

    public void setArrivalTime(String arrivalTime) {
        this.ArrivalTime = arrivalTime;
    }

    public void setCanChange(boolean canChange) {
        this.CanChange = canChange;
    }

    public void setCanRefund(boolean canRefund) {
        this.CanRefund = canRefund;
    }

    public void setDays(int days) {
        this.Days = days;
    }

    public void setDepartDate(String departDate) {
        this.DepartDate = departDate;
    }

    public void setDepartStationCode(String departStationCode) {
        this.DepartStationCode = departStationCode;
    }

    public void setDepartStationName(String departStationName) {
        this.DepartStationName = departStationName;
    }

    public void setDepartureTime(String departureTime) {
        this.DepartureTime = departureTime;
    }

    public void setIssueFailedReason(String issueFailedReason) {
        this.IssueFailedReason = issueFailedReason;
    }

    public void setPrice(double price) {
        this.Price = price;
    }

    public void setRunTime(String runTime) {
        this.RunTime = runTime;
    }

    public void setSeatTypeName(String seatTypeName) {
        this.SeatTypeName = seatTypeName;
    }

    public void setServiceCharge(double serviceCharge) {
        this.ServiceCharge = serviceCharge;
    }

    public void setStopOverTime(String stopOverTime) {
        this.StopOverTime = stopOverTime;
    }

    public void setTicketEntrance(String ticketEntrance) {
        this.TicketEntrance = ticketEntrance;
    }

    /**
     * Stores the given list as-is; passing null makes the next getTickets call create a fresh
     * empty list.
     */
    public void setTickets(List<ZalraLioTicketEntity> tickets) {
        this.Tickets = tickets;
    }

    public void setTrainCode(String trainCode) {
        this.TrainCode = trainCode;
    }

    public void setTrainNo(String trainNo) {
        this.TrainNo = trainNo;
    }

    public void setZalraLioNo(String zalraLioNo) {
        this.ZalraLioNo = zalraLioNo;
    }
}
