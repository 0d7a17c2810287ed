/*
 * Plain serializable holder for one airline travel card: airline name, airline code and card
 * number.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.io.Serializable;

public class FlightTravelCardEntity implements Serializable {

    private String AirLineName;
    private String AirLineCode;
    private String CardNo;

    /**
     * Always returns a new instance with the three fields copied. A null argument gives an
     * instance whose fields are all null rather than null itself, so callers can use the result
     * without a null check.
     */
    public static FlightTravelCardEntity build(FlightTravelCardEntity item) {
        FlightTravelCardEntity flightTravelCard = new FlightTravelCardEntity();
        if (item != null) {
            flightTravelCard.setAirLineName(item.getAirLineName());
            flightTravelCard.setAirLineCode(item.getAirLineCode());
            flightTravelCard.setCardNo(item.getCardNo());
        }
        return flightTravelCard;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }
}
