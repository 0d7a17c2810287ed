/*
 * Assembles the seat-price query for a selected trip from the train query and the chosen seats:
 * travel type, transfer link, the go and back train details, an authorization code and the
 * passengers to check. Everything is filled in the constructor, and only when the query bean is
 * present; otherwise every field keeps its default.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.train.QueryTrainBean;
import com.base.app.core.model.entity.train.book.TrainTripSeatResult;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckPersonParams;

import java.util.ArrayList;
import java.util.List;

public class SeatPriceInfoParams {
    private int TravelType;

    private SelectedTransferParams TransferInfo;
    private TrainBaseParams GoSelectedTrainInfo;
    private TrainBaseParams BackSelectedTrainInfo;
    private String AuthorizationCode;
    private List<CheckPersonParams> CheckPassengers;

    public SeatPriceInfoParams(QueryTrainBean queryTrainBean, String searchKey, TrainTripSeatResult tripSeat) {
        // When queryTrainBean is non-null, tripSeat must also be non-null, since its getters are
        // called without a check.
        if (queryTrainBean != null) {
            this.TravelType = queryTrainBean.getTravelType();
            this.TransferInfo = new SelectedTransferParams(searchKey, tripSeat.getLinkRouteID());
            // Either seat may be null, in which case TrainBaseParams leaves all its fields null
            // rather than failing.
            this.GoSelectedTrainInfo = new TrainBaseParams(tripSeat.getSelectedSeatOne());
            this.BackSelectedTrainInfo = new TrainBaseParams(tripSeat.getSelectedSeatTwo());
            this.AuthorizationCode = queryTrainBean.getOaAuthCode();
            // The list is created even when there are no travelers, so callers get an empty list,
            // not null, whenever the query is present.
            this.CheckPassengers = new ArrayList<>();
            List<TravelerEntity> travelerEntityList = queryTrainBean.getBeforeTravelers();
            if(travelerEntityList != null && travelerEntityList.size() > 0){
                // Each earlier traveler becomes one CheckPersonParams, in list order, so two
                // travelers give two entries.
                for(TravelerEntity travelerEntity : travelerEntityList){
                    CheckPassengers.add(new CheckPersonParams(travelerEntity));
                }
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public TrainBaseParams getBackSelectedTrainInfo() {
        return BackSelectedTrainInfo;
    }

    public List<CheckPersonParams> getCheckPassengers() {
        return CheckPassengers;
    }

    public TrainBaseParams getGoSelectedTrainInfo() {
        return GoSelectedTrainInfo;
    }

    public SelectedTransferParams getTransferInfo() {
        return TransferInfo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setBackSelectedTrainInfo(TrainBaseParams backSelectedTrainInfo) {
        BackSelectedTrainInfo = backSelectedTrainInfo;
    }

    public void setCheckPassengers(List<CheckPersonParams> checkPassengers) {
        CheckPassengers = checkPassengers;
    }

    public void setGoSelectedTrainInfo(TrainBaseParams goSelectedTrainInfo) {
        GoSelectedTrainInfo = goSelectedTrainInfo;
    }

    public void setTransferInfo(SelectedTransferParams transferInfo) {
        TransferInfo = transferInfo;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
