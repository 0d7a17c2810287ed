/*
 * Carries one page of international hotel search results: the hotel list, a total count, a flag
 * for over-standard payment, a no-match tip and quick filter tags, plus a remind result taken from
 * a separate response wrapper. The hotel and filter getters replace a null list with a new empty
 * one, so callers can add to the returned list directly.
 */
package com.base.app.core.model.entity.intlHotel;

import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity;
import com.base.app.core.model.entity.remind.RemindResult;
import com.base.hs.net.base.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class GetIntlHotelInfoResult {
    private RemindResult remindResult;
    private List<IntlHotelInfoEntity> Hotels = new ArrayList<>();
    private int TotalCount;
    private boolean IsSupportExceedStandardPay;
    private String NoMatchHotelsTip;

    private List<HotelQuickFilterEntity> ShortcutFilters;

    public RemindResult getRemindResult() {
        return remindResult;
    }

    /**
     * Unwraps the response and keeps only its result data; a null response leaves the stored
     * remind result as it was.
     */
    public void setRemindResult(BaseResp<RemindResult> respRemind) {
        if (respRemind != null) remindResult = respRemind.getResultData();
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<IntlHotelInfoEntity> getHotels() {
        // After setHotels(null) this creates and stores a fresh empty list, so getHotels never
        // returns null.
        if (null == Hotels) {
            Hotels = new ArrayList<>();
        }
        return Hotels;
    }

    public boolean isSupportExceedStandardPay() {
        return IsSupportExceedStandardPay;
    }

    public void setSupportExceedStandardPay(boolean supportExceedStandardPay) {
        IsSupportExceedStandardPay = supportExceedStandardPay;
    }

    public void setHotels(List<IntlHotelInfoEntity> hotels) {
        this.Hotels = hotels;
    }

    public String getNoMatchHotelsTip() {
        return NoMatchHotelsTip;
    }

    public void setNoMatchHotelsTip(String noMatchHotelsTip) {
        NoMatchHotelsTip = noMatchHotelsTip;
    }

    public List<HotelQuickFilterEntity> getShortcutFilters() {
        if (ShortcutFilters == null) {
            ShortcutFilters = new ArrayList<>();
        }
        return ShortcutFilters;
    }

    public void setShortcutFilters(List<HotelQuickFilterEntity> shortcutFilters) {
        ShortcutFilters = shortcutFilters;
    }
}
