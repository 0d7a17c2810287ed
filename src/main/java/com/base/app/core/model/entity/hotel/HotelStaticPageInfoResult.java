/*
 * Holds a hotel page's booking notice title and text, a list of static page hints and a checked
 * flag, all exposed through getters and setters.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.flight.domestic.HintEntity;

import java.util.ArrayList;
import java.util.List;

public class HotelStaticPageInfoResult {
    private List<HintEntity> StaticPageList;
    private String
            /**
             *  预订须知内容
             */
            Notice,
    /**
     * 预订须知标题
     */
    BookNotice;
    private boolean IsChecked;

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String notice) {
        Notice = notice;
    }

    public String getBookNotice() {
        return BookNotice;
    }

    public void setBookNotice(String bookNotice) {
        BookNotice = bookNotice;
    }

    public List<HintEntity> getStaticPageList() {
        // A null list, whether never set or set to null, is replaced by a new empty list that is
        // stored on the object. Callers therefore never receive null, and items they add through
        // the returned list persist.
        if (StaticPageList == null) {
            StaticPageList = new ArrayList<>();
        }
        return StaticPageList;
    }

    public void setStaticPageList(List<HintEntity> staticPageList) {
        StaticPageList = staticPageList;
    }
}
