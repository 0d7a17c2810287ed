/*
 * Builds a flight-list filter query from a search key, a sort value, the chosen filters and an
 * optional all-flights filter. The route codes and date are not set by the constructor:
 * initQueryCode must be called with a segment before they carry values. The change-order flag
 * comes from stored preferences when the object is built.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryFilterParams {
    private String DepartCode;
    private String ArrivalCode;
    private String DepartDate;
    private String SearchKey;
    /**
     * PageSize and PageIndex are never set by the constructor, so both stay 0 until their setters
     * are called.
     */
    private int PageSize;
    private int PageIndex;
    private int Sort;
    private List<SelectedFilterParams> SelectedFilters;
    private boolean IsChangeOrder;

    public FlightQueryFilterParams(String key, int sort, List<FilterEntity> filters, FilterEntity allFlightFilter) {
        SearchKey = key;
        Sort = sort;
        SelectedFilters = new ArrayList<>();
        if (filters != null) {
            // Each filter becomes one SelectedFilterParams in input order, and a null filter list
            // leaves an empty list.
            for (FilterEntity filter : filters) {
                SelectedFilters.add(new SelectedFilterParams(filter));
            }
        }
        // The all-flights filter is appended last, and only when it has at least one item; null or
        // empty item lists add nothing.
        if (allFlightFilter != null && allFlightFilter.getItems() != null && allFlightFilter.getItems().size() > 0) {
            SelectedFilters.add(new SelectedFilterParams(allFlightFilter));
        }
        // Read from the stored "IsFlightChange" preference, with false when it is absent, so it
        // reflects the preference at construction time only.
        IsChangeOrder = SPUtil.get("IsFlightChange",false);
    }

    public void initQueryCode(QueryFlightSegmentBean segment) {
        // A null segment gives empty route codes and formats day 0 as the date. Codes 1 and 2 pick
        // the departure and arrival ends, matching the city lookups elsewhere.
        DepartDate = DateUtils.forYMD(segment ==null ?0:segment.getDepartDay());
        DepartCode = segment == null ? "" : segment.getCode(1);
        ArrivalCode = segment == null ? "" : segment.getCode(2);
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public List<SelectedFilterParams> getSelectedFilters() {
        return SelectedFilters;
    }

    public void setSelectedFilters(List<SelectedFilterParams> selectedFilters) {
        SelectedFilters = selectedFilters;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }
}
