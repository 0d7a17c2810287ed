/*
 * Request for looking up cabin rules. It carries a list of selected flights and a change-order
 * flag. Its three constructors fill the list from one flight bean, from an already built
 * SelectedBaseFlightParams, or from every selected flight of a query.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;

import java.util.ArrayList;
import java.util.List;

public class FlightCabinRuleParams {

    /**
     * 是否改签
     */
    private boolean IsChangeOrder;

    /**
     * 选中航班信息
     */
    private List<SelectedBaseFlightParams> SelectedFlights;

    /**
     * Always holds exactly one entry; a null flightBean still adds a SelectedBaseFlightParams with
     * empty fields.
     */
    public FlightCabinRuleParams(SelectedFlightBean flightBean){
        SelectedFlights = new ArrayList<>();
        SelectedFlights.add(new SelectedBaseFlightParams(flightBean));
    }

    public List<SelectedBaseFlightParams> getSelectedFlights() {
        return SelectedFlights;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public void setSelectedFlights(List<SelectedBaseFlightParams> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public FlightCabinRuleParams(SelectedBaseFlightParams flightBean){
        SelectedFlights = new ArrayList<>();
        // Adds the given object itself, not a copy, so later changes to it show in this request; a
        // null argument becomes a null element.
        SelectedFlights.add(flightBean);
    }

    /**
     * Only this constructor sets IsChangeOrder. A null query leaves SelectedFlights null, and
     * segments without a selected flight are skipped.
     */
    public FlightCabinRuleParams(QueryFlightBean queryFlight){
        if (queryFlight != null){
            IsChangeOrder = queryFlight.isChange();
            SelectedFlights = new ArrayList<>();
            if (queryFlight.getQuerySegmentList() != null) {
                for (QueryFlightSegmentBean item : queryFlight.getQuerySegmentList()) {
                    if (item.getSelectedFlight() != null) {
                        SelectedFlights.add(new SelectedBaseFlightParams(item.getSelectedFlight()));
                    }
                }
            }
        }
    }
}
