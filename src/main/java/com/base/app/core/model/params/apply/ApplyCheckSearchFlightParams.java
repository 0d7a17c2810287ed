/*
 * Request bodies for checking a flight search against an authorization code, built either from
 * query segments and a traveler list or from saved enquiry parameters. Both constructors fill
 * Segments and UpIds with new lists, turning each source segment or trip into a nested
 * SegmentInfoParams and each traveler or passenger into one ID string. TravelType is set by
 * neither constructor, so it stays 0 until setTravelType is called. The nested class has its own
 * two constructors, one per kind of source, which differ in how the departure date reaches a
 * string.
 */
package com.base.app.core.model.params.apply;

import com.base.app.core.model.entity.enquiry.EnquiryPassengerEntity;
import com.base.app.core.model.entity.enquiry.EnquiryTripEntity;
import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.enquiry.EnquirySaveParams;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

public class ApplyCheckSearchFlightParams {
    private String AuthorizationCode;
    private List<SegmentInfoParams> Segments;
    private int TravelType;
    /**
     * One ID per traveler or passenger, in the order of the source list; duplicates are kept as
     * given.
     */
    private List<String> UpIds;

    /**
     * A null or empty seg or guestList yields an empty list, not null, so getters never return
     * null from this path; every traveler in guestList must itself be non-null because getID() is
     * called on it.
     */
    public ApplyCheckSearchFlightParams(String authorizationCode, List<QuerySegmentBaseBean> seg
            , List<TravelerEntity> guestList) {
        AuthorizationCode = authorizationCode;

        Segments = new ArrayList<>();
        if (seg != null && seg.size() > 0)
            for (QuerySegmentBaseBean s : seg)
                Segments.add(new ApplyCheckSearchFlightParams.SegmentInfoParams(s));

        UpIds = new ArrayList<>();
        if (guestList != null && guestList.size() > 0) {
            for (TravelerEntity t : guestList) {
                UpIds.add(t.getID());
            }
        }
    }


    /**
     * With a null argument nothing is assigned, so AuthorizationCode, Segments and UpIds all stay
     * null; callers reading the lists must check for that case.
     */
    public ApplyCheckSearchFlightParams(EnquirySaveParams enquiryOrderParams) {
        if (enquiryOrderParams != null) {
            this.AuthorizationCode = enquiryOrderParams.getAuthorizationCode();
            this.Segments = new ArrayList<>();
            // A null or empty trip list still leaves Segments as an empty list, because it was
            // created just before this check.
            if (enquiryOrderParams.getTrips() != null && enquiryOrderParams.getTrips().size() > 0) {
                for (EnquiryTripEntity trip : enquiryOrderParams.getTrips()) {
                    this.Segments.add(new SegmentInfoParams(trip));
                }
            }
            this.UpIds = new ArrayList<>();
            if (enquiryOrderParams.getPassengers() != null && enquiryOrderParams.getPassengers().size() > 0) {
                for (EnquiryPassengerEntity enquiryPassengerEntity : enquiryOrderParams.getPassengers()) {
                    this.UpIds.add(enquiryPassengerEntity.getPassengerId());
                }
            }
        }
    }


    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public List<SegmentInfoParams> getSegments() {
        return Segments;
    }

    public int getTravelType() {
        return TravelType;
    }

    public List<String> getUpIds() {
        return UpIds;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setSegments(List<SegmentInfoParams> segments) {
        Segments = segments;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setUpIds(List<String> upIds) {
        UpIds = upIds;
    }

    /**
     * One leg of the search, holding departure and arrival codes plus a date string.
     */
    public static class SegmentInfoParams {
        private String ArrivalCode;
        private String DepartCode;
        private String DepartDate;

        /**
         * A null segment leaves all three fields null. The date here comes from epoch milliseconds
         * passed through DateHelper.formatMillis, unlike the enquiry constructor below, which
         * copies a ready-made string.
         */
        public SegmentInfoParams(QuerySegmentBaseBean segment) {
            if (segment != null) {
                this.DepartCode = segment.getCode(1);
                this.ArrivalCode = segment.getCode(2);
                this.DepartDate = DateHelper.formatMillis(segment.getDepartDay());
            }
        }


        public String getArrivalCode() {
            return ArrivalCode;
        }

        public String getDepartCode() {
            return DepartCode;
        }

        public String getDepartDate() {
            return DepartDate;
        }

        public void setArrivalCode(String arrivalCode) {
            ArrivalCode = arrivalCode;
        }

        public void setDepartCode(String departCode) {
            DepartCode = departCode;
        }

        public void setDepartDate(String departDate) {
            DepartDate = departDate;
        }

        /**
         * The date string is copied unchanged from the trip, so its format is whatever the enquiry
         * entity holds; a null trip leaves all fields null.
         */
        public SegmentInfoParams(EnquiryTripEntity segment) {
            if (segment != null) {
                this.DepartCode = segment.getDepartCityCode();
                this.ArrivalCode = segment.getArriveCityCode();
                this.DepartDate = segment.getDepartDate();
            }
        }
    }
}
