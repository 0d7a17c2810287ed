/*
 * Carries a hotel search result: hotels, a no-match tip, a reminder result, a search key, quick
 * filters and a price display type. The hotel and shortcut-filter lists are created on demand, so
 * their getters never return null. Their setters accept null and leave it for the next get to
 * replace.
 */
package com.base.app.core.model.entity.hotel.book;

import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity;
import com.base.app.core.model.entity.remind.RemindResult;
import com.base.hs.net.base.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class GetIntlHotelInfoResult {
    private List<HotelInfoNewEntity> Hotels = new ArrayList<>();
    /**
     * 无匹配酒店提示
     */
    private String NoMatchHotelsTip;

    private RemindResult remindResult;
    /** 搜索KEY */
    private String SearchKey;

    /**
     * When Hotels is null, the new empty list is stored, so hotels a caller adds to the returned
     * list stay in this result.
     */
    public List<HotelInfoNewEntity> getHotels() {
        if (Hotels == null) Hotels = new ArrayList<>();
        return Hotels;
    }

    public String getNoMatchHotelsTip() {
        return NoMatchHotelsTip;
    }

    public RemindResult getRemindResult() {
        return remindResult;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setHotels(List<HotelInfoNewEntity> hotels) {
        Hotels = hotels;
    }

    public void setNoMatchHotelsTip(String noMatchHotelsTip) {
        NoMatchHotelsTip = noMatchHotelsTip;
    }

    /**
     * Takes a BaseResp wrapper and stores its getResultData(). A null response leaves the previous
     * reminder in place instead of clearing it.
     */
    public void setRemindResult(BaseResp<RemindResult> respRemind) {
        if(respRemind != null)
            remindResult = respRemind.getResultData();
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    /**
     * 快捷筛选
     */
    private List<HotelQuickFilterEntity> ShortcutFilters;
    /**
     * 价格展示类型
     */
    private int ShowPriceType;


    /**
     * Same lazy pattern as getHotels: a null list is replaced by a stored empty one, so callers
     * can add filters to the returned list safely.
     */
    public List<HotelQuickFilterEntity> getShortcutFilters() {
        if(ShortcutFilters == null) ShortcutFilters = new ArrayList<>();
        return ShortcutFilters;
    }

    public int getShowPriceType() {
        return ShowPriceType;
    }

    public void setShortcutFilters(List<HotelQuickFilterEntity> shortcutFilters) {
        ShortcutFilters = shortcutFilters;
    }

    public void setShowPriceType(int showPriceType) {
        ShowPriceType = showPriceType;
    }
}
