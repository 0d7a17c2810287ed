/*
 * Builds the cabin-check request for one chosen flight. The chosen bean is wrapped as
 * SelectedFlight and also supplies the AuthorizationCode, and the caller's LastSelectedFlight is
 * stored as given. The change-order flag, travel type and travelers are read from SPUtil under the
 * same keys, and converted the same way, as in CabinQueryFilterParams.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 验舱请求参数
 */

public class FlightCheckCabinParams {

    private SelectedBaseFlightParams SelectedFlight;

    /**
     * 全局产品国内外标识
     */
    private int TravelType;
    /**
     * 单程时已选航班
     */
    private SelectedBaseFlightParams LastSelectedFlight;

    /**
     * 是否改签
     */
    private boolean IsChangeOrder;

    /**
     * 出行人
     */
    private List<CheckTravelerParams> SelectedPassengers;


    private String AuthorizationCode; //机票授权码

    /**
     * selectedFlightBean is used twice, for the wrapper and for the authorization code, so it has
     * to be non-null. mLastSelectedFlight is kept as the same reference and may be null.
     */
    public FlightCheckCabinParams(SelectedFlightBean selectedFlightBean, SelectedBaseFlightParams mLastSelectedFlight) {
        SelectedFlight = new SelectedBaseFlightParams(selectedFlightBean);
        LastSelectedFlight = mLastSelectedFlight;
        // false is the fallback given for the key "IsFlightChange".
        IsChangeOrder = SPUtil.get("IsFlightChange", false);
        TravelType = SPUtil.getTravelType();
        // Each traveler under "BeforeTravelerList" becomes a CheckTravelerParams, in order. Null
        // or empty input leaves an empty list rather than null.
        List<TravelerEntity> selTravelers = SPUtil.get("BeforeTravelerList", new ArrayList<TravelerEntity>());
        SelectedPassengers = new ArrayList<>();
        if (selTravelers != null && selTravelers.size() > 0) {
            for (TravelerEntity traveler : selTravelers) {
                SelectedPassengers.add(new CheckTravelerParams(traveler));
            }
        }
        AuthorizationCode = selectedFlightBean.getAuthorizationCode();
    }

    public List<CheckTravelerParams> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public void setSelectedPassengers(List<CheckTravelerParams> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public SelectedBaseFlightParams getLastSelectedFlight() {
        return LastSelectedFlight;
    }

    public void setLastSelectedFlight(SelectedBaseFlightParams lastSelectedFlight) {
        LastSelectedFlight = lastSelectedFlight;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public SelectedBaseFlightParams getSelectedFlight() {
        return SelectedFlight;
    }

    public void setSelectedFlight(SelectedBaseFlightParams selectedFlight) {
        SelectedFlight = selectedFlight;
    }
}
