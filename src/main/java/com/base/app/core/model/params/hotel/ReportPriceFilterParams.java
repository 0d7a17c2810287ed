package com.base.app.core.model.params.hotel;

import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryParams;

import java.io.Serializable;
import java.util.List;

/**
 * The filters of a hotel search that go on to the room-price request (its SearchFilter). Written
 * from its callers: built from the search's query params, or empty with shortcut filters set later.
 */
public class ReportPriceFilterParams implements Serializable {
    private List<HotelFilterParams> Filters;
    private List<String> ShortcutFilters;

    public ReportPriceFilterParams(IntlHotelQueryParams queryParams) {
        if (queryParams != null) {
            this.Filters = queryParams.getFilters();
            this.ShortcutFilters = queryParams.getShortcutFilters();
        }
    }

    public List<HotelFilterParams> getFilters() {
        return Filters;
    }

    public void setShortcutFilters(List<String> shortcutFilters) {
        this.ShortcutFilters = shortcutFilters;
    }
}
