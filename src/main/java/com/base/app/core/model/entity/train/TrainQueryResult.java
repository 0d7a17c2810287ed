/*
 * Holds one page of train search results: the routes, the filter groups, paging state, search key,
 * sort order and an optional remind result. When no list is set, the route and filter getters
 * create and store an empty one, so callers can iterate or add without null checks. isSelect
 * reports whether any filter item is checked.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.train.filter.TrainFilterItemEntity;
import com.base.app.core.model.entity.train.filter.TrainFilterEntity;
import com.base.app.core.model.entity.remind.RemindResult;
import com.base.hs.net.base.BaseResp;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrainQueryResult {
    private String NoMatchTrainsTip;
    /**
     * Gson fills this list from the JSON key Routes, or from LinkRoutes when that key is used
     * instead.
     */
    @SerializedName(value = "Routes", alternate = "LinkRoutes")
    private List<TrainLinkRouteEntity> Routes;

    private List<TrainFilterEntity> Filters;
    private boolean HasNextPage;
    private int PageIndex;
    private String SearchKey;
    private int Sort;
    private RemindResult remindResult;

    /**
     * Scans each filter group and returns true at the first checked item. A null or empty filter
     * list, null groups and groups without items are skipped, so an empty result gives false.
     */
    public boolean isSelect() {
        if (Filters != null && Filters.size() > 0) {
            for (TrainFilterEntity filterEnd:Filters) {
                if (filterEnd != null && filterEnd.getItems() != null) {
                    for (TrainFilterItemEntity item : filterEnd.getItems()) {
                        if (item.getIsChecked()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public RemindResult getRemindResult() {
        return remindResult;
    }

    /**
     * Takes the response wrapper and keeps only its result data. A null wrapper leaves the current
     * remind result unchanged.
     */
    public void setRemindResult(BaseResp<RemindResult> remindResult) {
        if (remindResult != null){
            this.remindResult = remindResult.getResultData();
        }
    }

    /**
     * The lazily created list is kept in the field, so additions made through this getter persist.
     */
    public List<TrainLinkRouteEntity> getRoutes() {
        if (Routes == null){
            Routes = new ArrayList<>();
        }
        return Routes;
    }

    public void setRoutes(List<TrainLinkRouteEntity> routes) {
        Routes = routes;
    }

    public List<TrainFilterEntity> getFilters() {
        if (Filters == null){
            Filters = new ArrayList<>();
        }
        return Filters;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setFilters(List<TrainFilterEntity> filters) {
        Filters = filters;
    }

    public String getNoMatchTrainsTip() {
        return NoMatchTrainsTip;
    }

    public void setNoMatchTrainsTip(String noMatchTrainsTip) {
        NoMatchTrainsTip = noMatchTrainsTip;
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
}
