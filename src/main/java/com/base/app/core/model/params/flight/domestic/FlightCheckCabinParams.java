/*
 * Request for checking a chosen cabin before booking. The newly selected flight is wrapped as a
 * SelectedBaseFlightParams, and the previously selected one is stored as given. Passengers come
 * from the change info for a change query, otherwise from the query's earlier travelers. The
 * constructor never sets IsChangeOrder, so it stays false until setChangeOrder is called.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;

import java.util.ArrayList;
import java.util.List;

public class FlightCheckCabinParams {
    /**
     * 乘机人（预订）
     */
    private List<CheckTravelerParams> SelectedPassengers;
    /**
     * 航班数据
     */
    private SelectedBaseFlightParams SelectedFlight;

    /**
     * 授权单号
     */
    private String AuthorizationCode;

    /**
     * 差旅类型
     */
    private int TravelType;

    /**
     * 上次选中的航班
     */
    private SelectedBaseFlightParams LastSelectedFlight;

    /**
     * 是否改签
     */
    private boolean IsChangeOrder;

    public FlightCheckCabinParams(QueryFlightBean queryFlight, SelectedFlightBean selectedFlight, SelectedBaseFlightParams lastSelectedFlight) {
        // Built before the null check, so SelectedFlight exists even when both arguments are null.
        // Cabin name and the low-price flag are not filled from a SelectedFlightBean.
        SelectedFlight = new SelectedBaseFlightParams(selectedFlight);
        // Stored as the same reference, not copied, so later changes to that object show here.
        LastSelectedFlight = lastSelectedFlight;
        if (queryFlight != null) {
            TravelType = queryFlight.getTravelType();
            AuthorizationCode = queryFlight.getOaAuthCode();
            List<TravelerEntity> passengers = queryFlight.getBeforeTravelers();
            // An empty list is set first, so a non-change query with no travelers still sends an
            // empty list. With a null queryFlight, SelectedPassengers stays null.
            SelectedPassengers = new ArrayList<>();
            if (queryFlight.isChange() && queryFlight.getQueryChangeInfo() != null){
                // For a change with change info, the change info's passenger list replaces the
                // empty list. The return then skips the traveler conversion, so the earlier
                // travelers are ignored.
                SelectedPassengers = queryFlight.getQueryChangeInfo().getCheckPsgList();
                return;
            }

            if (passengers != null && passengers.size() > 0) {
                // Travelers are converted in list order, one CheckTravelerParams each.
                for (TravelerEntity entity : passengers) {
                    SelectedPassengers.add(new CheckTravelerParams(entity));
                }
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public SelectedBaseFlightParams getLastSelectedFlight() {
        return LastSelectedFlight;
    }

    public SelectedBaseFlightParams getSelectedFlight() {
        return SelectedFlight;
    }

    public List<CheckTravelerParams> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public int getTravelType() {
        return TravelType;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public void setLastSelectedFlight(SelectedBaseFlightParams lastSelectedFlight) {
        LastSelectedFlight = lastSelectedFlight;
    }

    public void setSelectedFlight(SelectedBaseFlightParams selectedFlight) {
        SelectedFlight = selectedFlight;
    }

    public void setSelectedPassengers(List<CheckTravelerParams> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
