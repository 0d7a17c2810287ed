/*
 * Builds the request for a domestic round-trip flight search from the outbound query segment,
 * which the base class also receives. The constructor formats the outbound departure day as a date
 * string and reads the cabin type and travel type from SPUtil storage. The return date and the
 * child and infant flags stay unset until their setters are called.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.lib.app.core.tool.SPUtil;

/**
 * Describe：国内往返航班查询入参实体
 */
public class FlightRoundTripQueryParams extends FlightQueryBaseParams {
    /**
     * 去程出发日期
     */
    private String GoDepartDate;
    /**
     * 返程出发日期
     */
    private String BackDepartDate;
    /**
     * 是否携带儿童
     */
    private boolean IsCarryChild;
    /**
     * 是否携带婴儿
     */
    private boolean IsCarryInfant;

    /**
     * These are set in the constructor rather than in field initializers, as the one-way query
     * does.
     */
    private String FlightClass;
    private int PageSize;
    private int PageIndex;
    private int TravelType;

    public FlightRoundTripQueryParams(QueryFlightSegmentBean enquiry) {
        super(enquiry);
        // The segment may be null here; then 0L is passed to DateUtils.forYMD instead of a
        // departure day.
        this.GoDepartDate = DateUtils.forYMD(null != enquiry ? enquiry.getDepartDay() : 0L);
        this.FlightClass = SPUtil.get("CabinType", "");
        // Requests a single page of up to 2000 results, starting at page 1, instead of the 20-row
        // pages of the one-way query.
        this.PageSize = 2000;
        this.PageIndex = 1;
        this.TravelType = SPUtil.getTravelType();
    }

    public String getGoDepartDate() {
        return GoDepartDate;
    }

    public void setGoDepartDate(String goDepartDate) {
        GoDepartDate = goDepartDate;
    }

    public String getBackDepartDate() {
        return BackDepartDate;
    }

    public void setBackDepartDate(String backDepartDate) {
        BackDepartDate = backDepartDate;
    }

    public String getFlightClass() {
        return FlightClass;
    }

    public void setFlightClass(String flightClass) {
        FlightClass = flightClass;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public boolean isCarryChild() {
        return IsCarryChild;
    }

    public void setCarryChild(boolean carryChild) {
        IsCarryChild = carryChild;
    }

    public boolean isCarryInfant() {
        return IsCarryInfant;
    }

    public void setCarryInfant(boolean carryInfant) {
        IsCarryInfant = carryInfant;
    }
}
