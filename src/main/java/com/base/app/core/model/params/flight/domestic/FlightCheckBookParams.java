/*
 * Request for the pre-booking check of a domestic flight order. The constructor copies travel and
 * segment type, the selected flight of each segment that has one, the change flag, and the change
 * info's change type and order id. Passengers, authorization code, custom item, appointed approver
 * and the itinerary-conflict flag are left for setters. setCheckPassengers and
 * setSelectedPassengers both write the same passenger field, so whichever is called last decides
 * it.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;

import java.util.ArrayList;
import java.util.List;

public class FlightCheckBookParams {
    /**
     * 乘机人（预订）
     */
    private List<FlightPassengerEntity> SelectedPassengers;
    /**
     * 航班数据
     */
    private List<SelectedBaseFlightParams> SelectedFlights = new ArrayList<>();

    /**
     * 授权单号
     */
    private String AuthorizationCode;
    /**
     * 自定义类型
     */
    private BusinessItemEntity CustomItem;
    /**
     * 审核人id
     */
    private String AppointVettingPersonID;
    /**
     * 审核人姓名
     */
    private String AppointVettingPersonName;

    /**
     * 差旅类型
     */
    private int TravelType;
    /**
     * 请求行程冲突
     */
    private boolean IsReturnItineraryConflictInfo;

    /**
     * 是否改签
     */
    private boolean IsChangeOrder;

    /**
     * 改期类型
     */
    private int ChangeType;

    /**
     * 原单号
     */
    private String OriginBookingID;

    /**
     * 航段类型
     */
    private int SegmentType;
    /**
     * SelectedFlights is created where it is declared, so even a null bookEditingInfo leaves it as
     * an empty list while every other field keeps its default.
     */
    public FlightCheckBookParams(QueryFlightBean bookEditingInfo) {
        if (bookEditingInfo != null) {
            SegmentType = bookEditingInfo.getSegmentType();
            TravelType = bookEditingInfo.getTravelType();
            if (bookEditingInfo.getQuerySegmentList() != null) {
                // Selected flights are appended in segment order, and segments without one are
                // skipped.
                for (QueryFlightSegmentBean segment : bookEditingInfo.getQuerySegmentList()) {
                    if (segment.getSelectedFlight() != null) {
                        SelectedFlights.add(new SelectedBaseFlightParams(segment.getSelectedFlight()));
                    }
                }
            }

            // IsChangeOrder follows isChange, but ChangeType and OriginBookingID below are copied
            // whenever change info exists, even if isChange is false. FlightBookChangeInitParams
            // requires both instead.
            IsChangeOrder = bookEditingInfo.isChange();
            if (bookEditingInfo.getQueryChangeInfo() != null){
                ChangeType = bookEditingInfo.getQueryChangeInfo().getChangeType();
                // The change info's order id is sent as the original booking id.
                OriginBookingID = bookEditingInfo.getQueryChangeInfo().getOrderId();
            }
        }
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public int getChangeType() {
        return ChangeType;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public String getOriginBookingID() {
        return OriginBookingID;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public List<SelectedBaseFlightParams> getSelectedFlights() {
        return SelectedFlights;
    }

    public List<FlightPassengerEntity> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public int getTravelType() {
        return TravelType;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public boolean isReturnItineraryConflictInfo() {
        return IsReturnItineraryConflictInfo;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    /**
     * 设置乘机人列表（选中乘机人）
     *
     * @param params 乘机人列表
     */
    public void setCheckPassengers(List<FlightPassengerEntity> params) {
        // Assigns the same field as setSelectedPassengers; the list is stored as given.
        SelectedPassengers = params;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public void setOriginBookingID(String originBookingID) {
        OriginBookingID = originBookingID;
    }

    public void setReturnItineraryConflictInfo(boolean returnItineraryConflictInfo) {
        IsReturnItineraryConflictInfo = returnItineraryConflictInfo;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public void setSelectedFlights(List<SelectedBaseFlightParams> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public void setSelectedPassengers(List<FlightPassengerEntity> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
