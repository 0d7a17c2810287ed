/*
 * Result holder for static page information: a booking notice, a general notice, a checked flag
 * and a list of HintEntity pages.
 */
package com.base.app.core.model.entity.other;

import com.base.app.core.model.entity.flight.domestic.HintEntity;

import java.util.ArrayList;
import java.util.List;

public class StaticPageInfoResult {
    private String BookNotice;
    /**
     * Exposed through isChecked and setChecked, and false until set.
     */
    private boolean IsChecked;
    private String Notice;
    private List<HintEntity> StaticPageList;

    public String getBookNotice() {
        return BookNotice;
    }

    public String getNotice() {
        return Notice;
    }

    /**
     * A null list is replaced with a stored empty ArrayList. The getter therefore never returns
     * null, and repeated calls share one list.
     */
    public List<HintEntity> getStaticPageList() {
        if (StaticPageList == null)
            StaticPageList = new ArrayList<>();
        return StaticPageList;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setBookNotice(String bookNotice) {
        BookNotice = bookNotice;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public void setNotice(String notice) {
        Notice = notice;
    }

    public void setStaticPageList(List<HintEntity> staticPageList) {
        this.StaticPageList = staticPageList;
    }
}
