/*
 * Builds the request that starts a booking for a changed ticket. The constructor reduces the
 * query's leg 1 and leg 2 selections to the search key, flight number, cabin ID and departure date
 * of each. ItktID, PnrID and the segment ID list are pulled from SPUtil rather than from the
 * query, so they reflect whatever was stored under those keys before construction. The nested
 * SelectedFlight has a private constructor, so only this class creates instances.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预订流程初始化
 */

public class FlightChangeBookInitParams {
    private int TravelType;

    private SelectedFlight GoSelectedFlight;
    private SelectedFlight BackSelectedFlight;

    private String ItktID;
    private String PnrID;
    private List<String> SegmentIDList;

    public FlightChangeBookInitParams(int mTravelType, QueryFlightBean mFlightQuery) {
        // getSelectedFlight(1) feeds the Go leg and getSelectedFlight(2) feeds the Back leg. A
        // null query, or a leg with no selection, leaves the matching field null. Example: a query
        // with only leg 1 selected gives a non-null GoSelectedFlight and a null
        // BackSelectedFlight.
        SelectedFlightBean segmentGo = mFlightQuery != null ? mFlightQuery.getSelectedFlight(1) : null;   //获取去程预订航班对象
        SelectedFlightBean segmentBack = mFlightQuery != null ? mFlightQuery.getSelectedFlight(2) : null;   //获取返程预订航班对象
        if (segmentGo != null)
            GoSelectedFlight = new SelectedFlight(segmentGo);
        if (segmentBack != null)
            BackSelectedFlight = new SelectedFlight(segmentBack);
        TravelType = mTravelType;
        // The fallbacks passed are empty strings for both IDs and an empty list for the segment
        // IDs.
        ItktID = SPUtil.get("ItktID", "");
        PnrID = SPUtil.get("PnrID", "");
        SegmentIDList = SPUtil.get("SegmentIDList", new ArrayList<String>());
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public SelectedFlight getGoSelectedFlight() {
        return GoSelectedFlight;
    }

    public void setGoSelectedFlight(SelectedFlight goSelectedFlight) {
        GoSelectedFlight = goSelectedFlight;
    }

    public SelectedFlight getBackSelectedFlight() {
        return BackSelectedFlight;
    }

    public void setBackSelectedFlight(SelectedFlight backSelectedFlight) {
        BackSelectedFlight = backSelectedFlight;
    }

    public String getItktID() {
        return ItktID;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }

    public List<String> getSegmentIDList() {
        return SegmentIDList;
    }

    public void setSegmentIDList(List<String> segmentIDList) {
        SegmentIDList = segmentIDList;
    }

    /**
     * Snapshot of four fields of a SelectedFlightBean, taken at construction; later changes to the
     * bean are not reflected.
     */
    private static class SelectedFlight {
        /**
         * SearchKey :
         * FlightNo :
         * CabinID :
         * DepartDate :
         */

        private String SearchKey;
        private String FlightNo;
        private String CabinID;
        private String DepartDate;

        /**
         * Expects a non-null segment; the outer constructor calls this only after its null checks.
         */
        private SelectedFlight(SelectedFlightBean segment) {
            SearchKey = segment.getSearchKey();
            FlightNo = segment.getFlightNo();
            CabinID = segment.getCabinID();
            DepartDate = segment.getDepartDate();
        }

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

        public String getCabinID() {
            return CabinID;
        }

        public void setCabinID(String cabinID) {
            CabinID = cabinID;
        }

        public String getDepartDate() {
            return DepartDate;
        }

        public void setDepartDate(String departDate) {
            DepartDate = departDate;
        }
    }
}
