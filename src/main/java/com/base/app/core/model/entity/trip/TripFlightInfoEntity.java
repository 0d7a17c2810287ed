/*
 * Holds one flight leg and builds the strings a trip list shows for it. These are airport names
 * with their terminals, a count of stops and transfers, the formatted times and a label for a
 * linked original flight. Times stay as strings and pass through DateHelper and DateUtils only
 * when a display string is requested. Stop details come from the TripStopInfoEntity list, whose
 * type codes (1 stop, 2 transfer) drive both getStopInfo and getStopStr.
 */
package com.base.app.core.model.entity.trip;

import com.base.app.core.R;

import java.util.List;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class TripFlightInfoEntity {

    //航司logo地址
    private String AirLogoUrl;
    //出发城市
    private String DepartCity;
    //到达城市
    private String ArrivalCity;
    //出发时间
    private String DepartTime;
    //计划到达时间
    private String ArrivalPlanTime;
    //出发航站楼
    private String DepartTerminal;
    //到达航站楼
    private String ArrivalTerminal;
    //航司
    private String AirCompany;
    //航班号
    private String FlightNo;
    //经停集合
    private List<TripStopInfoEntity> StopInfoVOs;
    //出发机场名称
    private String DepartAirportName;
    //到达机场名称
    private String ArrivalAirportName;

    /**
     * A second flight of the same type nested inside this one; callers reach it here and can build
     * its label with getOriginFlightInfo.
     */
    private TripFlightInfoEntity OriginFlightInfoVO;

    public String getAirCompany() {
        return AirCompany;
    }

    public String getAirLogoUrl() {
        return AirLogoUrl;
    }

    /**
     * Adds the terminal after a space only when it is non-empty: a name "A" with terminal "T2"
     * gives "A T2", and with an empty terminal just "A".
     */
    public String getArrivalAirport() {
        if (StringUtils.isNotEmpty(ArrivalTerminal)) {
            return ArrivalAirportName + " " + ArrivalTerminal;
        } else {
            return ArrivalAirportName;
        }
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public String getArrivalCity() {
        return ArrivalCity;
    }

    public String getArrivalPlanTime() {
        return ArrivalPlanTime;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    /**
     * Same rule as getArrivalAirport, using the departure name and terminal.
     */
    public String getDepartAirport() {
        if (StringUtils.isNotEmpty(DepartTerminal)) {
            return DepartAirportName + " " + DepartTerminal;
        } else {
            return DepartAirportName;
        }
    }

    public String getDepartAirportName() {
        return DepartAirportName;
    }

    public String getDepartCity() {
        return DepartCity;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    /**
     * Joins the localized OriginFlights label, the departure time as "MM月dd日 HH:mm" and
     * "DepartCity-ArrivalCity", with single spaces between the three parts.
     */
    public String getOriginFlightInfo() {
        return ResourceHelper.getAppString(R.string.OriginFlights) + " " + DateHelper.formatDateString(DepartTime, "MM月dd日 HH:mm") + " " + DepartCity + "-" + ArrivalCity;
    }

    public TripFlightInfoEntity getOriginFlightInfoVO() {
        return OriginFlightInfoVO;
    }

    /**
     * Appends each stop's block in list order. Every block starts and ends with a newline, so two
     * stops give "\n…\n\n…\n". A null or empty list gives "".
     */
    public String getStopInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        if (StopInfoVOs != null && StopInfoVOs.size() > 0) {
            for (TripStopInfoEntity stopInfoEntity : StopInfoVOs) {
                stringBuilder.append(stopInfoEntity.getStopInfo());
            }
        }
        return stringBuilder.toString();
    }

    public List<TripStopInfoEntity> getStopInfoVOs() {
        return StopInfoVOs;
    }

    /**
     * Counts type 1 entries as stops and type 2 as transfers; any other type is ignored. With 2
     * stops and 1 transfer the result is the Stop_1_x text for 2, a space, then the Transfer_1_x
     * text for 1. With stops only, the plain Stop label is returned without a count; with
     * transfers only, the plain Transfer label; with neither, "".
     */
    public String getStopStr() {
        int stopCount = 0;
        int transferCount = 0;
        if (StopInfoVOs != null && StopInfoVOs.size() > 0) {
            for (TripStopInfoEntity stopInfoEntity : StopInfoVOs) {
                if (stopInfoEntity.getStopType() == 1) {
                    stopCount++;
                } else if (stopInfoEntity.getStopType() == 2) {
                    transferCount++;
                }
            }
        }
        if (stopCount > 0 && transferCount > 0) {
            return ResourceHelper.formatResWithNumber(R.string.Stop_1_x, stopCount) + " " + ResourceHelper.formatResWithNumber(R.string.Transfer_1_x, transferCount);
        } else if (stopCount > 0 && transferCount == 0) {
            return ResourceHelper.getAppString(R.string.Stop);
        } else if (stopCount == 0 && transferCount > 0) {
            return ResourceHelper.getAppString(R.string.Transfer);
        } else {
            return "";
        }
    }

    /**
     * A tag of 1 selects the departure time; any other value selects the planned arrival time.
     */
    public String getTimeHHMM(int tag) {
        return DateHelper.formatDateString(tag == 1 ? DepartTime : ArrivalPlanTime, "HH:mm");
    }

    /**
     * Uses the same tag rule as getTimeHHMM and gives "MM-dd" followed by the weekday DateUtils
     * computes from the same string.
     */
    public String getTimeMDE(int tag) {
        String time = tag == 1 ? DepartTime : ArrivalPlanTime;
        return DateHelper.formatDateString(time, "MM-dd") + " " + DateUtils.weekdayOf(time);
    }

    /**
     * Returns the two city names joined by a dash, used as the leg title.
     */
    public String getTripName() {
        return DepartCity + "-" + ArrivalCity;
    }

    public void setAirCompany(String airCompany) {
        AirCompany = airCompany;
    }

    public void setAirLogoUrl(String airLogoUrl) {
        AirLogoUrl = airLogoUrl;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public void setArrivalCity(String arrivalCity) {
        ArrivalCity = arrivalCity;
    }

    public void setArrivalPlanTime(String arrivalPlanTime) {
        ArrivalPlanTime = arrivalPlanTime;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public void setDepartAirportName(String departAirportName) {
        DepartAirportName = departAirportName;
    }

    public void setDepartCity(String departCity) {
        DepartCity = departCity;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setOriginFlightInfoVO(TripFlightInfoEntity originFlightInfoVO) {
        OriginFlightInfoVO = originFlightInfoVO;
    }

    public void setStopInfoVOs(List<TripStopInfoEntity> stopInfoVOs) {
        StopInfoVOs = stopInfoVOs;
    }
}
