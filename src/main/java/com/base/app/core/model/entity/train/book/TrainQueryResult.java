/*
 * Holds one page of train search results: the routes, quick and normal filters, paging state,
 * sort, lowest price and tip texts. It also keeps a remind result unwrapped from a separate
 * response. getRoutes and getFilters never return null, and isSelect scans the normal filters to
 * tell whether any item is checked.
 */
package com.base.app.core.model.entity.train.book;

import com.base.app.core.model.entity.remind.RemindResult;
import com.base.app.core.model.entity.train.filter.TrainFilterEntity;
import com.base.app.core.model.entity.train.filter.TrainFilterItemEntity;
import com.base.app.core.model.entity.train.filter.TrainQuickFilterEntity;
import com.base.hs.net.base.BaseResp;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrainQueryResult {
    /**
     * Gson fills Routes from either a "Routes" or a "LinkRoutes" key, so both response shapes load
     * into the same list of possibly linked trips.
     */
    @SerializedName(alternate = "LinkRoutes", value = "Routes")
    private List<TrainLinkRouteEntity> Routes;
    private List<TrainQuickFilterEntity> QuickFilters;
    private List<TrainFilterEntity> Filters;
    private int PageIndex;
    private boolean HasNextPage;
    private String SearchKey;
    private int Sort;
    private double LowestPrice;
    private RemindResult remindResult;
    private String NoMatchTrainsTip;
    private String EarlyThanLastTripArrivalDateTip;

    public List<TrainFilterEntity> getFilters() {
        // A missing list is replaced by an empty one and stored, so additions made through the
        // returned list are kept in this object.
        if (Filters == null) {
            Filters = new ArrayList<>();
        }
        return Filters;
    }
    public double getLowestPrice() {
        return LowestPrice;
    }
    public int getPageIndex() {
        return PageIndex;
    }
    public boolean isHasNextPage() {
        return HasNextPage;
    }
    public List<TrainQuickFilterEntity> getQuickFilters() {
        // Unlike routes and filters, quick filters have no empty default and can come back null.
        return QuickFilters;
    }
    public List<TrainLinkRouteEntity> getRoutes() {
        // Uses the same lazy default as getFilters: the returned list is never null and is the
        // stored one.
        if (Routes == null) {
            Routes = new ArrayList<>();
        }
        return Routes;
    }
    public String getSearchKey() {
        return SearchKey;
    }
    public int getSort() {
        return Sort;
    }
    public void setFilters(List<TrainFilterEntity> filters) {
        Filters = filters;
    }
    public void setLowestPrice(double lowestPrice) {
        LowestPrice = lowestPrice;
    }
    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }
    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }
    public void setQuickFilters(List<TrainQuickFilterEntity> quickFilters) {
        QuickFilters = quickFilters;
    }
    public void setRoutes(List<TrainLinkRouteEntity> routes) {
        Routes = routes;
    }
    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }
    public void setSort(int sort) {
        Sort = sort;
    }
    public RemindResult getRemindResult() {
        return remindResult;
    }
    /**
     * Takes the whole response and keeps only its result data. A null response leaves the current
     * remind result unchanged.
     */
    public void setRemindResult(BaseResp<RemindResult> respRemind) {
        if (respRemind != null) {
            remindResult = respRemind.getResultData();
        }
    }
    public String getNoMatchTrainsTip() {
        return NoMatchTrainsTip;
    }

    public void setNoMatchTrainsTip(String noMatchTrainsTip) {
        NoMatchTrainsTip = noMatchTrainsTip;
    }

    /**
     * judge whether any item of the normal filters has been selected
     */
    public boolean isSelect() {
        // Reads the field directly rather than through getFilters, so the check creates no list.
        // Filters that are null or have no items are skipped, and the first checked item returns
        // true. For example, a first filter with no items and a second with items [unchecked,
        // checked] gives true.
        if (Filters != null && Filters.size() > 0) {
            for (TrainFilterEntity normalFilter : Filters) {
                if (normalFilter == null || normalFilter.getItems() == null || normalFilter.getItems().size() <= 0) {
                    continue;
                }
                for (TrainFilterItemEntity filterItem : normalFilter.getItems()) {
                    if (filterItem.getIsChecked()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    public String getEarlyThanLastTripArrivalDateTip() {
        return EarlyThanLastTripArrivalDateTip;
    }

    public void setEarlyThanLastTripArrivalDateTip(String earlyThanLastTripArrivalDateTip) {
        EarlyThanLastTripArrivalDateTip = earlyThanLastTripArrivalDateTip;
    }
}
