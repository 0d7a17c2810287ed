/*
 * Holds the display data of a flight offered as the lowest-priced choice, built either from a
 * selected flight or from a lowest-price search entry, on top of the request fields that the
 * parent params class fills from the same source. Each constructor first passes its argument to
 * the matching parent constructor. It then copies the airline, airport, stop-over and
 * operating-carrier fields. A null source leaves those fields at their defaults. The text-building
 * getters read only these copied fields, so later setter calls change what they show.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.R;
import com.base.app.core.model.params.flight.domestic.LowestPriceFlightParams;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class LowestPriceFlightBean extends LowestPriceFlightParams {
    /**
     * Built from a selected flight, this holds the airport name combined with its terminal through
     * StringUtils.appendWithSpace; built from a lowest-price entry, it holds the bare airport
     * name.
     */
    private String DepartAirport;
    private String ArrivalAirport;
    /**
     * Copied from the source; stays 0 when the source is null.
     */
    private int AddDays;
    private String AirLineCode;
    private String AirLineLogoUrl;
    private String AirLineName;
    private String FlightInfo;
    private List<FlightStopInfoEntity> StopOvers;
    private String ActualCarryFlightNo;
    private String ActualCarryAirLineName;

    /**
     * reasonCode and floorTimeRange only go to the parent constructor; the fields of this class
     * come from flightSegment alone.
     */
    public LowestPriceFlightBean(SelectedFlightBean flightSegment, String reasonCode, int floorTimeRange) {
        super(flightSegment, reasonCode, floorTimeRange);
        if (flightSegment != null) {
            // SelectedFlightBean.getFlightDetails builds an empty segment rather than returning
            // null, so the check below passes whenever flightSegment is non-null.
            FlightBaseSegmentEntity flight = flightSegment.getFlightDetails();
            if (flight != null) {
                DepartAirport = StringUtils.appendWithSpace(flight.getDepartAirportName(), flight.getDepartTerminal());
                ArrivalAirport = StringUtils.appendWithSpace(flight.getArrivalAirportName(), flight.getArrivalTerminal());
                AddDays = flight.getAddDays();
                AirLineCode = flight.getAirLineCode();
                AirLineLogoUrl = flight.getAirLineLogoUrl();
                AirLineName = flight.getAirLineName();
                FlightInfo = flight.getTripInfoShow();
                StopOvers = flight.getStopOvers();
                ActualCarryFlightNo = flight.getActualCarryFlightNo();
                ActualCarryAirLineName = flight.getActualCarryAirLineName();
            }
        }
    }

    /**
     * 航班实际承运航空公司名称
     *
     * @return
     */
    public String getActualCarryAirLineName() {
        return ActualCarryAirLineName;
    }

    /**
     * 航班实际承运航班号
     *
     * @return
     */
    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    /**
     * 获取航班实际承运信息
     *
     * @return
     */
    public String getActualCarryInfoShow() {
        // Builds the label, a full-width colon, then the carrier name and flight number, each
        // added only when non-empty. For example, name X and number Y give the label, '：', 'X '
        // and 'Y' joined with no separator. When both are empty, the label and colon still appear.
        List<String> list = new ArrayList<>();
        list.add(ResourceHelper.getAppString(R.string.OperatedBy));
        list.add("：");
        if (StringUtils.isNotEmpty(ActualCarryAirLineName)) {
            // The trailing space keeps the name apart from the flight number appended next.
            list.add(ActualCarryAirLineName + " ");
        }
        if (StringUtils.isNotEmpty(ActualCarryFlightNo)) {
            list.add(ActualCarryFlightNo);
        }
        return StringUtils.joinNonEmpty("", list);
    }

    /**
     * 增加日期的天数
     *
     * @return
     */
    public int getAddDays() {
        return AddDays;
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    /**
     * 出发及到达机场信息
     *
     * @return
     */
    public String getAirportInfo() {
        // Joins the departure and arrival texts with a hyphen. When built from a selected flight,
        // each side may already carry its terminal.
        return DepartAirport + "-" + ArrivalAirport;
    }

    public String getArrivalAirport() {
        return ArrivalAirport;
    }

    public String getDepartAirport() {
        return DepartAirport;
    }

    public String getFlightInfo() {
        return FlightInfo;
    }

    public List<FlightStopInfoEntity> getStopOvers() {
        return StopOvers;
    }

    public void setActualCarryAirLineName(String actualCarryAirLineName) {
        ActualCarryAirLineName = actualCarryAirLineName;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo) {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    public void setAddDays(int addDays) {
        AddDays = addDays;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public void setArrivalAirport(String arrivalAirport) {
        ArrivalAirport = arrivalAirport;
    }

    public void setDepartAirport(String departAirport) {
        DepartAirport = departAirport;
    }

    public void setFlightInfo(String flightInfo) {
        FlightInfo = flightInfo;
    }

    public void setStopOvers(List<FlightStopInfoEntity> stopOvers) {
        StopOvers = stopOvers;
    }

    /**
     * Used for a lowest-price search entry. Airport names are copied without terminals.
     * ActualCarryAirLineName is not taken from the entry, so it stays null until its setter is
     * called.
     */
    public LowestPriceFlightBean(LowestPriceEntity priceInfo) {
        super(priceInfo);
        if (priceInfo != null) {
            DepartAirport = priceInfo.getDepartAirportName();
            ArrivalAirport = priceInfo.getArrivalAirportName();
            AddDays = priceInfo.getAddDays();
            AirLineCode = priceInfo.getAirLineCode();
            AirLineLogoUrl = priceInfo.getAirLineLogoUrl();
            AirLineName = priceInfo.getAirLineName();
            FlightInfo = priceInfo.getTripInfoShow();
            StopOvers = priceInfo.getStopOvers();
            ActualCarryFlightNo = priceInfo.getActualCarryFlightNo();
        }
    }
}
