/*
 * Builds the flight search used when changing a ticket. The constructor takes the departure date
 * from the segment, and takes ItktID, PnrID, the travel type and one segment ID from SPUtil.
 * Paging starts at page 1 with 20 results. SegmentType, RoundTripType,
 * GoSelectedFlightArrivalDate, BackDepartDate and LastSelectedFlight are left for setters. Another
 * page is requested by changing PageIndex through its setter.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightChangeQueryParams {
    /**
     * 出行类型
     */
    private int TravelType;
    /**
     * 行程类型
     */
    private int SegmentType;
    /**
     * 往返类型
     */
    private int RoundTripType;

    /**
     * 机票订单ID
     */
    private String ItktID;
    /**
     * 预订单号
     */
    private String PnrID;
    /**
     * 出行日期
     */
    private String DepartDate;
    /**
     * 去返程的行程 SegmentID
     */
    private String SegmentID;
    /**
     * 往返航班组合：去程航班到达日期
     */
    private String GoSelectedFlightArrivalDate;
    /**
     * 往返航班组合：返程航班出发日期
     */
    private String BackDepartDate;

    /**
     * 分页数
     */
    private int PageSize;
    /**
     * 页码
     */
    private int PageIndex;
    /**
     * 单程时已选航班
     */
    private SelectedBaseFlightParams LastSelectedFlight;



    public FlightChangeQueryParams(int segIndex, QueryFlightSegmentBean querySegmentInfo) {
        // A null segment falls back to time 0 so construction still goes ahead; the date string is
        // then whatever DateUtils.forYMD returns for 0.
        long time = querySegmentInfo != null ? querySegmentInfo.getDepartDay() : 0L;  //搜索条件中的出行日期
        ItktID = SPUtil.get("ItktID", "");
        PnrID = SPUtil.get("PnrID", "");
        DepartDate = DateUtils.forYMD(time);
        // segIndex counts from 1, so segIndex 1 reads list index 0 and segIndex 2 reads index 1.
        // Example: a stored list ["S1","S2"] gives "S2" for segIndex 2 and "S1" for segIndex 1. A
        // list holding only ["S1"] with segIndex 2, or any segIndex other than 1 or 2, leaves
        // SegmentID null.
        List<String> segTmpList = SPUtil.get("SegmentIDList", new ArrayList<String>());
        if (segIndex == 2 && segTmpList != null && segTmpList.size() > 1)
            SegmentID = segTmpList.get(1);
        else if (segIndex == 1 && segTmpList != null && segTmpList.size() > 0)
            SegmentID = segTmpList.get(0);
        // Page numbers start at 1, with 20 results per page.
        PageSize = 20;
        PageIndex = 1;
        TravelType = SPUtil.getTravelType();
    }

    public String getItktID() {
        return ItktID;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getSegmentID() {
        return SegmentID;
    }

    public void setSegmentID(String segmentID) {
        SegmentID = segmentID;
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

    public String getGoSelectedFlightArrivalDate() {
        return GoSelectedFlightArrivalDate;
    }

    public void setGoSelectedFlightArrivalDate(String goSelectedFlightArrivalDate) {
        GoSelectedFlightArrivalDate = goSelectedFlightArrivalDate;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public int getRoundTripType() {
        return RoundTripType;
    }

    public void setRoundTripType(int roundTripType) {
        RoundTripType = roundTripType;
    }

    public SelectedBaseFlightParams getLastSelectedFlight() {
        return LastSelectedFlight;
    }

    public void setLastSelectedFlight(SelectedBaseFlightParams lastSelectedFlight) {
        LastSelectedFlight = lastSelectedFlight;
    }

    public String getBackDepartDate() {
        return BackDepartDate;
    }

    public void setBackDepartDate(String backDepartDate) {
        BackDepartDate = backDepartDate;
    }
}
