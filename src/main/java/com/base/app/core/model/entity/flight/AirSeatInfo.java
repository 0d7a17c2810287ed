/*
 * Flattens an AirFlightSeatEntity into what seat selection needs: flight number, plane type,
 * cabin, order and segment IDs, seat rows, and the passengers still waiting for a seat. The
 * constructor copies fields and filters passengers once. The row list is taken by reference, so it
 * stays shared with the source seat map. getSeatCount estimates total seats as row count times the
 * countable seats in the first row.
 */
package com.base.app.core.model.entity.flight;

import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AirSeatInfo implements Serializable {


    private String FlightNo;      //航班号

    private String PlaneType;     //	机型名称

    private String CabinCode;     //	舱位等级

    private String OrderID;       //	订单号

    private String SegmentID;     //	航段ID

    private List<AirPassengersEntity> Passengers;//航段下未选座位的乘机人

    private List<AirSeatRowsEntity> AirSeatRows;

    /**
     * A null argument leaves every field null. The two list getters then replace null with an
     * empty list on first call.
     */
    public AirSeatInfo(AirFlightSeatEntity airFlightSeatEntity) {
        if(airFlightSeatEntity != null) {
            OrderID = airFlightSeatEntity.getOrderID();
            SegmentID = airFlightSeatEntity.getSegmentID();
            // Created before the null check below, so a missing passenger list still yields an
            // empty list rather than null.
            Passengers = new ArrayList<>();

            if(airFlightSeatEntity.getPassengers() != null) {
                for(AirPassengersEntity item : airFlightSeatEntity.getPassengers()) {
                    // The type check also requires passenger type 1, so passengers of any other
                    // type never appear here even without a seat.
                    if(item.isNotSeat() && item.getPassengerType() == 1) {  //去除选择过座位的乘机人
                        Passengers.add(item);
                    }
                }

            }

            AirSeatMapEntity airSeatMapEntity = airFlightSeatEntity.getSeatMap();

            if(airSeatMapEntity != null) {
                FlightNo = airSeatMapEntity.getFlightNo();
                PlaneType = airSeatMapEntity.getPlaneType();
                CabinCode = airSeatMapEntity.getCabinCode();
                // Assigns the same list object, not a copy, so edits through either holder are
                // seen by both.
                AirSeatRows = airSeatMapEntity.getAirSeatRows();
            }
        }
    }

    /**
     * Treats every row as laid out like the first. It multiplies the row count by the cells in row
     * 0 whose status is not "=", " ", "E" or "I". For example, 30 rows whose first row has 8
     * cells, two of them "=", give 30 × 6 = 180. Null or empty rows give 0.
     */
    public int getSeatCount() {
        int x = AirSeatRows != null ? AirSeatRows.size() : 0;
        int y = 0;
        if (AirSeatRows != null && AirSeatRows.size() > 0) {
            // getSeatDetails never returns null, so a first row without details simply counts zero
            // seats.
            for (AirSeatDetailsEntity item : AirSeatRows.get(0).getSeatDetails()) {
                if (StrUtil.equals(item.getSeatStatus(), "=") || StrUtil.equals(item.getSeatStatus(), " ")
                        || StrUtil.equals(item.getSeatStatus(), "E")
                        || StrUtil.equals(item.getSeatStatus(), "I")) {
                    continue;
                }
                y++;
            }
        }
        return x * y;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getPlaneType() {
        return PlaneType;
    }

    public void setPlaneType(String planeType) {
        PlaneType = planeType;
    }

    public String getCabinCode() {
        return CabinCode;
    }

    public void setCabinCode(String cabinCode) {
        CabinCode = cabinCode;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getSegmentID() {
        return SegmentID;
    }

    public void setSegmentID(String segmentID) {
        SegmentID = segmentID;
    }

    public List<AirPassengersEntity> getPassengers() {
        if(Passengers == null) {
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    public void setPassengers(List<AirPassengersEntity> passengers) {
        Passengers = passengers;
    }

    public List<AirSeatRowsEntity> getAirSeatRows() {
        if(AirSeatRows == null) {
            AirSeatRows = new ArrayList<>();
        }
        return AirSeatRows;
    }

    public void setAirSeatRows(List<AirSeatRowsEntity> airSeatRows) {
        AirSeatRows = airSeatRows;
    }
}
