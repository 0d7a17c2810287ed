/*
 * Holds a hotel booking's reminder and notice texts, a list of static page hint entries and a
 * checked flag.
 */
package com.base.app.core.model.entity.hotel.other;

import com.base.app.core.model.entity.flight.domestic.HintEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店预订静态页
 */
public class StaticPageInfoResult {
    private String BookNotice;//预订重要提醒
    private String Notice;//预订须知
    private List<HintEntity> StaticPageList;//静态页面列表
    private boolean IsChecked;// 是否已勾选

    public String getBookNotice() {
        return BookNotice;
    }

    public String getNotice() {
        return Notice;
    }

    public List<HintEntity> getStaticPageList() {
        // A null list is replaced with a new empty list and stored, so this never returns null.
        // Items added through the returned list are kept, and a null passed to the setter is
        // replaced on the next call.
        if (StaticPageList==null){
            StaticPageList=new ArrayList<>();
        }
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
        StaticPageList = staticPageList;
    }
}
