/*
 * Holds the result of a booking-rules lookup: a checked flag, two notice texts and a list of hint
 * entries. All fields are plain mutable state behind getters and setters; only the hint list gets
 * special handling, being created on first read so getStaticPageList never returns null.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.flight.domestic.HintEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 获取国内外航班总订规则信息（所有规则）结果
 */
public class StaticPageInfoResult {
    private boolean IsChecked;

    private String FlightNotice;
    private String FlightBookNotice;

    private List<HintEntity> StaticPageList;



    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public String getFlightNotice() {
        return FlightNotice;
    }

    public void setFlightNotice(String flightNotice) {
        FlightNotice = flightNotice;
    }

    public String getFlightBookNotice() {
        return FlightBookNotice;
    }

    public void setFlightBookNotice(String flightBookNotice) {
        FlightBookNotice = flightBookNotice;
    }

    /**
     * The new list is stored in the field, so items a caller adds to the returned list stay on
     * this object.
     */
    public List<HintEntity> getStaticPageList() {
        if (StaticPageList == null) {
            StaticPageList = new ArrayList<>();
        }

        return StaticPageList;
    }

    public void setStaticPageList(List<HintEntity> staticPageList) {
        StaticPageList = staticPageList;
    }
}
