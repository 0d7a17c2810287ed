/*
 * Carries the booking notice text, the change and refund notice, a list of hint entries, and
 * whether the user agreed to them.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.flight.domestic.HintEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightStaticPageInfoResult {
    private String FlightNotice;//飞机预定提示
    private String FlightBookNotice;//机票退改签
    private List<HintEntity> StaticPageList;//机票预定提示
    private boolean IsChecked;//是否同意上面的信息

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

    public List<HintEntity> getStaticPageList() {
        // The new list is stored in the field, so entries a caller adds to the returned list stay
        // on this object, and the getter never returns null.
        if (StaticPageList == null) StaticPageList = new ArrayList<>();
        return StaticPageList;
    }

    public void setStaticPageList(List<HintEntity> staticPageList) {
        StaticPageList = staticPageList;
    }
}
