/*
 * Holds the search criteria shared by international flight queries, filled partly from stored
 * preferences and partly from a `QueryIntlBean`. The constructor reads the adult count, cabin
 * class and travel type through `SPUtil`, then converts each query segment into a `SegmentsEntity`
 * holding a formatted departure date and two airport codes. The child count, infant count,
 * direct-flight flag and airline keep their Java defaults until set. `IntlQueryParams` extends
 * this class and runs this constructor before adding its paging and selection fields.
 */
package com.base.app.core.model.params.intlflight;

import com.base.app.core.model.entity.intlFlight.QueryIntlBean;
import com.base.app.core.model.entity.intlFlight.QueryIntlSegmentBean;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class IntlQueryBaseParams {
    private boolean DirectFlight;

    private String FlightClass;

    private String AirLine;

    /**
     * 成人数
     */
    private int AdultCount;
    /**
     * 儿童数
     */
    private int ChildCount;
    /**
     * 婴儿数
     */
    private int InfantCount;
    /**
     * 差旅类型
     */
    private int TravelType;
    /**
     * 行程分段
     */
    private List<SegmentsEntity> Segments;

    private String OriginOrderID;

    /**
     * Tolerates a null query, and a query with a null segment list. Either case yields an empty
     * `Segments` list; a null query also gives an empty `OriginOrderID` rather than null.
     */
    public IntlQueryBaseParams(QueryIntlBean query) {
        // The second argument to `SPUtil.get` is the value used when nothing is stored: 1 adult
        // and an empty cabin class.
        this.AdultCount = SPUtil.get("AdultCount", 1);
        this.FlightClass = SPUtil.get("IntlCabinType", "");
        this.TravelType = SPUtil.getTravelType();
        this.Segments = new ArrayList<>();
        if (query != null && query.getQuerySegmentList() != null) {
            // Segments keep the order of the query's segment list. A null element still adds a
            // `SegmentsEntity`, with all three fields left null.
            for (QueryIntlSegmentBean querySegment : query.getQuerySegmentList()) {
                this.Segments.add(new SegmentsEntity(querySegment));
            }
        }
        this.OriginOrderID = query != null ? query.getOriginOrderID() : "";
    }

    public boolean isDirectFlight() {
        return DirectFlight;
    }

    public void setDirectFlight(boolean directFlight) {
        DirectFlight = directFlight;
    }

    public String getFlightClass() {
        return FlightClass;
    }

    public void setFlightClass(String flightClass) {
        FlightClass = flightClass;
    }

    public String getAirLine() {
        return AirLine;
    }

    public void setAirLine(String airLine) {
        AirLine = airLine;
    }

    public int getAdultCount() {
        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }

    public int getChildCount() {
        return ChildCount;
    }

    public void setChildCount(int childCount) {
        ChildCount = childCount;
    }

    public int getInfantCount() {
        return InfantCount;
    }

    public void setInfantCount(int infantCount) {
        InfantCount = infantCount;
    }

    public List<SegmentsEntity> getSegments() {
        return Segments;
    }

    public void setSegments(List<SegmentsEntity> segments) {
        Segments = segments;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    /**
     * Private nested type, so only this class creates segments; code elsewhere sees them only
     * through `getSegments`.
     */
    private static class SegmentsEntity {
        /**
         * 出发时间
         */
        private String DepartureTime;
        /**
         * 出发地机场代码
         */
        private String DepartureAirportCode;
        /**
         * 目的地机场代码
         */
        private String ArrivalAirPortCode;

        public SegmentsEntity(QueryIntlSegmentBean querySegment) {
            if (querySegment != null) {
                // The departure day is converted to a string with `DateUtils.forYMD` before it is
                // stored.
                this.DepartureTime = DateUtils.forYMD(querySegment.getDepartDay());
                // The argument to `getCode` selects which end's code is read: 1 is stored as the
                // departure airport, and 2 as the arrival airport.
                this.DepartureAirportCode = querySegment.getCode(1);
                this.ArrivalAirPortCode = querySegment.getCode(2);
            }
        }

        public String getDepartureTime() {
            return DepartureTime;
        }

        public void setDepartureTime(String DepartureTime) {
            this.DepartureTime = DepartureTime;
        }

        public String getDepartureAirportCode() {
            return DepartureAirportCode;
        }

        public void setDepartureAirportCode(String DepartureAirportCode) {
            this.DepartureAirportCode = DepartureAirportCode;
        }

        public String getArrivalAirPortCode() {
            return ArrivalAirPortCode;
        }

        public void setArrivalAirPortCode(String ArrivalAirPortCode) {
            this.ArrivalAirPortCode = ArrivalAirPortCode;
        }
    }
}
