/*
 * Builds the request that opens a change booking for an existing train order. It combines the new
 * train chosen in the editing state with the origin order, origin route, operate types and
 * passenger ids of the ticket being changed. The constructor takes every value from
 * QueryTrainBean, and the setters allow later adjustment.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.train.QueryTrainBean;
import com.base.app.core.model.entity.train.QueryTrainChangeBean;
import com.base.app.core.model.entity.train.query.SelectedRouteBean;

import java.util.List;

public class TrainChangeBookInitParams {

    /**
     * 行程类型
     */
    private int TravelType;
    /**
     * 新改签车次信息
     */
    private TrainBaseParams SelectedTrainInfo;
    /**
     * 原订单Id
     */
    private String OriginOrderId;
    /**
     * 原车次Id
     */
    private String OriginRouteId;
    /**
     * 操作方式
     */
    private int OperateType;
    /**
     * 改签乘客Id集合
     */
    private List<String> PassengerIds;
    /**
     * 改签操作方式
     * */
    private int ChangeOperateType;
    /**
     * 被改签人
     */
    private String MyselfOfficialUserName;

    public int getChangeOperateType() {
        return ChangeOperateType;
    }

    public String getMyselfOfficialUserName() {
        return MyselfOfficialUserName;
    }

    public int getOperateType() {
        return OperateType;
    }

    public String getOriginOrderId() {
        return OriginOrderId;
    }

    public String getOriginRouteId() {
        return OriginRouteId;
    }

    public List<String> getPassengerIds() {
        return PassengerIds;
    }

    public TrainBaseParams getSelectedTrainInfo() {
        return SelectedTrainInfo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setChangeOperateType(int changeOperateType) {
        ChangeOperateType = changeOperateType;
    }

    public void setMyselfOfficialUserName(String myselfOfficialUserName) {
        MyselfOfficialUserName = myselfOfficialUserName;
    }

    public void setOperateType(int operateType) {
        OperateType = operateType;
    }

    public void setOriginOrderId(String originOrderId) {
        OriginOrderId = originOrderId;
    }

    public void setOriginRouteId(String originRouteId) {
        OriginRouteId = originRouteId;
    }

    public void setPassengerIds(List<String> passengerIds) {
        PassengerIds = passengerIds;
    }

    public void setSelectedTrainInfo(TrainBaseParams selectedTrainInfo) {
        SelectedTrainInfo = selectedTrainInfo;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    /**
     * A null bookEditingInfo leaves every field at its default: 0 for the int fields and null for
     * the rest.
     */
    public TrainChangeBookInitParams(QueryTrainBean bookEditingInfo) {
        if (bookEditingInfo != null) {
            TravelType = bookEditingInfo.getTravelType();
            SelectedRouteBean selectedRouteGo = bookEditingInfo.getSelectedRouteGo();
            // The class holds one train, taken from the outbound route. Any return route in the
            // editing state is not read.
            if (selectedRouteGo != null) {
                SelectedTrainInfo = new TrainBaseParams(selectedRouteGo);
            }
            QueryTrainChangeBean queryChangeInfo = bookEditingInfo.getQueryChangeInfo();
            // Without change info, OriginOrderId, OriginRouteId and PassengerIds stay null, and
            // OperateType and ChangeOperateType stay 0.
            if (queryChangeInfo != null) {
                OriginOrderId = queryChangeInfo.getOriginOrderId();
                OriginRouteId = queryChangeInfo.getOriginRouteId();
                OperateType = queryChangeInfo.getOperateType();
                // The list is assigned as returned, and no copy is made here.
                PassengerIds = queryChangeInfo.getPassengerIds();
                ChangeOperateType = queryChangeInfo.getChangeOperateType();
            }
            // The account name is read even when change info is missing, so MyselfOfficialUserName
            // can be set while the origin fields are empty.
            MyselfOfficialUserName = bookEditingInfo.getAccountName();
        }
    }
}
