/*
 * Holds a flight query result: segments, filter groups and quick filters, sort, total count and a
 * no-match tip, plus an attached RemindResult. The filter and segment getters never return null;
 * each recreates an empty list when null was stored, so the filter counters can iterate directly.
 * isHaveFilter and getFilterCount both gather the items from every filter's getSelectItemAll into
 * one list and count them.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.entity.flight.domestic.QuickFilterEntity;
import com.base.app.core.model.entity.remind.RemindResult;
import com.base.hs.net.base.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightQueryResult {

    private List<FilterEntity> IntlFlightFilters = new ArrayList<>();
    private List<IntlFlightSegmentEntity> Segments = new ArrayList<>();

    public void setRemindResult(BaseResp<RemindResult> respRemind) {
        // Unwraps the response data; a null response leaves the current remindResult unchanged.
        if (respRemind != null) {
            this.remindResult = respRemind.getResultData();
        }
    }

    public boolean isDisplayAvgPriceWithoutTax() {
        return IsDisplayAvgPriceWithoutTax;
    }

    public void setDisplayAvgPriceWithoutTax(boolean displayAvgPriceWithoutTax) {
        this.IsDisplayAvgPriceWithoutTax = displayAvgPriceWithoutTax;
    }

    public RemindResult getRemindResult() {
        return remindResult;
    }

    public void setRemindResult(RemindResult remindResult) {
        this.remindResult = remindResult;
    }

    private RemindResult remindResult;

    private boolean IsDisplayAvgPriceWithoutTax;
    private int Sort;

    private String NoMatchFlightsTip;
    private List<QuickFilterEntity> QuickFilters;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.TotalCount = totalCount;
    }

    private int TotalCount;

    public List<FilterEntity> getIntlFlightFilters() {
        if(IntlFlightFilters==null){
            IntlFlightFilters = new ArrayList<>();
        }
        return IntlFlightFilters;
    }
    public boolean isHaveFilter(boolean isGroup){
        // With isGroup false this returns true whatever the filters hold. With isGroup true it is
        // true only when the filters together supply at least one item; for example, two filters
        // that each yield zero items give false.
        List<Object> filterItems = new ArrayList<>();
        for (FilterEntity filterEntity : getIntlFlightFilters()) {
            filterItems.addAll(filterEntity.getSelectItemAll());
        }
        return filterItems.size() > 0 || !isGroup;
    }

    public void setIntlFlightFilters(List<FilterEntity> intlFlightFilters) {
        this.IntlFlightFilters = intlFlightFilters;
    }

    public List<IntlFlightSegmentEntity> getSegments() {
        if(Segments==null){
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public void setSegments(List<IntlFlightSegmentEntity> segments) {
        // Null is replaced by an empty list here, so this setter never leaves Segments null.
        if (segments == null) {
            segments = new ArrayList<>();
        }
        this.Segments = segments;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        this.Sort = sort;

    }

    public String getNoMatchFlightsTip() {
        return NoMatchFlightsTip;
    }

    public void setNoMatchFlightsTip(String noMatchFlightsTip) {
        NoMatchFlightsTip = noMatchFlightsTip;
    }

    public List<QuickFilterEntity> getQuickFilters() {
        // Unlike the filter and segment lists, this getter may return null.
        return QuickFilters;
    }

    public void setQuickFilters(List<QuickFilterEntity> quickFilters) {
        QuickFilters = quickFilters;
    }

    public int getFilterCount() {
        // Total item count across all filters; for example, filters yielding 2 and 3 items give 5.
        List<Object> filterItems = new ArrayList<>();
        for (FilterEntity filterEntity : getIntlFlightFilters()) {
            filterItems.addAll(filterEntity.getSelectItemAll());
        }
        return filterItems.size();
    }
}
