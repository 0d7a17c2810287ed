/*
 * Gathers the parameters for a filtered, sorted flight search from a query, a search key, the
 * user's filter choices and an optional chosen outbound flight. It can also turn its selected
 * filters back into a FlightFilterBean. The constructor fills the sort, the filters, the change
 * flag and the outbound arrival time. initQueryCode must then be called separately to fill the
 * route codes and departure date from one segment. Page index and size are set only through their
 * setters.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.entity.flight.FlightFilterBean;
import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.entity.flight.domestic.FilterItemEntity;
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;
import com.base.app.core.model.params.flight.SelectedFilterParams;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

public class FlightQueryFilterParams {

    private String DepartCode;                     //始发机场三字码 PVG
    private String ArrivalCode;                    //到达机场三字码 NKG
    private String DepartDate;                  //出发日期
    private int PageIndex;
    private int PageSize;
    private String SearchKey;                   //查询标识码
    private int Sort;                                //排序方式
    private List<SelectedFilterParams> SelectedFilters;
    private boolean IsChangeOrder;
    private String GoSelectedFlightArrivalDate;    //返程已选中当前航班到达时间


    public FlightQueryFilterParams(QueryFlightBean queryFlight, String searchKey, FlightFilterBean filterBean, SelectedFlightBean selectedGoFlight) {
        SearchKey = searchKey;
        // Sort falls back to 0 when no filter bean is given.
        Sort = filterBean != null ? filterBean.getSort() : 0;
        // The list is created even when filterBean is null, so the steps below and later callers
        // can add to it without a null check.
        SelectedFilters = new ArrayList<>();
        if (filterBean != null && filterBean.getFilterList() != null) {
            for (FilterEntity filterEntity : filterBean.getFilterList()) {
                SelectedFilters.add(new SelectedFilterParams(filterEntity));
            }
        }
        // The single "filter only" entity is appended after the list entries, and only when it has
        // at least one item. For example, a filter list of 2 entries plus a filter-only entity
        // with 3 items gives 3 SelectedFilters; with 0 items it gives 2.
        FilterEntity filterEntity = filterBean != null ? filterBean.getFilterOnly() : null;
        if (filterEntity != null && filterEntity.getItems() != null && filterEntity.getItems().size() > 0) {
            SelectedFilters.add(new SelectedFilterParams(filterEntity));
        }
        // A null query counts as not a change order.
        IsChangeOrder = queryFlight != null && queryFlight.isChange();
        // Without an outbound flight this field stays null.
        if (selectedGoFlight != null) {
            GoSelectedFlightArrivalDate = selectedGoFlight.getLastArrivalDateTime();
        }
    }

    public void initQueryCode(QueryFlightSegmentBean querySegment) {
        // With a null segment, 0 millis is formatted as the date and both codes become empty
        // strings, rather than the call failing.
        DepartDate = DateHelper.formatMillis(querySegment != null ? querySegment.getDepartDay() : 0L);
        // getCode(1) supplies the departure code and getCode(2) the arrival code.
        DepartCode = querySegment != null ? querySegment.getCode(1) : "";
        ArrivalCode = querySegment != null ? querySegment.getCode(2) : "";
    }

    /**
     * Rebuilds one FilterEntity per selected filter, and each selected value becomes an item
     * marked checked. Only the type and values are carried back, so other data of the original
     * entities is not restored. When SelectedFilters is null or empty, the filter list of the
     * result is never set.
     */
    public FlightFilterBean buildFlightFilter() {
        FlightFilterBean filter = new FlightFilterBean();
        filter.setSearchKey(SearchKey);
        filter.setSort(Sort);
        if (SelectedFilters != null && SelectedFilters.size() > 0) {
            List<FilterEntity> filterList = new ArrayList<>();
            for (SelectedFilterParams item : SelectedFilters) {
                FilterEntity entity = new FilterEntity();
                entity.setFilterType(item.getFilterType());
                List<FilterItemEntity> items = new ArrayList<>();
                // A filter with null values still becomes an entity, with an empty item list,
                // instead of being dropped.
                if (item.getSelectedValues() != null) {
                    for (String value : item.getSelectedValues()) {
                        FilterItemEntity itemEntity = new FilterItemEntity();
                        itemEntity.setItemValue(value);
                        itemEntity.setIsChecked(true);
                        items.add(itemEntity);
                    }
                }
                entity.setItems(items);
                filterList.add(entity);
            }
            filter.setFilterList(filterList);
        }
        return filter;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public String getGoSelectedFlightArrivalDate() {
        return GoSelectedFlightArrivalDate;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public List<SelectedFilterParams> getSelectedFilters() {
        return SelectedFilters;
    }

    public int getSort() {
        return Sort;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public void setGoSelectedFlightArrivalDate(String goSelectedFlightArrivalDate) {
        GoSelectedFlightArrivalDate = goSelectedFlightArrivalDate;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setSelectedFilters(List<SelectedFilterParams> selectedFilters) {
        SelectedFilters = selectedFilters;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
