/*
 * Seat-map payload for one flight segment: flight number, departure time, departure and arrival
 * codes, plane type, cabin and the rows of seat cells. getSeatCount estimates capacity from the
 * first row alone and the number of rows.
 */
package com.base.app.core.model.entity.flight;

import com.custom.util.StrUtil;

import java.util.List;

public class AirSeatMapEntity {

    /**
     * Multiplies the row count by the first row's cells that have position "L" or "R" and a status
     * other than "E", "=" or "I". For example, 25 rows whose first row has 6 cells, four of them L
     * or R and one of those "E", give 25 × 3 = 75. Unlike AirSeatInfo.getSeatCount, it also
     * filters by position and does not skip status " ".
     */
    public int getSeatCount() {
        int x = AirSeatRows != null ? AirSeatRows.size() : 0;
        int y = 0;
        if(AirSeatRows != null && AirSeatRows.size() > 0) {
            for (AirSeatDetailsEntity item : AirSeatRows.get(0).getSeatDetails()) {
                // Cells with any other position, including null, are dropped before the status is
                // checked.
                if(!StrUtil.equals(item.getSeatPosition(), "L") && !StrUtil.equals(item.getSeatPosition(), "R")) {
                    continue;
                }
                if(StrUtil.equals(item.getSeatStatus(), "E")) {
                    continue;
                }
                if(StrUtil.equals(item.getSeatStatus(), "=")) {
                    continue;
                }
                if(StrUtil.equals(item.getSeatStatus(), "I")) {
                    continue;
                }
                y++;
            }
        }
        return x * y;
    }

    private String FlightNo;//航班号
    private String DepartureTime;//航班时间
    private String DepartCode;//航班起飞地
    private String ArrivalCode;//航班落地地
    private String PlaneType;//机型名称
    private String CabinCode;//舱位等级
    /**
     * Returned as-is by the getter, so it may be null. AirSeatInfo stores this same list
     * reference.
     */
    private List<AirSeatRowsEntity> AirSeatRows;

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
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
    public List<AirSeatRowsEntity> getAirSeatRows() {
        return AirSeatRows;
    }

    public void setAirSeatRows(List<AirSeatRowsEntity> airSeatRows) {
        AirSeatRows = airSeatRows;
    }
}
