/*
 * Carries a hotel search response: the hotels, a total count, whether paying over the standard is
 * allowed, a no-match tip, shortcut filter tags and a remind result. The hotel list starts empty,
 * and both list getters replace a null with a new stored empty list, so readers need no null
 * checks.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity;
import com.base.app.core.model.entity.remind.RemindResult;
import com.base.hs.net.base.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class GetHotelInfoResult{
    // 酒店信息
    private List<HotelInfoOldEntity> Hotels = new ArrayList<>();
    // 是否支持超标预订
    private boolean IsSupportExceedStandardPay;
    /**
     * Set on its own, independently of Hotels, so it can differ from the list size.
     */
    private int TotalCount;
    /**
     * 无匹配酒店文案
     */
    private String NoMatchHotelsTip;
    /**
     * 酒店筛选快捷标签
     */
    private List<HotelQuickFilterEntity> ShortcutFilters;

    /** 差旅管家返回的提醒结果 */
    private RemindResult remindResult;

    public RemindResult getRemindResult() {
        return remindResult;
    }

    /**
     * Takes the whole response and unwraps it here; a null response leaves any earlier remind
     * result in place instead of clearing it, while a non-null response with null data sets the
     * result to null.
     */
    public void setRemindResult(BaseResp<RemindResult> respRemind) {
        if (respRemind != null)
            this.remindResult = respRemind.getResultData();
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * Null is still possible after setHotels(null), so this restores and stores an empty list.
     */
    public List<HotelInfoOldEntity> getHotels() {
        if (Hotels == null) {
            Hotels = new ArrayList<>();
        }
        return Hotels;
    }

    public void setHotels(List<HotelInfoOldEntity> hotels) {
        Hotels = hotels;
    }

    public boolean isSupportExceedStandardPay() {
        return IsSupportExceedStandardPay;
    }

    public void setSupportExceedStandardPay(boolean supportExceedStandardPay) {
        IsSupportExceedStandardPay = supportExceedStandardPay;
    }

    public String getNoMatchHotelsTip() {
        return NoMatchHotelsTip;
    }

    public void setNoMatchHotelsTip(String noMatchHotelsTip) {
        NoMatchHotelsTip = noMatchHotelsTip;
    }

    public List<HotelQuickFilterEntity> getShortcutFilters() {
        if (ShortcutFilters == null){
            ShortcutFilters = new ArrayList<>();
        }
        return ShortcutFilters;
    }

    public void setShortcutFilters(List<HotelQuickFilterEntity> shortcutFilters) {
        ShortcutFilters = shortcutFilters;
    }
}
