/*
 * Gathers a train journey's selections into one parameter object. The constructor sets the pay
 * type, copies the station codes and builds the outbound and return TrainBaseParams from the route
 * beans. The passenger setters turn traveler or ticket entities into CheckPersonParams.
 * setPassengers, setChagnePassengers and setCheckPassengers each replace the passenger list rather
 * than add to it, so the last call wins. The three-argument setTransfer fills IsTransfer and
 * TransferInfo together, while the one-argument form changes only the flag. Fields the constructor
 * does not touch keep Java defaults (null, 0, false) until a setter runs.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.train.ZalraLioTicketEntity;
import com.base.app.core.model.entity.train.TrainRouteBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckPersonParams;

import java.util.ArrayList;
import java.util.List;

public class TrainReCalculateFeeParams {
    /**
     * Taken from the outbound route only, and stays null when the constructor gets a null goRoute.
     */
    private String DepartStationCode;
    
    private String ArrivalStationCode;
    
    /**
     * Built by the constructor from goRoute, and null when goRoute is null.
     */
    private TrainBaseParams GoSelectedTrainInfo;
    
    /**
     * Null when no return route is passed, which is how a one-way journey is left.
     */
    private TrainBaseParams BackSelectedTrainInfo;
    
    private int TravelType;
    
    private boolean IsTransfer;
    
    /**
     * Only setTransfer(boolean, String, String) and setTransferInfo assign this, so it is null
     * until one of them runs.
     */
    private SelectedTransferParams TransferInfo;
    
    private boolean IsSnatch;
    
    /**
     * Zero when the object is built without a PayTypeEntity.
     */
    private int SelectedPayType;
    
    private String AuthorizationCode;
    
    private boolean IsChangeOrder;
    
    /**
     * Null until a passenger setter runs. The two entity-based setters always leave a list here,
     * which may be empty.
     */
    private List<CheckPersonParams> CheckPassengers;
    
    private String SelectOfficialUserName;
    
    /**
     * Rebuilds the passenger list with one CheckPersonParams per traveler, in input order.
     */
    public void setPassengers(List<TravelerEntity> travelers) {
        // A fresh list drops any passengers set earlier. A null travelers argument leaves it empty
        // rather than null.
        CheckPassengers = new ArrayList<>();
        if (travelers != null) {
            for (TravelerEntity traveler : travelers) {
                CheckPassengers.add(new CheckPersonParams(traveler));
            }
        }
    }
    
    /**
     * Rebuilds the passenger list from ticket entries, keeping only those whose isSelect() is
     * true.
     */
    public void setChagnePassengers(List<ZalraLioTicketEntity> passengers) {
        CheckPassengers = new ArrayList<>();
        if (passengers != null) {
            for (ZalraLioTicketEntity passenger : passengers) {
                // For example, three tickets with only the second selected produce a one-element
                // list.
                if (passenger.isSelect())
                    CheckPassengers.add(new CheckPersonParams(passenger));
            }
        }
    }
    
    /**
     * A new SelectedTransferParams is created even when isTransfer is false, so TransferInfo is
     * non-null after any call to this method.
     */
    public void setTransfer(boolean isTransfer, String searchKey, String linkRouteID) {
        IsTransfer = isTransfer;
        TransferInfo = new SelectedTransferParams(searchKey, linkRouteID);
    }
    
    /**
     * Either route may be null. A null backRoute means no return leg, and a null goRoute leaves
     * both station codes and the outbound info null.
     */
    public TrainReCalculateFeeParams(TrainRouteBean goRoute, TrainRouteBean backRoute,
                                     PayTypeEntity payTypeEntity) {
        //未选择支付方式时默认是0
        SelectedPayType = payTypeEntity != null ? payTypeEntity.getPayType() : 0;
        
        if (goRoute != null) {
            DepartStationCode = goRoute.getDepartCode();
            ArrivalStationCode = goRoute.getArrivalCode();
            GoSelectedTrainInfo = new TrainBaseParams(goRoute);
        }
        
        if (backRoute != null) {
            BackSelectedTrainInfo = new TrainBaseParams(backRoute);
        }
    }
    
    public String getDepartStationCode() {
        return DepartStationCode;
    }
    
    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }
    
    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }
    
    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }
    
    public TrainBaseParams getGoSelectedTrainInfo() {
        return GoSelectedTrainInfo;
    }
    
    public void setGoSelectedTrainInfo(TrainBaseParams goSelectedTrainInfo) {
        GoSelectedTrainInfo = goSelectedTrainInfo;
    }
    
    public TrainBaseParams getBackSelectedTrainInfo() {
        return BackSelectedTrainInfo;
    }
    
    public void setBackSelectedTrainInfo(TrainBaseParams backSelectedTrainInfo) {
        BackSelectedTrainInfo = backSelectedTrainInfo;
    }
    
    public int getTravelType() {
        return TravelType;
    }
    
    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
    
    public boolean isTransfer() {
        return IsTransfer;
    }
    
    /**
     * Changes only the flag, so TransferInfo keeps whatever it held before.
     */
    public void setTransfer(boolean transfer) {
        IsTransfer = transfer;
    }
    
    public SelectedTransferParams getTransferInfo() {
        return TransferInfo;
    }
    
    public void setTransferInfo(SelectedTransferParams transferInfo) {
        TransferInfo = transferInfo;
    }
    
    public boolean isSnatch() {
        return IsSnatch;
    }
    
    public void setSnatch(boolean snatch) {
        IsSnatch = snatch;
    }
    
    public int getSelectedPayType() {
        return SelectedPayType;
    }
    
    public void setSelectedPayType(int selectedPayType) {
        SelectedPayType = selectedPayType;
    }
    
    public String getAuthorizationCode() {
        return AuthorizationCode;
    }
    
    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }
    
    public boolean isChangeOrder() {
        return IsChangeOrder;
    }
    
    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }
    
    public List<CheckPersonParams> getCheckPassengers() {
        return CheckPassengers;
    }
    
    /**
     * Stores the caller's list reference as given, unlike the entity-based setters, which build a
     * new list.
     */
    public void setCheckPassengers(List<CheckPersonParams> checkPassengers) {
        CheckPassengers = checkPassengers;
    }
    
    public String getSelectOfficialUserName() {
        return SelectOfficialUserName;
    }
    
    public void setSelectOfficialUserName(String selectOfficialUserName) {
        SelectOfficialUserName = selectOfficialUserName;
    }
}
