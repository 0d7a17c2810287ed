/*
 * Serializable record of which travel card applies to one flight in an order. It stores the flight
 * number and departure date, plus the card's airline code, airline name and card number. The
 * constructor copies these from a flight-to-card entry only when both the entry and its used card
 * are present; otherwise every field stays null. The constructor does not fill the status
 * description.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.io.Serializable;

/**
 * 订单中差旅卡信息
 */
public class OrderTravelCardInfoEntity implements Serializable {
    /**
     * 差旅卡使用状态描述
     */
    private String TravelCardUseStatusDesc;
    private String FlightNo;
    private String DepartDate;

    private String TravelCardAirLineCode;
    private String TravelCardAirLineName;
    private String TravelCardNo;

    public OrderTravelCardInfoEntity(FlightToTravelCardInfoEntity cardInfo) {
        // Both checks are needed because the three card fields are read through
        // getUseTravelCard(); without the second check, a missing card would throw
        // NullPointerException.
        if (cardInfo != null && cardInfo.getUseTravelCard() != null) {
            this.FlightNo = cardInfo.getFlightNo();
            this.DepartDate = cardInfo.getDepartDate();
            this.TravelCardAirLineCode = cardInfo.getUseTravelCard().getAirLineCode();
            this.TravelCardAirLineName = cardInfo.getUseTravelCard().getAirLineName();
            this.TravelCardNo = cardInfo.getUseTravelCard().getCardNo();
        }
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public String getTravelCardAirLineCode() {
        return TravelCardAirLineCode;
    }

    public String getTravelCardAirLineName() {
        return TravelCardAirLineName;
    }

    public String getTravelCardNo() {
        return TravelCardNo;
    }

    public String getTravelCardUseStatusDesc() {
        return TravelCardUseStatusDesc;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setTravelCardAirLineCode(String travelCardAirLineCode) {
        TravelCardAirLineCode = travelCardAirLineCode;
    }

    public void setTravelCardAirLineName(String travelCardAirLineName) {
        TravelCardAirLineName = travelCardAirLineName;
    }

    public void setTravelCardNo(String travelCardNo) {
        TravelCardNo = travelCardNo;
    }

    public void setTravelCardUseStatusDesc(String travelCardUseStatusDesc) {
        TravelCardUseStatusDesc = travelCardUseStatusDesc;
    }
}
