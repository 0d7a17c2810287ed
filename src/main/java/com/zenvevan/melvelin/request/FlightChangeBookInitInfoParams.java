/*
 * Builds the request that starts a flight change. Order, PNR and segment IDs come from SPUtil, and
 * the chosen outbound flight, plus the return flight on round trips, is reduced to flight number,
 * cabin ID and departure time.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.FlightBean;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票改签请求参数
 */

public class FlightChangeBookInitInfoParams {

    private String OrderID;
    private String PnrID;
    private List<String> SegmentIDList;

    /******************** 选的航班信息 *********************/
    private SelectedFlight GoSelectedFlight;
    private SelectedFlight BackSelectedFlight;

    /**
     * Both the FlightBean and its cabin bean must be non-null, since both are dereferenced in the
     * constructor.
     */
    class SelectedFlight {
        private String CabinID;
        private String FlightNo;
        private long DepartDate;

        public SelectedFlight(FlightBean flightBean) {
            FlightNo = flightBean.getFlightNo();
            CabinID = flightBean.getCabinBean().CabinID;
            DepartDate = flightBean.getTakeoffTime();
        }
    }

    public FlightChangeBookInitInfoParams(FlightBean goFlightModel, FlightBean backFlightModel, boolean IsRoundTrip) {
        OrderID = SPUtil.get("ChangeOrderID", "");
        PnrID = SPUtil.get("ChangePnrID", "");
        SegmentIDList = new ArrayList<>();
        SegmentIDList.add((String) SPUtil.get("ChangeSegmentIDGo", ""));


        /*选择去程航班*/
        GoSelectedFlight = new SelectedFlight(goFlightModel);
        // For a one-way change, the segment list holds only the outbound ID, BackSelectedFlight
        // stays null, and backFlightModel is never read, so it may be null.
        if (IsRoundTrip) {
            SegmentIDList.add((String) SPUtil.get("ChangeSegmentIDBack", ""));

            /*选择返程航班*/
            BackSelectedFlight = new SelectedFlight(backFlightModel);
        }
    }
}
