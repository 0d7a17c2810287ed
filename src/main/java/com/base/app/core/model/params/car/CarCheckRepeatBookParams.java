/*
 * Turns an order request into the input of a repeat-booking check: the departure time plus one
 * CheckPassengerEntity per car passenger, in the same order.
 */
package com.base.app.core.model.params.car;

import com.base.app.core.model.entity.car.CarPassengerEntity;
import com.base.app.core.model.entity.rank.CheckPassengerEntity;

import java.util.ArrayList;
import java.util.List;

public class CarCheckRepeatBookParams {

    private String DepartureTime;

    private List<CheckPassengerEntity> Passengers;

    /**
     * A null order leaves DepartureTime null but still yields an empty, non-null passenger list,
     * as does an order whose passenger list is null.
     */
    public CarCheckRepeatBookParams(CarOrderParams carOrderParams) {
        if (carOrderParams != null)
            this.DepartureTime = carOrderParams.getDepartureTime();
        this.Passengers = new ArrayList<>();
        if (carOrderParams != null && carOrderParams.getPassengers() != null) {
            for (CarPassengerEntity item : carOrderParams.getPassengers())
                this.Passengers.add(new CheckPassengerEntity(item));
        }
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public List<CheckPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<CheckPassengerEntity> passengers) {
        Passengers = passengers;
    }
}
