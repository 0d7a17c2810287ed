/*
 * Holds an ID and an integer travel type with plain accessors; nothing checks the values, and
 * TravelType reads 0 until set.
 */
package com.base.app.core.model.params.train;

public class TravelerImportParams {

    private String ID;
    private int TravelType;

    public String getID() {
        return ID;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
