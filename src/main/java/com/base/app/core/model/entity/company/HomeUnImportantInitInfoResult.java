/*
 * Wraps a single CarTravelingOrderEntity with a plain getter and setter; nothing assigns it on
 * construction, so it stays null until set.
 */
package com.base.app.core.model.entity.company;

import com.base.app.core.model.entity.car.CarTravelingOrderEntity;

public class HomeUnImportantInitInfoResult {
    private CarTravelingOrderEntity TravelingCarOrder;

    public CarTravelingOrderEntity getTravelingCarOrder() {
        return TravelingCarOrder;
    }

    public void setTravelingCarOrder(CarTravelingOrderEntity travelingCarOrder) {
        TravelingCarOrder = travelingCarOrder;
    }
}
