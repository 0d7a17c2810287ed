/*
 * Wraps one or more flight search segments into a list of FlightQueryBaseParams for a reminder
 * request. Three constructors take different sources: a single domestic segment, a full domestic
 * query or an international query. Each converts every segment it finds, and a null source leaves
 * the list empty.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.enquiry.EnquiryBookInit;
import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.intlFlight.QueryIntlBean;
import com.base.app.core.model.entity.intlFlight.QueryIntlSegmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：机票提醒入参实体
 */
public class FlightQueryRemindParams {
    /**
     * Initialized here so each constructor starts from an empty, non-null list, even when its
     * argument is null.
     */
    private List<FlightQueryBaseParams> Segments = new ArrayList<>();

    public FlightQueryRemindParams(QueryFlightSegmentBean flightQuerySegment) {
        if (flightQuerySegment != null) {
            Segments.add(new FlightQueryBaseParams(flightQuerySegment));
        }
    }

    public FlightQueryRemindParams(QueryFlightBean flightQuery) {
        if (flightQuery != null) {
            // Only the query is null-checked; its segment list must itself be non-null, since
            // size() is called on it directly.
            if (flightQuery.getQuerySegmentList().size() > 0) {
                for (QueryFlightSegmentBean enquiryBean : flightQuery.getQuerySegmentList()) {
                    Segments.add(new FlightQueryBaseParams(enquiryBean));
                }
            }
        }
    }

    public FlightQueryRemindParams(QueryIntlBean intlFlightQuery) {
        if (intlFlightQuery != null) {
            if (intlFlightQuery.getQuerySegmentList().size() > 0) {
                for (QueryIntlSegmentBean model : intlFlightQuery.getQuerySegmentList()) {
                    Segments.add(new FlightQueryBaseParams(model));
                }
            }
        }
    }

    public FlightQueryRemindParams(EnquiryBookInit bookInit) {
    }

    public List<FlightQueryBaseParams> getSegments() {
        return Segments;
    }

    public void setSegments(List<FlightQueryBaseParams> segments) {
        Segments = segments;
    }
}
