/*
 * Pairs an international flight search with the filters the user picked. The constructor keeps the
 * given `IntlQueryParams` as is and converts each `FilterEntity` into a `SelectedFilterParams`,
 * keeping their order. A null filter list yields an empty filter list.
 */
package com.base.app.core.model.params.intlflight;

import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.params.flight.SelectedFilterParams;

import java.util.ArrayList;
import java.util.List;

public class IntlQueryFilterParams {

    private IntlQueryParams SearchParams;

    private List<SelectedFilterParams> IntlFlightFilters;

    public IntlQueryFilterParams(IntlQueryParams queryParams, List<FilterEntity> filterList) {
        // Stores the same object rather than a copy, so later changes to `queryParams`, such as
        // its page index, are seen here too.
        this.SearchParams = queryParams;
        this.IntlFlightFilters = new ArrayList<>();
        if (filterList != null) {
            for (FilterEntity filterEntity : filterList) {
                IntlFlightFilters.add(new SelectedFilterParams(filterEntity));
            }
        }
    }

    public IntlQueryParams getSearchParams() {
        return SearchParams;
    }

    public void setSearchParams(IntlQueryParams searchParams) {
        this.SearchParams = searchParams;
    }

    public List<SelectedFilterParams> getIntlFlightFilters() {
        return IntlFlightFilters;
    }

    public void setIntlFlightFilters(List<SelectedFilterParams> flightFilters) {
        this.IntlFlightFilters = flightFilters;
    }

}
