/*
 * Wraps a full international query together with the filters the user picked, turning each
 * FilterEntity into a SelectedFilterParams in the same order.
 */
package com.module.person.melvelin.model.params.flight.intlflight;

import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.params.flight.SelectedFilterParams;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 过滤条件参数实体
 * <p>
 */
public class PersonIntlQueryFilterParams {


    private PersonIntlQueryParams SearchParams;
    private List<SelectedFilterParams> IntlFlightFilters;

    public PersonIntlQueryFilterParams(PersonIntlQueryParams personIntlQueryParams, List<FilterEntity> selectedFilters) {
        // The query object is held by reference, so later changes to it show up in this request.
        SearchParams = personIntlQueryParams;
        IntlFlightFilters = new ArrayList<>();
        // A null filter list leaves IntlFlightFilters empty, never null.
        if (selectedFilters != null) {
            for (FilterEntity filterEntity : selectedFilters) {
                IntlFlightFilters.add(new SelectedFilterParams(filterEntity));
            }
        }
    }

    public List<SelectedFilterParams> getIntlFlightFilters() {
        return IntlFlightFilters;
    }

    public PersonIntlQueryParams getSearchParams() {
        return SearchParams;
    }

    public void setIntlFlightFilters(List<SelectedFilterParams> IntlFlightFilters) {
        this.IntlFlightFilters = IntlFlightFilters;
    }

    public void setSearchParams(PersonIntlQueryParams SearchParams) {
        this.SearchParams = SearchParams;
    }

}
