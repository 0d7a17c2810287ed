/*
 * Callback that passes a chosen flight back to its caller.
 */
package com.module.unit.melvelin.business.flight.listener;

import com.base.app.core.model.entity.flight.SelectedFlightBean;

public interface FlightInfoBackListener {
    void callback(SelectedFlightBean info);
}
