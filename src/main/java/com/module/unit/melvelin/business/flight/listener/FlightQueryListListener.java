/*
 * Callback for a flight list: it delivers refreshed flight details and a cabin filter for one
 * position, and reports whether a re-query is loading.
 */
package com.module.unit.melvelin.business.flight.listener;

import com.base.app.core.model.entity.flight.FlightInfoEntity;
import com.base.app.core.model.params.flight.CabinQueryFilterParams;

public interface FlightQueryListListener {
    void refreshQueryDetails(int position, FlightInfoEntity flightDetails, CabinQueryFilterParams screen);

    void reQueryLoading(boolean isLoading);
}
