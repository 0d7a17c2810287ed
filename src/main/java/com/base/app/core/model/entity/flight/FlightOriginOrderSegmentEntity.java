/*
 * Groups the segments that share one original order number. isBackTrip decides by city names
 * whether exactly two segments form an out-and-back pair, and getSegments stores an empty list in
 * place of null.
 */
package com.base.app.core.model.entity.flight;

import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 同订单号的多个行程(往返等)单独实体
 */
public class FlightOriginOrderSegmentEntity {
    private String OrderNo;//原订单号
    private String ItktID;
    private List<FlightOrderSegmentsEntity> Segments;

    /**
     * 判断是否返程
     *
     * @return true-是返程,false-不是返程
     */
    public boolean isBackTrip() {
        // Only exactly two segments qualify; one, three or more give false. Example: A→B then B→A
        // returns true, while A→B then B→C returns false because the second arrival differs from
        // the first departure. The comparison uses city names, not codes.
        if (Segments != null && Segments.size() == 2) {
            String departCity = Segments.get(0).getDepartCityName();
            String arrivalCity = Segments.get(0).getArrivalCityName();
            String departCityOfRetrun = Segments.get(1).getDepartCityName();
            String arrivalCityOfRetrun = Segments.get(1).getArrivalCityName();
            if (StrUtil.equals(departCity, arrivalCityOfRetrun)
                    && StrUtil.equals(arrivalCity, departCityOfRetrun)) {
                return true;
            }
        }

        return false;
    }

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

    public List<FlightOrderSegmentsEntity> getSegments() {
        if (Segments == null)
            Segments = new ArrayList<>();

        return Segments;
    }

    public void setSegments(List<FlightOrderSegmentsEntity> segments) {
        Segments = segments;
    }
}
