/*
 * Records the filter state of a round-trip flight search result: a direct-flight filter, further
 * filters, a search keyword and a sort type.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.ArrayList;
import java.util.List;

public class FlightRoundTripFilterInfoEntity {
    //筛选结果直飞-过滤器
    private FilterEntity DirectFlyFilter;
    //筛选结果-过滤器数项
    private List<FilterEntity> FlightFilters;
    // 筛选结果-搜索关键字
    private String SearchKey;
    // 筛选结果-排序类型
    private int Sort;

    public FilterEntity getDirectFlyFilter() {
        return DirectFlyFilter;
    }

    /**
     * A null filter list is replaced by an empty one kept in the field, so filters a caller adds
     * to the returned list are still there on the next call.
     */
    public List<FilterEntity> getFlightFilters() {
        if (FlightFilters == null) {
            FlightFilters = new ArrayList<>();
        }
        return FlightFilters;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public int getSort() {
        return Sort;
    }

    public void setDirectFlyFilter(FilterEntity directFlyFilter) {
        DirectFlyFilter = directFlyFilter;
    }

    public void setFlightFilters(List<FilterEntity> flightFilters) {
        FlightFilters = flightFilters;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
