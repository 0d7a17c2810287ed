/*
 * Assembles the request to recalculate a flight booking's fees from a domestic query, a chosen pay
 * type and a travel type. The constructor copies the selected cabin of each query segment. For a
 * change order, it also pulls the ticket, PNR and segment IDs from SPUtil storage. Passengers are
 * added afterwards through setPassengers, which wraps each traveler with the insurance list, route
 * count and departure day. AuthorizationCode and ChangeType are set only through their setters.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.flight.InsuranceProductEntity;
import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightReCalculateFeeParams {

    /**
     * 旅客选择舱位
     */
    private List<SelectedBaseFlightParams> SelectedFlights;
    /**
     * 授权码
     */
    private String AuthorizationCode;
    /**
     * 旅客集合
     */
    private List<FlightPassengerEntity> SelectedPassengers;
    /**
     * 是否为改签
     */
    private boolean IsChangeOrder;
    /**
     * 改签订单itktid，只有为修改订单时才有
     */
    private String ItktID;
    /**
     * 改签订单pnrid，只有为修改订单时才有
     */
    private String PnrID;
    /**
     * SegmentIDList,只有为修改订单时才有
     */
    private List<String> SegmentIDList;
    /**
     * 所选支付方式
     */
    private int SelectedPayType;

    private int SegmentType;

    private int TravelType;

    /**
     * 改签类型
     */
    private int ChangeType;


    /**
     * bl marks a change order. entity and payTpe may be null; then pay type and segment type fall
     * back to 0 and no selected flights are added.
     */
    public FlightReCalculateFeeParams(int travelType, boolean bl, QueryFlightBean entity, PayTypeEntity payTpe) {
        SelectedPayType = payTpe != null ? payTpe.getPayType() : 0;
        SegmentType = entity != null ? entity.getSegmentType() : 0;
        SelectedFlights = new ArrayList<>();
        if (entity != null) {
            List<QueryFlightSegmentBean> lists = entity.getQuerySegmentList();
            for (int index = 0; index < lists.size(); index++) {
                // Segments with no chosen flight are skipped, so this list can be shorter than the
                // segment list: with two segments and only the outbound chosen, SelectedFlights
                // holds one entry.
                if (lists.get(index).getSelectedFlight() != null) {
                    SelectedFlights.add(new SelectedBaseFlightParams(lists.get(index).getSelectedFlight()));
                }
            }
        }
        TravelType = travelType;
        IsChangeOrder = bl;
        // ItktID, PnrID and SegmentIDList are read only for change orders; otherwise they stay
        // null unless set through their setters.
        if (bl) {
            ItktID = SPUtil.get("ItktID", "");
            PnrID = SPUtil.get("PnrID", "");
            SegmentIDList = SPUtil.get("SegmentIDList", new ArrayList<String>());
        }
    }

    /**
     * Replaces any earlier passenger list rather than appending to it; a null traveler list yields
     * an empty one.
     */
    public void setPassengers(List<TravelerEntity> selectedPassengers, List<InsuranceProductEntity> insuranceList, int routeCount, String departDay) {
        SelectedPassengers = new ArrayList<>();
        if (null != selectedPassengers) {
            for (TravelerEntity model : selectedPassengers) {
                // Each passenger is built with a fixed first argument of 1 and gets the same
                // insurance list, route count and departure day as every other passenger.
                SelectedPassengers.add(new FlightPassengerEntity(1, model, insuranceList, routeCount, departDay));
            }
        }
    }


    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public List<SelectedBaseFlightParams> getSelectedFlights() {
        return SelectedFlights;
    }

    public void setSelectedFlights(List<SelectedBaseFlightParams> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public List<FlightPassengerEntity> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public void setSelectedPassengers(List<FlightPassengerEntity> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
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

    public List<String> getSegmentIDList() {
        return SegmentIDList;
    }

    public void setSegmentIDList(List<String> segmentIDList) {
        SegmentIDList = segmentIDList;
    }

    public int getSelectedPayType() {
        return SelectedPayType;
    }

    public void setSelectedPayType(int selectedPayType) {
        SelectedPayType = selectedPayType;
    }

    public int getChangeType() {
        return ChangeType;
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }
}
