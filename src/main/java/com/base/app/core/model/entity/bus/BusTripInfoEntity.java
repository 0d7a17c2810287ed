package com.base.app.core.model.entity.bus;

import com.base.app.core.R;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;

import java.io.Serializable;

/**
 * The bus trip of an order or refund: departure time and the two addresses. Written from its
 * callers (BusOrderDetails, BusRefundOrderDetails, BusRefundInitEntity, BusRefundSubmitBean and
 * the bus order and refund screens, which show timeMDEHM, departAddress and arriveAddress).
 */
public class BusTripInfoEntity implements Serializable {

    private String DepartureTime;
    private String DepartAddress;
    private String ArriveAddress;

    /**
     * Same form as BusRouteEntity.getTimeMDEHM: "MM月dd日", weekday, "HH:mm" and the Departure label.
     */
    public String getTimeMDEHM() {
        return DateUtils.convertForStr(DepartureTime, "MM月dd日")+" "+ DateUtils.getWeekForStr(DepartureTime)+" "+DateUtils.convertForStr(DepartureTime,"HH:mm")+" "+ResUtils.getStr(R.string.Departure);
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getDepartAddress() {
        return DepartAddress;
    }

    public void setDepartAddress(String departAddress) {
        DepartAddress = departAddress;
    }

    public String getArriveAddress() {
        return ArriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
        ArriveAddress = arriveAddress;
    }
}
