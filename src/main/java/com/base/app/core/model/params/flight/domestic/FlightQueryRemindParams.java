/*
 * Wraps the segments of a domestic or international flight query, or a single segment, into base
 * segment parameters plus an international flag for a reminder request. Each constructor starts
 * with a new empty list, so Segments is non-null after construction whatever the input.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.flight.QueryIntlBean;
import com.base.app.core.model.entity.flight.QueryIntlSegmentBean;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryRemindParams {

    private boolean IsInternational;
    private List<FlightQueryBaseParams> Segments;

    public FlightQueryRemindParams(QueryFlightBean flightQuery) {
        IsInternational = false;
        Segments = new ArrayList<>();
        if (flightQuery != null) {
            // A non-null query must also return a non-null segment list. Each segment becomes one
            // FlightQueryBaseParams, in list order.
            if (flightQuery.getQuerySegmentList().size() > 0) {
                for (QueryFlightSegmentBean segment : flightQuery.getQuerySegmentList()) {
                    Segments.add(new FlightQueryBaseParams(segment));
                }
            }
        }
    }

    /**
     * The flag is taken from the caller. A null segment yields an empty list.
     */
    public FlightQueryRemindParams(boolean isInternational, QueryFlightSegmentBean segment) {
        IsInternational = isInternational;
        Segments = new ArrayList<>();
        if (segment != null) {
            Segments.add(new FlightQueryBaseParams(segment));
        }
    }

    /**
     * International segments go through the FlightQueryBaseParams constructor that takes a
     * QueryIntlSegmentBean, and the flag is fixed to true.
     */
    public FlightQueryRemindParams(QueryIntlBean flightQuery) {
        IsInternational = true;
        Segments = new ArrayList<>();
        if (flightQuery!=null){
            if (flightQuery.getQuerySegmentList().size() > 0) {
                for (QueryIntlSegmentBean segment : flightQuery.getQuerySegmentList()) {
                    Segments.add(new FlightQueryBaseParams(segment));
                }
            }
        }
    }

    public List<FlightQueryBaseParams> getSegments() {
        return Segments;
    }

    public boolean isInternational() {
        return IsInternational;
    }

    public void setInternational(boolean international) {
        IsInternational = international;
    }

    public void setSegments(List<FlightQueryBaseParams> segments) {
        Segments = segments;
    }
}
