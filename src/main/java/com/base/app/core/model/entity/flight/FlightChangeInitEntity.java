/*
 * Holds the order identifiers and segments used to start a flight change, and tells whether those
 * segments form a round trip.
 */
package com.base.app.core.model.entity.flight;

import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightChangeInitEntity {
    private String PnrID;
    private String ItktID;
    private List<FlightOrderSegmentsEntity> Segments;

    /**
     * True only for exactly two segments where the second departs from the first's arrival city
     * and arrives at its departure city, compared by city name with StrUtil.equals. For example,
     * Beijing to Shanghai then Shanghai to Beijing gives true. Null, one or three segments give
     * false.
     */
    public boolean isBackTrip() {
        boolean isBackTrip = false;
        if (Segments != null && Segments.size() == 2) {
            String goDepart, goArrival, backDepart, backArrival;
            goDepart = Segments.get(0).getDepartCityName();
            goArrival = Segments.get(0).getArrivalCityName();
            backDepart = Segments.get(1).getDepartCityName();
            backArrival = Segments.get(1).getArrivalCityName();
            if (StrUtil.equals(goDepart, backArrival) && StrUtil.equals(goArrival, backDepart)) {
                isBackTrip = true;
            }
        }
        return isBackTrip;
    }

    public List<FlightOrderSegmentsEntity> getSegments() {
        if (Segments == null) {
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public void setSegments(List<FlightOrderSegmentsEntity> segments) {
        Segments = segments;
    }

    public String getItktID() {
        return ItktID;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }
}
