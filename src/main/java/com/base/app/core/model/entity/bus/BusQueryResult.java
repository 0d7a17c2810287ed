/*
 * Holds one page of bus search results together with the filters, sort, search key and reminder
 * that came with it. The list getters create empty lists on demand, so callers such as noMoreData
 * and getFilterCount never see null.
 */
package com.base.app.core.model.entity.bus;

import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.entity.remind.RemindResult;
import com.base.hs.net.base.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class BusQueryResult
{
    private RemindResult remindResult;

    public RemindResult getRemindResult()
    {
        return remindResult;
    }

    /**
     * This unwraps the response and keeps only its result data. A null response leaves any earlier
     * reminder in place.
     */
    public void setRemindResult(BaseResp<RemindResult> respRemind)
    {
        if (respRemind != null)
            remindResult = respRemind.getResultData();
    }

    /**
     * With pageSize 20, 15 records gives true and 20 records gives false. An empty page also gives
     * true.
     */
    public boolean noMoreData(int pageSize)
    {
        return getBusRecords().size() < pageSize;
    }

    /**
     * This adds together the lengths of the lists that each filter returns from getSelectItemAll.
     * With no filters the count is 0.
     */
    public int getFilterCount()
    {
        List selectItems = new ArrayList<>();
        for (FilterEntity filterEntity : getBusFilters())
        {
            selectItems.addAll(filterEntity.getSelectItemAll());
        }

        return selectItems.size();
    }

    private List<FilterEntity> BusFilters = new ArrayList<>();
    private List<BusRouteEntity> BusRecords = new ArrayList<>();

    /**
     * An empty list is created and stored when the field is null, for example after
     * setBusFilters(null).
     */
    public List<FilterEntity> getBusFilters()
    {
        if (BusFilters == null)
            BusFilters = new ArrayList<>();
        return BusFilters;
    }

    public void setBusFilters(List<FilterEntity> busFilters)
    {
        BusFilters = busFilters;
    }

    public List<BusRouteEntity> getBusRecords()
    {
        if (BusRecords == null)
            BusRecords = new ArrayList<>();
        return BusRecords;
    }

    public void setBusRecords(List<BusRouteEntity> busRecords)
    {
        BusRecords = busRecords;
    }

    private String SearchKey;//关键字
    private int Sort;//排序
    private String NoMatchTip;

    public String getSearchKey()
    {
        return SearchKey;
    }

    public void setSearchKey(String searchKey)
    {
        SearchKey = searchKey;
    }

    public int getSort()
    {
        return Sort;
    }

    public String getNoMatchTip()
    {
        return NoMatchTip;
    }

    public void setNoMatchTip(String noMatchTip)
    {
        NoMatchTip = noMatchTip;
    }

    public void setSort(int sort)
    {
        Sort = sort;
    }
}
