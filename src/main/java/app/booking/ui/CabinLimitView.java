/*
 * View contract for cabin limits: show loading, show the limit entity with flight class and price
 * classes, then show passengers.
 */
package app.booking.ui;

import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity;

import java.util.List;

import com.module.unit.melvelin.components.query.FlightPickerCityEntity;

public interface CabinLimitView {

    void showLoading();

    void showCabinLimit(int flightClass, List priceClasses, FlightCabinLimitEntity flightCabinLimitEntity);

    void showPassengers(FlightPickerCityEntity request, int flightClass);
}
