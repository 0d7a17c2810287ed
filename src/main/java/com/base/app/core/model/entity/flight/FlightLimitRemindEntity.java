package com.base.app.core.model.entity.flight;

/**
 * A purchase price limit of a cabin (CabinLimits of the flight booking init).
 */
public class FlightLimitRemindEntity {
}
