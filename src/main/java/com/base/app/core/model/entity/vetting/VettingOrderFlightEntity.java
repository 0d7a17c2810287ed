/*
 * Holds one domestic flight segment of an order awaiting approval, with a formatted departure
 * time. It has no setters, so the fields are filled from outside its methods, and every getter
 * except getDepartTimeYMDHM returns a stored value unchanged.
 */
package com.base.app.core.model.entity.vetting;

import java.io.Serializable;

import app.checkin.DateHelper;

/**
 * One domestic flight segment of an order waiting for approval. Written from its callers
 * (VettingOrderItemEntity.Segments, OrderRouteEntity, VettingItemAdapter).
 */
public class VettingOrderFlightEntity implements Serializable {
    private String DepartureCity;
    private String ArrivalCity;
    private String DepartTime;
    private String CabinClass;
    private String UnChoosedReason;
    private String AirLine;
    private String AirLineLogoUrl;
    private String Flight;

    /**
     * Passes the raw DepartTime string to DateHelper with a year-to-minute pattern. getDepartTime
     * still returns the unformatted string for callers that need the original.
     */
    public String getDepartTimeYMDHM() {
        return DateHelper.formatDateString(DepartTime, "yyyy-MM-dd HH:mm");
    }

    public String getDepartureCity() {
        return DepartureCity;
    }

    public String getArrivalCity() {
        return ArrivalCity;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public String getCabinClass() {
        return CabinClass;
    }

    public String getUnChoosedReason() {
        return UnChoosedReason;
    }

    public String getAirLine() {
        return AirLine;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public String getFlight() {
        return Flight;
    }
}
