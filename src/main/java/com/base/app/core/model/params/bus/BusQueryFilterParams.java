/*
 * Builds a paged, sorted and filtered bus search request that is tied to an earlier search by its
 * key; each selected FilterEntity is turned into a SelectedFilterParams in the constructor.
 */
package com.base.app.core.model.params.bus;

import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.params.flight.SelectedFilterParams;

import java.util.ArrayList;
import java.util.List;

public class BusQueryFilterParams {
    private String SearchKey;// 查询唯一编号
    private int Sort;// 排序参数
    private List<SelectedFilterParams> SelectedFilters;// 选择的筛选项
    private int PageSize;// 表示每页的数量
    private int PageIndex;// 表示页码，第一页传1

    public BusQueryFilterParams(String searchKey, int sort, List<FilterEntity> selectedFilter){
        this.SearchKey = searchKey;
        // Passed through unchanged, with no range check.
        this.Sort = sort;
        this.SelectedFilters = new ArrayList<>();
        // A null filter list gives an empty SelectedFilters, never null, and the order of the
        // selected filters is kept.
        if(selectedFilter != null){
            for(FilterEntity filter : selectedFilter){
                SelectedFilters.add(new SelectedFilterParams(filter));
            }
        }
        // Every new instance asks for the first page of 20 results; later pages need setPageIndex,
        // counted from 1.
        this.PageSize = 20;
        this.PageIndex = 1;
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

    public List<SelectedFilterParams> getSelectedFilters() {
        return SelectedFilters;
    }

    public void setSelectedFilters(List<SelectedFilterParams> selectedFilters) {
        SelectedFilters = selectedFilters;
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
}
