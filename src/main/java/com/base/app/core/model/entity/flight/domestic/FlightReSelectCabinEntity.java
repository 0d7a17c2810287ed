/*
 * Describes one flight in a protocol-price answer: search key, departure and arrival codes,
 * departure date, flight number and its cabin list. getReSelectCabin gives the first cabin or
 * null.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.List;

/**
 * 协议价 接口
 */
public class FlightReSelectCabinEntity {
    private String SearchKey;
    private String DepartCode;
    private String ArrivalCode;
    private String DepartDate;
    private String FlightNo;
    /**
     * May be null; only getReSelectCabin guards against that, and getCabinList returns it as
     * stored.
     */
    private List<FlightCabinEntity> CabinList;

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public List<FlightCabinEntity> getCabinList() {
        return CabinList;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public FlightCabinEntity getReSelectCabin() {
        // Returns the first cabin, or null when the list is null or empty, so callers must check
        // before using it.
        if (CabinList != null && CabinList.size() > 0) {
            return CabinList.get(0);
        }
        return null;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    public void setCabinList(List<FlightCabinEntity> cabinList) {
        CabinList = cabinList;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

}
