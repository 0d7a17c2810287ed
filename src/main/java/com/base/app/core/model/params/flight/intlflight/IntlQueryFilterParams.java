/*
 * Pairs a flight list query with the filters the user picked, turning each FilterEntity into a
 * SelectedFilterParams.
 */
package com.base.app.core.model.params.flight.intlflight;

import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.params.flight.SelectedFilterParams;

import java.util.ArrayList;
import java.util.List;

public class IntlQueryFilterParams {
    private IntlQueryParams SearchParams;
    private List<SelectedFilterParams> IntlFlightFilters;

    /**
     * The search params object is held as given, not copied. A null filterList gives an empty
     * filter list rather than null, and the filters keep their input order.
     */
    public IntlQueryFilterParams(IntlQueryParams searchParams, List<FilterEntity> filterList) {
        SearchParams = searchParams;
        IntlFlightFilters = new ArrayList<>();
        if (filterList != null) {
            for (FilterEntity item : filterList) {
                IntlFlightFilters.add(new SelectedFilterParams(item));
            }
        }
    }

    public List<SelectedFilterParams> getIntlFlightFilters() {
        return IntlFlightFilters;
    }

    public IntlQueryParams getSearchParams() {
        return SearchParams;
    }

    public void setIntlFlightFilters(List<SelectedFilterParams> intlFlightFilters) {
        IntlFlightFilters = intlFlightFilters;
    }

    public void setSearchParams(IntlQueryParams searchParams) {
        SearchParams = searchParams;
    }
}
