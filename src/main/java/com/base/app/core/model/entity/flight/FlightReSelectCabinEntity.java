/*
 * Holds one flight's search key, flight number, departure and arrival codes, departure date and
 * cabin list. Each field is reached only through plain getters and setters, with no checks or
 * defaults, so every field stays null until it is set.
 */
package com.base.app.core.model.entity.flight;

import java.util.List;

public class FlightReSelectCabinEntity {

    private String SearchKey;
    private String FlightNo;
    private String DepartCode;
    private String ArrivalCode;
    private String DepartDate;
    /**
     * getCabinList returns this field exactly as set, so it is null if never assigned, unlike the
     * lazily created lists in the refund classes.
     */
    private List<FlightCabinEntity> CabinList;

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String SearchKey) {
        this.SearchKey = SearchKey;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String FlightNo) {
        this.FlightNo = FlightNo;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public void setDepartCode(String DepartCode) {
        this.DepartCode = DepartCode;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public void setArrivalCode(String ArrivalCode) {
        this.ArrivalCode = ArrivalCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String DepartDate) {
        this.DepartDate = DepartDate;
    }

    public List<FlightCabinEntity> getCabinList() {
        return CabinList;
    }

    public void setCabinList(List<FlightCabinEntity> CabinList) {
        this.CabinList = CabinList;
    }
}
