/*
 * Holds the original ticket's order number, ticket ID and legs for a fare-difference rebooking.
 * The legs getter returns a stored empty list instead of null.
 */
package com.base.app.core.model.entity.intlFlight;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际机票差额改签 原航班 航段详情
 */
public class IntlFlightOriginOrderSegmentEntity {
    private String OrderNo;
    private String ItktID;
    private List<OrderLegEntity> Legs;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getItktID() {
        return ItktID;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public List<OrderLegEntity> getLegs() {
        // The empty list is kept in the field, so legs added through the getter remain attached.
        if (Legs == null)
            Legs = new ArrayList<>();
        return Legs;
    }

    public void setLegs(List<OrderLegEntity> legs) {
        Legs = legs;
    }
}
