/*
 * Collects what a train booking screen sends when it opens a booking: the outbound and return
 * trains chosen, the transfer and snatch flags, the account being booked for, the authorization
 * code and the passengers. The object is filled either from the route pair of the older booking
 * screen or from the QueryTrainBean editing state, and setters can adjust it afterwards.
 * TrainBaseParams wraps each chosen train and SelectedTransferParams wraps the transfer details. A
 * field left null means that part was not supplied.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.train.QueryTrainBean;
import com.base.app.core.model.entity.train.TrainRouteBean;
import com.base.app.core.model.entity.train.book.TrainTransferEntity;
import com.base.app.core.model.entity.train.query.SelectedRouteBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.manage.setting.train.TrainNormalSettings;
import com.base.app.core.model.params.CheckPersonParams;

import java.util.ArrayList;
import java.util.List;

public class TrainBookInitParams {

    /**
     * 是否改签单
     */
    private boolean IsChangeOrder;
    /**
     * 行程类型
     */
    private int TravelType;
    /**
     * 如果为代订：代订对象的账号名
     */
    private String SelectOfficialUserName;
    /**
     * 是否抢票
     */
    private boolean IsSnatch;
    /**
     * 抢票信息
     */
    private SnatchInfoParams SnatchInfo;
    /**
     * 所选去程车次信息
     */
    private TrainBaseParams GoSelectedTrainInfo;
    /**
     * 是否中转联程
     */
    private boolean IsTransfer;
    /**
     * 中转联程信息
     */
    private SelectedTransferParams TransferInfo;
    /**
     * 所选返程车次信息
     */
    private TrainBaseParams BackSelectedTrainInfo;
    /**
     * 授权码
     */
    private String AuthorizationCode;
    /**
     * 已选乘客集合
     */
    private List<CheckPersonParams> CheckPassengers;
    /**
     * Choices of the older booking screen, sent with its bookability check.
     */
    private BusinessItemEntity CustomItem;
    /**
     * Neither constructor sets these two fields or PayType, so they stay null and 0 unless the
     * matching setter is called.
     */
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    private int PayType;

    /**
     * The older booking screen's form: the selected routes only; the settings add nothing to the
     * request.
     */
    public TrainBookInitParams(TrainNormalSettings setting, TrainRouteBean goRoute, TrainRouteBean backRoute) {
        // A null route leaves its field null, so passing only goRoute gives a request with no
        // BackSelectedTrainInfo. Every other field keeps its default of false, 0 or null, and that
        // includes CheckPassengers.
        if (goRoute != null) {
            GoSelectedTrainInfo = new TrainBaseParams(goRoute);
        }
        if (backRoute != null) {
            BackSelectedTrainInfo = new TrainBaseParams(backRoute);
        }
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    /**
     * TransferInfo is replaced with a new SelectedTransferParams built from searchKey and
     * linkRouteID whatever isTransfer is. setTransfer(boolean) changes only the flag.
     */
    public void setTransfer(boolean isTransfer, String searchKey, String linkRouteID) {
        IsTransfer = isTransfer;
        TransferInfo = new SelectedTransferParams(searchKey, linkRouteID);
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

    public String getSelectOfficialUserName() {
        return SelectOfficialUserName;
    }

    public SnatchInfoParams getSnatchInfo() {
        return SnatchInfo;
    }

    public SelectedTransferParams getTransferInfo() {
        return TransferInfo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public boolean isSnatch() {
        return IsSnatch;
    }

    public boolean isTransfer() {
        return IsTransfer;
    }

    /**
     * A null bookEditingInfo leaves every field at its default, with CheckPassengers also null.
     * Otherwise CheckPassengers is always a new list, which is empty when there are no earlier
     * travelers.
     */
    public TrainBookInitParams(QueryTrainBean bookEditingInfo) {
        if (bookEditingInfo != null) {
            IsChangeOrder = bookEditingInfo.isTrainChange();
            TravelType = bookEditingInfo.getTravelType();
            // The booking-for account name is read only when a selected official user exists, so
            // it stays null otherwise.
            if (bookEditingInfo.getSelectOfficialUser() != null) {
                SelectOfficialUserName = bookEditingInfo.getSelectOfficialUser().getAccountName();
            }
            IsSnatch = bookEditingInfo.isSnatch();
            SelectedRouteBean selectedRouteGo = bookEditingInfo.getSelectedRouteGo();
            if (selectedRouteGo != null) {
                GoSelectedTrainInfo = new TrainBaseParams(selectedRouteGo);
            }
            TrainTransferEntity transferInfo = bookEditingInfo.getTransferInfo();
            // IsTransfer is derived from the presence of transfer info: it is true only when the
            // editing state holds a TrainTransferEntity and stays false otherwise.
            if (transferInfo != null) {
                IsTransfer = true;
                TransferInfo = new SelectedTransferParams(transferInfo);
            }
            SelectedRouteBean selectedRouteBack = bookEditingInfo.getSelectedRouteBack();
            if (selectedRouteBack != null) {
                BackSelectedTrainInfo = new TrainBaseParams(selectedRouteBack);
            }
            // The OA authorization code taken from the editing state can later be overwritten by
            // setAuthorizationCode.
            AuthorizationCode = bookEditingInfo.getOaAuthCode();
            CheckPassengers = new ArrayList<>();
            List<TravelerEntity> beforeTravelers = bookEditingInfo.getBeforeTravelers();
            // Each earlier traveler becomes one CheckPersonParams in the same order, so two
            // travelers give a two-element list.
            if (beforeTravelers != null && beforeTravelers.size() > 0) {
                for (TravelerEntity bean : beforeTravelers) {
                    CheckPassengers.add(new CheckPersonParams(bean));
                }
            }
        }
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setBackSelectedTrainInfo(TrainBaseParams backSelectedTrainInfo) {
        BackSelectedTrainInfo = backSelectedTrainInfo;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public void setCheckPassengers(List<CheckPersonParams> checkPassengers) {
        CheckPassengers = checkPassengers;
    }

    public void setGoSelectedTrainInfo(TrainBaseParams goSelectedTrainInfo) {
        GoSelectedTrainInfo = goSelectedTrainInfo;
    }

    public void setSelectOfficialUserName(String selectOfficialUserName) {
        SelectOfficialUserName = selectOfficialUserName;
    }

    /**
     * Any previous CheckPassengers are discarded, including those the constructor copied, and the
     * list is rebuilt from selectPassengers. Null or empty input leaves an empty list rather than
     * null.
     */
    public void setSelectPassengers(List<TravelerEntity> selectPassengers) {
        CheckPassengers = new ArrayList<>();
        if (selectPassengers != null && selectPassengers.size() > 0) {
            for (TravelerEntity bean : selectPassengers) {
                CheckPassengers.add(new CheckPersonParams(bean));
            }
        }
    }

    public void setSnatch(boolean snatch) {
        IsSnatch = snatch;
    }

    /**
     * IsSnatch always takes the new value, but SnatchInfo is replaced only when isSnatch is true.
     * With false, any SnatchInfo set earlier stays in place.
     */
    public void setSnatchInfo(boolean isSnatch,SnatchInfoParams snatchInfo) {
        IsSnatch = isSnatch;
        if (isSnatch) {
            SnatchInfo = snatchInfo;
        }
    }

    public void setTransfer(boolean transfer) {
        IsTransfer = transfer;
    }

    public void setTransferInfo(SelectedTransferParams transferInfo) {
        TransferInfo = transferInfo;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    /**
     * Unlike the two-argument overload, this sets SnatchInfo without touching IsSnatch.
     */
    public void setSnatchInfo(SnatchInfoParams snatchInfo) {
        SnatchInfo = snatchInfo;
    }
}
