/*
 * Holds one train leg of an approval order: departure and arrival station names, departure date,
 * seat type and train code, all as plain strings. VettingOrderItemEntity reads the two station
 * names to tell a return trip from a multi-leg one and wraps each instance into an
 * OrderRouteEntity for display.
 */
package com.base.app.core.model.entity.vetting;

/**
 * 火车票
 */
public class VettingOrderTrainEntity {

    private String ArrivalStationName;

    private String DepartDate;

    private String DepartStationName;

    private String SeatTypeName;

    private String TrainCode;

    private String ZalraLioNo;

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    /**
     * DepartDate is kept as an unparsed string; no formatting happens in this class.
     */
    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public String getSeatTypeName() {
        return SeatTypeName;
    }

    public void setSeatTypeName(String seatTypeName) {
        SeatTypeName = seatTypeName;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getZalraLioNo() {
        return ZalraLioNo;
    }

    public void setZalraLioNo(String zalraLioNo) {
        ZalraLioNo = zalraLioNo;
    }
}
