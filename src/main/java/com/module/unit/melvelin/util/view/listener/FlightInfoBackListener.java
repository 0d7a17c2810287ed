/*
 * A single callback that hands back a selected flight bean.
 */
package com.module.unit.melvelin.util.view.listener;

import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;

public interface FlightInfoBackListener {
    void callback(SelectedFlightBean selectedFlightBean);
}
