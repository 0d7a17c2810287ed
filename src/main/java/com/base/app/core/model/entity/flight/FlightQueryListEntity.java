/*
 * Keeps the state of a flight list query: sort order, filter groups, the direct-flight filter,
 * search key, loaded flights and page index. getFilterCount adds up how many filter items are
 * selected across the groups and the direct-flight filter.
 */
package com.base.app.core.model.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryListEntity {

    /**
     * 排序
     */
    private int filterSort = 0;

    /**
     * 筛选列表
     */
    private List<FilterEntity> filterList;

    /**
     *  直飞过滤条件
     */
    private FilterEntity filterOnly;

    /**
     * 搜索关键字
     */
    private String searchKey;

    private List<FlightInfoEntity> flightInfoList;

    /**
     * Starts at 0 and changes only through setPageIndex.
     */
    private int pageIndex;

    /**
     * Collects the selected items from each group, then from filterOnly, and returns the total. A
     * null or empty filterList adds nothing, and neither does a filterOnly that is null or has no
     * items. Example: groups with 2 and 1 selected, plus 1 direct-flight selection, give 4.
     */
    public int getFilterCount(){
        List<Object> selectItems= new ArrayList<>();
        if(filterList!=null && filterList.size()>0){
            for (FilterEntity item: filterList) {
                selectItems.addAll(item.getSelectItemAll());
            }
        }
        if (filterOnly!=null&&filterOnly.getItems() != null && filterOnly.getItems().size() > 0) {
            selectItems.addAll(filterOnly.getSelectItemAll());
        }
        return selectItems.size();
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public List<FilterEntity> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterEntity> filterList) {
        this.filterList = filterList;
    }

    public FilterEntity getFilterOnly() {
        return filterOnly;
    }

    public void setFilterOnly(FilterEntity filterOnly) {
        this.filterOnly = filterOnly;
    }

    public int getFilterSort() {
        return filterSort;
    }

    public void setFilterSort(int filterSort) {
        this.filterSort = filterSort;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<FlightInfoEntity> getFlightInfoList() {
        return flightInfoList;
    }

    public void setFlightInfoList(List<FlightInfoEntity> flightInfoList) {
        this.flightInfoList = flightInfoList;
    }
}
