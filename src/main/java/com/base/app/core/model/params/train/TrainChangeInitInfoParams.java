/*
 * Collects the original order ID and train code together with the newly selected route, to request
 * the initial data for a ticket change. The station codes and the TrainBaseParams copy come from
 * the route. With a null route those three fields stay null, while the order ID and train code are
 * still set.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.train.TrainRouteBean;

public class TrainChangeInitInfoParams {
    // 原订单号
    private String OrderID;
    //原车次号
    private String TrainCode;
    //出发站编码
    private String DepartStationCode;
    //到达站
    private String NewArrivalStationCode;
    //改签下的车次信息
    private TrainBaseParams SelectedTrainInfo;

    public TrainChangeInitInfoParams(String orderId,String trainCode, TrainRouteBean selectedTrainInfo) {
        OrderID = orderId;
        TrainCode=trainCode;
        if (selectedTrainInfo!=null){
            // Both station codes are read from the same route that is wrapped below, so they agree
            // with SelectedTrainInfo.
            DepartStationCode = selectedTrainInfo.getDepartCode();
            NewArrivalStationCode = selectedTrainInfo.getArrivalCode();
            SelectedTrainInfo = new TrainBaseParams(selectedTrainInfo);
        }
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getNewArrivalStationCode() {
        return NewArrivalStationCode;
    }

    public void setNewArrivalStationCode(String newArrivalStationCode) {
        NewArrivalStationCode = newArrivalStationCode;
    }

    public TrainBaseParams getSelectedTrainInfo() {
        return SelectedTrainInfo;
    }

    public void setSelectedTrainInfo(TrainBaseParams selectedTrainInfo) {
        SelectedTrainInfo = selectedTrainInfo;
    }
}
