/*
 * Carries the lowest-price flight data sent along with a booking. There are three ways to build
 * it: copied from a LowestPriceEntity, built from a selected flight plus the reason for passing it
 * over and the time range, or copied from another instance and marked as recommended. It also
 * formats the departure or arrival time of the flight for display.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.domestic.FlightSegmentEntity;
import com.base.app.core.model.entity.flight.domestic.LowestPriceEntity;
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;

import app.checkin.DateUtils;
import app.checkin.DateHelper;

public class LowestPriceFlightParams {

    private String SearchKey;                   //查询标识码
    private String FlightNo;                    //航班
    private String CabinID;                     //舱位ID
    private String DepartDate;                  //始发日期时间
    private String ArrivalDate;                 //到达日期时间
    /**
     * Only the copy constructor sets this to true; the other two constructors leave it false
     * unless the setter is called.
     */
    private boolean IsRecommend;                //是否为最低价航班
    private String ViolationFloorPirceReason;   //违背最低价原因
    private int FloorTimeRange;            //最低价的时间差
    private double LowestPrice;             //最低价

    /**
     * This path never sets SearchKey or CabinID, so they stay null. IsRecommend stays false, and a
     * null entity leaves every field at its default.
     */
    public LowestPriceFlightParams(LowestPriceEntity lowestPriceFlight) {
        if (lowestPriceFlight != null) {
            FlightNo = lowestPriceFlight.getFlightNo();
            DepartDate = lowestPriceFlight.getDepartDate();
            ArrivalDate = lowestPriceFlight.getArrivalDate();
            // The entity's reason for not choosing the flight becomes the violation reason.
            ViolationFloorPirceReason = lowestPriceFlight.getUnChoosedReason();
            FloorTimeRange = lowestPriceFlight.getFloorTimeRange();
            LowestPrice = lowestPriceFlight.getLowestPrice();
        }
    }

    /**
     * The reason and the time range are stored even when lowPriceFlight is null.
     */
    public LowestPriceFlightParams(SelectedFlightBean lowPriceFlight, String ViolationFloorPirceReason, int FloorTimeRange) {
        this.FloorTimeRange = FloorTimeRange;
        this.ViolationFloorPirceReason = ViolationFloorPirceReason;
        if (lowPriceFlight != null) {
            SearchKey = lowPriceFlight.getSearchKey();
            FlightNo = lowPriceFlight.getFlightNo();
            CabinID = lowPriceFlight.getCabinID();
            DepartDate = lowPriceFlight.getDepartDate();
            FlightSegmentEntity flightSegment = lowPriceFlight.getFlightDetails();
            if (flightSegment != null) {
                // The lowest price is the segment's sale price. Without flight details,
                // LowestPrice stays 0.0 and ArrivalDate stays null.
                LowestPrice = flightSegment.getSalePrice();
                ArrivalDate = flightSegment.getArrivalDate();
            }
        }
    }

    /**
     * Copies every field from the source but forces IsRecommend to true, whatever the source's own
     * flag. A null source leaves all defaults, including IsRecommend false.
     */
    public LowestPriceFlightParams(LowestPriceFlightParams lowestPriceFlightParams) {
        if (lowestPriceFlightParams != null){
            SearchKey = lowestPriceFlightParams.getSearchKey();
            IsRecommend = true;
            ViolationFloorPirceReason = lowestPriceFlightParams.getViolationFloorPirceReason();
            FlightNo = lowestPriceFlightParams.getFlightNo();
            CabinID = lowestPriceFlightParams.getCabinID();
            DepartDate = lowestPriceFlightParams.getDepartDate();
            ArrivalDate = lowestPriceFlightParams.getArrivalDate();
            FloorTimeRange = lowestPriceFlightParams.getFloorTimeRange();
            LowestPrice = lowestPriceFlightParams.getLowestPrice();
        }
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public String getCabinID() {
        return CabinID;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public int getFloorTimeRange() {
        return FloorTimeRange;
    }

    public double getLowestPrice() {
        return LowestPrice;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    /**
     * A typeGoOrBack of 1 selects DepartDate; any other value, such as 2, selects ArrivalDate. The
     * chosen string is formatted as hours and minutes.
     */
    public String getTimeHM(int typeGoOrBack) {
        return DateHelper.formatDateString(typeGoOrBack == 1 ? DepartDate : ArrivalDate, "HH:mm");
    }

    /**
     * The date is chosen the same way as in getTimeHM. The result is the "MM-dd" text, a single
     * space, then the weekday text from DateUtils.weekdayOf for the same string.
     */
    public String getTimeMDE(int typeGoOrBack) {
        String dateString = typeGoOrBack == 1 ? DepartDate : ArrivalDate;
        String date = DateHelper.formatDateString(dateString, "MM-dd");
        String weekDay = DateUtils.weekdayOf(dateString);
        return date + " " + weekDay;
    }

    public String getViolationFloorPirceReason() {
        return ViolationFloorPirceReason;
    }

    public boolean isRecommend() {
        return IsRecommend;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public void setCabinID(String cabinID) {
        CabinID = cabinID;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setFloorTimeRange(int floorTimeRange) {
        FloorTimeRange = floorTimeRange;
    }

    public void setLowestPrice(double lowestPrice) {
        LowestPrice = lowestPrice;
    }

    public void setRecommend(boolean recommend) {
        IsRecommend = recommend;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setViolationFloorPirceReason(String violationFloorPirceReason) {
        ViolationFloorPirceReason = violationFloorPirceReason;
    }
}
