/*
 * Carries one leg's search key, its sort value, its airline filters and its direct-or-transfer
 * filter, and counts how many filter items are selected across them.
 */
package com.base.app.core.model.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class FlightRoundTripFilterInfoEntity {
    private String SearchKey;
    private int Sort;
    private List<FilterEntity> FlightFilters;//航司过滤
    private FilterEntity DirectFlyFilter;//直飞，中转过滤

    /**
     * Adds up the selected items of each airline filter and, only when it has items, those of the
     * direct filter; nothing is deduplicated, so two airline filters with two selections each plus
     * one direct selection give 5. Each element of FlightFilters is dereferenced, so it must be
     * non-null.
     */
    public int getFilterCount(){
        List<String> filterList = new ArrayList<>();
        if(FlightFilters != null && FlightFilters.size() > 0){
            for (FilterEntity filter : FlightFilters) {
                filterList.addAll(filter.getSelectItemAll());
            }
        }
        if(DirectFlyFilter != null && DirectFlyFilter.getItems() != null && DirectFlyFilter.getItems().size() > 0){
            filterList.addAll(DirectFlyFilter.getSelectItemAll());
        }
        return filterList.size();
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public FilterEntity getDirectFlyFilter() {
        return DirectFlyFilter;
    }

    public void setDirectFlyFilter(FilterEntity directFlyFilter) {
        DirectFlyFilter = directFlyFilter;
    }

    public List<FilterEntity> getFlightFilters() {
        if(FlightFilters == null) FlightFilters = new ArrayList<>();
        return FlightFilters;
    }

    public void setFlightFilters(List<FilterEntity> flightFilters) {
        FlightFilters = flightFilters;
    }
}
