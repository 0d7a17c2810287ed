/*
 * Holds an international flight search result: filter groups, segments, a total count, a no-result
 * tip, the without-tax average price flag and a reminder. The constructor, the getters and
 * setSegments keep the two lists non-null, but setIntlFlightFilters stores whatever it gets and
 * relies on the getter to fix a null. isHaveFilter gathers every filter's selected items to decide
 * whether any selection applies. The reminder can be set from a whole response or directly.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.FilterEntity;
import com.base.app.core.model.entity.remind.RemindResult;
import com.base.hs.net.base.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际机票 结果
 */
public class IntlFlightQueryResult {
    private List<FilterEntity> IntlFlightFilters;
    private List<SegmentEntity> Segments;
    private RemindResult remindResult;
    private int TotalCount;
    private String NoMatchFlightsTip;//查询无结果提示语
    private boolean IsDisplayAvgPriceWithoutTax;//是否显示机票均价（不含税）

    /**
     * Both lists start empty, so a fresh object read through the getters never yields null before
     * anything is set.
     */
    public IntlFlightQueryResult() {
        IntlFlightFilters = new ArrayList<>();
        Segments = new ArrayList<>();
    }

    public RemindResult getRemindResult() {
        return remindResult;
    }

    /**
     * A null response leaves any earlier reminder untouched, while a non-null response with no
     * result data clears it to null. Calling setRemindResult with a bare null literal does not
     * compile, because this overload and the RemindResult one both accept it.
     */
    public void setRemindResult(BaseResp<RemindResult> respRemind) {
        if (respRemind != null) {
            this.remindResult = respRemind.getResultData();
        }
    }

    /**
     * When isNeedStopOver is false, the result is always true without looking at selections.
     * Otherwise it is true only if at least one filter reports a selected item: three filters with
     * none selected give false, and one selected stop option gives true.
     */
    public boolean isHaveFilter(boolean isNeedStopOver) {
        List<Object> isHaves = new ArrayList<>();
        // Goes through the getter so a null filter list is treated as empty instead of failing.
        for (FilterEntity filter : getIntlFlightFilters()) {
            isHaves.addAll(filter.getSelectItemAll());
        }
        return isHaves.size() > 0 || !isNeedStopOver;
    }

    public List<FilterEntity> getIntlFlightFilters() {
        if (IntlFlightFilters == null)
            IntlFlightFilters = new ArrayList<>();
        return IntlFlightFilters;
    }

    public void setIntlFlightFilters(List<FilterEntity> intlFlightFilters) {
        IntlFlightFilters = intlFlightFilters;
    }

    public List<SegmentEntity> getSegments() {
        if (Segments == null)
            Segments = new ArrayList<>();
        return Segments;
    }

    public void setSegments(List<SegmentEntity> segments) {
        // Unlike setIntlFlightFilters, a null argument is replaced here at once by an empty list.
        Segments = segments != null ? segments : new ArrayList<>();
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getNoMatchFlightsTip() {
        return NoMatchFlightsTip;
    }

    public void setNoMatchFlightsTip(String noMatchFlightsTip) {
        NoMatchFlightsTip = noMatchFlightsTip;
    }

    public boolean isDisplayAvgPriceWithoutTax() {
        return IsDisplayAvgPriceWithoutTax;
    }

    public void setDisplayAvgPriceWithoutTax(boolean displayAvgPriceWithoutTax) {
        IsDisplayAvgPriceWithoutTax = displayAvgPriceWithoutTax;
    }

    /**
     * Stores the value as given, null included, with no unwrapping.
     */
    public void setRemindResult(RemindResult remindResult) {
        this.remindResult = remindResult;
    }
}
