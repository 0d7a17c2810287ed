/*
 * Request body for checking a train search against an authorization code, holding routes, traveler
 * IDs and a travel type. One constructor turns query segments into routes and travelers into IDs;
 * the second reuses it with an empty segment list and then adds routes read from a train query,
 * one for the going trip and one more for a round trip's return. TravelType stays 0 unless
 * setTravelType is called. The nested RoutesParams carries one leg's departure code, arrival code
 * and date string.
 */
package com.base.app.core.model.params.apply;

import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.base.app.core.model.entity.train.TrainQueryBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

public class ApplyCheckSearchTrainParams {
    private String AuthorizationCode;
    private List<RoutesParams> Routes;
    private int TravelType;
    private List<String> UpIds;

    /**
     * Null or empty seg and guestList give empty, non-null Routes and UpIds; each traveler must be
     * non-null since getID() is called on it.
     */
    public ApplyCheckSearchTrainParams(String authorizationCode,
                                       List<QuerySegmentBaseBean> seg,
                                       List<TravelerEntity> guestList) {
        AuthorizationCode = authorizationCode;

        Routes = new ArrayList<>();
        if (seg != null && seg.size() > 0)
            for (QuerySegmentBaseBean s : seg) {
                Routes.add(new RoutesParams(s));
            }
        UpIds = new ArrayList<>();
        if (guestList != null && guestList.size() > 0) {
            for (TravelerEntity person : guestList) {
                UpIds.add(person.getID());
            }
        }
    }

    /**
     * The older OA train query's form: the going trip, and the return trip of a round trip.
     */
    public ApplyCheckSearchTrainParams(String authorizationCode, TrainQueryBean trainQuery, List<TravelerEntity> guestList) {
        // Passing an empty list leaves Routes empty but still built, so the lines below can
        // append; UpIds is filled from guestList by the delegated constructor. trainQuery must be
        // non-null.
        this(authorizationCode, new ArrayList<>(), guestList);
        // The false argument selects the going leg, whose route is always added first.
        Routes.add(new RoutesParams(trainQuery.getTrainDepartCode(false), trainQuery.getTrainArrivalCode(false), DateHelper.formatMillis(trainQuery.getTrainDate(false))));
        // Only a round trip adds a second route, read with true, so Routes ends with one or two
        // entries, e.g. two for a round trip.
        if (trainQuery.isRoundTrip())
            Routes.add(new RoutesParams(trainQuery.getTrainDepartCode(true), trainQuery.getTrainArrivalCode(true), DateHelper.formatMillis(trainQuery.getTrainDate(true))));
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public List<RoutesParams> getRoutes() {
        return Routes;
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

    public void setRoutes(List<RoutesParams> routes) {
        Routes = routes;
    }


    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setUpIds(List<String> upIds) {
        UpIds = upIds;
    }

    public static class RoutesParams {
        private String ArrivalCode;
        private String DepartCode;
        private String DepartDate;


        /**
         * A null segment leaves all fields null; the date is formatted from the segment's
         * departure millis.
         */
        public RoutesParams(QuerySegmentBaseBean segment) {
            if (segment != null) {
                this.DepartCode = segment.getCode(1);
                this.ArrivalCode = segment.getCode(2);
                this.DepartDate = DateHelper.formatMillis(segment.getDepartDay());
            }
        }

        /**
         * Takes already formatted values, as the train-query constructor supplies them.
         */
        public RoutesParams(String departCode, String arrivalCode, String departDate) {
            DepartCode = departCode;
            ArrivalCode = arrivalCode;
            DepartDate = departDate;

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
    }
}
