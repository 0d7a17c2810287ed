/*
 * Collects the routes to send in a reminder request, each a departure station code, arrival
 * station code and departure date. They come from one of three sources: a multi-segment query, a
 * single query, or the booking form's go and back trains. Every constructor first sets Routes to a
 * new empty list and then appends in source order. So the list is empty, not null, when a source
 * adds nothing, until setRoutes replaces it.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.train.QueryTrainBean;
import com.base.app.core.model.entity.train.query.QueryTrainSegmentBean;
import com.base.app.core.model.entity.train.query.SelectedRouteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：告警请求参数
 */
public class TrainQueryRemindParams {

    private List<TrainRemindRoute> Routes;

    /**
     * Flattens the selected train's routes of every segment in segment order, skipping a null
     * segment, a segment with no selected train, or one with no route list. For example, segments
     * holding one and two routes give three entries.
     */
    public TrainQueryRemindParams(QueryTrainBean queryTrainBean) {
        Routes = new ArrayList<>();
        if (queryTrainBean != null && queryTrainBean.getQuerySegmentList() != null) {
            for (QueryTrainSegmentBean querySegmentBean : queryTrainBean.getQuerySegmentList()) {
                if (querySegmentBean != null && querySegmentBean.getSelectedTrain() != null && querySegmentBean.getSelectedTrain().getRouteList() != null) {
                    for (SelectedRouteBean seatRoute : querySegmentBean.getSelectedTrain().getRouteList()) {
                        Routes.add(new TrainRemindRoute(seatRoute));
                    }
                }
            }
        }
    }

    /**
     * A null base gives an empty list; otherwise the list holds exactly one route.
     */
    public TrainQueryRemindParams(TrainQueryParams base) {
        Routes = new ArrayList<>();
        if (base != null) {
            Routes.add(new TrainRemindRoute(base));
        }
    }

    /**
     * The older booking screen's form: one route for each selected train, go first, then back.
     */
    public TrainQueryRemindParams(TrainBookInitParams bookInit) {
        Routes = new ArrayList<>();
        // bookInit itself must not be null; a null go or back train is skipped, so the list ends
        // with zero, one or two routes.
        for (TrainBaseParams train : new TrainBaseParams[]{bookInit.getGoSelectedTrainInfo(), bookInit.getBackSelectedTrainInfo()}) {
            if (train != null) {
                Routes.add(new TrainRemindRoute(train));
            }
        }
    }

    public List<TrainRemindRoute> getRoutes() {
        return Routes;
    }

    public void setRoutes(List<TrainRemindRoute> routes) {
        Routes = routes;
    }

    public static class TrainRemindRoute {
        private String DepartStationCode;
        private String ArrivalStationCode;
        private String DepartDate;

        public TrainRemindRoute(TrainQueryParams base) {
            DepartStationCode = base.getDepartStationCode();
            ArrivalStationCode = base.getArrivalStationCode();
            DepartDate = base.getDepartDate();
        }

        public TrainRemindRoute(TrainBaseParams train) {
            DepartStationCode = train.getDepartStationCode();
            ArrivalStationCode = train.getArrivalStationCode();
            DepartDate = train.getDepartDate();
        }

        /**
         * A null seatRoute still yields an entry, with all three fields left null; the date is
         * taken from the route's departure date-time value.
         */
        public TrainRemindRoute(SelectedRouteBean seatRoute) {
            if (seatRoute != null) {
                this.DepartStationCode = seatRoute.getDepartStationCode();
                this.ArrivalStationCode = seatRoute.getArrivalStationCode();
                this.DepartDate = seatRoute.getDepartureDateTime();
            }
        }

        public String getArrivalStationCode() {
            return ArrivalStationCode;
        }

        public String getDepartDate() {
            return DepartDate;
        }

        public String getDepartStationCode() {
            return DepartStationCode;
        }

        public void setArrivalStationCode(String arrivalStationCode) {
            ArrivalStationCode = arrivalStationCode;
        }

        public void setDepartDate(String departDate) {
            DepartDate = departDate;
        }

        public void setDepartStationCode(String departStationCode) {
            DepartStationCode = departStationCode;
        }
    }
}
