/*
 * Collects the inputs of a refund query: order id, whether the order is international, refund type
 * and name, travel type, chosen segment ids and passengers. The constructors fill only the order
 * id, the international flag and optionally the travel type, and everything else is set afterwards
 * through setters. getPassengerIds derives the passenger id list from the passenger entries.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity;

import java.util.ArrayList;
import java.util.List;

public class QueryRefundBean {

    private String orderId;
    private List<RefundChangePsgEntity> psgList;
    private List<String> segmentIds;
    private boolean isIntl;
    private int refundType;
    private String refundTypeName;
    private int travelType;

    /**
     * Leaves every field at its default: null references, false and 0.
     */
    public QueryRefundBean() {
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Builds a new list with one passenger id per entry of psgList, in the same order; a null or
     * empty psgList gives an empty list, not null.
     */
    public List<String> getPassengerIds() {
        List<String> passengerIds = new ArrayList<>();
        if (psgList != null && psgList.size() > 0) {
            for (RefundChangePsgEntity t : psgList) {
                passengerIds.add(t.getPassengerId());
            }
        }
        return passengerIds;
    }

    public List<RefundChangePsgEntity> getPsgList() {
        return psgList;
    }

    public int getRefundType() {
        return refundType;
    }

    public String getRefundTypeName() {
        return refundTypeName;
    }

    public List<String> getSegmentIds() {
        return segmentIds;
    }

    public int getTravelType() {
        return travelType;
    }

    public boolean isIntl() {
        return isIntl;
    }

    public void setIntl(boolean intl) {
        isIntl = intl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPsgList(List<RefundChangePsgEntity> psgList) {
        this.psgList = psgList;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public void setRefundTypeName(String refundTypeName) {
        this.refundTypeName = refundTypeName;
    }

    public void setSegmentIds(List<String> segmentIds) {
        this.segmentIds = segmentIds;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    /**
     * travelType stays 0 with this constructor.
     */
    public QueryRefundBean(boolean isIntl, String orderId) {
        this.isIntl = isIntl;
        this.orderId = orderId;
    }


    /**
     * Sets the travel type from type as well as the flag and order id; refund type, segments and
     * passengers are still left for the setters.
     */
    public QueryRefundBean(int type, boolean isIntl, String orderId) {
        this.travelType = type;
        this.isIntl = isIntl;
        this.orderId = orderId;
    }
}
