/*
 * Builds the seat query for one train route, in one of two modes picked from the train query. In a
 * change it sends the original order and route ids and the passengers of that order; otherwise it
 * sends the authorization code and the earlier travelers. The route fields and the query fields
 * are filled independently, so either argument may be null.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.train.QueryTrainBean;
import com.base.app.core.model.entity.train.QueryTrainChangeBean;
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity;
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckPersonParams;

import java.util.ArrayList;
import java.util.List;

public class SeatsParams {

    private String RouteID;
    private String TrainCode;

    private String SearchKey;
    private String AuthorizationCode;
    private List<CheckPersonParams> CheckPassengers;

    private int    TravelType;

    private String OriginOrderId;
    private String OriginRouteId;

    public SeatsParams(QueryTrainBean queryTrain, String searchKey, TrainRouteInfoEntity trainRouteInfo) {
        // SearchKey is taken only together with the route, so with a null route it stays null even
        // though searchKey was passed.
        if (trainRouteInfo != null) {
            this.SearchKey  = searchKey;
            this.RouteID    = trainRouteInfo.getRouteID();
            this.TrainCode  = trainRouteInfo.getTrainCode();
        }
        if (queryTrain != null) {
            TravelType = queryTrain.getTravelType();
            QueryTrainChangeBean queryTrainChange = queryTrain.getQueryChangeInfo();
            // The change branch needs both the change info and the change flag, so a flagged
            // change with null change info falls to the normal branch.
            if (queryTrainChange != null && queryTrain.isTrainChange()) {
                this.OriginOrderId    = queryTrainChange.getOriginOrderId();
                this.OriginRouteId    = queryTrainChange.getOriginRouteId();

                // In this branch AuthorizationCode is left null and the passengers come from the
                // operated-passenger list.
                this.CheckPassengers = new ArrayList<>();
                List<TrainOperatePsgEntity> psgList = queryTrainChange.getPsgList();
                // Each operated passenger adds one entry, and an empty or null list leaves
                // CheckPassengers empty.
                if(psgList != null && psgList.size() > 0){
                    for(TrainOperatePsgEntity psg : psgList){
                        CheckPassengers.add(new CheckPersonParams(psg));
                    }
                }
            } else {
                // Here OriginOrderId and OriginRouteId stay null.
                this.AuthorizationCode = queryTrain.getOaAuthCode();
                // Both branches create the list before filling it, so it is empty rather than null
                // whenever queryTrain is present.
                this.CheckPassengers = new ArrayList<>();
                List<TravelerEntity> travelers = queryTrain.getBeforeTravelers();
                if(travelers != null && travelers.size() > 0){
                    for(TravelerEntity traveler : travelers){
                        CheckPassengers.add(new CheckPersonParams(traveler));
                    }
                }
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public List<CheckPersonParams> getCheckPassengers() {
        return CheckPassengers;
    }

    public String getOriginOrderId() {
        return OriginOrderId;
    }

    public String getOriginRouteId() {
        return OriginRouteId;
    }

    public String getRouteID() {
        return RouteID;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setCheckPassengers(List<CheckPersonParams> checkPassengers) {
        CheckPassengers = checkPassengers;
    }

    public void setOriginOrderId(String originOrderId) {
        OriginOrderId = originOrderId;
    }

    public void setOriginRouteId(String originRouteId) {
        OriginRouteId = originRouteId;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
