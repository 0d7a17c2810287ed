/*
 * Extends the base flight segment with a segment id, a lowest price entity and per-passenger
 * status entries, and looks up one passenger's status entry by id.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.rank.CheckPassengerEntity;

import java.util.List;

public class FlightOrderSegmentEntity extends FlightSegmentEntity {
    private List<CheckPassengerEntity> PassengerStatuInfos;//乘客状态
    private String ID;//航段唯一id
    private LowestPriceEntity LowestPrice;

    public String getID() {
        return ID;
    }

    public LowestPriceEntity getLowestPrice() {
        return LowestPrice;
    }

    public List<CheckPassengerEntity> getPassengerStatuInfos() {
        return PassengerStatuInfos;
    }

    /**
     * Returns the first status entry whose passenger id matches through isEqualsByPsgId. A null or
     * empty list, or no match, gives null, so callers must check the result before reading it.
     */
    public CheckPassengerEntity getPassengerStatusDesc(String psgId) {
        if (PassengerStatuInfos != null && PassengerStatuInfos.size() > 0) {
            for (CheckPassengerEntity entity : PassengerStatuInfos) {
                if (entity.isEqualsByPsgId(psgId)) {
                    return entity;
                }
            }
        }
        return null;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLowestPrice(LowestPriceEntity lowestPrice) {
        LowestPrice = lowestPrice;
    }

    public void setPassengerStatuInfos(List<CheckPassengerEntity> passengerStatuInfos) {
        PassengerStatuInfos = passengerStatuInfos;
    }
}
