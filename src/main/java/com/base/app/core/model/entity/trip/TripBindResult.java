package com.base.app.core.model.entity.trip;

import java.util.List;

/**
 * A page of trip persons (TripApiService.getBindPersonList / getSelectPersonList): written from
 * its callers, which hand Data to the list screens.
 */
public class TripBindResult {
    private List<TripBindEnity> Data;

    public List<TripBindEnity> getData() {
        return Data;
    }

    public void setData(List<TripBindEnity> data) {
        Data = data;
    }
}
