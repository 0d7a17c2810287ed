/*
 * Callback that hands a SelectedFlightBean to its listener.
 */
package com.module.person.melvelin.util.view.listener;

import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;

public interface FlightInfoBackListener {
    void callback(SelectedFlightBean selectedFlightBean);
}
