/*
 * Carries the lowest-price flight that is sent with a booking, along with the reason for not
 * choosing it and the floor time range. It can be built by copying another instance, from a
 * selected flight plus a reason and range, or from a lowest-price entity. Each builder fills a
 * different subset of fields, and a null source leaves the Java defaults. Two helpers format the
 * departure or arrival date for display through DateUtils.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.FlightSegmentEntity;
import com.base.app.core.model.entity.flight.LowestPriceEntity;
import com.base.app.core.model.entity.flight.SelectedFlightBean;
import com.base.app.core.widget.calendar.util.DateUtils;

public class LowestPriceFlightParams {
    private String SearchKey;
    private boolean IsRecommend;
    private String ViolationFloorPirceReason;
    private String FlightNo;
    private String CabinID;
    private String DepartDate;
    private String ArrivalDate;
    private int FloorTimeRange;
    private double LowestPrice;

    /**
     * Copies every field except IsRecommend, which is always set to true here. A null source
     * leaves all fields at their defaults, including IsRecommend as false.
     */
    public LowestPriceFlightParams(LowestPriceFlightParams lowestPriceFlight) {
        if(lowestPriceFlight != null) {
            this.SearchKey = lowestPriceFlight.getSearchKey();
            this.IsRecommend = true;
            this.ViolationFloorPirceReason = lowestPriceFlight.getViolationFloorPirceReason();
            this.FlightNo = lowestPriceFlight.getFlightNo();
            this.CabinID = lowestPriceFlight.getCabinID();
            this.DepartDate = lowestPriceFlight.getDepartDate();
            this.ArrivalDate = lowestPriceFlight.getArrivalDate();
            this.FloorTimeRange = lowestPriceFlight.getFloorTimeRange();
            this.LowestPrice = lowestPriceFlight.getLowestPrice();
        }
    }

    public LowestPriceFlightParams(SelectedFlightBean lowestPriceFlight, String reasonCode, int timeRange) {
        // The reason and time range are stored even when the selected flight is null.
        this.FloorTimeRange = timeRange;
        this.ViolationFloorPirceReason = reasonCode;
        if (lowestPriceFlight != null) {
            this.SearchKey = lowestPriceFlight.getSearchKey();
            this.FlightNo = lowestPriceFlight.getFlightNo();
            this.CabinID = lowestPriceFlight.getCabinID();
            this.DepartDate = lowestPriceFlight.getDepartDate();
            FlightSegmentEntity flightDetails = lowestPriceFlight.getFlightDetails();
            // The price and arrival date come from the segment details. Without details,
            // LowestPrice stays 0.0 and ArrivalDate stays null, while the other fields are still
            // copied.
            if (flightDetails != null) {
                this.LowestPrice = flightDetails.getSalePrice();
                this.ArrivalDate = flightDetails.getArrivalDate();
            }
        }
    }


    /**
     * This path never sets SearchKey or CabinID, so they stay null, and IsRecommend stays false.
     */
    public LowestPriceFlightParams(LowestPriceEntity lowestPriceFlight) {
        if (lowestPriceFlight != null) {
            this.FlightNo = lowestPriceFlight.getFlightNo();
            this.DepartDate = lowestPriceFlight.getDepartDate();
            this.ArrivalDate = lowestPriceFlight.getArrivalDate();
            this.ViolationFloorPirceReason = lowestPriceFlight.getUnChoosedReason();
            this.FloorTimeRange = lowestPriceFlight.getFloorTimeRange();
            this.LowestPrice = lowestPriceFlight.getLowestPrice();
        }
    }

    /**
     * A flag of 1 selects DepartDate and any other value selects ArrivalDate. The result is the
     * date in the "MM-dd" pattern, a space, then the weekday text from DateUtils.getWeekForStr.
     */
    public String getTimeMDE(int timeFlag) { //1为出发时间,其他为到达时间
        String dateForStr = timeFlag == 1 ? DepartDate : ArrivalDate;
        return DateUtils.convertForStr(dateForStr, "MM-dd") + " " + DateUtils.getWeekForStr(dateForStr);
    }


    /**
     * Uses the same flag rule as getTimeMDE but returns only the time, in the "HH:mm" pattern.
     */
    public String getTimeHM(int timeFlag) {
        String dateForStr = timeFlag == 1 ? DepartDate : ArrivalDate;
        return DateUtils.convertForStr(dateForStr, "HH:mm");
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public boolean isRecommend() {
        return IsRecommend;
    }

    public void setRecommend(boolean recommend) {
        IsRecommend = recommend;
    }

    public String getViolationFloorPirceReason() {
        return ViolationFloorPirceReason;
    }

    public void setViolationFloorPirceReason(String violationFloorPirceReason) {
        ViolationFloorPirceReason = violationFloorPirceReason;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getCabinID() {
        return CabinID;
    }

    public void setCabinID(String cabinID) {
        CabinID = cabinID;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public int getFloorTimeRange() {
        return FloorTimeRange;
    }

    public void setFloorTimeRange(int floorTimeRange) {
        FloorTimeRange = floorTimeRange;
    }

    public double getLowestPrice() {
        return LowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        LowestPrice = lowestPrice;
    }
}
