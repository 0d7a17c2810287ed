/*
 * Holds what identifies one chosen flight and cabin: search key, airport codes, departure date,
 * flight number, cabin id and name, and a low-price flag. The other params classes embed it as
 * their flight payload. Each constructor copies only what its source provides and leaves the rest
 * null or false. SearchKey, airport codes, departure date and cabin id have no setters, so they
 * can only be filled through a constructor.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.domestic.FlightCabinEntity;
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity;
import com.base.app.core.model.entity.flight.domestic.FlightReSelectCabinEntity;
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;

import java.io.Serializable;

public class SelectedBaseFlightParams implements Serializable {
    /**
     * 航班唯一识别
     */
    private String SearchKey;
    /**
     * 起飞城市机场三字码(市场)
     */
    private String DepartCode;
    /**
     * 落地城市机场三字码(市场)
     */
    private String ArrivalCode;
    /**
     * 起飞时间
     */
    private String DepartDate;
    /**
     * 航班号
     */
    private String FlightNo;
    /**
     * 舱位id
     */
    private String CabinID;
    /**
     * 是否特价舱
     */
    private boolean IsLowCabinPrice;

    /**
     * 舱位名称
     */
    private String cabinName;

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public String getCabinID() {
        return CabinID;
    }

    public String getCabinName() {
        return cabinName;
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

    public String getSearchKey() {
        return SearchKey;
    }

    public boolean isLowCabinPrice() {
        return IsLowCabinPrice;
    }


    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setLowCabinPrice(boolean lowCabinPrice) {
        IsLowCabinPrice = lowCabinPrice;
    }

    /**
     * Sets only the flight number; every other field stays null or false.
     */
    public SelectedBaseFlightParams(String flightNo) {
        FlightNo = flightNo;
    }
    /**
     * Takes the departure date from the info bean's departure date-time. Cabin name and the
     * low-price flag are not set here. With a null infoBean only CabinID is filled.
     */
    public SelectedBaseFlightParams(FlightInfoEntity infoBean, String cabinID) {
        if (infoBean != null) {
            SearchKey = infoBean.getSearchKey();
            DepartCode = infoBean.getDepartCode();
            ArrivalCode = infoBean.getArrivalCode();
            DepartDate = infoBean.getDepartDateTime();
            FlightNo = infoBean.getFlightNo();
        }
        CabinID = cabinID;
    }



    /**
     * Copies the six identifying fields from a SelectedFlightBean, but cabin name and the
     * low-price flag stay unset. Requests built through this constructor therefore carry no cabin
     * name. A null bean leaves every field at its default.
     */
    public SelectedBaseFlightParams(SelectedFlightBean flightBean) {
        if (flightBean != null) {
            SearchKey = flightBean.getSearchKey();
            DepartCode = flightBean.getDepartCode();
            ArrivalCode = flightBean.getArrivalCode();
            FlightNo = flightBean.getFlightNo();
            CabinID = flightBean.getCabinID();
            DepartDate = flightBean.getDepartDate();
        }
    }

    public SelectedBaseFlightParams(FlightReSelectCabinEntity flightInfo, FlightCabinEntity cabinInfo) {
        if (flightInfo != null) {
            SearchKey = flightInfo.getSearchKey();
            DepartCode = flightInfo.getDepartCode();
            ArrivalCode = flightInfo.getArrivalCode();
            DepartDate = flightInfo.getDepartDate();
            FlightNo = flightInfo.getFlightNo();
        }
        // A missing cabinInfo gives empty strings, not null, for cabin id and name, and false for
        // the low-price flag. Flight fields stay null when flightInfo is null.
        CabinID = cabinInfo != null ? cabinInfo.getCabinID() : "";
        cabinName = cabinInfo != null ? cabinInfo.getCabinName() : "";
        IsLowCabinPrice = cabinInfo != null && cabinInfo.isLowCabinPrice();
    }

    /**
     * Copies every field of another selected flight, e.g. one of an order's selected flights.
     */
    public SelectedBaseFlightParams(SelectedBaseFlightParams flight) {
        // Copies all eight fields; a null source leaves every field at its default instead of
        // failing.
        if (flight != null) {
            SearchKey = flight.getSearchKey();
            DepartCode = flight.getDepartCode();
            ArrivalCode = flight.getArrivalCode();
            DepartDate = flight.getDepartDate();
            FlightNo = flight.getFlightNo();
            CabinID = flight.getCabinID();
            cabinName = flight.getCabinName();
            IsLowCabinPrice = flight.isLowCabinPrice();
        }
    }

    /**
     * Sets only the low-price flag; search key, codes, flight number and cabin fields all stay
     * null.
     */
    public SelectedBaseFlightParams(boolean isLowCabinPrice) {
        IsLowCabinPrice = isLowCabinPrice;
    }
}
