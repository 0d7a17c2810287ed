package com.base.app.core.model.entity.flight.domestic;

/**
 * One cabin-type option of a flight search limit list (FlightSearchLimits in
 * FlightCabinLimitResult), shown by its Name and matched by its Value.
 */
public class FlightSearchLimitsEntity {
    private String Name;
    private String Value;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
