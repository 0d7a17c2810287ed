/*
 * Holds a flight's booking notices, a checked state and a list of static page hints whose getter
 * creates an empty list on demand.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.ArrayList;
import java.util.List;

public class FlightStaticPageInfoResult {

    //航班预订须知
    private String FlightBookNotice;
    //航班须知
    private String FlightNotice;
    //勾选状态
    private boolean IsChecked;
    /**
     * Reached through getStaticPageList this is never null, because that getter stores a new empty
     * list the first time it finds null. setStaticPageList can set it back to null.
     */
    private List<HintEntity> StaticPageList;

    public String getFlightBookNotice() {
        return FlightBookNotice;
    }

    public String getFlightNotice() {
        return FlightNotice;
    }

    public List<HintEntity> getStaticPageList() {
        if (StaticPageList == null) {
            StaticPageList = new ArrayList<>();
        }
        return StaticPageList;
    }

    /**
     * False until setChecked is called with true.
     */
    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public void setFlightBookNotice(String flightBookNotice) {
        FlightBookNotice = flightBookNotice;
    }

    public void setFlightNotice(String flightNotice) {
        FlightNotice = flightNotice;
    }

    public void setStaticPageList(List<HintEntity> staticPageList) {
        StaticPageList = staticPageList;
    }
}
