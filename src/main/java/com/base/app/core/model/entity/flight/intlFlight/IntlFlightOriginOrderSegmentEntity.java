/*
 * Plain holder pairing ItktID and OrderNo with a list of order legs.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightOriginOrderSegmentEntity {

    private String ItktID;
    private String OrderNo;
    private List<IntlFlightOrderLegEntity> Legs;

    public String getItktID() {
        return ItktID;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public List<IntlFlightOrderLegEntity> getLegs() {
        // Creates and stores an empty list on first access, so callers can iterate or add without
        // a null check; setLegs can still store null again.
        if(Legs==null){
            Legs = new ArrayList<>();
        }
        return Legs;
    }

    public void setLegs(List<IntlFlightOrderLegEntity> legs) {
        Legs = legs;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
}
