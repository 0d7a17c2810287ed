/*
 * Builds the init request for changing a booked domestic flight. Travel and segment type are
 * copied from the query, and the selected flight is copied from the segment returned by
 * getQuerySegment(1). The original order id, segment id, passenger ids and change type are filled
 * only when the query is flagged as a change and also carries change info.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;

import java.util.List;

public class FlightBookChangeInitParams {
    /**
     * 订单id
     */
    private String OrderId;
    /**
     * 需改期航段
     */
    private String SegmentId;
    /**
     * 需改期乘机人
     */
    private List<String> PassengerIds;
    /**
     * 已选航班
     */
    private SelectedBaseFlightParams SelectedFlight;
    /**
     * 改期类型
     */
    private int ChangeType;

    /**
     * 航段类型
     */
    private int SegmentType;

    /**
     * 差旅类型
     */
    private int TravelType;

    public FlightBookChangeInitParams(QueryFlightBean queryFlightBean){
        if (queryFlightBean != null){
            TravelType = queryFlightBean.getTravelType();
            SegmentType = queryFlightBean.getSegmentType();
            // The segment is looked up with argument 1; if none comes back, SelectedFlight stays
            // null.
            QueryFlightSegmentBean querySegment = queryFlightBean.getQuerySegment(1);
            if (querySegment != null){
                // If the segment has no selected flight, the constructor still runs with null,
                // giving a SelectedFlight whose fields are all empty rather than a null
                // SelectedFlight.
                SelectedFlight = new SelectedBaseFlightParams(querySegment.getSelectedFlight());
            }

            // Both checks are needed: a query that is not a change, or that has no change info,
            // leaves OrderId, SegmentId and PassengerIds null and ChangeType 0.
            if (queryFlightBean.isChange() && queryFlightBean.getQueryChangeInfo() != null){
                OrderId = queryFlightBean.getQueryChangeInfo().getOrderId();
                SegmentId = queryFlightBean.getQueryChangeInfo().getSegmentId();
                // The passenger id list returned by the change info is stored as is, not rebuilt.
                PassengerIds = queryFlightBean.getQueryChangeInfo().getPassengerIds();
                ChangeType = queryFlightBean.getQueryChangeInfo().getChangeType();
            }
        }
    }

    public int getChangeType() {
        return ChangeType;
    }

    public String getOrderId() {
        return OrderId;
    }

    public List<String> getPassengerIds() {
        return PassengerIds;
    }

    public String getSegmentId() {
        return SegmentId;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public SelectedBaseFlightParams getSelectedFlight() {
        return SelectedFlight;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setPassengerIds(List<String> passengerIds) {
        PassengerIds = passengerIds;
    }

    public void setSegmentId(String segmentId) {
        SegmentId = segmentId;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public void setSelectedFlight(SelectedBaseFlightParams selectedFlight) {
        SelectedFlight = selectedFlight;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
