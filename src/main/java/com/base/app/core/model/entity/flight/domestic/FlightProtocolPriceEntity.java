/*
 * Holds the answer of a protocol-price lookup: a search key, an error message and the list of
 * re-selected cabins. getReSelectSegment is a shortcut for the first list entry.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.List;

/**
 * 协议价查询 接口
 */
public class FlightProtocolPriceEntity {
    private String SearchKey;
    private String InnerMessage;//错误信息
    private List<FlightReSelectCabinEntity> ReSelectCabins;

    public String getInnerMessage() {
        return InnerMessage;
    }

    public List<FlightReSelectCabinEntity> getReSelectCabins() {
        return ReSelectCabins;
    }

    public FlightReSelectCabinEntity getReSelectSegment() {
        // Returns the first entry, or null when the list is null or empty, so callers must check
        // for null.
        if (ReSelectCabins != null && ReSelectCabins.size() > 0) {
            return ReSelectCabins.get(0);
        }
        return null;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setInnerMessage(String innerMessage) {
        InnerMessage = innerMessage;
    }

    public void setReSelectCabins(List<FlightReSelectCabinEntity> reSelectCabins) {
        ReSelectCabins = reSelectCabins;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }
}
