/*
 * Gathers the inputs for a flight reason check. The constructor copies the segment type and every
 * chosen flight out of a flight query, and reads the travel type from stored preferences. The
 * passengers, the appointed approver, the business reason, the pay and change types and the
 * authorization code are left for the caller to set through setters before the object is sent.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightCheckReasonParams {
    /**
     * Copied from the query in the constructor; it falls back to 0 when no query is given.
     */
    private int SegmentType;
    /**
     * The constructor never fills this list, so it stays null until setCheckPassengers is called.
     */
    private List<FlightPassengerEntity> CheckPassengers;
    /**
     * Non-null once construction finishes, but setSelectedFlights can replace it with any list,
     * null included.
     */
    private List<SelectedBaseFlightParams> SelectedFlights;
    private boolean IsChangeOrder;
    private int TravelType;
    private String AuthorizationCode;

    private BusinessItemEntity CustomItem;//指定公务原因
    private String AppointVettingPersonID;//指定审批人id
    private String AppointVettingPersonName;//指定审批人name
    private int PayType;//支付方式
    /**
     * Nothing in this class fills it, so it reads 0 until setChangeType is called.
     */
    private int ChangeType;

    public FlightCheckReasonParams(QueryFlightBean query,boolean isChange) {
        SegmentType = query == null ? 0 : query.getSegmentType();
        SelectedFlights = new ArrayList<>();
        if(query != null) {
            // Segments with no selected flight are skipped, so this list can be shorter than the
            // segment list. For example, three segments of which only the first two have a chosen
            // flight give two entries, kept in segment order.
            for (QueryFlightSegmentBean segment : query.getQuerySegmentList()) {
                if(segment.getSelectedFlight() != null){
                    SelectedFlights.add(new SelectedBaseFlightParams(segment.getSelectedFlight()));
                }
            }
        }
        // Read from the stored preference at construction time, not from the query; a later change
        // to that preference is not seen here unless setTravelType is called.
        TravelType = SPUtil.getTravelType();
        IsChangeOrder = isChange;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up in this object.
     */
    public void setCheckPassengers(List<FlightPassengerEntity> checkPassengers) {
        CheckPassengers = checkPassengers;
    }

    public int getChangeType() {
        return ChangeType;
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public List<SelectedBaseFlightParams> getSelectedFlights() {
        return SelectedFlights;
    }

    public void setSelectedFlights(List<SelectedBaseFlightParams> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public List<FlightPassengerEntity> getCheckPassengers() {
        return CheckPassengers;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }
}
