/*
 * A hint with a title, a list of value entries and a list of URL keys. The value list starts
 * empty. The URL key list is created on first read, so getUrlKeyList does not return null, even
 * after setUrlKeyList(null).
 */
package com.zenvevan.melvelin.bean;

import java.util.ArrayList;
import java.util.List;

public class HintBean {
    private String hintTitle ;
    private List<HintValueBean> valueBeanList = new ArrayList<>() ;
    private List<String> UrlKeyList;

    public String getHintTitle() {
        return hintTitle;
    }

    public void setHintTitle(String hintTitle) {
        this.hintTitle = hintTitle;
    }

    public List<HintValueBean> getValueBeanList() {
        return valueBeanList;
    }

    public void setValueBeanList(List<HintValueBean> valueBeanList) {
        this.valueBeanList = valueBeanList;
    }

    /**
     * Lazily creates the list and keeps it, so later reads return the same instance.
     */
    public List<String> getUrlKeyList() {
        if (UrlKeyList == null)
            UrlKeyList = new ArrayList<>();
        return UrlKeyList;
    }

    public void setUrlKeyList(List<String> urlKeyList) {
        UrlKeyList = urlKeyList;
    }
}
