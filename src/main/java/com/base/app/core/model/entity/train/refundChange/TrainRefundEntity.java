/*
 * Request data for a train refund: original order and route IDs, the official-site account name,
 * operation and travel type codes, and the chosen passengers. getPassengerIds flattens the
 * passenger list into its IDs.
 */
package com.base.app.core.model.entity.train.refundChange;

import java.util.ArrayList;
import java.util.List;

public class TrainRefundEntity {
    private String MyselfOfficialUserName;//	官网账号名称	String
    private String OriginOrderId;//	原订单ID	String
    private String OriginRouteId;//	原行程ID	String
    private List<TrainOperatePsgEntity> psgList;//	TrainOperatePsgEntity

    /**
     * Operation type kept as a raw int; no values are named in this class.
     */
    private int RefundOperateType;//	退票操作类型	Int
    private int TravelType;//	Int

    public String getMyselfOfficialUserName() {
        return MyselfOfficialUserName;
    }

    public String getOriginOrderId() {
        return OriginOrderId;
    }

    public String getOriginRouteId() {
        return OriginRouteId;
    }

    /**
     * Returns a new list on each call, in the same order as psgList, and a null or empty psgList
     * gives an empty list, never null. Example: passengers with IDs A and B give [A, B].
     */
    public List<String> getPassengerIds(){
        List<String> passengerIds = new ArrayList<>();
        if (psgList!=null && psgList.size()>0){
            for (TrainOperatePsgEntity e:psgList){
                // IDs are added as returned, so a passenger whose ID is null adds a null entry and
                // duplicate IDs are kept.
                passengerIds.add(e.getPassengerId());
            }
        }
        return passengerIds;
    }

    public List<TrainOperatePsgEntity> getPsgList() {
        return psgList;
    }

    public int getRefundOperateType() {
        return RefundOperateType;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setMyselfOfficialUserName(String myselfOfficialUserName) {
        MyselfOfficialUserName = myselfOfficialUserName;
    }

    public void setOriginOrderId(String originOrderId) {
        OriginOrderId = originOrderId;
    }

    public void setOriginRouteId(String originRouteId) {
        OriginRouteId = originRouteId;
    }

    public void setPsgList(List<TrainOperatePsgEntity> psgList) {
        this.psgList = psgList;
    }

    public void setRefundOperateType(int refundOperateType) {
        RefundOperateType = refundOperateType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
